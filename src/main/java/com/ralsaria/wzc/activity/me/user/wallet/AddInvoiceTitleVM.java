/*
 * Backs the invoice title form. On the first setBinding it clears the six static LiveData fields
 * and, when the intent's pageType is 2, fills them and invoiceInfoId from the params bundle.
 * saveOrDelete serves both buttons: it builds one parameter map that carries invoiceInfoId in edit
 * mode, then sends either the save or the delete request through UserService. Either request
 * closes the activity only when the response status code is ic0001.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.databinding.ActivityAddInvoiceTitleBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddInvoiceTitleVM extends AndroidViewModel {
    private ActivityAddInvoiceTitleBinding binding;
    private AddInvoiceTitleActivity mActivity;

    /**
     * Static, so these six fields hold one set of values shared by every instance of this class.
     */
    public static MutableLiveData<String> invoiceTitle = new MutableLiveData<>();//发票抬头
    public static MutableLiveData<String> invoiceTaxpayerNo = new MutableLiveData<>();//税号
    public static MutableLiveData<String> registerAddress = new MutableLiveData<>();//注册地址（可空）
    public static MutableLiveData<String> registerPhone = new MutableLiveData<>();//（可空）
    public static MutableLiveData<String> bankName = new MutableLiveData<>();//开户银行名称（可空）
    public static MutableLiveData<String> bankAccount = new MutableLiveData<>();//银行账号（可空）

    private String invoiceInfoId = "";
    public int pageType = 0;
    /**
     * Makes initData run only on the first setBinding of this ViewModel, so a recreated activity
     * keeps the values already entered.
     */
    private boolean dataInitialized = false;

    public AddInvoiceTitleVM(Application application) {
        super(application);
    }

    public void setBinding(AddInvoiceTitleActivity activity, ActivityAddInvoiceTitleBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        if (!dataInitialized) {
            initData();
            dataInitialized = true;
        }
        initView();
    }

    private void initData() {
        invoiceTitle.setValue("");
        invoiceTaxpayerNo.setValue("");
        registerAddress.setValue("");
        registerPhone.setValue("");
        bankName.setValue("");
        bankAccount.setValue("");

        pageType = mActivity.getIntent().getIntExtra("pageType", 0);
        // Edit mode expects a params bundle carrying invoiceInfoId and all six field keys.
        if (pageType == 2) {
            Bundle bundle = mActivity.getIntent().getBundleExtra("params");

            invoiceInfoId = bundle.getString("invoiceInfoId");
            invoiceTitle.setValue(bundle.getString("invoiceTitle"));
            invoiceTaxpayerNo.setValue(bundle.getString("invoiceTaxpayerNo"));
            registerAddress.setValue(bundle.getString("registerAddress"));
            registerPhone.setValue(bundle.getString("registerPhone"));
            bankName.setValue(bundle.getString("bankName"));
            bankAccount.setValue(bundle.getString("bankAccount"));
        }
    }

    public void saveOrDelete(View v) {
        Map<String, String> params = new HashMap<>();

        // Edit mode requires a non-empty invoiceInfoId for both save and delete; it is put into
        // params before the button is checked.
        if (pageType == 2) {
            if (invoiceInfoId.equals("")) {
                ToastUtils.showToast(mActivity, "编辑数据异常！");
                return;
            }
            params.put("invoiceInfoId", invoiceInfoId);
        }

        if (v.getId() == R.id.tv_invoice_submit) {
            // Title and tax number are required and checked in that order; the first empty one
            // shows a toast and stops.
            if (invoiceTitle.getValue().equals("")) {
                ToastUtils.showToast(mActivity, "请填写发票抬头！");
                return;
            }
            if (invoiceTaxpayerNo.getValue().equals("")) {
                ToastUtils.showToast(mActivity, "请填写税号！");
                return;
            }

            // taxpayerType is always sent as "1"; the four optional fields below are sent only
            // when non-empty.
            params.put("taxpayerType", "1");
            params.put("invoiceTitle", invoiceTitle.getValue());
            params.put("invoiceTaxpayerNo", invoiceTaxpayerNo.getValue());

            if (!registerAddress.getValue().equals("")) {
                params.put("registerAddress", registerAddress.getValue());
            }
            if (!registerPhone.getValue().equals("")) {
                params.put("registerPhone", registerPhone.getValue());
            }
            if (!bankName.getValue().equals("")) {
                params.put("bankName", bankName.getValue());
            }
            if (!bankAccount.getValue().equals("")) {
                params.put("bankAccount", bankAccount.getValue());
            }

            // A failure is only logged; a code other than ic0001 shows nothing and leaves the form
            // open.
            UserService.getInstance().addInvoiceInfo(params, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String s) {
                    LogUtils.e("保存或修改发票抬头请求失败--" + s);
                }

                @Override
                protected void onSuccess(Call call, String s) {
                    LogUtils.e("保存或修改发票抬头请求--" + s);
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getStatus().getCode().equals("ic0001")) {
                        ToastUtils.showToast(mActivity, "保存成功！");
                        mActivity.finish();
                    }
                }
            });
        }

        // Delete sends the same params map, so it carries only invoiceInfoId when in edit mode.
        if (v.getId() == R.id.tv_invoice_delete) {
            UserService.getInstance().deleteInvoiceInfo(params, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String s) {
                    LogUtils.e("删除发票抬头请求失败--" + s);
                }

                @Override
                protected void onSuccess(Call call, String s) {
                    LogUtils.e("删除发票抬头请求--" + s);
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getStatus().getCode().equals("ic0001")) {
                        ToastUtils.showToast(mActivity, "删除成功！");
                        mActivity.finish();
                    }
                }
            });
        }

    }

    /**
     * Empty; setBinding still calls it on every attach.
     */
    private void initView() {

    }
}
