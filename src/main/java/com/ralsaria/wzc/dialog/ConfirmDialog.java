/*
 * Confirmation dialog built as a support DialogFragment, with title and content text and
 * left/right buttons whose taps go to a ConfirmDialogClickListener. Callers store the texts and
 * the listener through the setters before showing it. onCreateView inflates dialog_confirm and
 * binds the views, and onResume copies the stored texts into them. The pause, hidden, view-created
 * and visibility overrides also report to the analytics tracking helper.
 */
package com.ralsaria.wzc.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 创建描述： 确认弹出框(两个按钮，分别是取消和确认)
 */

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    TextView tv_title;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_confirm;
    LinearLayout ll_right;
    /**
     * Held until onResume copies them into the views; if leftText or rightText is never set, the
     * layout's own button text remains.
     */
    private String title, content, leftText, rightText;
    private ConfirmDialogClickListener listener; // 回调接口
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar, so the only title shown is tv_title from
        // the layout.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_confirm_dialog);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        // ButterKnife.bind fills tv_title, tv_content, tv_cancel, tv_confirm and ll_right and
        // wires both buttons to onClick; these fields are null before this.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so texts changed through the setters while paused show
        // up when the dialog returns.
        initViews();
        FragmentTrackHelper.trackFragmentResume(  this );
    }
    private void initViews() {
            // 设置标题和内容
            tv_title.setText(title);
            tv_content.setText(content);
            // 设置左侧按钮文字
            if(leftText!=null){
                tv_cancel.setText(leftText);
            }
            // 设置右侧按钮文字
            if(rightText!=null){
                tv_confirm.setText(rightText);
            }
    }

    /**
     * Needs the bound views, so call it after onCreateView; GONE removes the whole right-hand
     * container, not just the confirm text.
     */
    public void hideRightButton(){
        ll_right.setVisibility(View.GONE);
    }

    private void hideLeftButton(){
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     * @param title 标题文字
     */
    public void setTitle(String title) {
        // A null argument is ignored and keeps the previous value, so a set title cannot be
        // cleared back to null.
        if (title == null) {
            return;
        }
        this.title = title;
    }
    /**
     * 设置提示内容
     * @param content 提示内容文字
     */
    public void setContent(String content) {
        if (content == null) {
            return;
        }
        this.content = content;
    }
    /**
     * 设置左侧按钮文字
     * @param leftText 左侧按钮文字
     */
    public void setLeftButtonText(String leftText) {
        if (leftText == null) {
            return;
        }
        this.leftText = leftText;
    }
    /**
     * 设置右侧按钮文字
     * @param rightText 右侧按钮文字
     */
    public void setRightButtonText(String rightText) {
        if (rightText == null) {
            return;
        }
        this.rightText = rightText;
    }
    /**
     * 设置点击按钮监听器
     * @param listener 监听器
     */
    public void setOnClickListener(ConfirmDialogClickListener listener) {
        if(listener==null){
            return;
        }
        this.listener = listener;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    // 点击按钮事件
    @Override
    public void onClick(View v) {
        // The left button maps to clickLeftBtn and the right to clickRightBtn; nothing is
        // dismissed here, so closing the dialog is left to the listener.
        switch (v.getId()) {
            case R.id.tv_cancel:
                // 左侧按钮被点击
                listener.clickLeftBtn();
                break;
            case R.id.tv_confirm:
                listener.clickRightBtn();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * 点击监听器
     */
    public interface ConfirmDialogClickListener {
        void clickLeftBtn();
        void clickRightBtn();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(  this );
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated( this, view, savedInstanceState );
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(  this, isVisibleToUser);
    }
}
