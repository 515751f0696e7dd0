/*
 * Builds and clears an on-disk media cache backed by ExoPlayer's SimpleCache. getSimpleCache
 * creates one shared SimpleCache on first use, in the folder chosen by getCacheDir2, with
 * least-recently-used eviction capped at maxCacheSize. clearCache empties a folder of the same
 * name under both the external and internal cache roots, then blanks a stored size preference. All
 * state is static, so every caller shares the one instance, and clearCache leaves that instance in
 * place.
 */
package com.galsalio.galsalio.util;

import android.os.Environment;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.galsalio.galsalio.base.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    public static String cacheTag = StringCipher.decode(new byte[]{}, new byte[]{});
    private static SimpleCache cache;

    /**
     * 500 * 1024 * 1024 is 524,288,000 bytes. The int product stays below Integer.MAX_VALUE, so it
     * does not overflow before being widened to long.
     */
    public static long maxCacheSize = 500 * 1024 * 1024;
    public static String cacheSizeKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static String cacheDirName = StringCipher.decode(new byte[]{}, new byte[]{});

    private static Map<String, String> stringCache = new HashMap<>();
    private static Map<String, Integer> intCache = new HashMap<>();

    public static void clearCache(){
        String[] paths = new String[2];
        paths[0] = App.getAppContext().getExternalCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        paths[1] = App.getAppContext().getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        for(String path : paths){
            deleteDirContents(path);
        }
        SpUtils2.putString2(App.getAppContext(), cacheSizeKey, "");
    }
    /**
     * Subdirectories are emptied recursively before delete is called on them, because a non-empty
     * directory cannot be deleted. The directory at path itself is kept. Returns false only when
     * the path does not exist.
     */
    private static boolean deleteDirContents(String path) {
        File dir = new File(path);
        if (!dir.exists()){
            return false;
        }
        String[] chidren = dir.list();
        for (int i = 0; i < chidren.length; i++) {
            File f = new File(path, chidren[i]);
            if (f.isDirectory()) {
                deleteDirContents(f.getAbsolutePath());
            }
            f.delete();
        }
        return true;
    }

    private static File getCacheDir2() {
        String path ="" ;
        // The external cache root is used only when external storage reports MEDIA_MOUNTED;
        // otherwise the internal cache dir is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = App.getAppContext().getExternalCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        }else{
            path = App.getAppContext().getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        }

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
    public static SimpleCache getSimpleCache() {
        // Built on the first call only. Later calls return the same object, whose folder and size
        // cap are fixed from that moment.
        if (cache == null) {
            File cacheDir = getCacheDir2();
            cache = new SimpleCache(cacheDir,new LeastRecentlyUsedCacheEvictor(maxCacheSize));
        }
        return cache;
    }


}
