/*
 * Unchecked exception that keeps a code and a user-facing message separate from the throwable's
 * own message.
 */
package com.evvemex.base.http.Exception;

/**
 * An error from the app server or on the way to it. Codes: "1001" the reply could not be parsed,
 * "1002" the network failed; any other code is the server's own (e.g. "401" unknown user) and the
 * display message is the server's message.
 */
public class ApiException extends RuntimeException {
    public static final String JSON_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage) {
        this(code, displayMessage, null);
    }

    public ApiException(String code, String displayMessage, Throwable cause) {
        // The throwable's message joins the two: code 1002 with message x gives "1002: x", while
        // getDisplayMessage returns x alone for showing to the user.
        super(code + ": " + displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
