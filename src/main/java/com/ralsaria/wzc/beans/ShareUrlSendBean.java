package com.ralsaria.wzc.beans;

/**
 * Reply of /campaign/sharedUrlSend; only the status message is shown.
 */
public class ShareUrlSendBean extends BaseBean {
}
