/*
 * Extends CountDownTimer to drive a TopCountDownTips view. The constructor sets the title,
 * description and cancel-link text according to type. Each tick shows the remaining time as
 * formatted by TimeUtils. On finish the view shows "00:00" and then the callback runs. Like any
 * CountDownTimer, nothing happens until the caller invokes start().
 */
package com.ralsaria.wzc.utils;

import android.os.CountDownTimer;

import com.ralsaria.wzc.view.TopCountDownTips;

/*
 * 带有回调的倒计时，结束时通知回调
 */
public class CountDownTipsUtil extends CountDownTimer {
    /**
     * Millisecond counts per unit: 86400000 = 24 × 3600000, 3600000 = 60 × 60000 and 60000 = 60 ×
     * 1000.
     */
    private static final long day = 86400000;
    private static final long hour = 3600000;
    private static final long minute = 60000;
    private static final long second = 1000;

    private CountDownFinishCallBack callBack;
    private TopCountDownTips countDownView;
    private String type;

    public interface CountDownFinishCallBack {
        void onFinish();
    }

    //millisInFuture    总时长 如 1小时 就是一小时的毫秒数
    //countDownInterval 多久调用一次方法 onTick 单位毫秒
    public CountDownTipsUtil(long millisInFuture, long countDownInterval, String type
            , TopCountDownTips countDownView, CountDownFinishCallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.callBack = callBack;
        this.countDownView = countDownView;
        this.type = type;
        // Runs only after type and countDownView are assigned, because initView reads both. A type
        // other than "pay", "yff" or "hff" leaves the view's texts untouched, and a null type
        // would throw.
        initView();
    }

    private void initView() {
        if (type.equals("pay")) {
            countDownView.setTvTitle("支付倒计时");
            countDownView.setTvDes("倒计时结束如未支付将自动取消订单。");
            countDownView.setCancelText("");
        }

        if (type.equals("yff")) {
            countDownView.setTvTitle("取车倒计时");
            countDownView.setTvDes("倒计时结束未取车将自动开始计费。");
            countDownView.setCancelText("取消订单>>");
        }
        if (type.equals("hff")) {
            countDownView.setTvTitle("取车倒计时");
            countDownView.setTvDes("倒计时结束未取车将自动取消订单。");
            countDownView.setCancelText("取消订单>>");
        }
    }

    /**
     * 每过countDownInterval时间在主线程调用
     *
     * @param millisUntilFinished 剩余的毫秒数
     */
    @Override
    public void onTick(long millisUntilFinished) {
        countDownView.setTvTime(TimeUtils.countDownTimeText(millisUntilFinished));
    }

    /**
     * 时间全部结束的时候在主线程调用
     */
    @Override
    public void onFinish() {
        // Sets "00:00" explicitly because the last tick may fire with time still remaining.
        // callBack must be non-null, or finishing throws.
        countDownView.setTvTime("00:00");
        callBack.onFinish();
    }
}
