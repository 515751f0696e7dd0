/*
 * One method contract: share gets the activity to launch from and the data to send.
 */
package com.galsalio.galsalio.share;

import android.app.Activity;

/**
 * One way of sharing (an app or the system chooser); ShareHandlerFactory picks it by share type.
 */
public interface ShareHandler {
    void share(Activity activity, ShareData shareData);
}
