/*
 * Wraps one public int, sortType, which is 0 until assigned.
 */
package com.ralsaria.wzc.beans.request;

public class SearchBean {
    public int sortType ;
}
