/*
 * Downloads the file at the first URL passed to execute into Constants.PDF_DIR, under the name
 * given to the constructor, on a background thread. After each chunk is written it publishes the
 * running byte total and the reported length. onProgressUpdate and onPostExecute then run on the
 * main thread and forward these to the listener, if one is set. A null result stands for any
 * failure, so set the listener before execute to hear about it.
 */
package com.tordania.util;

import android.os.AsyncTask;

import com.tordania.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * <p>描述：下载PDF到本地（Constants.PDF_DIR），下载进度和结果交给监听</p>
 */
public class LoadPDFAsyncTask extends AsyncTask<String, Integer, File> {
    private final String fileName;
    private OnLoadPDFListener listener;

    public LoadPDFAsyncTask(String fileName) {
        this.fileName = fileName;
    }

    public void setOnLoadPDFListener(OnLoadPDFListener listener) {
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = new File(Constants.PDF_DIR);
        // mkdirs only runs when the directory is missing; if creating it fails, the task ends with
        // null and the listener gets onFailureListener.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try {
            URLConnection connection = new URL(urls[0]).openConnection();
            // This is -1 when the server sends no content length, and that value is passed on
            // unchanged as the progress maximum.
            int max = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n, done = 0;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    publishProgress(done, max);
                }
            }
            return file;
        } catch (Exception e) {
            LogUtil.d("LoadPDFAsyncTask->" + e);
            // Removes the partly written file so a later read under fileName does not find a
            // truncated PDF.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgressListener(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (listener == null) {
            return;
        }
        if (file == null) {
            listener.onFailureListener();
        } else {
            listener.onCompleteListener(file);
        }
    }

    public interface OnLoadPDFListener {
        void onCompleteListener(File file);

        void onFailureListener();

        void onProgressListener(Integer curPro, Integer maxPro);
    }
}
