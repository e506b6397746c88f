/*
 * A mutable holder for the status block. Unlike the data beans it has setters, so code can also
 * build or change a Status by hand.
 */
package com.ralsaria.wzc.beans;

/**
 * The status block of every backend reply: {"code":"ic0001","msg":"...","success":true}.
 * "ic0001" means success and "ic0002" an expired login (see response.StatusCode).
 */
public class Status {
    private String code;
    private String msg;
    /**
     * success is false when the reply lacks the field, since a boolean defaults to false.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
