/*
 * Request body naming which red bag to open; the server reads type to pick the bag and its reward.
 */
package com.jalleno.seasons.bean.request;

/** Opens a red bag of a type (1 sport, 2 luck, 3 suspended, 4 turntable ...). */
public class RedBagCoinRequest extends BaseRequest {
    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
