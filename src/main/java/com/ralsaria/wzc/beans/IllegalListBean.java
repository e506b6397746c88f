/*
 * Pairs the BaseBean fields with a list of IllegalDetails records held in data.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class IllegalListBean extends BaseBean {

    /**
     * Stays null until set, so callers must check for null before iterating.
     */
    private List<IllegalDetails> data;

    public List<IllegalDetails> getData() {
        return data;
    }

    public void setData(List<IllegalDetails> data) {
        this.data = data;
    }


}
