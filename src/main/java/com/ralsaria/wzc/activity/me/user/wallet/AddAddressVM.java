/*
 * Backs the address form. It loads the province/city/district tree once and turns it into three
 * index-aligned picker lists, then collects the form fields into a save or delete request.
 * setBinding must be called first: it stores the activity and binding, runs initData once per
 * ViewModel, then rewires the views on every call. initData fills the LiveData fields from the
 * launching intent when pageType is 2 and starts the region download, whose success feeds
 * initResData. The picker writes the chosen names into district and the matching ids into
 * provinceId, cityId and districtId, which saveOrDelete checks and sends through editOrDelete.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.DistrictBean;
import com.ralsaria.wzc.databinding.ActivityAddAddressBinding;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.SysService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.view.wheel.OptionsPickerView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddAddressVM extends AndroidViewModel {
    /**
     * Static, so the binding, the activity and the five LiveData form fields are one set shared by
     * every instance of this class; each setBinding call overwrites binding and activity.
     */
    private static ActivityAddAddressBinding binding;
    private static BaseActivity mActivity;
    public static MutableLiveData<String> userName = new MutableLiveData<>();
    public static MutableLiveData<String> phone = new MutableLiveData<>();
    public static MutableLiveData<String> district = new MutableLiveData<>();
    public static MutableLiveData<String> address = new MutableLiveData<>();
    public static MutableLiveData<String> postalCode = new MutableLiveData<>();

    /**
     * Set only in edit mode; there a non-empty value is required and is sent as addressId for both
     * save and delete.
     */
    private String addressId = "";
    /**
     * Region ids sent with a save; an empty string means not chosen, and saveOrDelete rejects a
     * save while any of the three is empty.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private Boolean isDefault = false;
    /**
     * Stays 0 unless the intent's pageType extra says otherwise; only the value 2 (edit mode)
     * changes behaviour here.
     */
    public int pageType = 0;
    /**
     * Guards initData so the intent is read and the fields reset only on the first setBinding of
     * this ViewModel; later calls, such as after the activity is recreated, keep the values
     * already entered.
     */
    private boolean dataInitialized = false;

    /**
     * Kept in the same order as options1Items, so a province index from the picker also indexes
     * this list for id lookups.
     */
    private List<DistrictBean.DataBean> districtList = new ArrayList<>();
    //省级选择器的数据集合
    private ArrayList<String> options1Items = new ArrayList<>();
    //市级选择器的数据集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //区县级选择器的数据集合
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public AddAddressVM(Application application) {
        super(application);
    }

    public void setBinding(BaseActivity activity, ActivityAddAddressBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        // initData reads the intent through mActivity, so the assignments above must come first.
        if (!dataInitialized) {
            initData();
            dataInitialized = true;
        }
        // Runs on every call so that listeners are attached to the current binding rather than to
        // one from an earlier activity.
        initView();
    }

    private void initData() {
        // Asynchronous: the picker lists stay empty until the response arrives, so until then the
        // area row only shows a waiting toast.
        getAllCityList();
        userName.setValue("");
        phone.setValue("");
        district.setValue("");
        address.setValue("");
        postalCode.setValue("");

        pageType = mActivity.getIntent().getIntExtra("pageType", 0);
        // Edit mode expects a params bundle carrying every key below, with isDefault as a string
        // where "1" means true. The three name parts are joined with no separator into the single
        // district text.
        if(pageType==2){
            Bundle bundle = mActivity.getIntent().getBundleExtra("params");
            addressId = bundle.getString("addressId");
            isDefault = bundle.getString("isDefault").equals("1")?true:false;
            provinceId = bundle.getString("provinceId");
            cityId = bundle.getString("cityId");
            districtId = bundle.getString("districtId");

            userName.setValue(bundle.getString("userName"));
            phone.setValue(bundle.getString("phone"));
            district.setValue(bundle.getString("provinceName")+bundle.getString("cityName")+bundle.getString("districtName"));
            address.setValue(bundle.getString("address"));
            postalCode.setValue(bundle.getString("postalCode"));
        }
    }

    private void getAllCityList() {
        // Sends no parameters; a failure is only logged, leaving the picker lists empty.
        SysService.getInstance().geAllCityList(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String s) {
                LogUtils.e("获取区域列表请求失败--" + s);
            }

            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.e("获取区域列表请求--" + s);
                DistrictBean districtBean = new Gson().fromJson(s, DistrictBean.class);
                // Only the code ic0001 counts as success; any other code leaves the picker data
                // unchanged.
                if (districtBean.getStatus().getCode().equals("ic0001")) {
                    //初始化选择器数据
                    initResData(districtBean.getData());
                }
            }
        });
    }

    private void initView() {

        binding.llAreaSelect.setOnClickListener(v -> {
            // options1Items is filled only by initResData, so an empty list means the region data
            // has not loaded.
            if (options1Items != null && options1Items.size() > 0) {
                showPickerView();
                mActivity.hiddenKeyboard();
            } else {
                mActivity.showToast("正在加载数据，请稍后...");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //设置默认
        binding.switchDefault.setChecked(isDefault);
        // The switch only updates isDefault, which is sent as "1" or "0" on save. The initial
        // state is set before this listener is attached, so the listener does not fire for the
        // restored value.
        binding.switchDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isDefault = isChecked;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

    }

    private void showPickerView() {// 弹出选择器
        // A new picker is built on each tap from the three lists as they stand at that moment.
        OptionsPickerView pvOptions = new OptionsPickerView<>(mActivity);
        pvOptions.setTextSize(12.0F);
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String opt1tx, opt2tx, opt3tx;
                opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1)
                        : "";
                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";
                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";
                district.setValue(opt1tx + opt2tx + opt3tx);

                provinceId = districtList.get(options1).getProvinceId();
                cityId = districtList.get(options1).getScities().get(option2).getCityId();
                // A city with no districts leaves districtId empty; otherwise the indices must match
                // the ones used to build options3Items.
                districtId = options3Items.get(options1).get(option2).isEmpty() ? ""
                        : districtList.get(options1).getScities().get(option2).getDistricts().get(options3).getDistrictId();
            }

            @Override
            public void onOptionsSelect1(int options1) {
            }

            @Override
            public void onOptionsSelect2(int options1, int option2) {
            }
        });
        pvOptions.show();
    }

    //解析数据
    private void initResData(List<DistrictBean.DataBean> districtList) {
        // Clears and rebuilds rather than appending, so a repeated load does not duplicate
        // provinces.
        this.districtList = districtList;
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        //选项1
        for (int i = 0; i < districtList.size(); i++) {//遍历省份
            options1Items.add(districtList.get(i).getProvinceName());//省份名称

            ArrayList<String> options2Items_01 = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();//该省的所有地区集合

            for (int c = 0; c < districtList.get(i).getScities().size(); c++) {//遍历该省份的所有城市
                options2Items_01.add(districtList.get(i).getScities().get(c).getCityName());//添加城市
                // A city with a null or empty district list adds an empty entry to options3Items_01,
                // so every city keeps its district list at its own city index.
                //配送地址--区
                ArrayList<String> options3Items_01_01 = new ArrayList<>();
                // A city that skips this block gets an empty district list, so onOptionsSelect
                // leaves districtId empty and a save then fails the region check in saveOrDelete.
                if (districtList.get(i).getScities().get(c).getDistricts() != null
                        && districtList.get(i).getScities().get(c).getDistricts().size() > 0) {
                    ArrayList<DistrictBean.DataBean.ScitiesBean.DistrictsBean> options4Items_02_01 = new ArrayList<>();

                    for (int c1 = 0; c1 < districtList.get(i).getScities().get(c).getDistricts().size(); c1++) {
                        options3Items_01_01.add(districtList.get(i).getScities().get(c).getDistricts().get(c1).getDistrictName());
                        options4Items_02_01.add(districtList.get(i).getScities().get(c).getDistricts().get(c1));
                    }
                }
                options3Items_01.add(options3Items_01_01);
            }

            // Added per province after all its cities, keeping options2Items and options3Items
            // index-aligned with options1Items and districtList.
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }

    }


    /**
     * Bound to both the save and delete buttons, which it tells apart by view id. In edit mode
     * addressId is put into params first for either action, and an empty id stops both with a
     * toast.
     */
    public void saveOrDelete(View v) {
        Map<String, String> params = new HashMap<>();

        if(pageType ==2){
            if(addressId.equals("")){
                ToastUtils.showToast(mActivity,"编辑数据异常！");
                return;
            }
            params.put("addressId",addressId);
        }

        if(v.getId()==R.id.tv_invoice_submit){
            // Checks run in the order name, phone, region, detailed address; the first empty one
            // shows its toast and stops. The postal code is optional and is sent only when
            // non-empty.
            if(userName.getValue().equals("")){
                ToastUtils.showToast(mActivity,"请填写姓名！");
                return;
            }
            if(phone.getValue().equals("")){
                ToastUtils.showToast(mActivity,"请填写电话！");
                return;
            }
            if(provinceId.equals("")||districtId.equals("")||cityId.equals("")){
                ToastUtils.showToast(mActivity,"请选择区域！");
                return;
            }
            if(address.getValue().equals("")){
                ToastUtils.showToast(mActivity,"请填写详细地址！");
                return;
            }
            params.put("userName",userName.getValue());
            params.put("phone",phone.getValue());
            params.put("provinceId",provinceId);
            params.put("cityId",cityId);
            params.put("districtId",districtId);
            params.put("address",address.getValue());
            params.put("isDefault",isDefault?"1":"0");

            if(!postalCode.getValue().equals("")){
                params.put("postalCode",postalCode.getValue());
            }

            editOrDelete(params,"/order/saveAddress");
        }

        if(v.getId()==R.id.tv_invoice_delete){
            editOrDelete(params,"/order/deleteAddress");
        }

    }

    /**
     * Sends params as a GET to the given path, and url also picks the success toast. Only the code
     * ic0001 closes the screen; a failure is only logged and any other code leaves the form open.
     */
    private void editOrDelete(Map<String, String> params,String url) {
        OkHttpUtils.getInstance().get(url, params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String s) {
                LogUtils.e("editOrDelete配送地址失败--" + s);
            }

            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.e("editOrDelete配送地址请求--" + s);
                BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                if (baseBean.getStatus().getCode().equals("ic0001")) {
                    if(url.equals("/order/saveAddress")){
                        ToastUtils.showToast(mActivity,"保存成功！");
                    }else {
                        ToastUtils.showToast(mActivity,"删除成功！");
                    }
                    mActivity.finish();
                }
            }
        });
    }

}
