/*
 * saveFile streams the body to disk in 2 KB chunks on the calling thread and posts each running
 * total to the delivery executor as a fraction of contentLength. Try-with-resources closes both
 * streams even when a read or write fails.
 */
package com.ralsaria.wzc.callback;

import com.ralsaria.wzc.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the response body as destDir/destFileName, reporting the download progress through
 * inProgress, and hands the saved file to onResponse.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        return saveFile(response, id);
    }

    private File saveFile(Response response, final int id) throws IOException {
        File dir = new File(destFileDir);
        // Missing parent directories are created as well.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file of that name is overwritten, because FileOutputStream truncates it.
        File file = new File(dir, destFileName);
        // contentLength is -1 when the reply declares no length, as with chunked replies.
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // sum is copied to a final local because the Runnable runs later, after sum has
                // moved on. With total 4096 and two reads of 2048 bytes each, the posts report 0.5
                // and then 1.0.
                final long finalSum = sum;
                OkHttpUtils.getInstances().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        // An unknown length (-1) counts as done once data arrives.
                        inProgress(total > 0 ? finalSum * 1.0f / total : 1.0f, total, id);
                    }
                });
            }
            fos.flush();
        }
        return file;
    }
}
