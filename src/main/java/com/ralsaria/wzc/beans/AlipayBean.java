/*
 * Reply bean that adds one data object, holding a single string orderSignInfo, to the inherited
 * status.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of the Alipay order calls: the signed order string.
 */
public class AlipayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderSignInfo;

        public String getOrderSignInfo() {
            return orderSignInfo;
        }
    }
}
