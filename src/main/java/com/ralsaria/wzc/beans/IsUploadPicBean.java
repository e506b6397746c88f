package com.ralsaria.wzc.beans;

/**
 * Reply of /order/isUploadPic; callers read status.success only.
 */
public class IsUploadPicBean extends BaseBean {
}
