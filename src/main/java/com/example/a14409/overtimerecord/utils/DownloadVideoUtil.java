/*
 * Fetches a URL with a new OkHttpClient and streams the body into a ".part" file in dir, renaming
 * it to fileName once the copy is done. The listener is called on OkHttp's callback thread, not
 * the main thread. Network, HTTP status and write errors delete the part file and report failure.
 */
package com.example.a14409.overtimerecord.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file (the reward video) on OkHttp's thread; the file appears under its name only once complete. */
public class DownloadVideoUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static void download(String url, String dir, String fileName, OnDownloadListener listener) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // FileOutputStream creates the part file before the status check, so a non-2xx
                // reply also leaves a file, which the catch deletes.
                File file = new File(dir, fileName), part = new File(dir, fileName + ".part");
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     FileOutputStream out = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported; 4096 of 8192 bytes reports 50.
                    long total = body.contentLength(), sum = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        sum += n;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    // Closing before renameTo flushes the bytes and frees the handle; the later
                    // close from try-with-resources then does nothing.
                    out.close();
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    part.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
