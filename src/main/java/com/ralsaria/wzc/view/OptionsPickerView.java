/*
 * Binds the generic wheel picker to String items, so callers construct it without a type argument.
 */
package com.ralsaria.wzc.view;

import android.content.Context;

/**
 * String option picker under the name adapter/CarDetailAdapter imports; the picker itself is
 * view.wheel.OptionsPickerView.
 */
public class OptionsPickerView extends com.ralsaria.wzc.view.wheel.OptionsPickerView<String> {

    public OptionsPickerView(Context context) {
        super(context);
    }
}
