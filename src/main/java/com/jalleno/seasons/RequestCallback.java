/*
 * Raw-response callback: success receives the JSON text, failure a message.
 */
package com.jalleno.seasons;

public interface RequestCallback {
    void onSuccess(String json);

    void onFailure(String msg);
}
