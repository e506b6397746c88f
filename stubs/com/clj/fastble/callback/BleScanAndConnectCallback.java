package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

/** Stand-in for FastBle's BleScanAndConnectCallback: a scan for one device, then its connection. */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /** scanResult is the device found, or null when none was found in time. */
    public abstract void onScanFinished(BleDevice scanResult);
}
