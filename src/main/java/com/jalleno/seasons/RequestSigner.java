/*
 * Builds a signed token from an app key. The payload is JSON holding the key, a random UUID and
 * the current time, followed by its HmacSHA1 tag keyed with the same app key, and the result is
 * encoded by ByteEncoder.
 */
package com.jalleno.seasons;

import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    public static synchronized String signRequest(String appKey) {
        JSONObject json = new JSONObject();
        try {
            json.put("ape", appKey);
            json.put("uud", UUID.randomUUID().toString());
            json.put("tsp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = json.toString();
        byte[] jsonBytes = jsonStr.getBytes();

        // Starts empty so that, if the MAC step throws, the output carries the JSON bytes alone
        // with no tag appended.
        byte[] result = new byte[0];
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec signingKey = new SecretKeySpec(appKey.getBytes(), mac.getAlgorithm());
            mac.init(signingKey);
            result = mac.doFinal(jsonStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // HmacSHA1 yields 20 bytes, so a 70-byte JSON string gives a 90-byte buffer, with the JSON
        // first and the tag after it.
        byte[] finalBytes = new byte[jsonBytes.length + result.length];
        System.arraycopy(jsonBytes, 0, finalBytes, 0, jsonBytes.length);
        System.arraycopy(result, 0, finalBytes, jsonBytes.length, result.length);

        return ByteEncoder.encode(finalBytes);
    }
}
