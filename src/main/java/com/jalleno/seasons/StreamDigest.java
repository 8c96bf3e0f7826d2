/*
 * Static helpers that feed bytes into a hutool MacEngine. One updates the engine with a whole
 * array; the other streams an InputStream through a buffer and returns the final MAC.
 */
package com.jalleno.seasons;

import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.digest.mac.MacEngine;

import java.io.IOException;
import java.io.InputStream;

public final class StreamDigest {

    public static void $default$update(MacEngine digester, byte[] input) {
        digester.update(input, 0, input.length);
    }

    public static byte[] digest(MacEngine digester, InputStream data, int bufferLength) {
        if (bufferLength < 1) {
            // Lengths below 1 fall back to 2 << 12, that is 8192 bytes.
            bufferLength = 2 << 12;
        }

        byte[] buffer = new byte[bufferLength];
        try {
            int read = data.read(buffer, 0, bufferLength);
            while (read > -1) {
                digester.update(buffer, 0, read);
                read = data.read(buffer, 0, bufferLength);
            }
            return digester.doFinal();
        } catch (IOException e) {
            // The checked IOException is rethrown as the unchecked CryptoException.
            throw new CryptoException(e);
        } finally {
            // Reset runs after success or failure, so the engine can be reused. The stream is left
            // open for its owner.
            digester.reset();
        }
    }

}
