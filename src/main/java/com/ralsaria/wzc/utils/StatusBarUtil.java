/*
 * Sets the status bar colour and icon darkness across Android versions and vendor systems.
 * getStatusBarLightMode tries the MIUI reflection hook, then the Flyme hook, then the stock API 23
 * flag, and returns which one worked: 1, 2, 3, or 0 for none. setStatusBarLightMode then finishes
 * the setup for that path. Probing already switches the icons dark as a side effect, so calling
 * getStatusBarLightMode alone changes the window.
 */
package com.ralsaria.wzc.utils;

import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * On a stock API 23+ device both reflection calls fail inside and return false, so the light
     * flag is set and 3 is returned. Below API 19 nothing is tried and 0 comes back.
     */
    public static int getStatusBarLightMode(Window window) {
        int result = 0;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(window, true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(window, true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }


    /**
     * 设置状态栏底色模式
     *
     * @param window
     * @param statusBarColor
     */

    public static void setStatusBarLightMode(Window window, int statusBarColor) {

        // The probe has already applied dark icons by whichever path succeeded; the switch
        // completes that path.
        int mode = getStatusBarLightMode(window);
        switch (mode) {
            // Content is laid out under a translucent status bar and the extra dark-icon flag is
            // applied again. statusBarColor is not used on this path.
            case 1:
                //小米
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                MIUISetStatusBarLightMode(window, true);
                break;
            // Only the icon flag is set again; the bar colour is left as it was.
            case 2:
                //魅族
                FlymeSetStatusBarLightMode(window, true);
                break;
            // This branch also handles mode 0. Drawing the system bar background and clearing
            // translucency let setStatusBarColor take effect.
            case 3:
            default:
                //原生
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(statusBarColor);
                }
                // A luminance of 0.5 or more counts as light and gets dark icons: white gives 1.0
                // and dark icons, while black gives 0. In the else branch, setting visibility to 0
                // also clears any other system UI flags on the decor view.
                if (ColorUtils.calculateLuminance(statusBarColor)>=0.5){
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else {
                    window.getDecorView().setSystemUiVisibility(0);
                }
                break;
        }
    }


    /**
     * MIUI 设置状态栏字体及图标颜色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The dark-mode bit comes from a vendor class found by reflection. Where that
                // class is missing, Class.forName throws and the catch leaves the result false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // setExtraFlags takes a value and a mask. Passing the bit as both sets it, and
                    // passing 0 with the bit as mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Flyme 设置状态栏字体及图标颜色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection on LayoutParams. If either is absent,
                // NoSuchFieldException is caught below and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver. It is then ORed
                // into, or masked out of, this window's flag value.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited attributes take effect only once they are written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

}
