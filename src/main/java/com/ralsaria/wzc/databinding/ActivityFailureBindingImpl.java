/*
 * Binds the failure screen: etCar shows vm.content in both directions, and tvImgNum shows
 * vm.maxSize as a count out of 9. A change arrives through setVm, through a LiveData callback
 * routed by onFieldChange, or through invalidateAll. Each of these only sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * affected views. The bits are 0x1 for maxSize changed, 0x2 for content changed, 0x4 for a new
 * view model and 0x8 for a full refresh. Typing flows back into vm.content through
 * etCarandroidTextAttrChanged.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.FailureVM;
import com.ralsaria.wzc.widget.CustomGridView;
import com.ralsaria.wzc.widget.TagTextView;

public class ActivityFailureBindingImpl extends ActivityFailureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 3 to 6 are found by id here. Slots
        // 0 to 2 (the root, etCar and tvImgNum) are located by mapBindings with no entry in this
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_view, 3);
        sViewsWithIds.put(R.id.tv_content_num, 4);
        sViewsWithIds.put(R.id.gridView, 5);
        sViewsWithIds.put(R.id.tv_btn_submit, 6);
    }

    /**
     * Root LinearLayout in slot 0. It is held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Two-way path: runs when etCar's text changes and writes that text into vm.content. It reads
     * mVm at call time. If vm or vm.content is null, the typed text is not stored anywhere.
     */
    private InverseBindingListener etCarandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.getValue()
            String vmContentGetValue = TextViewBindingAdapter.getTextString(etCar);
            // vm
            FailureVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.content
                MutableLiveData<String> vmContent = vm.content;
                // vm.content != null
                boolean vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {
                    // vm.content.setValue(vmContentGetValue)
                    vmContent.setValue(((String) (vmContentGetValue)));
                }
            }
        }
    };

    public ActivityFailureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 7 views, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields are slot 0 for vm.maxSize and slot 1 for vm.content, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (CustomGridView) bindings[5]
            , (TagTextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags on the views that mapBindings located without an id.
        this.etCar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImgNum.setTag(null);
        // Ties this binding to its root view so the binding can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first bind, which also
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask that executeBindings tests (0xf, 0xd, 0xe and 0x8),
                // so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 6, the same id setVm announces. Any other id returns false and
        // leaves the binding unchanged.
        if (6 == variableId) {
            setVm((FailureVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FailureVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model rebuilds both texts and
            // re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class the binding is dirty, so it requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxSize((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxSize(MutableLiveData<Integer> VmMaxSize, int fieldId) {
        // Only fieldId 0, the LiveData value itself, sets the bit. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(MutableLiveData<String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmContent = null;
        com.ralsaria.wzc.activity.vm.FailureVM vm = mVm;
        java.lang.String vmMaxSizeGetValueJavaLangString = null;
        java.lang.String javaLangStringGetValueTv = null;
        java.lang.String vmContentGetValue = null;
        java.lang.Integer vmMaxSizeGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmMaxSize = null;
        java.lang.String stringValueOfBox = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers maxSize changed, a new vm or a full refresh. For example, maxSize holding
            // 3 gives "（3/9）". A null value, or no vm at all, concatenates to "（null/9）".
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.maxSize
                        vmMaxSize = vm.maxSize;
                    }
                    // Slot 0 now observes the current maxSize LiveData and drops any earlier one.
                    // Passing null only stops observing.
                    updateLiveDataRegistration(0, vmMaxSize);


                    if (vmMaxSize != null) {
                        // read vm.maxSize.getValue()
                        vmMaxSizeGetValue = vmMaxSize.getValue();
                    }

                    // read String.valueOf(vm.maxSize.getValue())
                    stringValueOfBox = (vmMaxSizeGetValue) + ("");


                    // read ("（")+(String.valueOf(vm.maxSize.getValue()))
                    javaLangStringGetValueTv = ("（") + (stringValueOfBox);


                    // read (("（")+(String.valueOf(vm.maxSize.getValue())))+("/9）")
                    vmMaxSizeGetValueJavaLangString = (javaLangStringGetValueTv) + ("/9）");
            }
            // 0xe covers content changed, a new vm or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.content;
                    }
                    // Slot 1 tracks vm.content the same way, so later setValue calls reach
                    // onChangeVmContent.
                    updateLiveDataRegistration(1, vmContent);


                    if (vmContent != null) {
                        // read vm.content.getValue()
                        vmContentGetValue = vmContent.getValue();
                    }
            }
        }
        // Receives null when vm, vm.content or its value is null.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etCar, vmContentGetValue);
        }
        // Runs only on a full refresh, normally the first bind. The listener reads mVm each time
        // it fires, so swapping the view model needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etCar, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCarandroidTextAttrChanged);
        }
        // Uses the same mask as the string built above, so tvImgNum is touched only when that
        // string was rebuilt.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvImgNum, vmMaxSizeGetValueJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
