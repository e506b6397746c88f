/*
 * Gives every subclass request three protected fields, each set from a YwxConstant value when
 * constructed.
 */
package com.ralsaria.wzc.beans.request;

import com.ralsaria.wzc.utils.YwxConstant;

public class BaseParams{
    protected String comCode = YwxConstant.comCode;
    protected String visitSource = YwxConstant.visitSource;
    protected String versionCode = YwxConstant.versionCode;
}
