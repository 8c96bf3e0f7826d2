/*
 * Jaxen namespace context that resolves only the two reserved prefixes, xml and xmlns, to their
 * fixed W3C namespace URIs; any other prefix yields null.
 */
package com.jalleno.seasons;

import org.jaxen.NamespaceContext;

public final class XmlNamespaces implements NamespaceContext {

    @Override
    public String translateNamespacePrefixToUri(String prefix) {
        if ("xml".equals(prefix)) {
            return "http://www.w3.org/XML/1998/namespace";
        } else if ("xmlns".equals(prefix)) {
            return "http://www.w3.org/2000/xmlns/";
        }
        return null;
    }
}
