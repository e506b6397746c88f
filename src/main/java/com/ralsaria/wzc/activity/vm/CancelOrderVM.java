/*
 * Runs the cancel-order screen. setBinding reads the rule parameters from the intent, writes the
 * cancellation rule text, wires the submit button and the free-text box, then fetches the reason
 * tags. The commit button's selected state also serves as the "ready to submit" flag: the tag
 * adapter's selection callback and the text watcher set it, and saveCancelOrderTag refuses to send
 * unless it is set. A successful submit returns RESULT_OK and finishes the activity; a server
 * error code shows its message.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.adapter.CancelCauseAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CancelOrderTagBean;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.databinding.ActivityCancelOrderBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CancelOrderVM extends AndroidViewModel {

    private ActivityCancelOrderBinding binding;
    private CancelOrderActivity mActivity;
    private CancelCauseAdapter causeAdapter;
    private String content;//提交标签内容
    /**
     * Holds at most one id, since each selection clears the list before adding; it is sent joined
     * with commas.
     */
    private List<String> tagId = new ArrayList<String>();
    /**
     * Zero means there is no rule to show, and the rule block is hidden.
     */
    private int cancelOrderTime=0;
    private String cancelFee="";
    private String type="";
    /**
     * Mirrors the free-text box; the watcher keeps it current, and it is sent in place of content
     * while the box is visible.
     */
    String temp = "";

    public CancelOrderVM(Application application) {
        super(application);
    }

    public void setBinding(CancelOrderActivity activity, ActivityCancelOrderBinding binding) {
        mActivity = activity;
        this.binding = binding;
        initData();
        initView();
        getCancelOrderTag();
    }

    private void initData(){
        Intent intent=mActivity.getIntent();
        type=intent.getStringExtra("type");
        // Defaults are replaced only when the extras are present; type alone may stay null, which
        // cancelRuleDes checks for.
        if(intent.getIntExtra("cancelOrderTime",0)!=0){
            cancelOrderTime=intent.getIntExtra("cancelOrderTime",0);
        }
        if(intent.getIntExtra("cancelOrderTime",0)!=0){
            cancelOrderTime=intent.getIntExtra("cancelOrderTime",0);
        }
        if(intent.getStringExtra("cancelFee")!=null){
            cancelFee=intent.getStringExtra("cancelFee");
        }
    }

    private void initView() {
        cancelRuleDes();

        binding.btnCommit.setOnClickListener(view -> {
            saveCancelOrderTag();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing into the free-text box enables submit, and emptying it disables submit
                // again.
                if (temp.length() > 0 ) {
                    binding.btnCommit.setSelected(true);
                } else {
                    binding.btnCommit.setSelected(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * 设置取消规则说明
     * */
    private void cancelRuleDes(){
        if(cancelOrderTime==0){
            binding.llCancelRule.setVisibility(View.GONE);
            return;
        }

        binding.llCancelRule.setVisibility(View.VISIBLE);
        StringBuffer buffer =new StringBuffer();
        buffer.append("距预订取车时间"+ cancelOrderTime + "小时(含)以上免费取消；\n");
        buffer.append("距预订取车时间不足"+cancelOrderTime+"小时，");
        // The penalty line has three forms: for type "newDetail", cancelFee is shown as given; a
        // fee containing "%" is read as a share of the order total; anything else is an amount per
        // order. E.g. cancelOrderTime 24 and cancelFee "20%" give the 24-hour free window followed
        // by a 20% deduction line.
        if(type!=null && type.equals("newDetail")){
            buffer.append(cancelFee+"\n");
        }else if(cancelFee.contains("%")){
            buffer.append("扣除订单总金额"+cancelFee+"作为违约金;\n");
        }else{
            buffer.append("扣除首日租金，最高"+cancelFee+"元/单;\n");
        }
        buffer.append("超过预约取车时间,若已配车，订单金额全部扣除");
        binding.tvCancelRule.setText(buffer.toString());
    }

    /**
     * 获取取消订单标签
     */
    private void getCancelOrderTag() {
        JsonObject requestObj = new JsonObject();
        // The request body is the JSON {"type":1}.
        requestObj.addProperty("type", 1);
        OrderService.getInstance().getCancelOrderTag(
                JSONParser.toJson(requestObj), new YwxOkhttpCallback() {
                    @Override
                    protected void onFailure(Call call, String message) {
                        LogUtils.e("获取取消订单标签请求失败--" + message);
                    }

                    @Override
                    protected void onSuccess(Call call, String response) {
                        LogUtils.e("获取取消订单标签请求数据--" + response);
                        Gson gson = new Gson();
                        CancelOrderTagBean tagBean = gson.fromJson(response, CancelOrderTagBean.class);
                        // Only a parsed body with status code "ic0001" fills the reason list; a
                        // failed request is only logged.
                        if (tagBean != null) {
                            if (tagBean.getStatus().getCode().equals("ic0001")) {
                                updateView(tagBean.getData());
                            }
                        }
                    }
                });
    }

    private void updateView(List<TagBean> data) {
        // The adapter is built once, from the first data set, while the listener is set again on
        // every call.
        if (causeAdapter == null) {
            causeAdapter = new CancelCauseAdapter(mActivity, data);
        }
        causeAdapter.setSelectListener(new CancelCauseAdapter.SelectListener() {
            @Override
            public void checkData(String statusID, String contentResult) {
                LogUtils.i("id->" + statusID + " content->" + contentResult);
                tagId.clear();
                tagId.add(statusID);
                content = contentResult;
                // causeAdapter.index is the selected position; for a tag whose getSonContendList
                // is non-empty, submit is enabled only once contentResult is non-empty, and the
                // free-text box stays hidden.
                if (data.get(causeAdapter.index).getSonContendList().size() > 0) {
                    if (TextUtils.isEmpty(contentResult)) {
                        binding.btnCommit.setSelected(false);
                    } else {
                        binding.btnCommit.setSelected(true);
                    }
                    binding.etContent.setVisibility(View.GONE);
                } else {
                    // Among other tags, only the last opens the free-text box and disables submit
                    // until text is typed; e.g. with four tags, index 3 gives 3 + 1 == 4.
                    if (causeAdapter.index + 1 == causeAdapter.getCount()) {
                        binding.etContent.setVisibility(View.VISIBLE);
                        binding.btnCommit.setSelected(false);
                    } else {
                        binding.etContent.setVisibility(View.GONE);
                        binding.btnCommit.setSelected(true);
                    }
                }
            }
        });
        binding.lvReason.setAdapter(causeAdapter);
    }

    /**
     * 取消订单接口
     */
    private void saveCancelOrderTag() {
        Map<String, String> params = new HashMap<>();
        // The missing-tag check comes first, then the ready flag; that message depends on whether
        // the last, free-text tag is the one selected.
        if (tagId.size() == 0) {
            ToastUtils.showToast(mActivity, "请选择取消原因！");
            return;
        }
        if(!binding.btnCommit.isSelected()){
            if(causeAdapter.index+1==causeAdapter.getCount()){
                ToastUtils.showToast(mActivity, "请填写取消原因！");
            }else{
                ToastUtils.showToast(mActivity, "请选择取消原因！");
            }
            return;
        }

        Intent mIntent=mActivity.getIntent();
        params.put("type", "1");
        // The order id and number come straight from the launching intent.
        params.put("orderId", mIntent.getStringExtra("orderId"));
        params.put("orderNumber", mIntent.getStringExtra("orderNumber"));
        // The free-text reason (the last one) sends the words typed in its field.
        params.put("content", binding.etContent.getVisibility() == View.VISIBLE ? temp : content);
        params.put("tagIdList", TextUtils.join(",", tagId));
        OrderService.getInstance().saveCancelOrderTag(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("提交取消原因请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("提交取消原因请求数据--" + response);
                Gson gson = new Gson();
                BaseBean data = gson.fromJson(response, BaseBean.class);
                if (data.getStatus().getCode().equals("ic0001")) {
                    // On success the activity closes with RESULT_OK and no data; any other status
                    // shows the server's message.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                } else {
                    mActivity.showToast(data.getStatus().getMsg());
                }
            }
        });
    }
}
