/*
 * The single-object counterpart of CommonResponse; data is null when the reply has none.
 */
package com.ralsaria.wzc.beans.response;

import com.ralsaria.wzc.beans.BaseBean;

/**
 * A reply whose data is one object of type T, parsed through a TypeToken.
 */
public class ObjectResponse<T> extends BaseBean {
    private T data;

    public T getData() {
        return data;
    }
}
