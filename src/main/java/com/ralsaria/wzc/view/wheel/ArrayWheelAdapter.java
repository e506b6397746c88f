/*
 * Backs a WheelView with a list it holds by reference; the item count and item text come straight
 * from that list.
 */
package com.ralsaria.wzc.view.wheel;

import java.util.ArrayList;

/**
 * Items of a WheelView, shown through their toString(). setItems swaps the list; the wheel shows
 * it from its next setCurrentItem or redraw.
 */
public class ArrayWheelAdapter<T> {

    private ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public void setItems(ArrayList<T> items) {
        // The list is stored, not copied, so later changes to the caller's list also show on the
        // wheel.
        this.items = items;
    }

    public int getItemsCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public String getItemText(int index) {
        // A null item shows as "null"; an index outside the list throws.
        return String.valueOf(items.get(index));
    }
}
