/*
 * Serializable record of one download. It holds the source url, the target folder and file name,
 * display data, and status and size fields. Both path getters build the file from path and name,
 * so name must be non-null; DownloadEngine.start checks both.
 */
package com.galsalio.galsalio.downservice.movieservice;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    public String url;
    public String path;
    public String name;
    public String posterUrl;
    public String movieId;
    public boolean isAudio;
    public String videoType;
    public int type;
    public int videoFrom;
    public String rights;
    public int status;
    public long totalSize;
    public long loadingLength;
    public String errorinfo;
    public long speed;
    public int progress;
    public long currentTime;
    
    // The file the download is written to: the task folder (path) and the file name (name).
    public String getDownloadFilePath() {
        // The absolute form of the file under path, for example path "/d" and name "a.mp4" give
        // "/d/a.mp4".
        return new java.io.File(path, name).getAbsolutePath();
    }
    
    // The finished file, named after the (cleaned) name.
    public String getCashFilePath() {
        return new java.io.File(path, name).getAbsolutePath();
    }
}
