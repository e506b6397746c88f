/*
 * Backs the invoice creation form. It fills its fields from the launching intent's "params"
 * bundle, a stored YwxComInfo file and the user's default address. The user can switch taxpayer
 * type and pick a title or a mailing address from AddressListActivity. Picks come back through
 * onActivityResult, request 100 for a title and 200 for an address, and overwrite the private
 * fields. submitInvoice validates the LiveData values and sends them, together with those private
 * fields, through UserService.submitInvoice. On a ic0001 reply it sets RESULT_OK and finishes, so
 * the caller receives that result.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.Address;
import com.ralsaria.wzc.beans.AddressBean;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.databinding.ActivityInvoiceCreateBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InvoiceCreateVM extends AndroidViewModel {
    private static InvoiceCreateActivity activity;
    private static ActivityInvoiceCreateBinding binding;

    /**
     * These LiveData fields are static, so their values are shared by all instances; initData
     * resets each of them, setting invoiceWay from the stored company info.
     */
    public static MutableLiveData<String> allAmount = new MutableLiveData<>();//总金额
    public static MutableLiveData<Integer> invoiceWay = new MutableLiveData<>();//开票方式 1纸质 2电子
    public static MutableLiveData<Integer> taxpayerType = new MutableLiveData<>();//纳税人类型 1公司 2个人

    public static MutableLiveData<String> title = new MutableLiveData<>();//发票抬头
    public static MutableLiveData<String> taxId = new MutableLiveData<>();//税号
    public static MutableLiveData<String> email = new MutableLiveData<>();//邮箱
    public static MutableLiveData<String> address = new MutableLiveData<>();//邮寄地址
    /**
     * Read from the bundle's int "invoiceCategory"; Bundle.getInt gives 0 when the key is absent,
     * and 0 is also kept when there is no bundle.
     */
    private int invoiceCategory;
    private List<String> ids = new ArrayList<>();//订单id集合
    private List<String> numbers = new ArrayList<>();//订单号集合
    private String registerAddress = "";//注册地址
    private String registerPhone = "";//注册电话
    private String bankName = "";//开户银行
    private String bankAccount = "";//银行账户
    /**
     * Integer, so null means nothing chosen yet; submitInvoice sends "" for null, as it does for
     * invoiceInfoId.
     */
    private Integer addressId;
    /**
     * These three are filled by the default address or by an address pick; submitInvoice refuses
     * to send while mailAddress is "".
     */
    private String linkUser = "";
    private String linkPhone = "";
    private String mailAddress = "";

    private Integer invoiceInfoId;

    public InvoiceCreateVM(Application application) {
        super(application);
    }

    public void setBinding(InvoiceCreateActivity a, ActivityInvoiceCreateBinding b) {
        activity = a;
        binding = b;
        // initData runs first and reads the activity's intent, so activity must already be stored.
        initData();
        initView();
    }

    private void initData() {
        // Resetting before reading the bundle clears values left by an earlier form; without a
        // bundle, ids and numbers keep their starting empty lists.
        allAmount.setValue("");
        taxpayerType.setValue(1);
        title.setValue("");
        taxId.setValue("");
        email.setValue("");
        address.setValue("");

        Intent intent = activity.getIntent();
        Bundle bundle = intent.getBundleExtra("params");
        if (bundle != null) {
            allAmount.setValue(bundle.getString("amount"));
            ids = bundle.getStringArrayList("ids");
            numbers = bundle.getStringArrayList("numbers");
            invoiceCategory = bundle.getInt("invoiceCategory");
        }

        YwxComInfo ywxComInfo = FileUtils.readObjectFromJsonFile(activity, FileUtils.comInfo, YwxComInfo.class);
        if (ywxComInfo != null) {
            LogUtils.e(ywxComInfo.getElecInvoiceState() + ywxComInfo.getCompanyContact());
            // A state that parses to 1 gives invoiceWay 2 (electronic, per the field comment); any
            // other number gives 1. Without a stored file it is 1.
            invoiceWay.setValue(Integer.valueOf(ywxComInfo.getElecInvoiceState()) == 1 ? 2 : 1);
        } else {
            invoiceWay.setValue(1);
        }

        getDefaultAddress();
    }

    private void getDefaultAddress() {
        // Sent with null params. A failure is only logged, so address and mailAddress stay ""
        // until the user picks an address.
        UserService.getInstance().getDefaultAddress(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取默认地址失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取默认地址--" + result);
                try {
                    AddressBean bean = new Gson().fromJson(result, AddressBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        addressId = bean.getData().getAddressId();
                        linkUser = bean.getData().getUserName();
                        linkPhone = bean.getData().getPhone();
                        // Province, city, district and street are joined with no separator. The
                        // displayed address puts the contact name and phone in front, also
                        // unseparated.
                        mailAddress = bean.getData().getProvinceName() +
                                bean.getData().getCityName() +
                                bean.getData().getDistrictName() +
                                bean.getData().getAddress();
                        address.setValue(linkUser + linkPhone + mailAddress);
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Starts with the company option selected, matching the taxpayerType 1 set in initData.
     */
    private void initView() {
        binding.llInvoiceCompany.setSelected(true);
        binding.llInvoicePerson.setSelected(false);
    }

    public void mOnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_invoice_company:
                // Choosing the type already selected does nothing. Switching clears title and
                // taxId so a value meant for the other type is not sent.
                if (taxpayerType.getValue() != 1) {
                    taxpayerType.setValue(1);
                    title.setValue("");
                    taxId.setValue("");
                    binding.llInvoiceCompany.setSelected(true);
                    binding.llInvoicePerson.setSelected(false);
                }
                break;
            case R.id.ll_invoice_person:
                if (taxpayerType.getValue() != 2) {
                    title.setValue("");
                    taxId.setValue("");
                    taxpayerType.setValue(2);
                    binding.llInvoiceCompany.setSelected(false);
                    binding.llInvoicePerson.setSelected(true);
                }
                break;
            // Both picks open AddressListActivity with resType 1. pageType 1 goes with request
            // code 100 and returns a title; pageType 2 goes with 200 and returns an address, and
            // onActivityResult matches on these codes.
            case R.id.ll_select_title:
                intent = new Intent(activity, AddressListActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("resType", 1);
                activity.startActivityForResult(intent, 100);
                break;
            case R.id.ll_select_address:
                intent = new Intent(activity, AddressListActivity.class);
                intent.putExtra("pageType", 2);
                intent.putExtra("resType", 1);
                activity.startActivityForResult(intent, 200);
                break;
            case R.id.tv_invoice_submit:
                submitInvoice();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast. Email is required only
     * when invoiceWay is 2, and a mailing address is required in both modes. The comparisons with
     * "" rely on initData having set non-null values.
     */
    private void submitInvoice() {
        Map<String, String> params = new HashMap<>();
        if (title.getValue().equals("")) {
            ToastUtils.showToast(activity, "请填写发票抬头！");
            return;
        }
        if (taxId.getValue().equals("")) {
            ToastUtils.showToast(activity, "请填写税号！");
            return;
        }
        if (taxId.getValue().equals("")) {
            ToastUtils.showToast(activity, "请填写税号！");
            return;
        }
        if (invoiceWay.getValue() == 2) {
            if (email.getValue().equals("")) {
                ToastUtils.showToast(activity, "请填写邮箱！");
                return;
            }
        }
        if (mailAddress.equals("")) {
            ToastUtils.showToast(activity, "请选择邮寄地址！");
            return;
        }
        // Every value is sent as a string and invoiceType is fixed at "1"; order ids and numbers
        // are comma-joined, so ids [a, b] become "a,b".
        params.put("taxpayerType", String.valueOf(taxpayerType.getValue()));
        params.put("totalMoney", allAmount.getValue());
        params.put("invoiceCategory", String.valueOf(invoiceCategory));
        params.put("invoiceWay", String.valueOf(invoiceWay.getValue()));
        params.put("invoiceType", "1");
        params.put("orderIds", TextUtils.join(",", ids));
        params.put("orderNumbers", TextUtils.join(",", numbers));
        params.put("email", email.getValue());
        // A null addressId becomes "", and 12 becomes "12".
        params.put("addressId", String.valueOf(addressId == null ? "" : addressId));
        params.put("linkUser", linkUser);
        params.put("linkPhone", linkPhone);
        params.put("mailAddress", mailAddress);
        params.put("invoiceTitle", title.getValue());
        params.put("invoiceInfoId", String.valueOf(invoiceInfoId == null ? "" : invoiceInfoId));
        params.put("invoiceTaxpayerNo", taxId.getValue());
        params.put("registerAddress", registerAddress);
        params.put("registerPhone", registerPhone);
        params.put("bankName", bankName);
        params.put("bankAccount", bankAccount);

        UserService.getInstance().submitInvoice(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                // A failure is only logged and the form stays open, so the user can submit again.
                LogUtils.e("提交开票失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("提交开票请求--" + result);
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    // Status ic0001 returns RESULT_OK and closes the form; any other status shows
                    // the server's msg as a toast.
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        ToastUtils.showToast(activity, "提交成功！");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastUtils.showToast(activity, bean.getStatus().getMsg());
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Non-OK results are ignored; an OK result must carry an Address parcelable under "data".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Address data1 = data.getParcelableExtra("data");
            if (requestCode == 100) {
                // A title pick also replaces invoiceInfoId, which submitInvoice sends with the
                // title.
                title.setValue(data1.getInvoiceTitle());
                taxId.setValue(data1.getInvoiceTaxpayerNo());
                invoiceInfoId = data1.getInvoiceInfoId();
                // The banking and registration fields are the picked title's own, empty ones too.
                registerAddress = data1.getRegisterAddress();
                registerPhone = data1.getRegisterPhone();
                bankName = data1.getBankName();
                bankAccount = data1.getBankAccount();
            }
            if (requestCode == 200) {
                // An address pick rebuilds mailAddress and the displayed address the same way
                // getDefaultAddress does.
                addressId = data1.getAddressId();
                linkUser = data1.getUserName();
                linkPhone = data1.getPhone();
                mailAddress = data1.getProvinceName() +
                        data1.getCityName() +
                        data1.getDistrictName() +
                        data1.getAddress();
                address.setValue(linkUser + linkPhone + mailAddress);
            }
        }
    }
}
