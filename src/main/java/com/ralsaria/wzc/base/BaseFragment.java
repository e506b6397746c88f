/*
 * Base fragment with the same helpers as the base activity (toast, keyboard control, loading
 * dialog, resource lookups), plus visibility tracking. A flag named isDestroy is set true in
 * onCreate and false in onDestroy, and the toast and keyboard helpers do nothing while it is
 * false. Each lifecycle override calls super and then reports the event to FragmentTrackHelper, so
 * subclasses that override these methods must call super for tracking to continue.
 */
package com.ralsaria.wzc.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralsaria.wzc.dialog.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class BaseFragment extends Fragment{

    /**
     * The hosting activity, captured in onCreate. The resource helpers resolve through it, so they
     * need onCreate to have run.
     */
    public Context mContext;
    private Toast mToast;
    /**
     * 加载
     */
    protected LoadingDialog loadingDialog;
    /**
     * Mirrors the last value passed to setUserVisibleHint, for subclasses to read.
     */
    protected boolean isVisible;
    private boolean isDestroy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        isDestroy = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroy = false;
    }

    /**
     * 显示短类型toast
     * @param content
     */
    public void showToast(String content){
        showToast(content, Gravity.CENTER);
    }

    /**
     * 显示短类型toast
     * @param resId
     */
    public void showToast(int resId){
        // getString resolves the resource through the attached activity, so this overload needs
        // the fragment to be attached.
        showToast(getString(resId), Gravity.CENTER);
    }

    /**
     * 显示短类型toast
     * @param content
     * @param gravity
     */
    public void showToast(String content , int gravity){
        // Unlike the activity version, the flag is checked before the keyboard is hidden, and
        // exceptions are not caught here.
        if (!isDestroy){
            return;
        }
        hiddenKeyboard();
        if(mToast == null){
            // Reused like the activity's toast, so a new message replaces the current text.
            mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        mToast.setGravity(gravity, 0, 0);
        mToast.setText(content);
        mToast.show();
    }

    /**
     * 隐藏键盘
     */
    public void hiddenKeyboard() {
        Activity activity = getActivity();
        // Either the lifecycle flag or a null activity stops the call, because both the input
        // method service and the window come from the activity.
        if (!isDestroy){
            return;
        }
        if (activity == null){
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘(默认，就是可以输入)
     * @param view
     */
    public void showKeyboard(View view) {
        Activity activity = getActivity();
        if (!isDestroy){
            return;
        }
        if (activity == null){
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    public void showLoading(){
        showLoading(null, null);
    }
    public void showLoading(String message){
        showLoading(null, message);
    }


    /**
     * The no-argument and one-argument overloads land here. The dialog is created once with the
     * current activity and shown only if it is not already showing.
     */
    public void showLoading(String title, String message){
        if(loadingDialog != null && loadingDialog.isShowing()){
            return;
        }
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }
    /**
     * 隐藏加载
     */
    public void hiddenLoading(){
        if(loadingDialog == null){
            return;
        }
        if(loadingDialog.isShowing()){
            // runOnUiThread runs the block immediately when called on the UI thread and otherwise
            // posts it there, so the dismissal always happens on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Waits briefly before dismissing the dialog.
                    try {
                        // The sleep holds the UI thread for 400 ms before dismissing. If it is
                        // interrupted, the stack trace is printed and the dialog stays showing.
                        Thread.sleep(400);
                        loadingDialog.dismiss();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                   }

                }
            });
        }
    }

    /**
     * 设置资源文件
     *
     * @param id
     * @return
     */
    public Drawable getDrawableResource(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * 设置文本文件颜色，id为color文件夹下的color_xx
     *
     * @param id
     * @return
     */
    public int getColorResource(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the new view to the tracking helper only after super has run, matching the order
        // used by the hidden, pause and resume callbacks.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
