/*
 * Turns an Android layout resource id plus an inflated root view into the matching generated
 * binding object, and answers the reverse lookups the data binding runtime asks for. getDataBinder
 * maps the resource id to a small internal id (1 to 69) through a static sparse table. It then
 * checks that the view carries a tag and routes by internal id to one of two switch methods, which
 * compare the tag against the layout's expected string before constructing the binding.
 * getLayoutId maps such a tag string back to a resource id, and convertBrIdToString maps small
 * integer ids to variable names, each from its own static table. All tables are filled once in
 * static initializers and only read afterwards.
 */
package com.ralsaria.wzc;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.databinding.ActivityAcCouponBindingImpl;
import com.ralsaria.wzc.databinding.ActivityAddAddressBindingImpl;
import com.ralsaria.wzc.databinding.ActivityAddInvoiceTitleBindingImpl;
import com.ralsaria.wzc.databinding.ActivityAddressListBindingImpl;
import com.ralsaria.wzc.databinding.ActivityAddressOptionBindingImpl;
import com.ralsaria.wzc.databinding.ActivityCancelOrderBindingImpl;
import com.ralsaria.wzc.databinding.ActivityCarModelsBindingImpl;
import com.ralsaria.wzc.databinding.ActivityCarPicturesBindingImpl;
import com.ralsaria.wzc.databinding.ActivityChangePhoneBindingImpl;
import com.ralsaria.wzc.databinding.ActivityCommentBindingImpl;
import com.ralsaria.wzc.databinding.ActivityCoupon1BindingImpl;
import com.ralsaria.wzc.databinding.ActivityCouponBindingImpl;
import com.ralsaria.wzc.databinding.ActivityExpenseDetailBindingImpl;
import com.ralsaria.wzc.databinding.ActivityFailureBindingImpl;
import com.ralsaria.wzc.databinding.ActivityFeedbackBindingImpl;
import com.ralsaria.wzc.databinding.ActivityHomeBindingImpl;
import com.ralsaria.wzc.databinding.ActivityIllegalDetailsBindingImpl;
import com.ralsaria.wzc.databinding.ActivityIllegalListBindingImpl;
import com.ralsaria.wzc.databinding.ActivityInvoiceBindingImpl;
import com.ralsaria.wzc.databinding.ActivityInvoiceCreateBindingImpl;
import com.ralsaria.wzc.databinding.ActivityInvoiceDetailOrderBindingImpl;
import com.ralsaria.wzc.databinding.ActivityInvoiceDetailsBindingImpl;
import com.ralsaria.wzc.databinding.ActivityInvoiceRecordsBindingImpl;
import com.ralsaria.wzc.databinding.ActivityLoginBindingImpl;
import com.ralsaria.wzc.databinding.ActivityMeBindingImpl;
import com.ralsaria.wzc.databinding.ActivityMeInfoStatusBindingImpl;
import com.ralsaria.wzc.databinding.ActivityMeWalletBindingImpl;
import com.ralsaria.wzc.databinding.ActivityMessageBindingImpl;
import com.ralsaria.wzc.databinding.ActivityMyDepositBindingImpl;
import com.ralsaria.wzc.databinding.ActivityNewSubmitOrderBindingImpl;
import com.ralsaria.wzc.databinding.ActivityOrderDetailsBindingImpl;
import com.ralsaria.wzc.databinding.ActivityOrderDetailsCzBindingImpl;
import com.ralsaria.wzc.databinding.ActivityOrderListBindingImpl;
import com.ralsaria.wzc.databinding.ActivityOverTimeRulesBindingImpl;
import com.ralsaria.wzc.databinding.ActivityPayBalanceBindingImpl;
import com.ralsaria.wzc.databinding.ActivityPaymentDepositiBindingImpl;
import com.ralsaria.wzc.databinding.ActivityRefundDetailsBindingImpl;
import com.ralsaria.wzc.databinding.ActivityRefundRecordBindingImpl;
import com.ralsaria.wzc.databinding.ActivityRenewBindingImpl;
import com.ralsaria.wzc.databinding.ActivitySuccessStatusBindingImpl;
import com.ralsaria.wzc.databinding.ActivityTimePickerBindingImpl;
import com.ralsaria.wzc.databinding.ActivityWithdrawBindingImpl;
import com.ralsaria.wzc.databinding.ActivityWithdrawalRecordBindingImpl;
import com.ralsaria.wzc.databinding.FragmentHomeBookBindingImpl;
import com.ralsaria.wzc.databinding.FragmentIllegalBindingImpl;
import com.ralsaria.wzc.databinding.FragmentInvoiceOrderBindingImpl;
import com.ralsaria.wzc.databinding.FragmentOrderListBindingImpl;
import com.ralsaria.wzc.databinding.FragmentRealTimeBindingImpl;
import com.ralsaria.wzc.databinding.ItemAddedServices2BindingImpl;
import com.ralsaria.wzc.databinding.ItemAddedServicesBindingImpl;
import com.ralsaria.wzc.databinding.ItemAddressListBindingImpl;
import com.ralsaria.wzc.databinding.ItemCostDetailsBindingImpl;
import com.ralsaria.wzc.databinding.ItemCoupon1BindingImpl;
import com.ralsaria.wzc.databinding.ItemCouponBindingImpl;
import com.ralsaria.wzc.databinding.ItemExpenseDetailBindingImpl;
import com.ralsaria.wzc.databinding.ItemIllegalBindingImpl;
import com.ralsaria.wzc.databinding.ItemInvoiceBalanceBindingImpl;
import com.ralsaria.wzc.databinding.ItemInvoiceDetailOrderBindingImpl;
import com.ralsaria.wzc.databinding.ItemInvoiceOrderBindingImpl;
import com.ralsaria.wzc.databinding.ItemInvoiceRecordsBindingImpl;
import com.ralsaria.wzc.databinding.ItemMessageBindingImpl;
import com.ralsaria.wzc.databinding.ItemOrderDetail2BindingImpl;
import com.ralsaria.wzc.databinding.ItemOrderDetailBindingImpl;
import com.ralsaria.wzc.databinding.ItemOrderDetailCostDetail2BindingImpl;
import com.ralsaria.wzc.databinding.ItemOrderDetailCostDetailBindingImpl;
import com.ralsaria.wzc.databinding.ItemOrderListBindingImpl;
import com.ralsaria.wzc.databinding.ItemRefundDetailsBindingImpl;
import com.ralsaria.wzc.databinding.ItemRefundRecordBindingImpl;
import com.ralsaria.wzc.databinding.ItemWithrawalRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A mapper registered with the data binding runtime. A layout id it does not know yields null from
 * getDataBinder or 0 from getLayoutId rather than an exception, while a known layout whose view
 * tag is missing or different throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as unknown layout, so no real layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYACCOUPON = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDINVOICETITLE = 3;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  private static final int LAYOUT_ACTIVITYADDRESSOPTION = 5;

  private static final int LAYOUT_ACTIVITYCANCELORDER = 6;

  private static final int LAYOUT_ACTIVITYCARMODELS = 7;

  private static final int LAYOUT_ACTIVITYCARPICTURES = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 9;

  private static final int LAYOUT_ACTIVITYCOMMENT = 10;

  private static final int LAYOUT_ACTIVITYCOUPON = 11;

  private static final int LAYOUT_ACTIVITYCOUPON1 = 12;

  private static final int LAYOUT_ACTIVITYEXPENSEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYFAILURE = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYHOME = 16;

  private static final int LAYOUT_ACTIVITYILLEGALDETAILS = 17;

  private static final int LAYOUT_ACTIVITYILLEGALLIST = 18;

  private static final int LAYOUT_ACTIVITYINVOICE = 19;

  private static final int LAYOUT_ACTIVITYINVOICECREATE = 20;

  private static final int LAYOUT_ACTIVITYINVOICEDETAILORDER = 21;

  private static final int LAYOUT_ACTIVITYINVOICEDETAILS = 22;

  private static final int LAYOUT_ACTIVITYINVOICERECORDS = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYME = 25;

  private static final int LAYOUT_ACTIVITYMEINFOSTATUS = 26;

  private static final int LAYOUT_ACTIVITYMEWALLET = 27;

  private static final int LAYOUT_ACTIVITYMESSAGE = 28;

  private static final int LAYOUT_ACTIVITYMYDEPOSIT = 29;

  private static final int LAYOUT_ACTIVITYNEWSUBMITORDER = 30;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 31;

  private static final int LAYOUT_ACTIVITYORDERDETAILSCZ = 32;

  private static final int LAYOUT_ACTIVITYORDERLIST = 33;

  private static final int LAYOUT_ACTIVITYPAYBALANCE = 34;

  private static final int LAYOUT_ACTIVITYPAYMENTDEPOSITI = 35;

  private static final int LAYOUT_ACTIVITYREFUNDDETAILS = 36;

  private static final int LAYOUT_ACTIVITYREFUNDRECORD = 37;

  private static final int LAYOUT_ACTIVITYRENEW = 38;

  private static final int LAYOUT_ACTIVITYSUCCESSSTATUS = 39;

  private static final int LAYOUT_ACTIVITYTIMEPICKER = 40;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 41;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 42;

  /**
   * The fragment ids continue the same numbering (43 to 47), so they fall into the first routing
   * group together with the activity layouts.
   */
  private static final int LAYOUT_FRAGMENTHOMEBOOK = 43;

  private static final int LAYOUT_FRAGMENTILLEGAL = 44;

  private static final int LAYOUT_FRAGMENTINVOICEORDER = 45;

  private static final int LAYOUT_FRAGMENTORDERLIST = 46;

  private static final int LAYOUT_FRAGMENTREALTIME = 47;

  /**
   * Item layouts take 48 to 68. This is why the first three of them (48 to 50) are handled in the
   * first switch method and the rest in the second.
   */
  private static final int LAYOUT_ITEMADDEDSERVICES = 48;

  private static final int LAYOUT_ITEMADDEDSERVICES2 = 49;

  private static final int LAYOUT_ITEMADDRESSLIST = 50;

  private static final int LAYOUT_ITEMCOSTDETAILS = 51;

  private static final int LAYOUT_ITEMCOUPON = 52;

  private static final int LAYOUT_ITEMCOUPON1 = 53;

  private static final int LAYOUT_ITEMEXPENSEDETAIL = 54;

  private static final int LAYOUT_ITEMILLEGAL = 55;

  private static final int LAYOUT_ITEMINVOICEBALANCE = 56;

  private static final int LAYOUT_ITEMINVOICEDETAILORDER = 57;

  private static final int LAYOUT_ITEMINVOICEORDER = 58;

  private static final int LAYOUT_ITEMINVOICERECORDS = 59;

  private static final int LAYOUT_ITEMMESSAGE = 60;

  private static final int LAYOUT_ITEMORDERDETAIL = 61;

  private static final int LAYOUT_ITEMORDERDETAIL2 = 62;

  private static final int LAYOUT_ITEMORDERDETAILCOSTDETAIL = 63;

  private static final int LAYOUT_ITEMORDERDETAILCOSTDETAIL2 = 64;

  private static final int LAYOUT_ITEMORDERLIST = 65;

  private static final int LAYOUT_ITEMREFUNDDETAILS = 66;

  private static final int LAYOUT_ITEMREFUNDRECORD = 67;

  /**
   * 68 is the last id in the alphabetical run. Any new layout must take the next free number, and
   * its case must go into whichever switch method (id - 1) / 50 selects.
   */
  private static final int LAYOUT_ITEMWITHRAWALRECORD = 68;

  /**
   * This id sits at the end of the numbering although its layout sorts among the activities. With
   * 69, (69 - 1) / 50 = 1, so its case lives in internalGetViewDataBinding1 next to the item
   * layouts, not in the first method with the other activities.
   */
  private static final int LAYOUT_ACTIVITYOVERTIMERULES = 69;

  /**
   * Maps generated R.layout resource ids, which are large and sparse integers, to the dense
   * internal ids above. SparseIntArray keeps keys sorted and uses binary search, and the
   * constructor argument is only an initial capacity. The table grows as the static block adds its
   * 69 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one resource id with one internal id. A repeated resource key would silently
    // replace the earlier mapping, so every layout must appear exactly once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ac_coupon, LAYOUT_ACTIVITYACCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invoice_title, LAYOUT_ACTIVITYADDINVOICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_option, LAYOUT_ACTIVITYADDRESSOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_order, LAYOUT_ACTIVITYCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_models, LAYOUT_ACTIVITYCARMODELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_pictures, LAYOUT_ACTIVITYCARPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon1, LAYOUT_ACTIVITYCOUPON1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_detail, LAYOUT_ACTIVITYEXPENSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_failure, LAYOUT_ACTIVITYFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illegal_details, LAYOUT_ACTIVITYILLEGALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illegal_list, LAYOUT_ACTIVITYILLEGALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_create, LAYOUT_ACTIVITYINVOICECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail_order, LAYOUT_ACTIVITYINVOICEDETAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_details, LAYOUT_ACTIVITYINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_records, LAYOUT_ACTIVITYINVOICERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_info_status, LAYOUT_ACTIVITYMEINFOSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_wallet, LAYOUT_ACTIVITYMEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_deposit, LAYOUT_ACTIVITYMYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_submit_order, LAYOUT_ACTIVITYNEWSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_cz, LAYOUT_ACTIVITYORDERDETAILSCZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    // Listed here in alphabetical order of the resource name, but it stores internal id 69, so the
    // order of these puts has no bearing on which switch method handles a layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_over_time_rules, LAYOUT_ACTIVITYOVERTIMERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_balance, LAYOUT_ACTIVITYPAYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_depositi, LAYOUT_ACTIVITYPAYMENTDEPOSITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_details, LAYOUT_ACTIVITYREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_record, LAYOUT_ACTIVITYREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew, LAYOUT_ACTIVITYRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_status, LAYOUT_ACTIVITYSUCCESSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_picker, LAYOUT_ACTIVITYTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_book, LAYOUT_FRAGMENTHOMEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_illegal, LAYOUT_FRAGMENTILLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_order, LAYOUT_FRAGMENTINVOICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time, LAYOUT_FRAGMENTREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_services, LAYOUT_ITEMADDEDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_services2, LAYOUT_ITEMADDEDSERVICES2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cost_details, LAYOUT_ITEMCOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon1, LAYOUT_ITEMCOUPON1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expense_detail, LAYOUT_ITEMEXPENSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_illegal, LAYOUT_ITEMILLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_balance, LAYOUT_ITEMINVOICEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_detail_order, LAYOUT_ITEMINVOICEDETAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_order, LAYOUT_ITEMINVOICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_records, LAYOUT_ITEMINVOICERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail2, LAYOUT_ITEMORDERDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_cost_detail, LAYOUT_ITEMORDERDETAILCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_cost_detail2, LAYOUT_ITEMORDERDETAILCOSTDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_details, LAYOUT_ITEMREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_record, LAYOUT_ITEMREFUNDRECORD);
    // The last entry of the lookup table. A layout missing from this block is never bound by
    // getDataBinder, which returns null for it because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withrawal_record, LAYOUT_ITEMWITHRAWALRECORD);
  }

  /**
   * Handles internal ids 1 to 50. Every case follows one pattern: the view's tag must equal the
   * exact string "layout/<resource name>_0", and on a match a new binding is built around the view
   * with the given component. Otherwise an IllegalArgumentException carrying the received tag is
   * thrown.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: for the resource R.layout.activity_ac_coupon, the lookup gives 1, (1 - 1) / 50 =
      // 0 routes here, and a view tagged "layout/activity_ac_coupon_0" yields an
      // ActivityAcCouponBindingImpl.
      case  LAYOUT_ACTIVITYACCOUPON: {
        // Calling equals on the string literal works for any Object tag, because a non-String tag
        // is never equal to it. A String with a different layout name or a different numeric
        // suffix also fails and lands on the throw below.
        if ("layout/activity_ac_coupon_0".equals(tag)) {
          return new ActivityAcCouponBindingImpl(component, view);
        }
        // A known layout with the wrong tag is treated as an error instead of returning null. This
        // separates a view inflated from an unexpected layout from a layout this mapper simply
        // does not cover.
        throw new IllegalArgumentException("The tag for activity_ac_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDADDRESS: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDINVOICETITLE: {
        if ("layout/activity_add_invoice_title_0".equals(tag)) {
          return new ActivityAddInvoiceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_invoice_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSOPTION: {
        if ("layout/activity_address_option_0".equals(tag)) {
          return new ActivityAddressOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELORDER: {
        if ("layout/activity_cancel_order_0".equals(tag)) {
          return new ActivityCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARMODELS: {
        if ("layout/activity_car_models_0".equals(tag)) {
          return new ActivityCarModelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_models is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARPICTURES: {
        if ("layout/activity_car_pictures_0".equals(tag)) {
          return new ActivityCarPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new ActivityCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPON1: {
        if ("layout/activity_coupon1_0".equals(tag)) {
          return new ActivityCoupon1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSEDETAIL: {
        if ("layout/activity_expense_detail_0".equals(tag)) {
          return new ActivityExpenseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAILURE: {
        if ("layout/activity_failure_0".equals(tag)) {
          return new ActivityFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // Internal id 16. Like every case here, the constructor receives the original view and the
      // component unchanged, and this method keeps no reference to the new binding.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYILLEGALDETAILS: {
        if ("layout/activity_illegal_details_0".equals(tag)) {
          return new ActivityIllegalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_illegal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYILLEGALLIST: {
        if ("layout/activity_illegal_list_0".equals(tag)) {
          return new ActivityIllegalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_illegal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICE: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICECREATE: {
        if ("layout/activity_invoice_create_0".equals(tag)) {
          return new ActivityInvoiceCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEDETAILORDER: {
        if ("layout/activity_invoice_detail_order_0".equals(tag)) {
          return new ActivityInvoiceDetailOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEDETAILS: {
        if ("layout/activity_invoice_details_0".equals(tag)) {
          return new ActivityInvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICERECORDS: {
        if ("layout/activity_invoice_records_0".equals(tag)) {
          return new ActivityInvoiceRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYME: {
        if ("layout/activity_me_0".equals(tag)) {
          return new ActivityMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEINFOSTATUS: {
        if ("layout/activity_me_info_status_0".equals(tag)) {
          return new ActivityMeInfoStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_info_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEWALLET: {
        if ("layout/activity_me_wallet_0".equals(tag)) {
          return new ActivityMeWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDEPOSIT: {
        if ("layout/activity_my_deposit_0".equals(tag)) {
          return new ActivityMyDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSUBMITORDER: {
        if ("layout/activity_new_submit_order_0".equals(tag)) {
          return new ActivityNewSubmitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_submit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILSCZ: {
        if ("layout/activity_order_details_cz_0".equals(tag)) {
          return new ActivityOrderDetailsCzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details_cz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYBALANCE: {
        if ("layout/activity_pay_balance_0".equals(tag)) {
          return new ActivityPayBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTDEPOSITI: {
        if ("layout/activity_payment_depositi_0".equals(tag)) {
          return new ActivityPaymentDepositiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_depositi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDDETAILS: {
        if ("layout/activity_refund_details_0".equals(tag)) {
          return new ActivityRefundDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDRECORD: {
        if ("layout/activity_refund_record_0".equals(tag)) {
          return new ActivityRefundRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEW: {
        if ("layout/activity_renew_0".equals(tag)) {
          return new ActivityRenewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUCCESSSTATUS: {
        if ("layout/activity_success_status_0".equals(tag)) {
          return new ActivitySuccessStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEPICKER: {
        if ("layout/activity_time_picker_0".equals(tag)) {
          return new ActivityTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
        if ("layout/activity_withdrawal_record_0".equals(tag)) {
          return new ActivityWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
      }
      // Fragment layouts use the same tag scheme as activities: the resource name plus the "_0"
      // suffix under the "layout/" prefix.
      case  LAYOUT_FRAGMENTHOMEBOOK: {
        if ("layout/fragment_home_book_0".equals(tag)) {
          return new FragmentHomeBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTILLEGAL: {
        if ("layout/fragment_illegal_0".equals(tag)) {
          return new FragmentIllegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_illegal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEORDER: {
        if ("layout/fragment_invoice_order_0".equals(tag)) {
          return new FragmentInvoiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALTIME: {
        if ("layout/fragment_real_time_0".equals(tag)) {
          return new FragmentRealTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDEDSERVICES: {
        if ("layout/item_added_services_0".equals(tag)) {
          return new ItemAddedServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_added_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDEDSERVICES2: {
        if ("layout/item_added_services2_0".equals(tag)) {
          return new ItemAddedServices2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_added_services2 is invalid. Received: " + tag);
      }
      // Internal id 50 is the highest id this method serves: (50 - 1) / 50 = 0. The next layout,
      // id 51, is already routed to the second method.
      case  LAYOUT_ITEMADDRESSLIST: {
        if ("layout/item_address_list_0".equals(tag)) {
          return new ItemAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
    }
    // The routing in getDataBinder only passes ids 1 to 50 here, and each of those has a case
    // above that either returns or throws.
    return null;
  }

  /**
   * Handles internal ids 51 to 69 with the same tag check and throw as the first method. The split
   * by 50 keeps each switch to a bounded number of cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 = 1, so this is the first id routed to this method.
      case  LAYOUT_ITEMCOSTDETAILS: {
        if ("layout/item_cost_details_0".equals(tag)) {
          return new ItemCostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON1: {
        if ("layout/item_coupon1_0".equals(tag)) {
          return new ItemCoupon1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPENSEDETAIL: {
        if ("layout/item_expense_detail_0".equals(tag)) {
          return new ItemExpenseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expense_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMILLEGAL: {
        if ("layout/item_illegal_0".equals(tag)) {
          return new ItemIllegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_illegal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEBALANCE: {
        if ("layout/item_invoice_balance_0".equals(tag)) {
          return new ItemInvoiceBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEDETAILORDER: {
        if ("layout/item_invoice_detail_order_0".equals(tag)) {
          return new ItemInvoiceDetailOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_detail_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEORDER: {
        if ("layout/item_invoice_order_0".equals(tag)) {
          return new ItemInvoiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICERECORDS: {
        if ("layout/item_invoice_records_0".equals(tag)) {
          return new ItemInvoiceRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAIL: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new ItemOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAIL2: {
        if ("layout/item_order_detail2_0".equals(tag)) {
          return new ItemOrderDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILCOSTDETAIL: {
        if ("layout/item_order_detail_cost_detail_0".equals(tag)) {
          return new ItemOrderDetailCostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_cost_detail is invalid. Received: " + tag);
      }
      // Like item_order_detail2 and item_added_services2, this layout has its own internal id, its
      // own expected tag and its own binding class. It shares nothing with its similarly named
      // sibling.
      case  LAYOUT_ITEMORDERDETAILCOSTDETAIL2: {
        if ("layout/item_order_detail_cost_detail2_0".equals(tag)) {
          return new ItemOrderDetailCostDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_cost_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDDETAILS: {
        if ("layout/item_refund_details_0".equals(tag)) {
          return new ItemRefundDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFUNDRECORD: {
        if ("layout/item_refund_record_0".equals(tag)) {
          return new ItemRefundRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_record is invalid. Received: " + tag);
      }
      // The tag literal and the resource name must match the spelling used in R.layout and in
      // InnerLayoutIdLookup exactly, because the comparison is plain string equality.
      case  LAYOUT_ITEMWITHRAWALRECORD: {
        if ("layout/item_withrawal_record_0".equals(tag)) {
          return new ItemWithrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withrawal_record is invalid. Received: " + tag);
      }
      // The single activity layout handled in this method, placed here only because its internal
      // id is 69.
      case  LAYOUT_ACTIVITYOVERTIMERULES: {
        if ("layout/activity_over_time_rules_0".equals(tag)) {
          return new ActivityOverTimeRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_over_time_rules is invalid. Received: " + tag);
      }
    }
    // This is reached only for an internal id outside 51 to 69, which the routing in getDataBinder
    // does not send here.
    return null;
  }

  /**
   * Entry point for single-root layouts. The result is null when the resource id is not in the
   * table, and otherwise a new binding or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from outside this table, for example a layout without data binding or one
    // owned by another mapper, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids above 0 are known layouts, which is why the numbering starts at 1.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and passed down, so both switch methods compare
      // against the same object.
      final Object tag = view.getTag();
      // A missing tag fails before routing with a RuntimeException, so the switch methods never
      // see a null tag, even though their equals checks would tolerate one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one lookup method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Ids 1 to 69 produce only the values 0 and 1. There is no default branch, so any other
      // value would fall through to the null return below.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is unknown, or when methodIndex matches neither case.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. Unlike the single-view method, this one
   * never dispatches to a switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked for null. The remaining views in the array
      // are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout with a tagged first view, and for an unknown layout, this method returns
    // null. The only other outcome is the RuntimeException above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 without touching the map, matching the 0 used elsewhere in this class
    // for an unknown layout.
    if (tag == null) {
      return 0;
    }
    // The first non-null call here initializes InnerLayoutIdLookup and runs its static block, so
    // the map is built on first use rather than when this class loads. HashMap.get returns null
    // for a tag not among its keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed before unboxing, since returning a null Integer as int
    // would throw a NullPointerException. An unknown tag therefore maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer variable id to its name using the eight fixed entries of InnerBrLookup.
   * SparseArray.get returns null for any id outside 0 to 7, and this method passes that null on
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, and it is the only dependency this mapper reports.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a static nested class it is initialized
   * only when sKeys is first read, so the table is built on the first conversion request.
   */
  private static class InnerBrLookup {
    /**
     * Eight entries, keyed 0 to 7. The keys are dense, so the sparse array holds them in ascending
     * order without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all", kept alongside the named variables so that 0 also converts to a name
      // rather than to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "adp");
      sKeys.put(2, "bean");
      sKeys.put(3, "pageType");
      sKeys.put(4, "statusColor");
      sKeys.put(5, "statusValue");
      // Ids 1 to 7 are the variable names in alphabetical order. A new name inserted in the middle
      // would shift the ids that follow it.
      sKeys.put(6, "vm");
      sKeys.put(7, "withdrawalDes");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId. Like InnerBrLookup, it is built on first
   * access, here the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only an initial capacity; the HashMap resizes as needed while
     * the static block adds its 69 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key must be the same string as the literal compared in the switch case for that
      // layout. If the two drift apart, getLayoutId can return an id whose binding then fails the
      // tag check in getDataBinder.
      sKeys.put("layout/activity_ac_coupon_0", com.ralsaria.wzc.R.layout.activity_ac_coupon);
      sKeys.put("layout/activity_add_address_0", com.ralsaria.wzc.R.layout.activity_add_address);
      sKeys.put("layout/activity_add_invoice_title_0", com.ralsaria.wzc.R.layout.activity_add_invoice_title);
      sKeys.put("layout/activity_address_list_0", com.ralsaria.wzc.R.layout.activity_address_list);
      sKeys.put("layout/activity_address_option_0", com.ralsaria.wzc.R.layout.activity_address_option);
      sKeys.put("layout/activity_cancel_order_0", com.ralsaria.wzc.R.layout.activity_cancel_order);
      sKeys.put("layout/activity_car_models_0", com.ralsaria.wzc.R.layout.activity_car_models);
      sKeys.put("layout/activity_car_pictures_0", com.ralsaria.wzc.R.layout.activity_car_pictures);
      sKeys.put("layout/activity_change_phone_0", com.ralsaria.wzc.R.layout.activity_change_phone);
      sKeys.put("layout/activity_comment_0", com.ralsaria.wzc.R.layout.activity_comment);
      sKeys.put("layout/activity_coupon_0", com.ralsaria.wzc.R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon1_0", com.ralsaria.wzc.R.layout.activity_coupon1);
      sKeys.put("layout/activity_expense_detail_0", com.ralsaria.wzc.R.layout.activity_expense_detail);
      sKeys.put("layout/activity_failure_0", com.ralsaria.wzc.R.layout.activity_failure);
      sKeys.put("layout/activity_feedback_0", com.ralsaria.wzc.R.layout.activity_feedback);
      sKeys.put("layout/activity_home_0", com.ralsaria.wzc.R.layout.activity_home);
      sKeys.put("layout/activity_illegal_details_0", com.ralsaria.wzc.R.layout.activity_illegal_details);
      sKeys.put("layout/activity_illegal_list_0", com.ralsaria.wzc.R.layout.activity_illegal_list);
      sKeys.put("layout/activity_invoice_0", com.ralsaria.wzc.R.layout.activity_invoice);
      sKeys.put("layout/activity_invoice_create_0", com.ralsaria.wzc.R.layout.activity_invoice_create);
      sKeys.put("layout/activity_invoice_detail_order_0", com.ralsaria.wzc.R.layout.activity_invoice_detail_order);
      sKeys.put("layout/activity_invoice_details_0", com.ralsaria.wzc.R.layout.activity_invoice_details);
      sKeys.put("layout/activity_invoice_records_0", com.ralsaria.wzc.R.layout.activity_invoice_records);
      sKeys.put("layout/activity_login_0", com.ralsaria.wzc.R.layout.activity_login);
      sKeys.put("layout/activity_me_0", com.ralsaria.wzc.R.layout.activity_me);
      sKeys.put("layout/activity_me_info_status_0", com.ralsaria.wzc.R.layout.activity_me_info_status);
      sKeys.put("layout/activity_me_wallet_0", com.ralsaria.wzc.R.layout.activity_me_wallet);
      sKeys.put("layout/activity_message_0", com.ralsaria.wzc.R.layout.activity_message);
      sKeys.put("layout/activity_my_deposit_0", com.ralsaria.wzc.R.layout.activity_my_deposit);
      sKeys.put("layout/activity_new_submit_order_0", com.ralsaria.wzc.R.layout.activity_new_submit_order);
      sKeys.put("layout/activity_order_details_0", com.ralsaria.wzc.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_details_cz_0", com.ralsaria.wzc.R.layout.activity_order_details_cz);
      sKeys.put("layout/activity_order_list_0", com.ralsaria.wzc.R.layout.activity_order_list);
      // This entry is placed alphabetically among the activities. Map order does not matter, since
      // lookup is by exact string.
      sKeys.put("layout/activity_over_time_rules_0", com.ralsaria.wzc.R.layout.activity_over_time_rules);
      sKeys.put("layout/activity_pay_balance_0", com.ralsaria.wzc.R.layout.activity_pay_balance);
      sKeys.put("layout/activity_payment_depositi_0", com.ralsaria.wzc.R.layout.activity_payment_depositi);
      sKeys.put("layout/activity_refund_details_0", com.ralsaria.wzc.R.layout.activity_refund_details);
      sKeys.put("layout/activity_refund_record_0", com.ralsaria.wzc.R.layout.activity_refund_record);
      sKeys.put("layout/activity_renew_0", com.ralsaria.wzc.R.layout.activity_renew);
      sKeys.put("layout/activity_success_status_0", com.ralsaria.wzc.R.layout.activity_success_status);
      sKeys.put("layout/activity_time_picker_0", com.ralsaria.wzc.R.layout.activity_time_picker);
      sKeys.put("layout/activity_withdraw_0", com.ralsaria.wzc.R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdrawal_record_0", com.ralsaria.wzc.R.layout.activity_withdrawal_record);
      sKeys.put("layout/fragment_home_book_0", com.ralsaria.wzc.R.layout.fragment_home_book);
      sKeys.put("layout/fragment_illegal_0", com.ralsaria.wzc.R.layout.fragment_illegal);
      sKeys.put("layout/fragment_invoice_order_0", com.ralsaria.wzc.R.layout.fragment_invoice_order);
      sKeys.put("layout/fragment_order_list_0", com.ralsaria.wzc.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_real_time_0", com.ralsaria.wzc.R.layout.fragment_real_time);
      sKeys.put("layout/item_added_services_0", com.ralsaria.wzc.R.layout.item_added_services);
      sKeys.put("layout/item_added_services2_0", com.ralsaria.wzc.R.layout.item_added_services2);
      sKeys.put("layout/item_address_list_0", com.ralsaria.wzc.R.layout.item_address_list);
      sKeys.put("layout/item_cost_details_0", com.ralsaria.wzc.R.layout.item_cost_details);
      sKeys.put("layout/item_coupon_0", com.ralsaria.wzc.R.layout.item_coupon);
      sKeys.put("layout/item_coupon1_0", com.ralsaria.wzc.R.layout.item_coupon1);
      sKeys.put("layout/item_expense_detail_0", com.ralsaria.wzc.R.layout.item_expense_detail);
      sKeys.put("layout/item_illegal_0", com.ralsaria.wzc.R.layout.item_illegal);
      sKeys.put("layout/item_invoice_balance_0", com.ralsaria.wzc.R.layout.item_invoice_balance);
      sKeys.put("layout/item_invoice_detail_order_0", com.ralsaria.wzc.R.layout.item_invoice_detail_order);
      sKeys.put("layout/item_invoice_order_0", com.ralsaria.wzc.R.layout.item_invoice_order);
      sKeys.put("layout/item_invoice_records_0", com.ralsaria.wzc.R.layout.item_invoice_records);
      sKeys.put("layout/item_message_0", com.ralsaria.wzc.R.layout.item_message);
      sKeys.put("layout/item_order_detail_0", com.ralsaria.wzc.R.layout.item_order_detail);
      sKeys.put("layout/item_order_detail2_0", com.ralsaria.wzc.R.layout.item_order_detail2);
      sKeys.put("layout/item_order_detail_cost_detail_0", com.ralsaria.wzc.R.layout.item_order_detail_cost_detail);
      sKeys.put("layout/item_order_detail_cost_detail2_0", com.ralsaria.wzc.R.layout.item_order_detail_cost_detail2);
      sKeys.put("layout/item_order_list_0", com.ralsaria.wzc.R.layout.item_order_list);
      sKeys.put("layout/item_refund_details_0", com.ralsaria.wzc.R.layout.item_refund_details);
      sKeys.put("layout/item_refund_record_0", com.ralsaria.wzc.R.layout.item_refund_record);
      // Last of the 69 tags, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP, so every layout that
      // getDataBinder can bind can also be found from its tag here.
      sKeys.put("layout/item_withrawal_record_0", com.ralsaria.wzc.R.layout.item_withrawal_record);
    }
  }
}
