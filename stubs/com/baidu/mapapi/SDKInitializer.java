// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer. The map here is a plain View that
// needs no key, engine or native library, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
    }
}
