package com.ralsaria.wzc.beans;

/**
 * Station detail as read by the booking (yuyue) screen; same reply as SiteDetailBean.
 */
public class SiteDetailYyBean extends SiteDetailBean {
}
