/*
 * Renders either invoice-title entries or postal addresses from one Address list, with pageType
 * choosing the mode. Each row binds the Address and pageType into its layout and gives its edit
 * area a click handler. The handler copies the entry's fields into a Bundle and opens the matching
 * edit screen. setPageType should be called before the list is drawn, because pageType is read
 * when a row is bound and again when it is tapped.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.AddAddressActivity;
import com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleActivity;
import com.ralsaria.wzc.beans.Address;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Address> mList;

    //页面类型 1发票管理2地址管理
    private int pageType = 0;
    private Map<String, String> pageParams = new HashMap<>();

    /**
     * Keeps the caller's list by reference, so changes to it show after notifyDataSetChanged.
     */
    public AddressListAdapter(Context mContext, List<Address> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Address getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new binding row instead of reusing the recycled view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_address_list, viewGroup, false);
        Address address = mList.get(i);
        binding.setVariable(2, address);
        // pageType is bound under variable id 3, next to the Address at id 2; it is read at bind
        // time, so a later change shows only after the list redraws.
        binding.setVariable(3, pageType);
        // The handler reads the pageType field at tap time; with the default 0 neither branch runs
        // and only the tracking call happens.
        binding.getRoot().findViewById(R.id.rl_edit_info).setOnClickListener(v -> {
            Intent intent = new Intent();
            if (pageType == 1) {//发票管理 进入信息修改
                // Both modes send pageType 2 to the edit screen and put the entry's fields in a
                // Bundle under "params", with ids turned into strings through String.valueOf.
                intent.putExtra("pageType", 2);
                Bundle bundle = new Bundle();
                bundle.putString("invoiceInfoId", String.valueOf(address.getInvoiceInfoId()));
                bundle.putString("invoiceTitle", address.getInvoiceTitle());
                bundle.putString("invoiceTaxpayerNo", address.getInvoiceTaxpayerNo());
                bundle.putString("registerAddress", address.getRegisterAddress());
                bundle.putString("registerPhone", address.getRegisterPhone());
                bundle.putString("bankName", address.getBankName());
                bundle.putString("bankAccount", address.getBankAccount());
                intent.putExtra("params", bundle);
                intent.setClass(mContext, AddInvoiceTitleActivity.class);
                mContext.startActivity(intent);
            }
            // This is a separate if rather than an else-if; since pageType holds one value, at
            // most one branch runs per tap.
            if (pageType == 2) {//地址管理
                intent.putExtra("pageType", 2);
                Bundle bundle = new Bundle();
                bundle.putString("addressId", String.valueOf(address.getAddressId()));
                bundle.putString("userName", address.getUserName());
                bundle.putString("phone", address.getPhone());
                bundle.putString("postalCode", address.getPostalCode());
                bundle.putString("provinceId", address.getProvinceId());
                bundle.putString("provinceName", address.getProvinceName());
                bundle.putString("cityName", address.getCityName());
                bundle.putString("cityId", address.getCityId());
                bundle.putString("districtId", address.getDistrictId());
                bundle.putString("districtName", address.getDistrictName());
                bundle.putString("address", address.getAddress());
                // isDefault is sent in string form, so the receiving screen gets text rather than
                // a number or boolean.
                bundle.putString("isDefault", String.valueOf(address.getIsDefault()));
                intent.putExtra("params", bundle);
                intent.setClass(mContext, AddAddressActivity.class);
                mContext.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return binding.getRoot();
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws a
     * NullPointerException.
     */
    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

}
