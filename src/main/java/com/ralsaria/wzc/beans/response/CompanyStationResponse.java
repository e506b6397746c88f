package com.ralsaria.wzc.beans.response;

import com.ralsaria.wzc.beans.BaseBean;

/**
 * Reply of the company station search; the home fragments only keep a reference of this type,
 * the stations themselves are read through CompanyStationBean.
 */
public class CompanyStationResponse extends BaseBean {
}
