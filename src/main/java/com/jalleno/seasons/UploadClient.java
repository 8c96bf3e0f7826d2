/*
 * Sends one event batch as a JSON POST, trying each address in turn until one returns any HTTP
 * status.
 */
package com.jalleno.seasons;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts an event batch to the upload addresses. */
public final class UploadClient {
    /** No address answered. */
    public static final int NO_ANSWER = -1;

    /** Posts the bytes to the first address that answers and gives its HTTP status, {@link #NO_ANSWER} when none does. */
    public static int upload(String[] hosts, byte[] data, ServerConfig serverConfig) {
        // One timeout from the settings bounds both connecting and reading; it is 10000 ms unless
        // set.
        int timeout = serverConfig.prefs.getInt("upload_timeout", 10000);
        for (String host : hosts) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(host).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                // Any status ends the loop, error codes included; only an I/O failure moves on to
                // the next address.
                return connection.getResponseCode();
            } catch (IOException e) {
                Logger2.log("upload to " + host + " failed", e);
            } finally {
                // Disconnect runs on both paths, so each attempt releases its connection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Also the result for an empty address list.
        return NO_ANSWER;
    }

    /**
     * True when the server took the batch but asks the sender to back off (429 Too Many Requests,
     * 503 Service Unavailable): the sender stops for this round and its limit gets stricter.
     */
    public static boolean isSuccess(int status) {
        return status == 429 || status == 503;
    }
}
