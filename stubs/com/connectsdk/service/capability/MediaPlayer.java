// Stand-in for ConnectSDK capability MediaPlayer: starting media on a device.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer {

    MediaPlayer getMediaPlayer();

    /** Asks the device what it plays now. */
    void getMediaInfo(MediaInfoListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    interface MediaInfoListener extends ResponseListener<MediaInfo> {
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    /** What a started media hands back: the media and the control to drive it. */
    class MediaLaunchObject {
        public final MediaInfo mediaInfo;
        public final MediaControl mediaControl;

        public MediaLaunchObject(MediaInfo mediaInfo, MediaControl mediaControl) {
            this.mediaInfo = mediaInfo;
            this.mediaControl = mediaControl;
        }
    }
}
