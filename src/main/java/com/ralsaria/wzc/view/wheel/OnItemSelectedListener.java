/*
 * Callback interface that a WheelView calls with the index it settled on.
 */
package com.ralsaria.wzc.view.wheel;

/**
 * Told the index a WheelView settled on after the user scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
