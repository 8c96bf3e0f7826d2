// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay: an overlay on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;
    private final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
