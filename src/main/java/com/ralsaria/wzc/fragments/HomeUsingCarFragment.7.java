package com.ralsaria.wzc.fragments;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.YwxLoginActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.BizTokenBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.ShareUrlBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.CompanyStationResponse;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    private CompanyStationResponse response;

    private String car_type;
    private String type1;
    private String type2;
    private BizTokenBean bizTokenBean;
    private String bizToken;
    private Location myLocation = null;
    private OrderDetailBean orderData = null;
    private String order_id = "";

    /**
     * An empty id sends no request; ic0001 opens the activity detail page and ic0002 sends the
     * user to login.
     */
    private void getCampaignById(String id) {
        LogUtils.e("活动IDcampaignId--" + id);
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("campaignId", id);
            CampaignService.getInstance().sharedUrl(map, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String msg) {
                    LogUtils.e("获取分享活动项ID请求失败--" + msg);
                }

                @Override
                protected void onSuccess(Call call, String result) {
                    LogUtils.e("获取分享活动项ID请求数据--" + result);
                    ShareUrlBean shareUrlBean = new Gson().fromJson(result, ShareUrlBean.class);
                    if (shareUrlBean.getStatus().getCode().equals("ic0001")) {
                        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                        startActivity(intent);
                    } else if (shareUrlBean.getStatus().getCode().equals("ic0002")) {
                        Intent intent = new Intent(mContext, YwxLoginActivity.class);
                        startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Branches on the company's face-recognition switch: "0" goes straight to the picture-upload
     * check and "1" first fetches a face++ bizToken.
     */
    private void getComInfo() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().get("/sys/getComInfo", params,
                new YwxOkhttpCallback() {
                    @Override
                    protected void onFailure(Call call, String msg) {
                        LogUtils.e("获取公司信息失败," + msg);
                    }

                    @Override
                    protected void onSuccess(Call call, String result) {
                        try {
                            LogUtils.e("获取公司信息请求数据--" + result);
                            YwxComInfoResponse ywxComInfoResponse = new Gson().fromJson(result, YwxComInfoResponse.class);
                            if (ywxComInfoResponse.getStatus().getCode().equals("ic0001")) {
                                YwxComInfo ywxComInfo = ywxComInfoResponse.getYwxComInfo();
                                if (ywxComInfo == null) {
                                    return;
                                }
                                String isOpenFaceRecognition = ywxComInfo.getAppFaceOrder();//APP人脸识别开关(0:关闭，1:启用)
                                LogUtils.e("人脸识别开关" + (isOpenFaceRecognition.equals("1") ? "启用" : "未启用"));
                                LogUtils.e("人脸识别car_type--" + car_type);
                                if (isOpenFaceRecognition.equals("0")) {
                                    // orderData must be non-null here; a null is swallowed
                                    // silently by the surrounding catch, and then getisUploadPic
                                    // is never reached.
                                    int orderChargeType = orderData.getData().orderChargeType;
                                    getisUploadPic(car_type);
                                } else if (isOpenFaceRecognition.equals("1")) {
                                    BizToken();
                                }
                            } else {
                                LogUtils.e("获取公司信息失败，" + result);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Type "2" and order_id are sent with the token request, and the same values go to
     * FaceActivity; its result comes back under request code 10.
     */
    private void BizToken() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", order_id);
        UserService.getInstance().getBizToken(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("face++获取bizToken请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("face++获取bizToken请求数据--" + result);
                bizTokenBean = new Gson().fromJson(result, BizTokenBean.class);
                if (bizTokenBean.getStatus().getCode().equals("ic0001")) {
                    bizToken = bizTokenBean.getData().getBizToken();
                    Intent intent = new Intent(mContext, FaceActivity.class);
                    intent.putExtra("bizToken", bizToken);
                    intent.putExtra("index", "index");
                    intent.putExtra("type", "2");
                    intent.putExtra("orderid", order_id);
                    startActivityForResult(intent, 10);
                    LogUtils.e("调用人脸识别");
                } else if (bizTokenBean.getStatus().getCode().equals("ec00151")) {
                    car_type = "1";
                    type1 = "6";
                    type2 = "8";
                    // Both branches make the same call, so the orderChargeType value does not
                    // change the result.
                    if (orderData.getData().orderChargeType == 1) {
                        getisUploadPic(car_type);
                    } else {
                        getisUploadPic(car_type);
                    }
                } else {
                    ToastUtils.showToast(mContext, bizTokenBean.getStatus().getMsg());
                    LogUtils.e("bizTokenBean.getStatus().getMsg()---" + bizTokenBean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * Despite the name, this calls the logout endpoint and only logs the result.
     */
    private void getLayout() {
        HashMap<String, String> map = new HashMap<>();
        UserService.getInstance().logout(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("退出登录失败");
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("退出登录成功--" + result);
            }
        });
    }

    /**
     * 鸣笛
     */
    private void getwhistled() {
        // myLocation and orderData may be null; any exception while building the request drops the
        // whistle request without any message.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("longitude", myLocation.getLongitude() + "");
            map.put("latitude", myLocation.getLatitude() + "");
            map.put("orderId", orderData.getData().orderId);
            CarControlService.getInstance().whistled(map, new YwxOkhttpCallback() {

                @Override
                protected void onFailure(Call call, String msg) {
                    LogUtils.e("鸣笛请求失败" + msg);
                }

                @Override
                protected void onSuccess(Call call, String result) {
                    LogUtils.e("鸣笛请求数据" + result);
                    OpenTheDoolBean openTheDoolBean = new Gson().fromJson(result, OpenTheDoolBean.class);
                    // Only success shows feedback; any other status code gives the user no
                    // indication.
                    if (openTheDoolBean.getStatus().getCode().equals("ic0001")) {
                        getPictureDialog("鸣笛成功", "", "jk");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private String bleMac = "";
    private boolean isBleConnecting = false;
    private String securityCode; // 秘钥
    private String _currentServiceUUID;
    private String _currentSharacteristicWriteUUID;
    private String _currentSharacteristicNotifyUUID;
    private BleDevice bleDevice;

    /**
     * The order id is AES-encoded with securityCode, and the suffix "01" selects open;
     * bleCloseDoor uses the same command 0x1003 with "02".
     */
    private void bleOpenDoor(String orderId) {
        // Any earlier loading view is hidden first so only one progress indicator shows.
        hiddenLoading();
        showLoading("开门中...");
        try {
            LeMessage openDoorMsg = new LeMessage();
            openDoorMsg.setCommand(0x1003); // 开关门指令
            // securityCode must be set before this call; any encoding failure ends up in the
            // catch, which only hides the loading view.
            String encode = LeAesUtil.encode(orderId, securityCode);
            LogUtils.i("open door encode = " + encode);
            openDoorMsg.setData(encode + "01");
            writeDataToBle(openDoorMsg.getBinaryData());
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    private void bleCloseDoor(String orderId) {
        hiddenLoading();
        showLoading("关门中...");
        try {
            LeMessage openDoorMsg = new LeMessage();
            openDoorMsg.setCommand(0x1003); // 开关门指令
            String encode = LeAesUtil.encode(orderId, securityCode);
            LogUtils.i("close door encode = " + encode);
            openDoorMsg.setData(encode + "02");
            writeDataToBle(openDoorMsg.getBinaryData());
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    /**
     * Command 0x1001 asks the device for a random number, keyed by the current order_id; it runs
     * right after each successful connection.
     */
    private void getBleRandom() {
        LeMessage getRandomMsg = new LeMessage();
        getRandomMsg.setCommand(0x1001); // 请求随机数
        getRandomMsg.setData(LeMessage.HexStringFromDes(order_id));
        byte[] binaryData = getRandomMsg.getBinaryData();
        LogUtils.i("getBleRandom, data = " + getRandomMsg.Hex2String(binaryData));
        writeDataToBle(binaryData);
    }

    /**
     * Sends one frame on the write characteristic found by findNotifyAndWriteUuid; if that lookup
     * matched nothing, the service and characteristic UUIDs are still null here.
     */
    private void writeDataToBle(final byte[] msg) {
        BleManager.getInstance().write(
                this.bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                msg,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.i("onWriteSuccess, data = " + new LeMessage().Hex2String(justWrite));
                    }

                    // Every failure re-sends the same bytes with no retry limit or delay, so a
                    // device that keeps rejecting writes keeps this loop going.
                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());
                        hiddenLoading();
                        writeDataToBle(msg); // 写入失败再次重新写入
                    }
                }
        );
    }

    /**
     * Turns a bare hex MAC into colon-separated form, for example "aabbccddeeff" becomes
     * "AA:BB:CC:DD:EE:FF"; an odd-length input ends in a single unpaired character.
     */
    private void initBleConfig(String originMac) {
        String src = originMac.toUpperCase();
        int len = src.length();
        StringBuilder builder = new StringBuilder();
        // 每两个字符之间插入冒号，组成 MAC 地址格式
        for (int i = 0; i< len; i++) {
            builder.append(src.charAt(i));
            // A colon follows every odd index except the last, so a 12-character input yields five
            // colons.
            if (i % 2 != 0 && i < len - 1) {
                builder.append(":");
            }
        }
        bleMac = builder.toString();

        // The scan rule is global to BleManager, so it must be set before scanAndConnect and it
        // filters for this one MAC only.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(bleMac)
                .setScanTimeOut(10000L) // 10 seconds
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public boolean isBleConnecting() {
        return isBleConnecting;
    }

    public void setBleConnecting(boolean bleConnecting) {
        isBleConnecting = bleConnecting;
    }

    /**
     * Requires initBleConfig to have run first so the scan looks for the target MAC; the 208 and
     * 209 handler messages presumably show and hide progress text.
     */
    private void scanAndConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(final boolean success) {
                LogUtils.i("onScanStarted");
                handler.sendMessage(createMessage(208, "扫描设备中"));
                setBleConnecting(true);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtils.i("onScanning, name = " + bleDevice .getName());
                handler.sendMessage(createMessage(208, "扫描设备中"));
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils.i("onScanFinished");
                handler.sendMessage(createMessage(209, ""));
            }

            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect");
                handler.sendMessage(createMessage(208, "连接设备中"));
            }

            // The connecting flag is cleared on both failure and success so callers of
            // isBleConnecting can try again.
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                setBleConnecting(false);
                LogUtils.i("onConnectFail, " + exception.toString());
                handler.sendMessage(createMessage(209, ""));
            }

            // The order matters: the device and UUIDs must be stored and notification enabled
            // before getBleRandom writes, or the reply to the random-number request cannot be
            // received.
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                setBleConnecting(false);
                handler.sendMessage(createMessage(209, ""));
                LogUtils.i("onConnectSuccess, name = " + bleDevice .getName() + ", statue = " +status);
                HomeUsingCarFragment.this.bleDevice = bleDevice;
                findNotifyAndWriteUuid(gatt);
                notifyBle();
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, final BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }

    /**
     * Picks the service and characteristics by fixed UUIDs, matching two known module layouts;
     * comparison is done on upper case, but the stored values are lower case.
     */
    private void findNotifyAndWriteUuid(BluetoothGatt gatt) {
        List<BluetoothGattService> services = gatt.getServices();
        // If no service matches, the three UUID fields keep their earlier values, which may be
        // from another device or null.
        for (int i = 0; i < services.size(); i++) {
            BluetoothGattService bluetoothGattService = services.get(i);
            String uuid = bluetoothGattService.getUuid().toString().toUpperCase();
            if (uuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") || uuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                _currentServiceUUID = uuid.toLowerCase();
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                for (int j = 0; j < characteristics.size(); j++) {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristics.get(j);
                    String chuuid = bluetoothGattCharacteristic.getUuid().toString().toUpperCase();
                    LogUtils.i("characteristicUuid = " + chuuid.toLowerCase());
                    // On the FFF0 service, FFF1 matches both checks and is used for both notify
                    // and write; the other service has separate notify and write characteristics.
                    if (chuuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || chuuid.equals("49535343-1E4D-4BD9-BA61-23C647249616")) {
                        _currentSharacteristicNotifyUUID = chuuid.toLowerCase();
                    }
                    if (chuuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || chuuid.equals("49535343-8841-43F4-A8D4-ECBE34729BB3")) {
                        _currentSharacteristicWriteUUID = chuuid.toLowerCase();
                    }
                }
            }
        }
    }

    private void connectBleDevice(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                showLoading("操作中...");
                LogUtils.i("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                hiddenLoading();
                LogUtils.e("onConnectFail, " + exception.toString());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                hiddenLoading();
                LogUtils.i("onConnectSuccess, status = " + status + ", name = " + bleDevice .getName());
                // Looks the UUIDs up again only when one is missing, so values cached from an
                // earlier connection are reused as they are.
                if (TextUtils.isEmpty(_currentSharacteristicNotifyUUID)
                        || TextUtils.isEmpty(_currentSharacteristicWriteUUID)
                        || TextUtils.isEmpty(_currentServiceUUID)) {
                    findNotifyAndWriteUuid(gatt);
                }
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }
}
