/*
 * Binds the feedback screen: an EditText with no id, in slot 1, shows vm.feedbackContent, and the
 * user's edits are written back into it. setVm, LiveData callbacks and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and
 * updates the EditText. The bits are 0x1 for feedbackContent changed, 0x2 for a new view model and
 * 0x4 for a full refresh.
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
import com.ralsaria.wzc.activity.vm.FeedbackVM;
import com.ralsaria.wzc.widget.CustomGridView;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are located by layout id. Slots 0 and 1, the root and the EditText, have no
        // entry here because the layout gives them no id.
        sViewsWithIds.put(R.id.ll_feedback1, 2);
        sViewsWithIds.put(R.id.ll_feedback2, 3);
        sViewsWithIds.put(R.id.ll_feedback3, 4);
        sViewsWithIds.put(R.id.ll_feedback4, 5);
        sViewsWithIds.put(R.id.gridView, 6);
        sViewsWithIds.put(R.id.tv_feedback_submit, 7);
    }

    /**
     * Root LinearLayout in slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The feedback EditText. It has no id, so the binding holds it privately instead of exposing a
     * public field.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * Called when the EditText's text changes. It copies the text into vm.feedbackContent. Nothing
     * is written while mVm or its LiveData is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.feedbackContent.getValue()
            String vmFeedbackContentGetValue = TextViewBindingAdapter.getTextString(mboundView1);
            // vm
            FeedbackVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.feedbackContent
                MutableLiveData<String> vmFeedbackContent = vm.feedbackContent;
                // vm.feedbackContent != null
                boolean vmFeedbackContentJavaLangObjectNull = (vmFeedbackContent) != (null);
                if (vmFeedbackContentJavaLangObjectNull) {
                    // vm.feedbackContent.setValue(vmFeedbackContentGetValue)
                    vmFeedbackContent.setValue(((String) (vmFeedbackContentGetValue)));
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots: the root, the EditText and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, slot 0, holding vm.feedbackContent.
        super(bindingComponent, root, 1
            , (CustomGridView) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind runs with the full-refresh bit, so it both sets the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks that executeBindings tests (0x7 and 0x4), so
                // everything is refreshed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the id setVm announces, is handled. Other ids return false.
        if (6 == variableId) {
            setVm((FeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FeedbackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new view model sets 0x2, which falls under 0x7. The text is refreshed and the
            // observer moves to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFeedbackContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFeedbackContent(MutableLiveData<String> VmFeedbackContent, int fieldId) {
        // Only fieldId 0 (the value itself) dirties the binding and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change during this pass sets
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.activity.vm.FeedbackVM vm = mVm;
        java.lang.String vmFeedbackContentGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmFeedbackContent = null;

        // 0x7 is every bit, so any pending change re-reads the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.feedbackContent
                    vmFeedbackContent = vm.feedbackContent;
                }
                // Observes the current feedbackContent LiveData and drops any earlier
                // registration. Null only unregisters.
                updateLiveDataRegistration(0, vmFeedbackContent);


                if (vmFeedbackContent != null) {
                    // read vm.feedbackContent.getValue()
                    vmFeedbackContentGetValue = vmFeedbackContent.getValue();
                }
        }
        // The value is null when vm, its LiveData or the value itself is null.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmFeedbackContentGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full refresh; the listener reads mVm when it fires, so a later setVm keeps
            // the same watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
