package com.ralsaria.wzc.beans;

/**
 * Reply of the return-area check and of a station change; only its status is read.
 */
public class CheckReturnCarAreaBean extends BaseBean {
}
