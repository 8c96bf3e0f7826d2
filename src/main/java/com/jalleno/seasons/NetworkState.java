/*
 * Plain mutable holder; both fields are public and read back unchanged by the getters.
 */
package com.jalleno.seasons;

/** The uploader's view of the network: its type (0 = none) and the pending batch as JSON text. */
public class NetworkState {
    public int type;
    public String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
