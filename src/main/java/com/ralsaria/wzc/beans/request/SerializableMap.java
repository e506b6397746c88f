/*
 * Wraps a map so it can travel in an Intent as a Serializable; the map set here must itself be
 * serializable, such as a HashMap.
 */
package com.ralsaria.wzc.beans.request;

import java.io.Serializable;
import java.util.Map;

/**
 * Request parameters handed to PayActivity in an Intent ("params").
 */
public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
