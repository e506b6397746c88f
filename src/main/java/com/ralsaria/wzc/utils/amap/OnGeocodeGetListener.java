/*
 * Callback receiving the PositionBean built by GeocodeSearchUtils from a reverse-geocode result.
 */
package com.ralsaria.wzc.utils.amap;

public interface OnGeocodeGetListener {
	public void onGecodeGet(PositionBean position);
}
