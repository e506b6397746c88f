/*
 * Runs lazyLoad once both conditions hold, in either order: the view exists (isPrepared) and the
 * fragment is marked visible.
 */
package com.ralsaria.wzc.fragments;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载: base of pager fragments that load their data only when shown. lazyLoad() runs each time
 * the fragment becomes visible while its view exists.
 */
public abstract class BaseHomeFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        // Covers a visibility hint that arrived before the view existed: that call found
        // isPrepared false and skipped the load.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared blocks hints that arrive before onViewCreated or after onDestroyView.
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    /**
     * Loads the fragment's data; called on the main thread once the fragment is visible.
     */
    protected abstract void lazyLoad();
}
