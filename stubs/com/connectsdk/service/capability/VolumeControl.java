// Stand-in for ConnectSDK capability VolumeControl: a device's volume, 0..1.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * ConnectSDK's VolumeControl also offers volumeUp, volumeDown, mute and volume subscriptions; only
 * get and set exist here.
 */
public interface VolumeControl {

    void getVolume(VolumeListener listener);

    void setVolume(float volume, ResponseListener<Object> listener);

    interface VolumeListener extends ResponseListener<Float> {
    }
}
