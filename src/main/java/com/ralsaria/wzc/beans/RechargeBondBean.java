/*
 * Deposit figures sit under data; with no setters, data and both strings stay null unless the
 * reply parser fills them, so callers must check before reading.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /user/center/getRechargeBond: deposit due and paid (numbers as text).
 */
public class RechargeBondBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String needPay;
        private String paied;

        public String getNeedPay() {
            return needPay;
        }

        public String getPaied() {
            return paied;
        }
    }
}
