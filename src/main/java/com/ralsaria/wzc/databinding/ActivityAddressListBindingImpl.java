/*
 * Sets the list adapter on the ListView and picks the add button's text from the static pageType
 * LiveData of AddressListVM. Changes arrive through setAdp (bit 0x2) and through onFieldChange
 * when pageType emits (bit 0x1), and invalidateAll sets 0x8. executeBindings takes the bits under
 * the instance lock and updates only the affected views.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the no-data include and the title bar are found by id, in slots 3 and 4; slots 0 to
        // 2 hold the root, the list and the add text view, found by their tags.
        sViewsWithIds.put(R.id.include_no_data, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bits: 0x1 pageType, 0x2 adapter, 0x8 full refresh. It starts with all bits set, so the
     * binding counts as pending until invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddressListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, pageType, under local id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.lvAddress.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddData.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which sets the adapter and the add button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the adapter and id 6 the view model; any other id returns false.
        if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.AddressListAdapter) variable);
        }
        else if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.AddressListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.AddressListAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.AddressListVM Vm) {
        // Only stores the reference: no bit is set and no rebind is queued, and executeBindings
        // reads page type from the static LiveData rather than from this instance.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the pageType LiveData; an emission (fieldId 0) sets bit 0x1 and asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPageType((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPageType(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmPageType, int fieldId) {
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
        com.ralsaria.wzc.adapter.AddressListAdapter adp = mAdp;
        java.lang.Integer vmPageTypeGet = null;
        java.lang.String tvAddDataAndroidStringTjfpxxTvAddDataAndroidStringTjpsdzVmPageTypeGetBoolean = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmPageType = null;
        boolean vmPageTypeGetBoolean = false;

        // Runs on a pageType change or a full refresh, re-registering the LiveData so it stays
        // observed.
        if ((dirtyFlags & 0x9L) != 0) {
                // read AddressListVM.pageType
                vmPageType = com.ralsaria.wzc.activity.me.user.wallet.AddressListVM.pageType;
                updateLiveDataRegistration(0, vmPageType);

                if (vmPageType != null) {
                    vmPageTypeGet = vmPageType.getValue();
                }

                // safeUnbox turns a null value into 0, so an unset pageType counts as not 1.
                // Example: pageType 1 picks R.string.tjfpxx, while 2 or null picks
                // R.string.tjpsdz.
                vmPageTypeGetBoolean = safeUnbox(vmPageTypeGet) == 1;
            // 0x20 or 0x10 records the branch taken, on the local copy only.
            if((dirtyFlags & 0x9L) != 0) {
                if(vmPageTypeGetBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // pageType == 1 ? R.string.tjfpxx : R.string.tjpsdz
                tvAddDataAndroidStringTjfpxxTvAddDataAndroidStringTjpsdzVmPageTypeGetBoolean = ((vmPageTypeGetBoolean) ? (tvAddData.getResources().getString(R.string.tjfpxx)) : (tvAddData.getResources().getString(R.string.tjpsdz)));
        }
        // 0xa means the adapter changed or a full refresh; a null adapter is passed to the
        // ListView as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.lvAddress.setAdapter(adp);
        }
        // The text is written only after the read above has resolved the string resource.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddData, tvAddDataAndroidStringTjfpxxTvAddDataAndroidStringTjpsdzVmPageTypeGetBoolean);
        }
    }
}
