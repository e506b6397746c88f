/*
 * Reply bean whose data is a list of TagBean entries, next to the inherited status.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the cancel / comment tag list.
 */
public class CancelOrderTagBean extends BaseBean {
    private List<TagBean> data;

    public List<TagBean> getData() {
        return data;
    }
}
