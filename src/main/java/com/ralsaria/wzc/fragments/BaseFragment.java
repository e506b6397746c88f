/*
 * Adds two pieces of state every subclass shares on top of the app-wide base fragment: the
 * attach-time context and the isPrepared flag that gates loading.
 */
package com.ralsaria.wzc.fragments;

import android.content.Context;

/**
 * Base of the car detail, mall and identity fragments: the app's base.BaseFragment (toast, keyboard
 * and loading helpers) plus the host context and a views-ready flag.
 */
public class BaseFragment extends com.ralsaria.wzc.base.BaseFragment {

    /**
     * The host activity, from onAttach on.
     */
    protected Context context;
    /**
     * Set by a subclass once its views are ready (at the end of onCreateView); cleared when the view
     * is destroyed.
     */
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Nothing here clears it, not even on detach.
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // It is cleared before the super call, so code that checks isPrepared during view teardown
        // already sees the views as unusable.
        isPrepared = false;
        super.onDestroyView();
    }
}
