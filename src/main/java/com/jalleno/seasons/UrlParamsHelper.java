/*
 * Appends each parameter as key=value, URL-encoded in UTF-8, and repeats the key once per value; a
 * key with an empty value list adds nothing.
 */
package com.jalleno.seasons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/** Writes URL parameters after an address. */
public final class UrlParamsHelper {
    public static String buildUrl(String url, Map<String, List<String>> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // Starts with & when the address already has a query, so a?x=1 plus k with values 1 and 2
        // gives a?x=1&k=1&k=2.
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        try {
            for (Map.Entry<String, List<String>> param : params.entrySet()) {
                for (String value : param.getValue()) {
                    sb.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                    separator = '&';
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only rewraps a checked exception.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
