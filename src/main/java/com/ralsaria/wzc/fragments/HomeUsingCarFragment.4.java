package com.ralsaria.wzc.fragments;
import android.location.Location;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.maps.AMap;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.beans.FeiyongygBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    public static String currentCityName;
    private String TAG = HomeUsingCarFragment.class.getName();

    LinearLayout linear_yijianyc;
    TextView tvYijianyc;
    //倒计时
    TopCountDownTips topCountDown;
    //等待取车
    LinearLayout homePickCar;
    LinearLayout ll_home_cars_info;
    //已用车
    LinearLayout homeUsingCar;
    ImageView iv_shouye_right_dh;
    //可还车网点
    TextView tvHuanchewd;


    TextView tvCarCardPick;//车牌
    TextView tvCarnamePick;//车名
    TextView tvDianlaingPick;//电量
    TextView tvXuhangPick;//续航
    TextView tvXianxingPick;//限行
    ImageView imgCarPick;//车辆图片
    BatteryStatus batteryPick;


    TextView tvCarNameUser;//车牌
    TextView tvCarnameUser;//车名
    TextView tvDianlaingUser;//电量
    TextView tvXuhangUser;//续航
    TextView tvXianxingUser;//限行
    ImageView imgCarUser;//车辆图片
    BatteryStatus batteryUser;

    private CountDownTipsUtil countDownTipsUtil;
    private AMap aMap = null;
    private Location myLocation = null;
    private OrderDetailBean orderData = null;//订单详情
    private CarDetailBean carDetailBean;//车辆详情
    private String order_id = "";//订单ID
    private String securityCode;
    private String bluetoothMac;
    private String deviceNo;

    private String type1;
    private String type2;
    GeoFenceClient mGeoFenceClient = null;

    private PayUtils payUtils = null;
    private PayUtils.PayCallBackListener payCallBackListener = s -> {
        if (s.equals("js_yj")) {
            ((BaseActivity) getActivity()).showToast("预缴成功");
        }
    };
    private FeiyongygBean estimatedCost = null;

    /**
     * 是否显示提前还车按钮
     *
     * @param orderData
     * @return
     */
    private int isShowReletBtn(OrderDetails orderData) {
        // The button is visible only when the subtype is exactly "1"; null and every other value
        // hide it.
        if (orderData.businessSubtype != null && orderData.businessSubtype.equals("1")) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    private void getCarDetection(String carId) {
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("type", "2");
        CarService.getInstance().newCarDetail(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("车辆详情接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("车辆详情接口数据--" + data);
                carDetailBean = new Gson().fromJson(data, CarDetailBean.class);
                // Only the "ic0001" status code fills the cards; any other code is just logged.
                // The data is written to both the waiting-for-pickup card and the in-use card, so
                // whichever is visible is up to date.
                if (carDetailBean.getStatus().getCode().equals("ic0001")) {
                    // A return-station count of exactly 1 greys out the return-station button; any
                    // other count, including 0, uses the orange style.
                    if (carDetailBean.getData().getReturnStationNum() == 1) {
                        tvHuanchewd.setBackgroundResource(R.drawable.bk_grey3);
                        tvHuanchewd.setTextColor(getResources().getColor(R.color.view_line_grey));
                    } else {
                        tvHuanchewd.setBackgroundResource(R.drawable.bk_orange3);
                        tvHuanchewd.setTextColor(getResources().getColor(R.color.color_FB8649));
                    }

                    // The restriction tag is hidden only when the restriction URL is null; an
                    // empty string still shows it.
                    if (carDetailBean.getData().getCarInfo().getRestrictionUrl() == null) {
                        tvXianxingPick.setVisibility(View.GONE);
                        tvXianxingUser.setVisibility(View.GONE);
                    } else {
                        tvXianxingPick.setVisibility(View.VISIBLE);
                        tvXianxingUser.setVisibility(View.VISIBLE);
                    }

                    tvCarCardPick.setText(carDetailBean.getData().getCarInfo().getLicense());
                    tvCarnamePick.setText(carDetailBean.getData().getCarInfo().getCarName());
                    //电量
                    try {
                        // Divides the percentage by 20 and rounds, so 0–100 maps onto battery
                        // levels 0–5; for example "47" gives 2.35, rounded to 2. A blank or
                        // non-numeric value throws and is caught, so the icon falls back to level
                        // 0.
                        double vDouble = Double.parseDouble(carDetailBean.getData().getCarInfo().getElectricPercent()) / 20;
                        int vx = (int) Math.round(vDouble);
                        batteryPick.setLevel(vx);
                    } catch (Exception e) {
                        batteryPick.setLevel(0);
                    }
                    // A power value of "0" labels the percentage as fuel rather than charge. If
                    // power is null, equals throws inside the callback, and the later fields are
                    // never filled.
                    if (carDetailBean.getData().getCarInfo().getPower().equals("0")) {
                        if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                            tvDianlaingPick.setText("燃油" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                        } else {
                            tvDianlaingPick.setText("燃油--%");
                        }
                    } else {
                        if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                            tvDianlaingPick.setText("电量" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                        } else {
                            tvDianlaingPick.setText("电量--%");
                        }
                    }

                    //续航
                    if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getMileLeft())) {
                        tvXuhangPick.setText("续航约" + carDetailBean.getData().getCarInfo().getMileLeft() + "KM");
                    } else {
                        tvXuhangPick.setText("续航约--KM");
                    }

                    GlideUtils.setUrlCarBZ(mContext, imgCarPick, carDetailBean.getData().getCarInfo().getCarPic());

                    tvCarNameUser.setText(carDetailBean.getData().getCarInfo().getLicense());
                    tvCarnameUser.setText(carDetailBean.getData().getCarInfo().getCarName());
                    //电量
                    try {
                        // Same 0–5 scaling as the pick-up card; for example "90" gives 4.5, which
                        // Math.round turns into 5.
                        double vDouble = Double.parseDouble(carDetailBean.getData().getCarInfo().getElectricPercent()) / 20;
                        int vx = (int) Math.round(vDouble);
                        batteryUser.setLevel(vx);
                    } catch (Exception e) {
                        batteryUser.setLevel(0);
                    }
                    if (carDetailBean.getData().getCarInfo().getPower().equals("0")) {
                        if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                            tvDianlaingUser.setText("燃油" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                        } else {
                            tvDianlaingUser.setText("燃油--%");
                        }
                    } else {
                        if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                            tvDianlaingUser.setText("电量" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                        } else {
                            tvDianlaingUser.setText("电量--%");
                        }
                    }

                    //续航
                    if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getMileLeft())) {
                        tvXuhangUser.setText("续航约" + carDetailBean.getData().getCarInfo().getMileLeft() + "KM");
                    } else {
                        tvXuhangUser.setText("续航约--KM");
                    }

                    GlideUtils.setUrlCarBZ(mContext, imgCarUser, carDetailBean.getData().getCarInfo().getCarPic());

                } else {
                    LogUtils.e(TAG + data);
                }
            }
        });
    }

    //弹窗区域
    private ButtonDialog dialogTips = null;
    private String dialogType = "";

    /**
     * 提示弹窗
     */
    private void showDialogTips(String type) {
        // The type is kept in a field because the listener is created only once and reads it on
        // each click. The listener therefore always acts on the most recent type passed in, not
        // the one in force when it was built.
        dialogType = type;

        // A single dialog instance is reused for every type. Each branch below overwrites the
        // title, message and buttons. A type that sets no message keeps the previous one, as
        // "fyyy" and "csje" do when estimatedCost is null.
        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {
                    // "xetx" offers payment of the arrears through PayUtils, which is created
                    // lazily on first use. The back type "js_yj" matches the check in
                    // payCallBackListener, which then shows the prepaid toast.
                    if (dialogType.equals("xetx")) {
                        if (payUtils == null) {
                            payUtils = new PayUtils(((BaseActivity) getActivity()), payCallBackListener);
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("orderId", orderData.getData().orderId);//是	String	订单id
                        params.put("carId", orderData.getData().carId);//是	String	汽车唯一id
                        params.put("consumType", "39");//是	String	消费类型
                        payUtils.setBackType("js_yj");
                        payUtils.showPayDialog(orderData.getData().arrearsAmount, params);
                    }
                    if (dialogType.equals("tqhc")) {//提前还车请求
                        advanceReturnCar();
                    }
                }

                @Override
                public void CancelListener() {
                    // For "qrhc" the cancel button is labelled "确认还车", so confirming a return goes
                    // through CancelListener, while OK means keep using the car.
                    if (dialogType.equals("qrhc")) {
                        type1 = "7";
                        type2 = "9";
                        getAvailableParkingNum("2");
                    }
                }

                @Override
                public void DismissListener() {

                }
            });
        }

        if (dialogType.equals("tqhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("确认后订单将还车并结束计费，提前还车已缴纳费用不予退还");
            dialogTips.setOkButton("确认");
            dialogTips.setCancelBtnText("取消");
        }

        if (dialogType.equals("qrhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("您确认还车吗？如果确认请带好随身物品");
            dialogTips.setOkButton("继续用车");
            dialogTips.setCancelBtnText("确认还车");
        }

        if (dialogType.equals("fyyy")) {
            dialogTips.setTitleText("预估费用");
            if (estimatedCost != null) {
                // The driving time is multiplied by 60 * 1000 before formatting, so it is treated
                // as minutes; for example 90 becomes 5,400,000 ms.
                String formatTime = UIUtils.formatDuring(estimatedCost.getData().getDrivingTime() * 60 * 1000);
                dialogTips.setMsgText(
                        "行驶时间：" + formatTime + Html.fromHtml("<br/>") +
                                "预估费用：" + estimatedCost.getData().getVehicleExpenses() + "元"
                );
            }
            // The cancel button is hidden here but nothing shown re-shows it. A later "tqhc" or
            // "xetx" dialog only sets its text.
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        if (dialogType.equals("csje")) {
            dialogTips.setTitleText("超时金额");
            if (estimatedCost != null) {
                dialogTips.setMsgText("超时金额" + estimatedCost.getData().getVehicleExpenses() + "元");
            }
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        //用车提醒
        if (dialogType.equals("xztx")) {
            dialogTips.setTitleText("用车提醒");
            // Replacing the single "-" with the message just yields the message, so the text is
            // the same as a plain concatenation.
            dialogTips.setMsgText("-".replace("-", "您当前已经超过最大订单预支额度" + orderData.getData().arrearsAmount + "元，如需继续用车请在30分钟内操作办理续租，超时未续租将限制用车，感谢你的配合！"));
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        //限额提醒
        if (dialogType.equals("xetx")) {
            dialogTips.setTitleText("限额提醒");
            dialogTips.setMsgText("-".replace("-", "您当前已经超过最大订单预支额度" + orderData.getData().arrearsAmount + "元，如需继续用车请在30分钟内操作预缴费用，超时未缴费将限制用车，感谢你的配合！"));
            dialogTips.setCancelBtnText("取消");
            dialogTips.setOkButton("去缴费");
        }

        dialogTips.show();
    }

    /**
     * 提前还车
     */
    private void advanceReturnCar() {
        //...请求数据
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);//是	String	订单id
        OrderService.getInstance().advanceReturnCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("提前还车失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("提前还车请求--" + data);
                    BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                    // After a successful early return, the current order is reloaded so the home
                    // screen moves to its next state.
                    if (baseBean.getStatus().getCode().equals("ic0001")) {//还车成功
                        getUserCurrentOrder("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取订单密钥和设备蓝牙mac地址
     *
     * @param order_id 订单ID
     */
    private void getOrderMsg(String order_id) {
        // The ID is stored before the request, so it is set even if the request fails.
        this.order_id = order_id;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        XcxService.getInstance().getOrderMsg(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取订单密钥和设备蓝牙mac地址失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("获取订单密钥和设备蓝牙mac地址数据--" + data);
                    OrderMsgBean baseBean = new Gson().fromJson(data, OrderMsgBean.class);
                    if (baseBean.getStatus().getCode().equals("ic0001")) {
                        OrderMsgBean.DataBean dataBean = baseBean.getData();
                        if (dataBean != null) {
                            securityCode = dataBean.getSecurityCode();//加密系数
                            bluetoothMac = dataBean.getBluetoothMac();//蓝牙mac地址
                            deviceNo = dataBean.getDeviceNo();//设备号

                            // The key, Bluetooth MAC and device number are persisted to a file,
                            // and the order ID to preferences, before the Bluetooth setup starts.
                            // This lets them be read again when there is no network.
                            FileUtils.writeObjectToJsonFile(mContext, YwxConstant.Ble_File_Name, dataBean);
                            PreferencesUtil.saveString(mContext, YwxConstant.noNetWorkOrderId, order_id);

                            //...加载搜索蓝牙
                            initBleConfig(bluetoothMac);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 各种状态下元素显示隐藏并重置地图
     */
    private void initial() {
        try {
            tvYijianyc.setText("一键用车");
            // The one-tap rent bar is shown only while the nearby-car info panel is hidden, so the
            // two never show together.
            if (ll_home_cars_info.getVisibility() != View.VISIBLE) {
                linear_yijianyc.setVisibility(View.VISIBLE);
            } else {
                linear_yijianyc.setVisibility(View.GONE);
            }

            topCountDown.setVisibility(View.GONE);//倒计时

            homePickCar.setVisibility(View.GONE);//等待取车
            homeUsingCar.setVisibility(View.GONE);//已用车
            iv_shouye_right_dh.setVisibility(View.GONE);
            orderData = null;


            //...清除数据
            order_id = null;
            PreferencesUtil.saveString(mContext, "order_id", "");

            //清除地图数据并重绘
            if (aMap != null) {
                // Clearing with true keeps the my-location layer, and the camera is then
                // re-centred on the current position.
                aMap.clear(true);
                LogUtils.e("--------initial ------");
                changeMapCenter(aMap.getMyLocation());
            }

            //无订单时移除围栏
            if (TextUtils.isEmpty(order_id)) {
                if (mGeoFenceClient != null) {
                    mGeoFenceClient.removeGeoFence();
                }
                //加载附近站点车辆
                LogUtils.e("-1333333333333333");
                // If myLocation is still null this throws. The outer catch only prints the
                // exception, and the countdown cancel after it is skipped.
                findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
            }

            if (countDownTipsUtil != null) {
                countDownTipsUtil.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RideRouteOverlay drivingRouteOverlay;

    /**
     * 隐藏路线
     */
    private void hideRouteLine() {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
    }

    /**
     * 重置地图数据
     */
    private void resetAMap() {
        LogUtils.e("-------resetMap-----");
        if (aMap != null) {
            aMap.clear(true);
        }
        if (aMap != null) {
            changeMapCenter(aMap.getMyLocation());
        }
        //未用车状态下
        if (TextUtils.isEmpty(order_id)) {
            if (mGeoFenceClient != null) {
                mGeoFenceClient.removeGeoFence();
            }
        }
    }

}
