/*
 * Downloads one URL over HttpURLConnection on a thread from DownloadEngine. It resumes by asking
 * for the bytes after what is already on disk, writes with RandomAccessFile at that offset, and
 * reports progress at most every 200 ms. Every exit goes through finish, which unregisters the
 * task and then reports the result code. stop only sets a flag, which is checked after each read.
 */
package com.galsalio.galsalio.downservice.movieservice;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file download: fetches DownloadInfo.url into DownloadInfo.getDownloadFilePath(), resuming from the
 * bytes already on disk, and reports progress and the result to its listener.
 * Result codes: 0 done, 1 stopped (paused), 2 link gone (404/410), 3 link refused (other HTTP error), 4 I/O error.
 */
public class DownloadTask implements Runnable {
    private final DownloadInfo info;
    private final DownloadListener listener;
    /**
     * volatile because stop() and isRunning() are called from other threads while run() is
     * working.
     */
    private volatile boolean stopped = false;
    private volatile boolean running = false;

    public DownloadTask(DownloadInfo info, DownloadListener listener) {
        this.info = info;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        running = true;
        String movieId = info.movieId;
        HttpURLConnection con = null;
        try {
            File file = new File(info.getDownloadFilePath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The existing file length is the resume offset. For example, 1000 bytes on disk sends
            // "Range: bytes=1000-".
            long done = file.exists() ? file.length() : 0;
            con = (HttpURLConnection) new URL(info.url).openConnection();
            con.setConnectTimeout(15000);
            con.setReadTimeout(30000);
            if (done > 0) {
                con.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = con.getResponseCode();
            if (code == 404 || code == 410) {
                finish(2, "HTTP " + code);
                return;
            }
            // A 416 on a resumed request means the range lies past the end of the file, so the
            // file on disk counts as complete. With done == 0, a 416 instead falls through to
            // result 3.
            if (code == 416 && done > 0) {
                // nothing left to fetch
                listener.onProgress(movieId, done, done, 0);
                finish(0, "");
                return;
            }
            if (code < 200 || code >= 300) {
                finish(3, "HTTP " + code);
                return;
            }
            // Any 2xx other than 206 means the server ignored the Range header and sent the whole
            // file, so the write restarts at offset 0.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = con.getContentLengthLong();
            // For example, done 1000 with a 206 of length 4000 gives total 5000. An unknown length
            // (-1) keeps total at -1, and progress then reports done as the total.
            long total = length < 0 ? -1 : done + length;
            try (InputStream in = con.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // setLength truncates anything past the offset. On a full restart this empties the
                // old file before writing.
                out.setLength(done);
                out.seek(done);
                byte[] buf = new byte[16 * 1024];
                long lastReport = System.currentTimeMillis();
                long sinceReport = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Stopping is noticed only after a read returns, so it can take up to the 30 s
                    // read timeout. finish runs before try-with-resources closes the stream and
                    // the file.
                    if (stopped) {
                        finish(1, "");
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    sinceReport += n;
                    long now = System.currentTimeMillis();
                    // speed is the byte count since the last report, not a per-second rate. For
                    // example, 300 KB read in a 200 ms window is reported as 300 KB.
                    if (now - lastReport >= 200) {
                        listener.onProgress(movieId, total < 0 ? done : total, done, sinceReport);
                        sinceReport = 0;
                        lastReport = now;
                    }
                }
            }
            if (stopped) {
                finish(1, "");
                return;
            }
            listener.onProgress(movieId, total < 0 ? done : total, done, 0);
            finish(0, "");
        } catch (IOException e) {
            // An I/O error caused by stopping still reports 1, not 4. A null message becomes the
            // string "null".
            finish(stopped ? 1 : 4, String.valueOf(e.getMessage()));
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * The entry is removed before onResult, so the listener can start the same movie id again from
     * inside the callback.
     */
    private void finish(int code, String errorinfo) {
        running = false;
        DownloadEngine.remove(info.movieId, this);
        listener.onResult(info.movieId, code, errorinfo);
    }

    public interface DownloadListener {
        void onResult(String movieId, int code, String errorinfo);

        void onProgress(String movieId, long totalSize, long loadingLength, long speed);
    }
}
