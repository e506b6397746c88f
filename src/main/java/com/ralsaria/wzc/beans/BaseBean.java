/*
 * Holds a single Status reference, readable and replaceable through its getter and setter, and
 * shared by every reply subclass.
 */
package com.ralsaria.wzc.beans;

/**
 * Base of the reply beans: holds the "status" block of the envelope. Subclasses add their "data";
 * replies that only carry a status are parsed into this class directly.
 */
public class BaseBean {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
