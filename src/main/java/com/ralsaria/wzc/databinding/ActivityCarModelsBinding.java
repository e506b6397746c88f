/*
 * Carries typed references to the twenty-four id-bearing views of the activity_car_models layout,
 * together with the bound CarModelsVM. The views include custom filter, tag and no-data views, a
 * RecyclerView, and a plain View for the included loading area. Static factories either inflate
 * that layout or bind an already inflated view, always naming the same layout id so the data
 * binding library returns its concrete subclass. The views are final once the constructor assigns
 * them; only the view model can change, through the abstract setVm.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CarModelsVM;
import com.ralsaria.wzc.view.FilterView;
import com.ralsaria.wzc.view.FooterTagView;
import com.ralsaria.wzc.view.NoDataView;
import com.ralsaria.wzc.widget.CustomListView;

public abstract class ActivityCarModelsBinding extends ViewDataBinding {
  public final FooterTagView footerTagView;

  public final FilterView fv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View includeLoading;

  public final ImageView ivBack;

  public final LinearLayout llBack;

  public final LinearLayout llCouponView;

  public final LinearLayout llDataView;

  public final ListView lvLabel;

  public final CustomListView lvModels;

  public final NoDataView noData1;

  public final NoDataView noData2;

  public final LinearLayout pageContent;

  public final RecyclerView rvTag;

  public final TextView tvCouponDes;

  public final TextView tvDayNum;

  public final TextView tvEditUse;

  public final TextView tvFilterBrand;

  public final TextView tvFilterMore;

  public final TextView tvFilterSyn;

  public final TextView tvGiveBtn;

  public final TextView tvPickName;

  public final TextView tvPickTime;

  public final TextView tvReturnName;

  public final TextView tvReturnTime;

  /**
   * Stays null until setVm is called on the subclass.
   */
  @Bindable
  protected CarModelsVM mVm;

  /**
   * The twenty-four views arrive in alphabetical field order, so the first argument,
   * footerTagView, is not the first view in the layout; the subclass does the reordering.
   */
  protected ActivityCarModelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterTagView footerTagView, FilterView fv, View includeLoading, ImageView ivBack,
      LinearLayout llBack, LinearLayout llCouponView, LinearLayout llDataView, ListView lvLabel,
      CustomListView lvModels, NoDataView noData1, NoDataView noData2, LinearLayout pageContent,
      RecyclerView rvTag, TextView tvCouponDes, TextView tvDayNum, TextView tvEditUse,
      TextView tvFilterBrand, TextView tvFilterMore, TextView tvFilterSyn, TextView tvGiveBtn,
      TextView tvPickName, TextView tvPickTime, TextView tvReturnName, TextView tvReturnTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTagView = footerTagView;
    this.fv = fv;
    this.includeLoading = includeLoading;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llCouponView = llCouponView;
    this.llDataView = llDataView;
    this.lvLabel = lvLabel;
    this.lvModels = lvModels;
    this.noData1 = noData1;
    this.noData2 = noData2;
    this.pageContent = pageContent;
    this.rvTag = rvTag;
    this.tvCouponDes = tvCouponDes;
    this.tvDayNum = tvDayNum;
    this.tvEditUse = tvEditUse;
    this.tvFilterBrand = tvFilterBrand;
    this.tvFilterMore = tvFilterMore;
    this.tvFilterSyn = tvFilterSyn;
    this.tvGiveBtn = tvGiveBtn;
    this.tvPickName = tvPickName;
    this.tvPickTime = tvPickTime;
    this.tvReturnName = tvReturnName;
    this.tvReturnTime = tvReturnTime;
  }

  public abstract void setVm(CarModelsVM vm);

  public CarModelsVM getVm() {
    return mVm;
  }

  public static ActivityCarModelsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarModelsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only lends
    // its layout parameters.
    return ViewDataBinding.<ActivityCarModelsBinding>inflateInternal(inflater, R.layout.activity_car_models, root, attachToRoot, component);
  }

  public static ActivityCarModelsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarModelsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root's layout_ attributes are not applied, and the returned view is
    // detached.
    return ViewDataBinding.<ActivityCarModelsBinding>inflateInternal(inflater, R.layout.activity_car_models, null, false, component);
  }

  public static ActivityCarModelsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarModelsBinding bind(View view, Object component) {
    // The view must come from activity_car_models for the cast to hold.
    return (ActivityCarModelsBinding)bind(component, view, R.layout.activity_car_models);
  }
}
