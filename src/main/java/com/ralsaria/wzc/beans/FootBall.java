/*
 * Holds one text value, num, read and written through its getter and setter.
 */
package com.ralsaria.wzc.beans;

/**
 * One line of the mall marquee.
 */
public class FootBall {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
