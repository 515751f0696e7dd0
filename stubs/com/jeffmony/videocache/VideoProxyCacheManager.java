// Stand-in for the video cache library's VideoProxyCacheManager: preloads the start of a video into a local
// cache folder (java.io.tmpdir/videocache) on a background thread, and stops and drops that preload on request.
// Test hooks: getRequestedUrls() (every url asked to preload, oldest first), isCaching(url), getCacheFile(url).
package com.jeffmony.videocache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class VideoProxyCacheManager {

    /** How much of each video is preloaded. */
    private static final long PRELOAD_BYTES = 2L * 1024 * 1024;

    private static volatile VideoProxyCacheManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private final File cacheDir = new File(System.getProperty("java.io.tmpdir"), "videocache");

    public static VideoProxyCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoProxyCacheManager.class) {
                if (instance == null) {
                    instance = new VideoProxyCacheManager();
                }
            }
        }
        return instance;
    }

    /** Starts preloading the video (headers and extra parameters may be null). */
    public void startRequestVideoInfo(final String videoUrl, final Map<String, String> headers, Map<String, Object> extraParams) {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        requested.add(videoUrl);
        if (tasks.containsKey(videoUrl)) {
            return;
        }
        tasks.put(videoUrl, executor.submit(new Runnable() {
            @Override
            public void run() {
                preload(videoUrl, headers);
            }
        }));
    }

    /** Stops the preload of that video and deletes what it cached. */
    public void stopCacheAndShutdown(String videoUrl) {
        if (videoUrl == null) {
            return;
        }
        Future<?> f = tasks.remove(videoUrl);
        if (f != null) {
            f.cancel(true);
        }
        File file = getCacheFile(videoUrl);
        if (file.exists()) {
            file.delete();
        }
    }

    public List<String> getRequestedUrls() {
        return new ArrayList<>(requested);
    }

    public boolean isCaching(String videoUrl) {
        Future<?> f = tasks.get(videoUrl);
        return f != null && !f.isDone();
    }

    public File getCacheFile(String videoUrl) {
        return new File(cacheDir, Integer.toHexString(videoUrl.hashCode()) + ".part");
    }

    private void preload(String videoUrl, Map<String, String> headers) {
        HttpURLConnection conn = null;
        File out = getCacheFile(videoUrl);
        try {
            cacheDir.mkdirs();
            conn = (HttpURLConnection) new URL(videoUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Range", "bytes=0-" + (PRELOAD_BYTES - 1));
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                long total = 0;
                int n;
                while (total < PRELOAD_BYTES && !Thread.currentThread().isInterrupted() && (n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                    total += n;
                }
            }
        } catch (Exception e) {
            out.delete();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
