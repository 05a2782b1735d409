/*
 * Downloads one URL into a named file under Constants.PDF_DIR on an AsyncTask worker thread and
 * reports back on the main thread. doInBackground streams the response to disk in 8 KB chunks and
 * publishes the byte count after each chunk. onProgressUpdate and onPostExecute pass progress to
 * the listener, then either onError for a null result or onDownloaded with the file.
 */
package com.tordania.main.ui.record;

import android.os.AsyncTask;

import com.tordania.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a PDF into Constants.PDF_DIR under the given file name; progress, failure and the
 * downloaded file go to the listener.
 */
public class PdfDownloadTask extends AsyncTask<String, Integer, File> {
    private final String fileName;
    /**
     * Optional. When it is null, progress and the outcome are dropped.
     */
    private Listener listener;

    public PdfDownloadTask(String fileName) {
        this.fileName = fileName;
    }

    public void setOnLoadPDFListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = new File(Constants.PDF_DIR);
        // Gives up when the directory is missing and cannot be created, and onPostExecute then
        // reports onError.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A file with the same name is overwritten, because FileOutputStream truncates it.
        File file = new File(dir, fileName);
        try {
            // Only the first URL passed to execute is used.
            URLConnection connection = new URL(urls[0]).openConnection();
            // getContentLength returns -1 when the server sends no length, so listeners can
            // receive a max of -1, e.g. progress (8192, -1).
            int max = connection.getContentLength();
            // try-with-resources closes both streams before the file is returned or deleted.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n, done = 0;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Runs once per read. If each read fills the buffer, a 20000-byte file reports
                    // 8192, 16384 and then 20000.
                    publishProgress(done, max);
                }
            }
            return file;
        } catch (Exception e) {
            // A partial download is removed, so no truncated PDF is left under the name.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (listener == null) {
            return;
        }
        if (file == null) {
            listener.onError();
        } else {
            listener.onDownloaded(file);
        }
    }

    public interface Listener {
        void onProgress(Integer curPro, Integer maxPro);

        void onError();

        void onDownloaded(File file);
    }
}
