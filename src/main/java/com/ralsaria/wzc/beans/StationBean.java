package com.ralsaria.wzc.beans;

/**
 * A company station; the home fragments only keep lists of it.
 */
public class StationBean {
}
