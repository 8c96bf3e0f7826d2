/*
 * Holds an image address; toString gives the address itself.
 */
package com.jalleno.seasons;

/** A web address to load an image from. */
public class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
