/*
 * Tag name and int type with getters, plus a public isCheck flag that starts false and is set
 * directly.
 */
package com.ralsaria.wzc.beans;

/**
 * A quick-filter tag of the car model list (type 3 = delivery); isCheck is the selection.
 */
public class CarTagBean {
    private String name;
    private int type;
    public boolean isCheck;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
