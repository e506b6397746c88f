/*
 * Loads one of two lists into a shared adapter, then either returns a tapped entry or only
 * displays it. setBinding reads the mode from the intent, builds the adapter over the list field
 * and wires the tap and add handlers. onResume then fetches the list for that mode and replaces
 * the contents in place. The adapter holds the same list object, so the callback clears and
 * refills it instead of assigning a new one. setBinding must run before onResume, because the
 * callback uses the adapter and binding.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.adapter.AddressListAdapter;
import com.ralsaria.wzc.beans.Address;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.databinding.ActivityAddressListBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Invoice titles ("pageType" 1) or mailing addresses ("pageType" 2). Opened with "resType" 1 by the
 * invoice form, a tap answers RESULT_OK with the chosen Address as "data"; otherwise rows are only
 * edited. pageType is static because the binding reads it from the class.
 */
public class AddressListVM extends AndroidViewModel {

    public static MutableLiveData<Integer> pageType = new MutableLiveData<>();

    private AddressListActivity mActivity;
    private ActivityAddressListBinding binding;
    private AddressListAdapter adapter;
    /**
     * Owned here and shared with the adapter. It changes only through clear and addAll.
     */
    private List<Address> list = new ArrayList<>();
    /**
     * 1 when the caller expects a result. The default 0 makes row taps do nothing.
     */
    private int resType;

    public AddressListVM(Application application) {
        super(application);
    }

    public void setBinding(AddressListActivity activity, ActivityAddressListBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        pageType.setValue(activity.getIntent().getIntExtra("pageType", 1));
        resType = activity.getIntent().getIntExtra("resType", 0);
        binding.titleBar.setTvTitle(pageType.getValue() == 1 ? "发票抬头" : "配送地址");

        adapter = new AddressListAdapter(activity, list);
        adapter.setPageType(pageType.getValue());
        binding.setAdp(adapter);

        binding.lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            if (resType == 1) {
                Intent data = new Intent();
                // Returns the tapped row's Address under "data". position indexes the same list
                // the adapter shows.
                data.putExtra("data", list.get(position));
                mActivity.setResult(Activity.RESULT_OK, data);
                mActivity.finish();
            }
        });
        binding.tvAddData.setOnClickListener(v -> {
            // pageType 1 on the edit screens means a new entry.
            Intent intent = new Intent(mActivity, pageType.getValue() == 1 ? AddInvoiceTitleActivity.class : AddAddressActivity.class);
            intent.putExtra("pageType", 1);
            mActivity.startActivity(intent);
            // The click is reported to the Sensors Data SDK after the add screen is started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reloads after every return, since the add and edit screens change the list.
     */
    public void onResume() {
        YwxOkhttpCallback callback = new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取列表请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                ObjectResponse<List<Address>> bean = new Gson().fromJson(response, new TypeToken<ObjectResponse<List<Address>>>() {
                }.getType());
                // A null parse leaves the list as it was.
                if (bean == null) {
                    return;
                }
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // A success reply with null data clears the list, so the no-data view shows.
                    list.clear();
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // The list and the no-data view are always toggled opposite each other.
                    binding.lvAddress.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    binding.includeNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // Any other status shows the server message and keeps the old rows.
                    ToastUtils.showToast(mActivity, bean.getStatus().getMsg());
                }
            }
        };
        // Both requests share one callback because both replies are parsed as a list of Address.
        if (pageType.getValue() == 1) {
            UserService.getInstance().getInvoiceInfo(new HashMap<>(), callback);
        } else {
            UserService.getInstance().getAddressList(new HashMap<>(), callback);
        }
    }
}
