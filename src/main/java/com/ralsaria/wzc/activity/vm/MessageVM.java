package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.activity.MessageActivity;
import com.ralsaria.wzc.adapter.MessageAdapter;
import com.ralsaria.wzc.beans.MessageBean;
import com.ralsaria.wzc.databinding.ActivityMessageBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息列表
 */

public class MessageVM extends AndroidViewModel {
    /**
     * View model for the paged message list; it loads one page per request and marks unread
     * entries on each returned page as read.
     */
    private MessageActivity mActivity;
    private ActivityMessageBinding binding;
    private List<MessageBean.DataBean> list = new ArrayList<>();
    private Integer rows = 10;
    /**
     * Zero means the next response replaces the list and rebuilds the adapter; any larger value
     * appends to the existing adapter.
     */
    private Integer pageNum = 0;   //页数从0开始
    private MessageAdapter adapter;

    public MessageVM(Application application) {
        super(application);
    }

    /**
     * Must be called before any request, because the callbacks use mActivity and binding without a
     * null check.
     */
    public void setBinding(MessageActivity activity, ActivityMessageBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        initData();
    }

    /**
     * 请求数据
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("rows", String.valueOf(rows));
        params.put("pageNum", String.valueOf(pageNum));
        mActivity.showLoading();
        UserService.getInstance().myMessages(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取消息列表请求失败--" + msg);
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                mActivity.hiddenLoading();
                LogUtils.e("获取消息列表请求--" + response);
                try {
                    MessageBean bean = new Gson().fromJson(response, MessageBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        //请求成功
                        if (bean.getData().size() > 0) {
                            // The adapter is created only in initView, so an append with pageNum
                            // above zero assumes a first page already built it.
                            if (pageNum == 0) {
                                list = bean.getData();
                                initView();
                            } else {
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // Advanced only when a page returned items, so an empty page leaves
                            // the next load asking for the same page again.
                            pageNum ++;
                            //根据数据更新状态
                            updateMessage(bean.getData());
                        } else {
                            // An empty page after the first only shows a toast; an empty first
                            // page shows the no-data view through initView.
                            if (pageNum > 0) {
                                mActivity.showToast("没有更多了！");
                            } else {
                                initView();
                            }
                        }
                        // Skipped when the status code is not ic0001 or parsing throws, so the
                        // refresh and load indicators stay active in those cases.
                        binding.sRefresh.setFlushing(false);
                        binding.sRefresh.setLoading(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Set as soon as the request is sent, before and regardless of its result.
        mActivity.setResult(Activity.RESULT_OK);
    }

    /**
     * 更新未读消息
     */
    private void updateMessage(List<MessageBean.DataBean> data) {
        List<String> codes = new ArrayList<>();
        for (MessageBean.DataBean bean : data) {
            // Only entries with status 0 are sent for update; for example, messages 5 and 9 with
            // status 0 give "5,9".
            if (bean.getStatus() == 0) {
                codes.add(String.valueOf(bean.getMessageId()));
            }
        }
        //判断是否是需要更新
        if (codes.size() <= 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("messageIdList", TextUtils.join(",", codes));
        UserService.getInstance().updateMessage(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取更新消息请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取更新消息请求-" + response);
            }
        });
    }

    /**
     * 初始化试图数据
     */
    private void initView() {
        if (list.size() > 0) {
            adapter = new MessageAdapter(mActivity, list);
            binding.lvMessage.setAdapter(adapter);
            binding.sRefresh.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.sRefresh.setVisibility(View.GONE);
        }
        // The listeners are set again on every initView call; a refresh resets pageNum so the
        // reply replaces the list.
        binding.sRefresh.setOnFlushListener(() -> {
            pageNum = 0;
            initData();
        });
        binding.sRefresh.setOnLoadListener(() -> {
            initData();
        });
    }
}
