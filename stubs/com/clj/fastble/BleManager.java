package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager. There is no radio: the devices in range are those a run
 * offers with {@link #offerDevice} (name, MAC and the device's GATT table). A scan finds the
 * offered device whose MAC the scan rule names (or the first one when it names none) and
 * connects to it; a write to a characteristic of the device's GATT table is kept in
 * {@link #getWritten()} and reported packet by packet (split at the split-write size); what the
 * run sends with {@link #notifyFromDevice} reaches the connection's notify callback. Bluetooth is
 * on until a run calls {@link #setBlueEnable}(false). Callbacks arrive on the main thread.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private static final Map<String, BleDevice> offeredDevices = new LinkedHashMap<>();
    private static final Map<String, BluetoothGatt> offeredGatts = new HashMap<>();
    private static final List<byte[]> written = new ArrayList<>();
    private static boolean blueEnable = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> connected = new HashSet<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean enableLog;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Run hook: a device in range, with the GATT table its connection reports. */
    public static void offerDevice(String name, String mac, BluetoothGatt gatt) {
        offeredDevices.put(mac.toUpperCase(), new BleDevice(name, mac));
        offeredGatts.put(mac.toUpperCase(), gatt);
    }

    /** Run hook: turns the phone's Bluetooth on or off. */
    public static void setBlueEnable(boolean enable) {
        // Turning Bluetooth off here only makes isConnected false and calls no onDisConnected,
        // while FastBle calls onDisConnected when a connected device drops.
        blueEnable = enable;
    }

    /** Run hook: every byte array the app wrote, in order (the live list, so a run may clear it). */
    public static List<byte[]> getWritten() {
        return written;
    }

    /** Run hook: the device with this MAC notifies data to the app's notify callback. */
    public static void notifyFromDevice(String mac, final byte[] data) {
        final BleNotifyCallback callback = INSTANCE.notifyCallbacks.get(mac.toUpperCase());
        if (callback != null && INSTANCE.isConnected(mac)) {
            INSTANCE.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCharacteristicChanged(data);
                }
            });
        }
    }

    /** The stand-in needs no Bluetooth service from the application. */
    public void init(Application application) {
    }

    public BleManager enableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** A stand-in connection finds the offered device or not, so retrying would change nothing. */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int splitWriteNum) {
        this.splitWriteNum = splitWriteNum;
        return this;
    }

    /** How long a connection to a device that is not in range takes to fail. */
    public BleManager setConnectOverTime(long connectOverTime) {
        this.connectOverTime = connectOverTime;
        return this;
    }

    /** Offered devices answer every operation at once, so no operation times out. */
    public BleManager setOperateTimeout(int operateTimeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig scanRule) {
        this.scanRule = scanRule;
    }

    public boolean isBlueEnable() {
        return blueEnable;
    }

    public boolean isConnected(String mac) {
        return blueEnable && mac != null && connected.contains(mac.toUpperCase());
    }

    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        if (!blueEnable) {
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        String wanted = scanRule.getDeviceMac();
        BleDevice found = null;
        for (BleDevice device : offeredDevices.values()) {
            if (wanted == null || wanted.equalsIgnoreCase(device.getMac())) {
                found = device;
                break;
            }
        }
        final BleDevice device = found;
        if (device == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onScanFinished(null);
                }
            }, scanRule.getScanTimeOut());
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanning(device);
                callback.onScanFinished(device);
                callback.onStartConnect();
                connectNow(device, callback);
            }
        });
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        connectNow(bleDevice, callback);
    }

    private void connectNow(final BleDevice device, final BleGattCallback callback) {
        final String mac = device.getMac().toUpperCase();
        if (!blueEnable) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
                }
            });
        } else if (!offeredGatts.containsKey(mac)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMER, "Timeout Exception Occurred!"));
                }
            }, connectOverTime);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connected.add(mac);
                    callback.onConnectSuccess(device, offeredGatts.get(mac), BluetoothGatt.GATT_SUCCESS);
                }
            });
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        final String error = checkCharacteristic(bleDevice, uuidService, uuidNotify, "notify");
        if (error == null) {
            notifyCallbacks.put(bleDevice.getMac().toUpperCase(), callback);
            log("notify " + bleDevice.getMac() + " " + uuidNotify);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, error));
                }
            }
        });
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, final byte[] data,
                      final BleWriteCallback callback) {
        String error = data == null || data.length == 0 ? "the data to be written is empty"
                : checkCharacteristic(bleDevice, uuidService, uuidWrite, "write");
        if (error != null) {
            final BleException exception = new BleException(BleException.ERROR_CODE_OTHER, error);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteFailure(exception);
                }
            });
            return;
        }
        written.add(data.clone());
        log("write " + bleDevice.getMac() + " " + uuidWrite + " " + data.length + " bytes");
        final int total = (data.length + splitWriteNum - 1) / splitWriteNum;
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, current * splitWriteNum));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteSuccess(current, total, packet);
                }
            });
        }
    }

    /** Null when the device is connected and its GATT table has the characteristic, else why not. */
    private String checkCharacteristic(BleDevice bleDevice, String uuidService, String uuidCharacteristic, String operation) {
        if (bleDevice == null || !isConnected(bleDevice.getMac())) {
            return "This device not connect!";
        }
        BluetoothGattService service = uuidService == null ? null
                : offeredGatts.get(bleDevice.getMac().toUpperCase()).getService(UUID.fromString(uuidService));
        if (service == null || uuidCharacteristic == null
                || service.getCharacteristic(UUID.fromString(uuidCharacteristic)) == null) {
            return "this characteristic not support " + operation + "!";
        }
        return null;
    }

    private void log(String message) {
        if (enableLog) {
            Log.d("FastBle", message);
        }
    }
}
