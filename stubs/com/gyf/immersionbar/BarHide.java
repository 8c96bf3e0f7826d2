// Stand-in for ImmersionBar's com.gyf.immersionbar.BarHide (the served ImmersionBar is AndroidX only).
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
