/*
 * data.time holds the server clock as a long and reads 0 if the field is absent; data itself may
 * be null.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /sys/getServerTime.
 */
public class ServerTimeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long time;

        public long getTime() {
            return time;
        }
    }
}
