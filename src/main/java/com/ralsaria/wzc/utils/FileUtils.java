/*
 * Persists objects as JSON files in the app's private files directory, one file per key such as
 * comInfo or userInfo. Writing, reading and deleting all resolve a key to the same file, so an
 * object written under a key is read back under that key. Errors never reach callers: a failed
 * write only logs, and a failed read logs and returns null.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * 本地json文件缓存: an object is kept as a Gson json file, named by its key, in the app's files dir.
 */
public class FileUtils {

    /** 公司信息 */
    public static final String comInfo = "comInfo.json";
    /** 用户信息 */
    public static final String userInfo = "userInfo.json";

    /**
     * Replaces the file of this key with the object's json. A write error is only logged.
     */
    public static void writeObjectToJsonFile(Context context, String key, Object obj) {
        // FileOutputStream truncates an existing file, so the old json is replaced rather than
        // appended to; UTF-8 here matches the reader below.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), key)), "UTF-8")) {
            new Gson().toJson(obj, writer);
        } catch (IOException e) {
            LogUtils.e("写入文件失败 " + key + ": " + e);
        }
    }

    /**
     * Returns the object read from the file of this key, or null when there is no such file or it
     * cannot be read.
     */
    public static <T> T readObjectFromJsonFile(Context context, String key, Class<T> clazz) {
        File file = new File(context.getFilesDir(), key);
        // A missing file returns null without writing a log line.
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new Gson().fromJson(reader, clazz);
        } catch (Exception e) {
            LogUtils.e("读取文件失败 " + key + ": " + e);
            return null;
        }
    }

    public static void deleteFile(Context context, String key) {
        // The boolean result is dropped; deleting a key that has no file does nothing.
        new File(context.getFilesDir(), key).delete();
    }
}
