/*
 * Reply bean whose data object carries one string, bizToken, next to the inherited status.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /user/center/getBizToken (face check token) and of the face verify upload.
 */
public class BizTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bizToken;

        public String getBizToken() {
            return bizToken;
        }
    }
}
