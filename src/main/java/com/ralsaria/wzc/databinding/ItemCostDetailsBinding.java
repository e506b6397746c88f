/*
 * Declares typed view handles and an adapter variable for the cost-details item layout, plus
 * static factories that inflate or bind that layout. The overloads without a component forward
 * DataBindingUtil's default component. Inflation goes through inflateInternal with
 * item_cost_details, and bind casts the binding found for an existing view. The adapter is kept in
 * mAdp and applied by the subclass through the abstract setAdp.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.OrderCostDetailAdapter;
import com.ralsaria.wzc.widget.NoScrollListview;

public abstract class ItemCostDetailsBinding extends ViewDataBinding {
@NonNull
    public final LinearLayout llItemCost;
    @NonNull
    public final NoScrollListview lvCostDetail;
    @NonNull
    public final TextView tvCostTitle;
    @NonNull
    public final TextView tvItemAmount;
    @NonNull
    public final View vLineGrey;
    @Bindable
    protected OrderCostDetailAdapter mAdp;

    /**
     * Stores the view references a subclass pulls from the inflated tree; the local field count
     * goes straight to the base class.
     */
    protected ItemCostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItemCost, NoScrollListview lvCostDetail, TextView tvCostTitle, TextView tvItemAmount, View vLineGrey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemCost = llItemCost;
        this.lvCostDetail = lvCostDetail;
        this.tvCostTitle = tvCostTitle;
        this.tvItemAmount = tvItemAmount;
        this.vLineGrey = vLineGrey;
    }
    /**
     * Implementations store the adapter, mark it dirty and request a rebind rather than touching
     * the list directly.
     */
    public abstract void setAdp(@Nullable OrderCostDetailAdapter Adp);
    @Nullable
    public OrderCostDetailAdapter getAdp() {
        return mAdp;
    }

    @NonNull
    public static ItemCostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCostDetailsBinding>inflateInternal(inflater, R.layout.item_cost_details, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemCostDetailsBinding>inflateInternal(inflater, R.layout.item_cost_details, null, false, component);
    }
    public static ItemCostDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCostDetailsBinding)bind(component, view, R.layout.item_cost_details);
    }
}
