/*
 * Unlike the other replies, the payload sits in a field named ywxComInfo rather than data, so the
 * JSON key must match that name.
 */
package com.ralsaria.wzc.beans.response;

import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.YwxComInfo;

/**
 * Reply of /sys/getComInfo: the company settings (face-check switches, WeChat ids, service URL).
 */
public class YwxComInfoResponse extends BaseBean {
    private YwxComInfo ywxComInfo;

    public YwxComInfo getYwxComInfo() {
        return ywxComInfo;
    }
}
