/*
 * A generic list reply whose element type is known only through the TypeToken, because erasure
 * drops T at runtime.
 */
package com.ralsaria.wzc.beans.response;

import com.ralsaria.wzc.beans.BaseBean;

import java.util.List;

/**
 * A reply whose data is a list of T, parsed through a TypeToken.
 */
public class CommonResponse<T> extends BaseBean {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
