/*
 * Helpers for WeChat sharing. downloadAndCacheFile fetches a remote file once into cacheDir/wechat
 * and reuses it on later calls; it writes through a .part file so a half-written download is never
 * mistaken for a cached one. readBytes drains a stream into a byte array. Both do blocking I/O on
 * the calling thread.
 */
package com.ralsaria.wzc.utils.wechat;

import android.content.Context;

import com.ralsaria.wzc.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享用的文件工具: downloads share images into the cache and reads streams.
 */
public class Util {

    /**
     * Downloads the file at url into the app's cache once and returns it; null when the download
     * fails. Call it off the main thread.
     */
    public static File downloadAndCacheFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "wechat");
        // The result is ignored; when the directory already exists this does nothing.
        dir.mkdirs();
        // The name is the url's hash in hex, so the same url always maps to the same file: a hash
        // of 255 gives "ff", and a negative hash gives eight hex digits.
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        // A file already under that name is returned without touching the network.
        if (file.exists()) {
            return file;
        }
        // Bytes go into the .part file first, and only a complete copy is renamed to the final
        // name.
        File part = new File(dir, file.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any response other than 200 returns null before a file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.e("下载失败 " + url + ", code = " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // If the rename fails, the method returns null.
            return part.renameTo(file) ? file : null;
        } catch (IOException e) {
            LogUtils.e("下载失败 " + url + ": " + e);
            // An interrupted download leaves no partial file behind.
            part.delete();
            return null;
        } finally {
            if (connection != null) {
                // The connection is released on every path, including the early return.
                connection.disconnect();
            }
        }
    }

    /**
     * All remaining bytes of the stream; the caller closes it.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at the end of the stream and may return fewer than 8192 bytes, so
        // each round copies only n bytes.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
