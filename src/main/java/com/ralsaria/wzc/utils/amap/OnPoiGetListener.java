/*
 * Callback receiving the input tip list from GeocodeSearchUtils.poiSearch, passed on as received.
 */
package com.ralsaria.wzc.utils.amap;

import com.amap.api.services.help.Tip;

import java.util.List;

public interface OnPoiGetListener {
	public void onPoiGet(List<Tip> list);
}
