/*
 * Builds the balance top-up form from recharge campaigns and starts a payment. initData uses the
 * cached latitude and longitude, or runs a single location fix when either is missing, and then
 * getRechargePayType asks the service for campaigns for the cached city and that position. On
 * success the campaign list, with a blank type-0 entry appended, fills a grid, and initView maps
 * grid taps to mPosition and the amount field. mOnClick tracks the chosen pay type. On submit it
 * takes the amount from the grid or the field and hands it with campaignId to PayUtils.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.RechargeGridViewAdapter;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.RechargeActivityBean;
import com.ralsaria.wzc.databinding.ActivityPayBalanceBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.ralsaria.wzc.utils.amap.OnLocationGetListener;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PayBalanceVM extends AndroidViewModel {

    public static MutableLiveData<String> inputAmount = new MutableLiveData<>();
    private static PayBalanceActivity mActivity;
    private static ActivityPayBalanceBinding binding;
    private List<RechargeActivityBean.DataBean.CampaignListBean> campaignList = new ArrayList<>();
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * 1 or 2. initView and mOnClick keep the two pay-method icons selected to match it, and submit
     * dispatches on it.
     */
    private Integer selectPayType = 1;//选择的支付类型
    /**
     * Index into campaignList of the chosen preset, or -1 when the amount comes from the text
     * field. It starts at 0, which matches the first entry being checked after loading.
     */
    private Integer mPosition = 0;//充值金额的索引位置
    /**
     * Sent as "campaignId" with every recharge; it stays empty unless the campaign request returns
     * "ic0001".
     */
    private String campaignId = "";
    private String money = "";//充值金额

    public PayBalanceVM(Application application) {
        super(application);
    }


    public void setBinding(PayBalanceActivity activity, ActivityPayBalanceBinding mBinding) {
        mActivity = activity;
        binding = mBinding;
        initData();
    }

    private void initData() {
        latitude = CacheUtil.getInstance().getString(mActivity, "latitude");
        longitude = CacheUtil.getInstance().getString(mActivity, "longitude");
        // If either coordinate is missing, the request waits for a location fix instead of sending
        // empty values.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            LocationUtils locationUtils = LocationUtils.getInstance(mActivity);
            locationUtils.startSingleLocate();
            locationUtils.setOnLocationGetListener(new OnLocationGetListener() {
                @Override
                public void onLocation(City location) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    getRechargePayType();
                }
            });
        } else {
            getRechargePayType();
        }
    }

    private void getRechargePayType() {
        // The loading indicator shown here is hidden in both the failure and the success callback.
        mActivity.showLoading();
        String cityId = CacheUtil.getInstance().getString(mActivity, "currentCityId");
        Map<String, String> param = new HashMap<>();
        param.put("cityId", cityId);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        UserService.getInstance().getRechargePayType(param, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String reason) {
                mActivity.hiddenLoading();
                LogUtils.e("获取充值活动列表请求失败--" + reason);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取充值活动列表请求--" + result);
                mActivity.hiddenLoading();
                try {
                    RechargeActivityBean bean = new Gson().fromJson(result, RechargeActivityBean.class);
                    // Any other status code leaves the grid and the amount field in their layout
                    // state, because initView is not called.
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        campaignId = bean.getData().getCampaignId();
                        campaignList = bean.getData().getCampaignList();
                        if (campaignList.size() > 0) {
                            // Checks entry 0 and unchecks the rest, matching mPosition's starting
                            // value of 0.
                            campaignList = getList(campaignList,0);
                            // The appended type-0 entry with empty amounts is the custom-amount
                            // slot. With three campaigns the grid shows four cells, and tapping
                            // index 3 sets mPosition to -1 and reveals the text field.
                            RechargeActivityBean.DataBean.CampaignListBean mBean = new RechargeActivityBean.DataBean.CampaignListBean();
                            mBean.setType(0);
                            mBean.setBonusAmount("");
                            mBean.setRechargeamount("");
                            campaignList.add(mBean);
                        }
                        initView();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    private void initView() {
        if (campaignList.size() > 0) {
            RechargeGridViewAdapter adapter = new RechargeGridViewAdapter(mActivity, campaignList);
            binding.gvPayBalance.setAdapter(adapter);
            binding.gvPayBalance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Marks the tapped cell selected at once. getList then clears the selection on
                    // the other cells and updates every entry's check flag.
                    view.findViewById(R.id.rl_recharge).setSelected(true);
                    campaignList = getList(campaignList,i);
                    // Only the last cell can be the custom slot, and only when its type is 0; a
                    // last cell of any other type is handled as a preset.
                    if (i == campaignList.size() - 1) {
                        if (campaignList.get(i).getType() == 0) {
                            binding.etRechargeAmount.setVisibility(View.VISIBLE);
                            mPosition = -1;
                        } else {
                            mPosition = i;
                            binding.etRechargeAmount.setVisibility(View.GONE);
                        }
                    } else {
                        mPosition = i;
                        binding.etRechargeAmount.setVisibility(View.GONE);
                    }
                    SensorsDataAutoTrackHelper.trackListView(adapterView,view,i);
                }
            });
            binding.gvPayBalance.setVisibility(View.VISIBLE);
            binding.etRechargeAmount.setVisibility(View.GONE);
        } else {
            // With no campaigns, submit always reads the typed amount.
            mPosition = -1;
            binding.gvPayBalance.setVisibility(View.GONE);
            binding.etRechargeAmount.setVisibility(View.VISIBLE);
        }
        binding.ivSelectWx.setSelected(selectPayType == 1);
        binding.ivSelectZfb.setSelected(selectPayType == 1 ? false : true);
    }

    /**
     * Sets check to true on the entry at index and to false on all others, and clears the selected
     * state of other cells. Positions for which getChildAt returns null are skipped. It returns
     * the same list it was given.
     */
    private List<RechargeActivityBean.DataBean.CampaignListBean> getList(List<RechargeActivityBean.DataBean.CampaignListBean> mList,int index){
        for (int j = 0;j < mList.size(); j++){
            if(j == index){
                mList.get(j).setCheck(true);
            }else {
                if(binding.gvPayBalance.getChildAt(j) != null){
                    binding.gvPayBalance.getChildAt(j).findViewById(R.id.rl_recharge).setSelected(false);
                }
                mList.get(j).setCheck(false);
            }
        }
        return mList;
    }

    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx_pay://微信支付
                selectPayType = 1;
                binding.ivSelectWx.setSelected(true);
                binding.ivSelectZfb.setSelected(false);
                break;
            case R.id.ll_zfb_pay://支付宝支付
                selectPayType = 2;
                binding.ivSelectWx.setSelected(false);
                binding.ivSelectZfb.setSelected(true);
                break;
            case R.id.btn_recharge_submit://提交支付
                // Reset on each submit so that an amount from an earlier attempt cannot carry
                // over.
                money = "";
                // For the custom slot the field must be non-empty; a value such as "50" is sent
                // exactly as typed.
                if (mPosition == -1) {
                    String price = binding.etRechargeAmount.getText().toString();
                    if (price.equals("")) {
                        ToastUtils.showToast(mActivity, "请输入金额！");
                        return;
                    }
                    money = price;
                } else if (mPosition < campaignList.size()) {
                    money = campaignList.get(mPosition).getRechargeamount();
                }
                if(money.equals("")){
                    ToastUtils.showToast(mActivity, "充值金额错误！");
                    return;
                }
                // This saved tag and setBackType use the same "hd_cz" that PayBalanceActivity
                // matches before it closes on a success event.
                PreferencesUtil.saveString(mActivity, YwxConstant.wxPayType, "hd_cz");
                PayUtils payUtils = new PayUtils(mActivity, message -> {
                    mActivity.finish();
                });
                payUtils.setBackType("hd_cz");
                Map<String, String> param = new HashMap<>();
                param.put("campaignId",campaignId);
                param.put("money",money);
                // Only pay types 1 and 2 start a payment, and mOnClick sets no other value.
                if (selectPayType == 1) payUtils.rechargeByWechat(param);
                if (selectPayType == 2) payUtils.rechargeByAlipay(param);
                break;
        }

    }
}
