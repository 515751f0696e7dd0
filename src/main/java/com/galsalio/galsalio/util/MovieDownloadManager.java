/*
 * Starts movie and TV-episode downloads. For a given id it loads an existing database row, fills
 * in file name, type and URL, and builds a target folder under the app's download directory. It
 * then hands a DownloadInfo to DownloadService and writes the row back with replace semantics,
 * before posting a refresh event on RxBus. The singleton keeps the first Context it receives. The
 * service is started only when external storage is mounted and the target folder resolves inside
 * the base download directory. isDownloadEnabled checks two separate preference flags.
 */
package com.galsalio.galsalio.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.EventType;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.DownloadTask;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

public class MovieDownloadManager {

    private Context context;
    DownloadManager downloadManager;
    private static volatile MovieDownloadManager instance = null;

    private MovieDownloadManager(Context ctx) {
        this.context = ctx;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Double-checked locking on the volatile field builds at most one instance. The Context from
     * the first call is held in a static for the life of the process, and contexts passed on later
     * calls are ignored.
     */
    public static MovieDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MovieDownloadManager.class) {
                if (instance == null) {
                    instance = new MovieDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when either flag is set: KEY_DOWNLOAD_ENABLED, read through SpUtils2 from the
     * default preferences, or KEY_DOWNLOAD_UNLOCKED, read through SpUtils. Both default to false.
     */
    public static boolean isDownloadEnabled(Context context) {
        boolean downloadEnabled = SpUtils2.getBoolean2((Context)context, PreferenceKeys.KEY_DOWNLOAD_ENABLED, false);
        if (downloadEnabled) {
            return true;
        }
        boolean downloadUnlocked = (Boolean) SpUtils.get((Context)context, PreferenceKeys.KEY_DOWNLOAD_UNLOCKED, Boolean.FALSE);
        if (downloadUnlocked) {
            return true;
        }
        return false;
    }

    /**
     * A DownloadItem row with this movie_id must already exist. get(0) on an empty result throws,
     * the outer catch shows the message as a toast, and nothing is saved.
     */
    public void downloadMovie(Context con, String movieName, String movieId, String mediatype, String movieUrl) {
        try {
            String defaultExt = StringCipher.decode(new byte[]{}, new byte[]{});

            String dirName = MovieRecordManager.getInstance().cleanText(movieName);
            String mName = MovieRecordManager.getInstance().cleanText(movieName);
            String fName = mName + "." + mediatype;
            // The file name joins the cleaned title and the media type: a cleaned title Foo with
            // type mp4 gives Foo.mp4. A null type gives Foo.null, because string concatenation
            // prints null.
            String rawFileName = mName + "." + mediatype;
            String filetype = defaultExt;
            // The decoded default is used only when mediatype is null. Otherwise the type is
            // upper-cased, so mp4 becomes MP4.
            if (mediatype != null) {
                filetype = mediatype.toUpperCase();
            }

            DownloadItem downloadItem = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", movieId)).get(0);

            downloadItem.setFileName(movieName);
            if (movieId != null) downloadItem.setMovie_id(movieId);
            if (mediatype != null) downloadItem.setVideoType(mediatype);
            downloadItem.setDownUrl(movieUrl + "");
            downloadItem.type = 3;
            downloadItem.videoFormat = 1;
            // The folder segment is the cleaned title, an underscore and the file type, wrapped in
            // slashes: Foo and MP4 give /Foo_MP4/.
            String filename = "/" + dirName + "_" + filetype + "/";
            try {
                /**************************************普通目录*******************************************************************/
                if (StoragePaths.isExternalStorageMounted()) {
                    String path = StoragePaths.getAppDownloadDir(con) + filename;
                    File file = new File(path);
                    // If the canonical folder path falls outside the base download directory, for
                    // example when the title carries .. segments, the method returns without
                    // starting a download or saving the row.
                    if (!isInsideDir(String.valueOf(StoragePaths.getAppDownloadDir(con)), file)) return;
                    createDirIfAbsent(file.getAbsolutePath());
                    // Returns quietly when mkdirs could not create the folder, again before the
                    // row is saved.
                    if (!file.exists()) return;
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.url = movieUrl;
                    downloadInfo.path = file.getAbsolutePath();
                    // The stored name is the movie id, a decoded separator and the raw file name.
                    // The row's address is the folder path, a slash and that name.
                    downloadInfo.name = downloadItem.getMovie_id()+StringCipher.decode(new byte[]{}, new byte[]{})+ rawFileName;
                    downloadInfo.posterUrl = downloadItem.downPosterUrl;
                    downloadInfo.movieId = downloadItem.getMovie_id();
                    downloadInfo.isAudio = false;
                    downloadInfo.videoType = downloadItem.getVideoType();
                    downloadInfo.type = 3;
                    downloadInfo.videoFrom = 0;
                    downloadInfo.rights = downloadItem.getSpare3();
                    downloadItem.setAddress(downloadInfo.path +"/"+ downloadInfo.name);
                    downloadItem.path = downloadInfo.path;
                    // Rows with a non-zero videofrom are not downloaded here: they get type 6 and
                    // status 8 and are only saved. All other rows start DownloadService.
                    if (downloadItem.videofrom != 0) {
                        downloadItem.type = 6;
                        downloadItem.setDownStatus(8);
                    } else {
                        startDownloadService(con, downloadInfo);
                    }
                }
            } catch (Exception e) {
                // Any failure inside the folder and service block, including an IOException from
                // the path check, shows a toast and returns. The row is then not updated and no
                // refresh is posted.
                ToastUtils.showToast(UiHelper.getAppContext(), e.getMessage());
                return;
            }
            // This line is also reached when external storage is not mounted. In that case the row
            // is saved with the new fields but with no path, no address and no download started.
            updateDownloadItem(downloadItem);   //更新保存到数据库
            RxBus.getInstance().post(EventType.REFRESH_MYLOCAL);
        } catch (Exception e) {
            ToastUtils.showToast(UiHelper.getAppContext(), e.getMessage());
        }
        return;
    }

    private static void handleDownloadItem(Context context, DownloadTask task) {
    }

    //将剧集存到数据库，并开启下载
    public void downloadTvEpisode(Context con, String movieName, String movieId, String mediatype, String movieUrl) {
        try {
            DataBase db = LiteOrmHelper.getInstance();
            db.query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", movieId));
            // A DownloadItem3 row whose tvId equals movieId must already exist. get(0) on an empty
            // result throws and ends in the toast below.
            DownloadItem3 downloadItem = db.query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", movieId)).get(0);

            String defaultExt = StringCipher.decode(new byte[]{}, new byte[]{});
            Pattern p = Pattern.compile("");
            String mName = p.matcher(movieName).replaceAll("");
            downloadItem.listTitle = p.matcher(downloadItem.listTitle).replaceAll("");
            String dirName = p.matcher(movieName).replaceAll("");
            String fName = mName + "." + mediatype;
            String filetype = defaultExt;
            if (mediatype != null) {
                filetype = mediatype.toUpperCase();
            }
            downloadItem.setFileName(movieName);
            if (movieId != null) downloadItem.setTvId(movieId);
            if (mediatype != null) downloadItem.setVideoType(mediatype);
            downloadItem.setDownUrl(movieUrl + "");
            downloadItem.type = 3;
            downloadItem.videoFormat = 1;
            String listTitle = downloadItem.listTitle;
            String filename = "/" + dirName + "_" + filetype + "/";
            /**************************************普通目录---剧集开始*******************************************************************/
            if (StoragePaths.isExternalStorageMounted()) {
                // Episode folders sit one level deeper than movie folders: base dir B, then the
                // list title, then the title_TYPE segment, giving base/Show/Foo_MP4/.
                String path = StoragePaths.getAppDownloadDirB(con) + "/" +listTitle+ filename;
                File file = new File(path);
                // The containment check is made against download dir B, the same base used to
                // build the path.
                if (!isInsideDir(String.valueOf(StoragePaths.getAppDownloadDirB(con)), file)) return;
                createDirIfAbsent(file.getAbsolutePath());
                if (!file.exists()) return;
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.url = movieUrl;
                downloadInfo.path = file.getAbsolutePath();
                // The name joins list id, tv id, list title and file name with &&, so ids 12 and
                // 34 give 12&&34&&Show&&Foo.mp4.
                downloadInfo.name = downloadItem.getList_id() + "&&" + downloadItem.getTvId() + "&&" + listTitle + "&&" + fName;
                downloadInfo.movieId = downloadItem.getTvId();
                downloadInfo.isAudio = false;
                downloadInfo.videoType = downloadItem.getVideoType();
                downloadInfo.type = 3;
                // Episodes send videoFrom 1, while movies send 0.
                downloadInfo.videoFrom = 1;
                downloadInfo.posterUrl = downloadItem.downPosterUrl;
                downloadInfo.rights = downloadItem.getSpare3();
                downloadItem.setAddress(downloadInfo.path + "/" + downloadInfo.name);
                downloadItem.path = downloadInfo.path;
                // Unlike downloadMovie, episodes always start the service here and have no inner
                // catch. An IOException from the path check falls to the outer catch, which skips
                // the save.
                startDownloadService(con, downloadInfo);
            }
            // As with movies, this also runs when storage is not mounted, saving the row with no
            // path or address.
            updateEpisodeItem(downloadItem);    //更新保存到数据库
            RxBus.getInstance().post(EventType.REFRESH_MYLOCAL);
        } catch (Exception e) {
            ToastUtils.showToast(UiHelper.getAppContext(), e.getMessage());
        }
    }

    /**
     * From API 26 (O) the service is started with startForegroundService, which requires
     * DownloadService to call startForeground shortly after; older versions use startService. The
     * info travels as an extra under a decoded key, with the ACTION_ADD_TASK action.
     */
    private static void startDownloadService(Context con,DownloadInfo downloadInfo){
        Intent intent = new Intent(con,DownloadService.class);
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}),downloadInfo);
        intent.setAction(DownloadService.ACTION_ADD_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            con.startForegroundService(intent);
        } else {
            con.startService(intent);
        }
    }

    private void updateDownloadItem(DownloadItem downloadItem) {
        // ConflictAlgorithm.Replace makes a conflicting row be overwritten instead of failing the
        // update.
        LiteOrmHelper.getInstance().update(downloadItem, ConflictAlgorithm.Replace);
    }
    private void updateEpisodeItem(DownloadItem3 downloadItem) {
        LiteOrmHelper.getInstance().update(downloadItem, ConflictAlgorithm.Replace);
    }
    /**
     * Canonical paths resolve .. segments and symlinks before comparing. A separator is appended
     * to the base before the prefix test, so /data/dl2 is not taken as inside /data/dl. The base
     * itself counts as inside. An IOException from getCanonicalPath propagates to the caller.
     */
    private static boolean isInsideDir(String baseDir, File file) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
    /**
     * The mkdirs result is ignored here; callers check exists() afterwards.
     */
    private void createDirIfAbsent(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
