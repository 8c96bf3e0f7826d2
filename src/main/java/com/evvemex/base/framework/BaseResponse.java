/*
 * Generic reply envelope read from the server's JSON, with its payload typed by T.
 */
package com.evvemex.base.framework;

/**
 * The server's reply envelope: {"code": "...", "msg": "...", "data": ...}. Code "200" is success; any
 * other code is an error that {@code ApiManager} turns into an ApiException.
 */
public class BaseResponse<T> extends BaseEntity {
    public static final String SUCCESS = "200";

    public String code;
    public String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // The constant is on the left of the comparison, so a missing code gives false rather than
        // a crash.
        return SUCCESS.equals(code);
    }
}
