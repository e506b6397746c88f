package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient. A started client reports the position
 * of {@link LocationSetting} to its listener on the main looper: once for a one-shot option,
 * otherwise again every interval until stopLocation or onDestroy.
 */
public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                // Reports the configured position, not a fix from GPS or network as the SDK does.
                listener.onLocationChanged(new AMapLocation(LocationSetting.current()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(locate);
        started = true;
        mainHandler.post(locate);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
