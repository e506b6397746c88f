/*
 * Reads and writes typed values in one private SharedPreferences file named by SP_NAME. Each
 * method opens the file into the static sp on first use through whatever Context it is given, then
 * reuses that handle for all later calls. Writes use commit, which blocks the calling thread until
 * the value is stored.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    public static final String HOME_CENTER_DIALOG="home_center_dialog";
    public static final String SP_NAME="ywx_sp";
    public static final String HOME_FS_TOP_BANNER="hidden_banner";
    /**
     * The handle is shared by every method, set once and never reset. Concurrent first calls are
     * harmless in effect because getSharedPreferences returns the same instance for the same name
     * within a process.
     */
    private static SharedPreferences sp;

    public static void saveString(Context context, String key, String value) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // commit returns whether the write succeeded, and that result is dropped here and in the
        // other save methods.
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Returns defaultValue when the key is absent. A key stored with another type makes
        // getString throw ClassCastException instead of falling back to the default.
        return sp.getString(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Reading a key that was written with saveFloat or saveString throws ClassCastException
        // rather than returning defaultValue.
        return sp.getInt(key, defaultValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, defaultValue);
    }

    public static boolean contains(Context context, String key) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Returns true for a key of any stored type.
        return sp.contains(key);
    }

    public static void clear(Context context) {
        if(sp==null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Removes every key in the file, including those named by the constants above.
        sp.edit().clear().commit();
    }


}
