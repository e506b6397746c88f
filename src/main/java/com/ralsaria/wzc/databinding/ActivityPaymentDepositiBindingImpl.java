/*
 * Keeps the payment-deposit screen's one bound text view in step with vm.tipDes. setVm and the
 * tipDes LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears the bits, re-reads vm.tipDes, re-registers it in observable slot 0 and writes its
 * value into the text view. The other id'd views are mapped only to fill the base class's fields.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.PaymentDepositVM;

public class ActivityPaymentDepositiBindingImpl extends ActivityPaymentDepositiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views 2 to 6 have ids but no expressions, and their slots match the casts in the
    // constructor. Slot 0 is the root and slot 1 is the tipDes text view.
    sViewsWithIds.put(R.id.tv_free_des, 2);
    sViewsWithIds.put(R.id.tv_deposit_amount, 3);
    sViewsWithIds.put(R.id.tv_deposit_btn, 4);
    sViewsWithIds.put(R.id.ll_deposit_free, 5);
    sViewsWithIds.put(R.id.tv_deposit_free, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityPaymentDepositiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size, one slot for each mapped view at indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPaymentDepositiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // The tags are cleared and the root is tagged before invalidateAll, so the first pass starts
    // from a fully mapped binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit, and the single mask 0x7 in executeBindings covers it.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This layout declares only id 6, the vm, so every other id returns false.
    if (6 == variableId) {
      setVm((PaymentDepositVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 forces the tipDes lookup to run again, because a new vm means a different LiveData to
   * observe.
   */
  public void setVm(@Nullable PaymentDepositVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmTipDes((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmTipDes(MutableLiveData<java.lang.String> VmTipDes, int fieldId) {
    // A value change in the observed tipDes LiveData sets bit 0x1, and returning true makes the
    // caller schedule a rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentDepositVM vm = mVm;
    java.lang.String vmTipDesGetValue = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> vmTipDes = null;

    // Every dirty bit falls inside this mask, so any change re-reads vm.tipDes. Example:
    // setVm(null) sets 0x2, and 0x2 & 0x7 is nonzero. vmTipDes then becomes null, slot 0 is
    // unregistered, and the text is set to null.
    if ((dirtyFlags & 0x7L) != 0) {



      // read vm.tipDes
      vmTipDes = (vm  != null) ? vm.tipDes : null;
      // Registering the current LiveData, or null, replaces whatever slot 0 observed before. This
      // way only the bound vm's tipDes can trigger onFieldChange.
      updateLiveDataRegistration(0, vmTipDes);


      if (vmTipDes != null) {
        // read vm.tipDes.getValue()
        vmTipDesGetValue = vmTipDes.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, vmTipDesGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.tipDes
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
  flag mapping end*/
}
