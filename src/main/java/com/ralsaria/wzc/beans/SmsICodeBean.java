package com.ralsaria.wzc.beans;

/**
 * Reply of the SMS code request; only its status is read.
 */
public class SmsICodeBean extends BaseBean {
}
