/*
 * Callback pair reporting a finished download as a File, or failure with a message.
 */
package com.galsalio.galsalio.b.network;

import java.io.File;

public interface DownloadCallback {
    void onDownloaded(File file);

    void onFailed(String str);
}
