/*
 * Base64 with NO_WRAP, so even long input gives a single line without breaks, as a header value
 * needs.
 */
package com.jalleno.seasons;

import android.util.Base64;

/**
 * Encodes bytes as one line of Base64 text for request headers.
 */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
