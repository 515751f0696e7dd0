// Stand-in for ConnectSDK ConnectableDevice: a simulated DLNA media renderer. It carries out what it is told
// (play media, play/pause/stop, seek, volume) on its own state, answers the listeners on the main thread, and
// records every command so a test can read it: getCommands() (e.g. "playMedia http://... video/mp4 Title",
// "seek 10000", "pause", "play", "stop", "setVolume 0.5", "disconnect"), getCurrentMediaInfo(),
// getCurrentPlayState(), getCurrentPosition(), getCurrentVolume(). A test sets the media length with
// setMediaDuration(ms) (0 = unknown) and makes the next commands fail with setFailure(error).
package com.connectsdk.device;

import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {

    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final String serviceId;

    private final List<String> commands = new CopyOnWriteArrayList<>();
    private final List<MediaControl.PlayStateListener> playStateSubscribers = new CopyOnWriteArrayList<>();
    private final Renderer renderer = new Renderer();

    private MediaInfo currentMedia;
    private MediaControl.PlayStateStatus playState = MediaControl.PlayStateStatus.Idle;
    private long mediaDuration;
    private long positionBase;
    private long playingSince = -1;
    private boolean loop;
    private float volume = 0.5f;
    private boolean connected;
    private ServiceCommandError failure;

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String serviceId) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.serviceId = serviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getServiceId() {
        return serviceId;
    }

    /** Names of the services the device is reached through, comma separated. */
    public String getConnectedServiceNames() {
        // ConnectSDK joins the names of the device's connected services here; this stub always
        // answers the fourth constructor argument, with no services behind it.
        return serviceId;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Only records the command and clears the flag, unlike ConnectSDK, whose disconnect
     * disconnects each of the device's services; media, play state and play-state subscribers stay
     * as they were.
     */
    public void disconnect() {
        commands.add("disconnect");
        connected = false;
    }

    /** The capability of that type, or null when the device has none. */
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Class<T> controllerClass) {
        // One renderer object serves as MediaPlayer, MediaControl and VolumeControl, so any type
        // it implements gives that object; ConnectSDK chooses among the device's services instead.
        if (controllerClass.isInstance(renderer)) {
            return (T) renderer;
        }
        return null;
    }

    public MediaControl getMediaControl() {
        return renderer;
    }

    public MediaPlayer getMediaPlayer() {
        return renderer;
    }

    public VolumeControl getVolumeControl() {
        return renderer;
    }

    @Override
    public String toString() {
        return friendlyName;
    }

    // ---- test hooks ----

    /** Every command the device was given, oldest first. */
    public List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    public MediaInfo getCurrentMediaInfo() {
        return currentMedia;
    }

    public synchronized MediaControl.PlayStateStatus getCurrentPlayState() {
        position();
        return playState;
    }

    public synchronized long getCurrentPosition() {
        return position();
    }

    public float getCurrentVolume() {
        return volume;
    }

    public synchronized void setMediaDuration(long durationMs) {
        this.mediaDuration = durationMs;
    }

    /** Commands fail with this error until it is set back to null. */
    public void setFailure(ServiceCommandError error) {
        this.failure = error;
    }

    // ---- the simulated renderer ----

    /** Current position; playing time passes by the clock, and the media finishes at its end. */
    private long position() {
        // ConnectSDK asks the renderer for its position; here it is reckoned from the uptime
        // clock, and reading it can end playback: base 2000 ms, playing for 9000 ms, duration
        // 10000 gives 11000, which becomes 10000 with the state set to Finished, or 1000 when
        // looping.
        long pos = positionBase;
        if (playingSince >= 0) {
            pos += SystemClock.uptimeMillis() - playingSince;
        }
        if (mediaDuration > 0 && pos >= mediaDuration) {
            if (loop) {
                pos = pos % mediaDuration;
            } else {
                pos = mediaDuration;
                if (playState == MediaControl.PlayStateStatus.Playing) {
                    positionBase = pos;
                    playingSince = -1;
                    setState(MediaControl.PlayStateStatus.Finished);
                }
            }
        }
        return pos;
    }

    private void setState(MediaControl.PlayStateStatus state) {
        if (state == playState) {
            return;
        }
        playState = state;
        for (final MediaControl.PlayStateListener l : playStateSubscribers) {
            final MediaControl.PlayStateStatus s = state;
            Util.postOnUI(new Runnable() {
                @Override
                public void run() {
                    l.onSuccess(s);
                }
            });
        }
    }

    private <T> void answer(final ResponseListener<T> listener, final T value) {
        if (listener == null) {
            return;
        }
        final ServiceCommandError error = failure;
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(value);
                }
            }
        });
    }

    private ServiceCommandError noMedia() {
        return new ServiceCommandError(500, "no media loaded");
    }

    private class Renderer implements MediaPlayer, MediaControl, VolumeControl {

        @Override
        public MediaPlayer getMediaPlayer() {
            return this;
        }

        @Override
        public MediaControl getMediaControl() {
            return this;
        }

        @Override
        public void getMediaInfo(MediaInfoListener listener) {
            if (currentMedia == null && failure == null) {
                if (listener != null) {
                    final MediaInfoListener l = listener;
                    Util.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            l.onError(noMedia());
                        }
                    });
                }
                return;
            }
            answer(listener, currentMedia);
        }

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            commands.add("playMedia " + mediaInfo.getUrl() + " " + mediaInfo.getMimeType() + " " + mediaInfo.getTitle());
            if (failure == null) {
                synchronized (ConnectableDevice.this) {
                    // ConnectSDK connects a device through its own connect call; this stub has
                    // none and counts the device connected after the first playMedia that does not
                    // fail.
                    connected = true;
                    currentMedia = mediaInfo;
                    loop = shouldLoop;
                    positionBase = 0;
                    playingSince = SystemClock.uptimeMillis();
                    setState(PlayStateStatus.Playing);
                }
            }
            answer(listener, new MediaLaunchObject(mediaInfo, this));
        }

        @Override
        public void play(ResponseListener<Object> listener) {
            commands.add("play");
            if (failure == null && currentMedia != null) {
                synchronized (ConnectableDevice.this) {
                    positionBase = position();
                    if (playState == PlayStateStatus.Finished) {
                        positionBase = 0;
                    }
                    playingSince = SystemClock.uptimeMillis();
                    setState(PlayStateStatus.Playing);
                }
            }
            answer(listener, null);
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            commands.add("pause");
            if (failure == null && currentMedia != null) {
                synchronized (ConnectableDevice.this) {
                    positionBase = position();
                    playingSince = -1;
                    if (playState == PlayStateStatus.Playing) {
                        setState(PlayStateStatus.Paused);
                    }
                }
            }
            answer(listener, null);
        }

        @Override
        public void stop(ResponseListener<Object> listener) {
            commands.add("stop");
            if (failure == null) {
                synchronized (ConnectableDevice.this) {
                    currentMedia = null;
                    positionBase = 0;
                    playingSince = -1;
                    setState(PlayStateStatus.Idle);
                }
            }
            answer(listener, null);
        }

        @Override
        public void seek(long position, ResponseListener<Object> listener) {
            commands.add("seek " + position);
            if (failure == null && currentMedia != null) {
                synchronized (ConnectableDevice.this) {
                    long p = Math.max(0, position);
                    if (mediaDuration > 0) {
                        p = Math.min(p, mediaDuration);
                    }
                    positionBase = p;
                    if (playingSince >= 0) {
                        playingSince = SystemClock.uptimeMillis();
                    }
                }
            }
            answer(listener, null);
        }

        @Override
        public void getPosition(PositionListener listener) {
            answer(listener, getCurrentPosition());
        }

        @Override
        public void getDuration(DurationListener listener) {
            answer(listener, mediaDuration);
        }

        @Override
        public void getPlayState(PlayStateListener listener) {
            answer(listener, getCurrentPlayState());
        }

        @Override
        public void subscribePlayState(PlayStateListener listener) {
            // ConnectSDK returns a subscription that can be cancelled; here nothing is returned
            // and a listener stays subscribed for the life of the device.
            if (listener != null) {
                playStateSubscribers.add(listener);
            }
            answer(listener, getCurrentPlayState());
        }

        @Override
        public void getVolume(VolumeListener listener) {
            answer(listener, volume);
        }

        @Override
        public void setVolume(float v, ResponseListener<Object> listener) {
            commands.add("setVolume " + v);
            if (failure == null) {
                volume = Math.max(0f, Math.min(1f, v));
            }
            answer(listener, null);
        }
    }
}
