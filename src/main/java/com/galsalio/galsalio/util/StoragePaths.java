/*
 * Holds app-wide static state and builds file paths for download and cache folders. Each directory
 * helper picks a base: the external storage root, the app's external Downloads or Movies folder,
 * or the external cache. It then appends one of the decoded suffix constants, creates the folder
 * (and, in the Download-based variants, a marker file inside it), and returns a path string even
 * when creation fails. Public variants return a path relative to the storage root, while
 * app-specific ones return absolute paths. The lists, strings and connectedDevice are plain shared
 * fields for other classes to read and write. storageType and defaultDir are worked out once when
 * the class is loaded.
 */
package com.galsalio.galsalio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.connectsdk.device.ConnectableDevice;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.EpisodeListBean;
import com.galsalio.galsalio.data.bean.NoticeResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static storage path provider for various resource directories.
 * All directory paths are derived from encoded strings.
 */
public class StoragePaths {
    // ──── Encoded path suffixes ────
    public static final String cacheDirSuffix = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Every suffix is joined straight onto a base path, with no separator added between them.
     */
    public static final String downloadDirSuffix = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String publicDownloadSuffix = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String appDownloadSuffix = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String downloadFileName = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    // ──── Configuration fields ────
    public static boolean initialized = false;
    /**
     * Both application contexts are read when the class is first loaded, so they must be set
     * before any member of StoragePaths is touched.
     */
    public static final int appId = UiHelper.getAppContext().getResources().getInteger(R.integer.APP_ID);
    public static final String packageName = App.getAppContext().getPackageName();
    public static String searchQuery = "";
    public static String sortOrder = "";
    public static String languageCode = "";
    public static List<EpisodeListBean.DataBean2> episodeItems = new ArrayList<>();
    public static List<NoticeResponse.DataBean> channelItems = new ArrayList<>();
    public static List<String> urlList = new ArrayList<>();
    public static List<String> nameList = new ArrayList<>();
    public static String tempPath = "";
    public static String tempName = "";
    public static ConnectableDevice connectedDevice;
    public static String lastUrl;

    // ──── Storage detection ────

