/*
 * Passes the collection and its Schema unchanged to CollectionModel, adding no behaviour of its
 * own.
 */
package com.jalleno.seasons;

import freemarker.ext.beans.CollectionModel;

import java.util.Collection;

/** FreeMarker's collection model under the app's name. */
public class CollectionWrapper extends CollectionModel {
    public CollectionWrapper(Collection collection, Schema wrapper) {
        super(collection, wrapper);
    }
}
