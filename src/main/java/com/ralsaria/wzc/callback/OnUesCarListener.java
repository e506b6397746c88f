/*
 * Single-method callback that reports a UseType action together with an untyped target object.
 */
package com.ralsaria.wzc.callback;

public interface OnUesCarListener {

    void useCarCall(UseType uType,Object target);
}
