package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's CustomMapStyleOptions: style files for the map's look (kept,
 * though the stand-in map draws nothing).
 */
public class CustomMapStyleOptions {

    private boolean enable;
    private byte[] styleData;
    private byte[] styleExtraData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] styleExtraData) {
        this.styleExtraData = styleExtraData;
        return this;
    }
}
