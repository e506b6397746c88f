/*
 * Extends the status envelope with a data field of any type, which can be both read and replaced.
 */
package com.ralsaria.wzc.beans;

/**
 * A reply whose data is kept untyped; OkHttpUtils reads its status and may clear or synthesize it.
 */
public class BaseDataBean extends BaseBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
