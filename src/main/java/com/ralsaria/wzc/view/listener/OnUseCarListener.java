/*
 * Single callback passing an integer flag and an untyped payload object.
 */
package com.ralsaria.wzc.view.listener;

public interface OnUseCarListener {
    void operateStatus(int flag, Object obj);
}
