/*
 * Shows a full-width bottom sheet that passes a destination to one of two external map apps for
 * route planning. Callers must call initData before any tap, because onClick reads those fields.
 * The first option starts an amapuri route when the GAODE_MAP_APP package is installed, and
 * otherwise opens its store page. The second option checks for the other map app, opens its store
 * page if it is absent, and starts a baidumap direction URI only when it is present. Each option
 * dismisses the dialog, and every click is reported to analytics.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigateBottomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View view;

    /**
     * Travel modes accepted by initData. The same int goes unchanged into the amapuri t parameter,
     * while openBaiduMap turns it into a mode name.
     */
    public static int DRIVING = 0;
    public static int WALKING = 2;
    public static int RIDING = 3;

    private TextView tv_gaode;
    private TextView tv_baidu;
    private TextView tv_quxiao;
    private final String GAODE_MAP_APP = "com.autonavi.minimap";
    private String lng;
    private String lat;
    private String name;
    private int type;

    public NavigateBottomDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        // 得到加载view
        view = LayoutInflater.from(context).inflate(R.layout.dialog_daohang, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.my_dialog_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Stretches the window to the full screen width, while the height wraps the layout
        // content.
        wl.width = CommonUtils.getScreenWidth(context);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);
        initView();
    }

    private void initView() {
        tv_gaode = $(R.id.tv_gaode);
        tv_baidu = $(R.id.tv_baidu);
        tv_quxiao = $(R.id.tv_quxiao);
        tv_gaode.setOnClickListener(this);
        tv_baidu.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
    }

    /**
     * Stores the destination for the next click. lng and lat stay strings because they are
     * concatenated into the amapuri URI, and they are parsed to double only for the second app.
     */
    public void initData(String lng, String lat, String name, int type) {
        this.lng = lng;
        this.lat = lat;
        this.name = name;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gaode:
                gaoDe(lng, lat, name, type);
                dismiss();
                break;
            case R.id.tv_baidu:
                if (isInstallBaiduMap(mContext)) {
                    // lng and lat must hold decimal text here, since Double.parseDouble throws on
                    // null or non-numeric input and nothing in this method catches it.
                    openBaiduMap(mContext, Double.parseDouble(lng), Double.parseDouble(lat), name, type);
                }
                dismiss();
                break;
            case R.id.tv_quxiao:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 检查百度地图是否安装
     *
     * @param mContext 上下文
     */
    private static boolean isInstallBaiduMap(Context mContext) {
        // Counts the app as installed when this data directory path exists. Otherwise it shows a
        // toast, tries to open the store page and returns false, so the caller skips opening the
        // map.
        File baiduMap = new File("/data/data/" + "com.baidu.BaiduMap");
        boolean isBaiduMapInstalled;
        if (baiduMap.exists()) {
            isBaiduMapInstalled = true;
        } else {
            try {
                //启动系统的应用商店的方法，无法区别是从那个应用商店进入(如果用户安装多个应用商店就会有提示）
                ToastUtils.showToast(mContext, "未安装百度地图");
                Uri uri = Uri.parse("market://details?id=" + "com." +
                        "baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
                isBaiduMapInstalled = false;
            } catch (Exception e) {
                //没有应用市场
                e.printStackTrace();
                ToastUtils.showToast(mContext, "请先安装百度地图");
                isBaiduMapInstalled = false;
            }
        }
        return isBaiduMapInstalled;
    }


    /**
     * 唤起百度地图
     */
    private static void openBaiduMap(Context mContext, double longitude, double latitude, String address, int type) {
        String t;
        // Any type other than DRIVING or WALKING, including RIDING and unknown values, falls
        // through to riding.
        if (type == DRIVING) {
            t = "driving";
        } else if (type == WALKING){
            t = "walking";
        } else {
            t = "riding";
        }
        try {
            String uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + address + "&coord_type=gcj02&mode=" + t;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起高德地图导航功能，如果没安装高德地图，跳转到应用市场的下载页面
     */
    private void gaoDe(String lng, String lat, String name, int type) {
        if (isExist(mContext, GAODE_MAP_APP)) {
            try {
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&t=" + type);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            // Sends the user to the store page for the package named by GAODE_MAP_APP.
            Uri uri = Uri.parse("market://details?id=" + GAODE_MAP_APP);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    /**
     * Copies every installed package name into a list and checks for an exact match. A null
     * package list yields false.
     */
    private boolean isExist(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installPackages = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList();
        if (installPackages != null) {
            for (int i = 0; i < installPackages.size(); i++) {
                String pk = installPackages.get(i).packageName;
                pName.add(pk);
            }
        }
        return pName.contains(name);

    }

    /**
     * Typed shorthand for findViewById. The result is cast to whatever T the caller assigns, so a
     * wrong view type fails with ClassCastException at the assignment.
     */
    public <T extends View> T $(int res) {
        return findViewById(res);
    }


}
