/*
 * Six action kinds that tell an OnUesCarListener which action fired.
 */
package com.ralsaria.wzc.callback;

public enum UseType {
      LOC,
      CANCEL,
      OPEN,
      BACK,
      PAY,
      MORE,

}
