/*
 * Binds the login layout through Android data binding. A static table maps 23 view ids to slots in
 * a 24-entry array, mapBindings fills that array from the inflated tree, and the private
 * constructor hands each slot to the superclass in its parameter order. A LoginVM can be set as
 * the "vm" variable, but no expression reads it. So executeBindings only clears the dirty flags
 * and never writes to a view.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.LoginVM;

public class ActivityLoginBindingImpl extends ActivityLoginBinding{
    /**
     * Null because the layout includes no other binding layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; index 0 is not listed here, and the
     * constructor reads it as the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_bg_circle, 2);
        sViewsWithIds.put(R.id.rl_top_view, 3);
        sViewsWithIds.put(R.id.ll_logo_view, 4);
        sViewsWithIds.put(R.id.ll_title_view, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_title_des, 7);
        sViewsWithIds.put(R.id.ll_phone_view, 8);
        sViewsWithIds.put(R.id.ll_phone_box, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.tv_phone_use_des, 11);
        sViewsWithIds.put(R.id.ll_sms_view, 12);
        sViewsWithIds.put(R.id.phoneCode, 13);
        sViewsWithIds.put(R.id.tv_refresh_Code, 14);
        sViewsWithIds.put(R.id.ll_bottom_view, 15);
        sViewsWithIds.put(R.id.ll_check_agree, 16);
        sViewsWithIds.put(R.id.img_agree, 17);
        sViewsWithIds.put(R.id.tv_user_agree, 18);
        sViewsWithIds.put(R.id.tv_privacy_policy, 19);
        sViewsWithIds.put(R.id.btn_sms_code, 20);
        sViewsWithIds.put(R.id.btn_auth_login, 21);
        sViewsWithIds.put(R.id.iv_wx, 22);
        sViewsWithIds.put(R.id.iv_zfb, 23);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this value with
     * its own flag.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 6, so a caller can tell whether this layout accepted
        // the variable.
        boolean variableSet = true;
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            setVm((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginVM Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since nothing in
        // this binding depends on the value.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so no field
        // change ever marks this binding dirty.
        return false;
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the size of the bindings array: index 0 plus the 23 indexes listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must line up with the superclass parameter in the same position; a
        // mismatch fails with a ClassCastException or hands the wrong view to a field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (com.ralsaria.wzc.widget.EditTextWithDel) bindings[10]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (com.ralsaria.wzc.widget.PhoneCode) bindings[13]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                );
        // Clears the tag that mapBindings used to locate the root layout view.
        this.rlLoginView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no bound expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
