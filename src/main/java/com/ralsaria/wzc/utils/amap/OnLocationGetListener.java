/*
 * Callback for LocationUtils fixes; city is null when locating failed.
 */
package com.ralsaria.wzc.utils.amap;

import com.ralsaria.wzc.beans.City;

public interface OnLocationGetListener {
	public void onLocation(City city);
}
