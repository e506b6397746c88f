/*
 * Shows one invoice record that arrives through the launching intent, and opens that record's
 * order list when its row is tapped. setBinding must run first. It stores the activity and
 * binding, then initData publishes the intent's "data" parcelable into the shared detail LiveData.
 * initView then wires the order row to open InvoiceDetailOrderActivity with that record's invoice
 * id.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;

import com.ralsaria.wzc.beans.InvoiceRecordsBean;
import com.ralsaria.wzc.databinding.ActivityInvoiceDetailsBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * ViewModel
 */
public class InvoiceDetailsVM extends AndroidViewModel {

    /**
     * Static, so every InvoiceDetailsVM instance works with the activity and binding from the most
     * recent setBinding call.
     */
    private static InvoiceDetailsActivity activity;
    private static ActivityInvoiceDetailsBinding binding;

    public static MutableLiveData<InvoiceRecordsBean.DataBean> detail = new MutableLiveData<>();

    public InvoiceDetailsVM(Application application) {
        super(application);
    }


    public void setBinding(InvoiceDetailsActivity mActivity, ActivityInvoiceDetailsBinding mBinding) {
        activity = mActivity;
        binding = mBinding;
        initData();
        initView();
    }

    private void initData(){
        // Cleared first so that a record shown on an earlier screen does not remain when this
        // intent carries no "data" extra.
        detail.setValue(null);
        Intent intent = activity.getIntent();
        InvoiceRecordsBean.DataBean bean = intent.getParcelableExtra("data");
        if(bean != null){
            detail.setValue(bean);
        }
    }


    private void initView(){
        binding.llDetailOrder.setOnClickListener(v -> {
            Intent intent = new Intent(activity,InvoiceDetailOrderActivity.class);
            // Reads the record that initData stored, so the screen must have been launched with a
            // "data" extra.
            intent.putExtra("id",detail.getValue().getInvoiceId());
            activity.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
