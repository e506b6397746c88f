/*
 * Holds a list of PositionBean under the field data, storing and returning the same list reference
 * it is given.
 */
package com.ralsaria.wzc.utils.amap;

import java.util.List;

public class PositionJson {
 
	private List<PositionBean> data;

	public PositionJson(List<PositionBean> data) {
		this.data = data;
	}

	public List<PositionBean> getData() {
		return data;
	}

	public void setData(List<PositionBean> data) {
		this.data = data;
	}
	
}
