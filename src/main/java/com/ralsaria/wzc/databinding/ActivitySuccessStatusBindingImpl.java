/*
 * Connects the activity_success_status views to a SuccessStatusVM by giving three of them a shared
 * click listener that calls the model's jumpPage. setVm stores the model, sets dirty bit 0x1 and
 * asks for a rebind. The later executeBindings pass takes and clears the flags under the object's
 * lock, then installs or clears the listener. One OnClickListenerImpl is created lazily and reused
 * across passes, with only its model reference changing.
 */
package com.ralsaria.wzc.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.BR;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.SuccessStatusVM;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@SuppressLint("RestrictedApi")
public class ActivitySuccessStatusBindingImpl extends ActivitySuccessStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the four views reached by id are listed, at slots 4 to 7. Slots 1 to 3 (tvList,
        // tvBack, ivAdImg) and the root at 0 are found by mapBindings through their binding tags,
        // so the array holds 8 entries.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_status_des, 5);
        sViewsWithIds.put(R.id.ll_withdraw_amount, 6);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private ActivitySuccessStatusBindingImpl.OnClickListenerImpl mVmJumpPageAndroidViewViewOnClickListener;

    public ActivitySuccessStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (CustomTitleBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the binding tags on the tag-located views and on the root once they are captured,
        // then setRootTag records this binding on root.
        this.ivAdImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvList.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so the listeners are set even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm returns false; a value for vm that is not a SuccessStatusVM
        // fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((SuccessStatusVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SuccessStatusVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses, so a running pass
            // either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's observers that vm changed; requestRebind then queues a pass instead
        // of updating the views immediately.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setVm arriving during the pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if mVm changes meanwhile.
        SuccessStatusVM vm = mVm;
        ActivitySuccessStatusBindingImpl.OnClickListenerImpl vmJumpPageAndroidViewViewOnClickListener = null;

        // 0x3 covers both the vm bit and the invalidate-all bit, so either reason rebuilds the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the local stays null, and the three setOnClickListener calls
                // below remove any earlier listener.
                if (vm != null) {
                    // read vm::jumpPage
                    vmJumpPageAndroidViewViewOnClickListener = (mVmJumpPageAndroidViewViewOnClickListener == null) ? (mVmJumpPageAndroidViewViewOnClickListener = new ActivitySuccessStatusBindingImpl.OnClickListenerImpl()) : mVmJumpPageAndroidViewViewOnClickListener;
                    // setValue returns the listener itself for a non-null model; for example,
                    // after setVm(model) the same cached object now forwards clicks to model.
                    vmJumpPageAndroidViewViewOnClickListener = vmJumpPageAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so clicking any of them calls jumpPage with the
            // clicked view.
            this.ivAdImg.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.tvList.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SuccessStatusVM value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear clicks.
         */
        public OnClickListenerImpl setValue(SuccessStatusVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model, then makes the SensorsDataAutoTrackHelper
            // analytics call; if jumpPage throws, the click is not tracked.
            value.jumpPage(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
