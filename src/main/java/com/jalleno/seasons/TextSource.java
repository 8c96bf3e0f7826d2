/*
 * Anything that can supply a piece of text on request.
 */
package com.jalleno.seasons;

public interface TextSource {
    String getText();
}
