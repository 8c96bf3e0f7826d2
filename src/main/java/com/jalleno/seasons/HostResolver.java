/*
 * Lists the upload addresses for an event batch. Hosts named in the batch's JSON come first, in
 * their order, followed by the upload_url saved in the server settings preferences.
 */
package com.jalleno.seasons;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The addresses events are uploaded to. */
public final class HostResolver {
    /**
     * The batch's own "hosts", then the upload address of the server settings; with onlyConfigured
     * the batch's hosts are skipped.
     */
    public static String[] resolveHosts(TaskContext taskContext, String data, boolean onlyConfigured) {
        List<String> hosts = new ArrayList<>();
        // With onlyConfigured the data is never parsed. Data that fails to parse behaves the same
        // way, so only the configured address can come out.
        JSONObject json = onlyConfigured ? null : JsonUtil.parse(data);
        JSONArray listed = json == null ? null : json.optJSONArray("hosts");
        if (listed != null) {
            for (int i = 0; i < listed.length(); i++) {
                String host = listed.optString(i, null);
                // Null or empty entries are dropped; a host repeated within the batch is kept as
                // often as it is listed.
                if (host != null && !host.isEmpty()) {
                    hosts.add(host);
                }
            }
        }
        String configured = taskContext.serverConfig.prefs.getString("upload_url", null);
        // Added last, and only when not already listed. For example, hosts ["a","b"] with
        // upload_url "b" give ["a","b"]. With neither source, the array is empty.
        if (configured != null && !hosts.contains(configured)) {
            hosts.add(configured);
        }
        return hosts.toArray(new String[0]);
    }
}
