/*
 * Plain int constants with no behaviour; generated bindings use them to address layout variables,
 * so changing a value here without regenerating the bindings would point at the wrong variable.
 */
package com.ralsaria.wzc;

/**
 * Ids of the data-binding variables used in the app's layouts, as the data-binding compiler
 * numbers them: 0 stands for "all properties", the rest follow the variable names in
 * alphabetical order. They match DataBinderMapperImpl's BR table.
 */
public class BR {
    public static final int _all = 0;
    public static final int adp = 1;
    public static final int bean = 2;
    public static final int pageType = 3;
    public static final int statusColor = 4;
    public static final int statusValue = 5;
    public static final int vm = 6;
    public static final int withdrawalDes = 7;
}
