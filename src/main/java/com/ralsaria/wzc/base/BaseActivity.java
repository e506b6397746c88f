/*
 * Base activity that hides the action bar on creation and offers shared helpers: one reused toast,
 * a lazily created loading dialog, keyboard show and hide, resource lookups, a lazily created
 * cached thread pool and a typed findViewById. An isDestroyed flag is cleared in onCreate and set
 * at the start of onDestroy, which makes the toast and loading calls do nothing once teardown has
 * begun. onDestroy also cancels the toast and dismisses the dialog before calling super.
 */
package com.ralsaria.wzc.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralsaria.wzc.dialog.LoadingDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *   基类
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /**
     * Created on first use and reused, so a new message replaces the text of the current toast
     * instead of queueing a second one.
     */
    private Toast mToast;
    /**
     * 加载
     */
    protected LoadingDialog loadingDialog;
    protected ExecutorService threadPool;
    /**
     * Checked by showToast, showLoading and hiddenLoading so that they return early once onDestroy
     * has started.
     */
    private boolean isDestroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar is hidden right after super.onCreate runs, when the theme provides one.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mContext = this;
        isDestroyed = false;
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        if(mToast != null){
            mToast.cancel();
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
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
     * @param content
     * @param gravity
     */
    public void showToast(String content , int gravity){
        try {
            // The keyboard is hidden before the destroyed check, so this runs even when no toast
            // follows. Any exception from here on is swallowed, and nothing is shown.
            hiddenKeyboard();
            if (isDestroyed){
                return;
            }
            if(mToast == null){
                mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            }
            mToast.setGravity(gravity, 0, 0);
            mToast.setText(content);
            mToast.show();
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏键盘
     */
    public void hiddenKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's application window token identifies this window. HIDE_NOT_ALWAYS leaves
        // the keyboard open if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘(默认，就是可以输入)
     * @param view
     */
    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * 显示加载
     */
    public void showLoading(){
        try {
            if (isDestroyed){
                return;
            }
            if(loadingDialog == null){
                loadingDialog = new LoadingDialog(this);
            }
            // The isShowing check stops repeated calls from showing the same dialog twice; the
            // dialog is built once with this activity.
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏加载
     */
    public void hiddenLoading(){
        try {
            if (isDestroyed){
                return;
            }
            if(loadingDialog == null){
                return;
            }
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置资源文件
     *
     * @param id
     * @return
     */
    public Drawable getDrawableResource(int id) {
        return ContextCompat.getDrawable(this, id);
    }

    /**
     * 设置文本文件颜色，id为color文件夹下的color_xx
     *
     * @param id
     * @return
     */
    public int getColorResource(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * 获取线程池
     * @return
     */
    public ExecutorService getThreadPool(){
        if(threadPool == null){
            // Created on the first request and reused by later calls. A cached pool reuses idle
            // threads and creates new ones as needed.
            threadPool = Executors.newCachedThreadPool();
        }
        return threadPool;
    }

    /**
     * 获取 布局view 避免强转
     * @param resource
     * @param <T>
     * @return
     */
    public<T extends View> T $(int resource){
        // T is inferred from the assignment target, so callers need no cast; a mismatched view
        // type fails with ClassCastException at the call site.
        return findViewById(resource);
    }

}