    public static boolean isExternalStorageMounted() {
        // Read-only media has a different state value, so it counts as not mounted here.
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    // ──── Cache directories ────

    public static String getExternalCacheDirPath(Context context) {
        // Gets the app's external cache folder and creates it if missing.
        File dir = context.getExternalCacheDir();
        try {
            if (!dir.exists()) dir.mkdirs();
            return dir.getAbsolutePath();
        } catch (Exception e) {
            // On any exception, asks the context for the cache folder again and returns its path
            // without trying to create it.
            return context.getExternalCacheDir().getAbsolutePath();
        }
    }

    // ──── Download directories ────
    // Public variants return the path relative to external storage root

    public static String getPublicDownloadDir(Context context) {
        // Creates <root>/Download<suffix> and a marker file inside it. It returns only the part
        // after the root, and the same string comes back whether or not creation worked.
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(base + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix);
        File markerFile = new File(base + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        try {
            if (!dir.exists()) dir.mkdirs();
            if (!markerFile.exists()) markerFile.createNewFile();
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix;
        }
        return "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix;
    }

    public static String getAppDownloadDir(Context context) {
        // Unlike the public variant, this returns the absolute path under the app's external
        // Downloads folder. On failure it returns the same location built by joining strings.
        String base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(base + downloadDirSuffix);
        File markerFile = new File(base + downloadDirSuffix
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) dir.mkdirs();
            if (!markerFile.exists()) markerFile.createNewFile();
         } catch (Exception e) {
            return base + downloadDirSuffix;
         }
        return dir.getAbsolutePath();
    }

    public static String getPublicDownloadDirA(Context context) {
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same layout as getPublicDownloadDir, but with cacheDirSuffix in place of
        // downloadDirSuffix.
        File dir = new File(base + "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirSuffix);
        File markerFile = new File(base + "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirSuffix
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        try {
            if (!dir.exists()) dir.mkdirs();
            if (!markerFile.exists()) markerFile.createNewFile();
         } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirSuffix;
         }
        return "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirSuffix;
    }

    public static String getAppDownloadDirA(Context context) {
        String base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // App-specific counterpart of getPublicDownloadDirA, returning an absolute path that ends
        // in cacheDirSuffix.
        File dir = new File(base + cacheDirSuffix);
        File markerFile = new File(base + cacheDirSuffix
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) dir.mkdirs();
            if (!markerFile.exists()) markerFile.createNewFile();
         } catch (Exception e) {
            return base + cacheDirSuffix;
         }
        return dir.getAbsolutePath();
    }

    // ──── Cache/files directory properties ────

    public static String getCacheOrFilesDir(Context context) {
        File dir;
        // Uses the app's external Downloads folder when storage is mounted or built in (not
        // removable), and the external cache otherwise. On any exception it returns the bare
        // cacheDirSuffix, which is not an absolute path.
        if ("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            dir = context.getExternalCacheDir();
        }
        try {
            if (!dir.exists()) dir.mkdirs();
            if (dir == null) return cacheDirSuffix;
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return cacheDirSuffix;
        }
    }

    public static String getMoviesDir(Context context) {
        File dir;
        // Chooses the folder the same way as getCacheOrFilesDir, but with the app's Movies folder
        // on the external branch.
        if ("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else {
            dir = context.getExternalCacheDir();
        }
        try {
            if (!dir.exists()) dir.mkdirs();
            if (dir == null) return cacheDirSuffix;
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return cacheDirSuffix;
        }
    }

    public static String getExternalRootDir(Context context) {
        // Creates <root><cacheDirSuffix>, yet every path through the method returns only
        // cacheDirSuffix.
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(base + cacheDirSuffix);
        try {
            if (!dir.exists()) dir.mkdirs();
         } catch (Exception e) {
            return cacheDirSuffix;
         }
        return cacheDirSuffix;
    }

    public static String getCacheDirFallback(Context context) {
        // External cache only, with no choice based on storage state. Any exception gives back
        // cacheDirSuffix.
        File dir = context.getExternalCacheDir();
        try {
            if (!dir.exists()) dir.mkdirs();
            if (dir == null) return cacheDirSuffix;
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return cacheDirSuffix;
        }
    }

    public static String getPublicDownloadDirB(Context context) {
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same layout as getPublicDownloadDir, using publicDownloadSuffix.
        File dir = new File(base + "/" + Environment.DIRECTORY_DOWNLOADS + publicDownloadSuffix);
        File markerFile = new File(base + "/" + Environment.DIRECTORY_DOWNLOADS + publicDownloadSuffix
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) dir.mkdirs();
            if (!markerFile.exists()) markerFile.createNewFile();
         } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + publicDownloadSuffix;
         }
        return "/" + Environment.DIRECTORY_DOWNLOADS + publicDownloadSuffix;
    }

    public static String getAppDownloadDirB(Context context) {
        String base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // App-specific counterpart of getPublicDownloadDirB, returning an absolute path that ends
        // in publicDownloadSuffix.
        File dir = new File(base + publicDownloadSuffix);
        File markerFile = new File(base + publicDownloadSuffix
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        try {
            if (!dir.exists()) dir.mkdirs();
            if (!markerFile.exists()) markerFile.createNewFile();
         } catch (Exception e) {
            return base + publicDownloadSuffix;
         }
        return dir.getAbsolutePath();
    }

    // ──── Download file path ────

    public static String getDownloadFilePath() {
        File dir = UiHelper.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Normally returns <app Downloads>/<downloadFileName>, joined with File.separator. After
        // an exception it builds <root>/Download followed straight by downloadFileName instead.
        try { if (!dir.exists()) dir.mkdirs(); if (dir != null) return dir.getAbsolutePath() + File.separator + downloadFileName; return base + "/" + Environment.DIRECTORY_DOWNLOADS + downloadFileName; } catch (Exception e) { return base + "/" + Environment.DIRECTORY_DOWNLOADS + downloadFileName; }
    }

    // ──── Download root directory ────

    public static String getDownloadRootDir() {
        File dir = UiHelper.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Gives the app's external Downloads folder, creating it. It is also called while the
        // class loads, to set defaultDir, so that folder is created on first use of StoragePaths.
        try { if (!dir.exists()) dir.mkdirs(); if (dir != null) return dir.getAbsolutePath(); return base + "/" + Environment.DIRECTORY_DOWNLOADS + appDownloadSuffix; } catch (Exception e) { return base + "/" + Environment.DIRECTORY_DOWNLOADS + appDownloadSuffix; }
    }

    public static String getConfigValue() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }

    // Navigation helper
    public static void openUrlInBrowser(Context context, String url) {
        // Only ActivityNotFoundException is caught, so a URL that no installed app can open is
        // dropped without any feedback.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    /** 1 when downloads go to the app's external storage, 0 when to internal storage. */
    public static int storageType = isExternalStorageMounted() ? 1 : 0;
    /** The directory downloads are saved to when no other is chosen. */
    public static String defaultDir = getDownloadRootDir();
    /** Search hint words shown before any were fetched. */
    public static List<String> defaultUrls = new ArrayList<>();

    public static String getPrimaryCachePath(Context context) {
        // Because this delegates to getCacheOrFilesDir, it can return the app's Downloads folder
        // rather than a cache folder.
        return getCacheOrFilesDir(context);
    }

    public static String getSecondaryCachePath(Context context) {
        // Delegates to getCacheDirFallback, so it always refers to the external cache folder or
        // its cacheDirSuffix fallback.
        return getCacheDirFallback(context);
    }
}
