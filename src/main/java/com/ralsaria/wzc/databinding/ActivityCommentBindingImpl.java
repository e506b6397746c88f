/*
 * Binds the comment layout to a CommentVM. The EditText in slot 1 is two-way bound to
 * vm.commentContent, and the TextView in slot 2 shows vm.maxSize as a decimal string. setVm,
 * invalidateAll and the LiveData change callbacks only set bits in mDirtyFlags. executeBindings
 * later takes and clears those bits under the object lock and updates just the views whose inputs
 * changed. Typed text flows the other way through boundView1androidTextAttrChanged, which writes
 * the EditText's text into commentContent.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CommentVM;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 10 hold views that have no
        // expressions and are found by id; slots 0 to 2 hold the root, the EditText and the
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_star1, 3);
        sViewsWithIds.put(R.id.iv_star2, 4);
        sViewsWithIds.put(R.id.iv_star3, 5);
        sViewsWithIds.put(R.id.iv_star4, 6);
        sViewsWithIds.put(R.id.iv_star5, 7);
        sViewsWithIds.put(R.id.tag_view, 8);
        sViewsWithIds.put(R.id.gridView, 9);
        sViewsWithIds.put(R.id.tv_comment_submit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener boundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes. If the vm or its commentContent is null the typed
        // text is dropped; otherwise setValue stores it and notifies that LiveData's observers.
        @Override
        public void onChange() {
            // Writes the edited text back into vm.commentContent
            String vmCommentContentValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm
            CommentVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.commentContent != null
            boolean vmCommentContentJavaLangObjectNull = false;
            // vm.commentContent
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmCommentContent = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCommentContent = vm.commentContent;

                vmCommentContentJavaLangObjectNull = (vmCommentContent) != (null);
                if (vmCommentContentJavaLangObjectNull) {




                    vmCommentContent.setValue(vmCommentContentValue);
                }
            }
        }
    };

    public ActivityCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for vm.maxSize and id 1 for
        // vm.commentContent, the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.ralsaria.wzc.widget.CustomGridView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.ralsaria.wzc.widget.TagTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first pass run every binding, including attaching the text watcher that only
        // flag 3 installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since flag 3 alone triggers every branch of
                // executeBindings: 0x8 & 0xd, 0x8 & 0xe and 0x8 & 0x8 are all nonzero.
                mDirtyFlags = 0x8L;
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
        // 6 is the id under which this layout declares vm, the same id setVm passes to
        // notifyPropertyChanged. Any other id returns false, so the caller learns the variable is
        // not part of this layout.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.CommentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.CommentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 (0x4) lies inside both masks 0xd and 0xe. A new vm therefore makes the next
            // pass reread and re-register both maxSize and commentContent, but does not reattach
            // the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for maxSize, 1 for
        // commentContent. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxSize((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCommentContent((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxSize(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmMaxSize, int fieldId) {
        // Only fieldId 0, the whole-value change, marks flag 0. Returning true tells the base
        // class the change matters to this binding.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentContent(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCommentContent, int fieldId) {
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
        // Copying and zeroing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.activity.vm.CommentVM vm = mVm;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCommentContent = null;
        java.lang.String vmCommentContentGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmMaxSize = null;
        java.lang.Integer vmMaxSizeGetValue = null;
        java.lang.String vmMaxSizeGetValueJavaLangObjectNullJavaLangStringValueOfVmMaxSizeGetValue = null;
        java.lang.String vmCommentContentGetValueVmCommentContentJavaLangObjectNullVm = null;
        int vmMaxSizeGetValueInt0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers flags 0, 2 and 3: maxSize changed, vm replaced, or everything
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.maxSize
                        vmMaxSize = vm.maxSize;
                    }
                    // Called even with a null LiveData, so replacing vm moves the observer from
                    // the old maxSize to the new one, or drops it.
                    updateLiveDataRegistration(0, vmMaxSize);


                    if (vmMaxSize != null) {
                        // read vm.maxSize.getValue()
                        vmMaxSizeGetValue = vmMaxSize.getValue();
                    }


                    // read safeUnbox(vm.maxSize.getValue())
                    vmMaxSizeGetValueInt0 = android.databinding.ViewDataBinding.safeUnbox(vmMaxSizeGetValue);


                    vmMaxSizeGetValueJavaLangObjectNullJavaLangStringValueOfVmMaxSizeGetValue = java.lang.String.valueOf(vmMaxSizeGetValueInt0);
            }
            // 0xe covers flags 1, 2 and 3: commentContent changed, vm replaced, or everything
            // invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.commentContent
                        vmCommentContent = vm.commentContent;
                    }
                    updateLiveDataRegistration(1, vmCommentContent);


                    if (vmCommentContent != null) {
                        // read vm.commentContent.getValue()
                        vmCommentContentGetValue = vmCommentContent.getValue();
                    }


                    // Unlike maxSize, the string passes through unconverted, so a null value
                    // reaches setText as null.
                    vmCommentContentGetValueVmCommentContentJavaLangObjectNullVm = (vmCommentContentGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Only refreshes the EditText when its source may have changed, so a change to maxSize
            // alone (flag 0x1) leaves the EditText untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmCommentContentGetValueVmCommentContentJavaLangObjectNullVm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under flag 3, so the watcher is attached on a full invalidation. Only the
            // inverse listener is supplied; the three other callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, boundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the decimal string built above whenever flag 0, 2 or 3 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMaxSizeGetValueJavaLangObjectNullJavaLangStringValueOfVmMaxSizeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.maxSize
        flag 1 (0x2L): vm.commentContent
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
