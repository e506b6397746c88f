package com.ralsaria.wzc.beans;

/**
 * Reply of /campaign/sharedUrl; only the status code is read.
 */
public class ShareUrlBean extends BaseBean {
}
