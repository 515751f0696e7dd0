// Stand-in for ConnectSDK DiscoveryManager. No network search is made: the "network" is the list of stand-in
// devices kept here (one stand-in DLNA renderer unless a test changes the list with addStandInDevice /
// removeStandInDevice / clearStandInDevices). start() announces each listed device to the listeners on the
// main thread; a device added or removed while started is announced too.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {

    public enum PairingLevel {
        OFF,
        ON
    }

    private static final List<ConnectableDevice> STAND_IN_DEVICES = new CopyOnWriteArrayList<>();
    private static boolean defaultsAdded;
    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ConnectableDevice> announced = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean serviceIntegration;
    private boolean deviceTypesRegistered;
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stop();
            instance.listeners.clear();
            instance = null;
        }
    }

    public Context getContext() {
        return context;
    }

    /** Enables the device kinds (here: the stand-in DLNA renderers). */
    public void registerDefaultDeviceTypes() {
        // Only sets a flag that announcing checks, while ConnectSDK registers its device services
        // and discovery providers here; while it is unset no device is announced.
        deviceTypesRegistered = true;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setServiceIntegration(boolean enabled) {
        this.serviceIntegration = enabled;
    }

    public boolean isServiceIntegrationEnabled() {
        return serviceIntegration;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        // ConnectSDK starts network searches here; this stub announces the listed devices from a
        // posted task, so listeners hear of them on a later main-thread turn, never during
        // start().
        started = true;
        Util.postOnUI(new Runnable() {
            @Override
            public void run() {
                announceAll();
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** The devices found so far. */
    public List<ConnectableDevice> getCompatibleDevices() {
        return new ArrayList<>(announced);
    }

    private void announceAll() {
        if (!started || !deviceTypesRegistered) {
            return;
        }
        for (ConnectableDevice d : standInDevices()) {
            announce(d);
        }
    }

    private void announce(ConnectableDevice d) {
        if (!started || !deviceTypesRegistered || announced.contains(d)) {
            return;
        }
        announced.add(d);
        for (DiscoveryManagerListener l : listeners) {
            l.onDeviceAdded(this, d);
        }
    }

    private void lose(ConnectableDevice d) {
        if (announced.remove(d)) {
            for (DiscoveryManagerListener l : listeners) {
                l.onDeviceRemoved(this, d);
            }
        }
    }

    // ---- the stand-in "network": test hooks ----

    /** The devices that discovery finds; one stand-in renderer by default. */
    public static synchronized List<ConnectableDevice> standInDevices() {
        if (!defaultsAdded) {
            defaultsAdded = true;
            STAND_IN_DEVICES.add(new ConnectableDevice("127.0.0.1", "Stand-in TV", "Stand-in DLNA Renderer", "DLNA"));
        }
        return STAND_IN_DEVICES;
    }

    /** Puts a device on the stand-in network; a started discovery announces it. */
    public static void addStandInDevice(final ConnectableDevice device) {
        standInDevices().add(device);
        final DiscoveryManager m = instance;
        if (m != null) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    m.announce(device);
                }
            });
        }
    }

    /** Takes a device off the stand-in network; a started discovery reports it removed. */
    public static void removeStandInDevice(final ConnectableDevice device) {
        standInDevices().remove(device);
        final DiscoveryManager m = instance;
        if (m != null) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    m.lose(device);
                }
            });
        }
    }

    /** Empties the stand-in network (no default device either). */
    public static synchronized void clearStandInDevices() {
        defaultsAdded = true;
        STAND_IN_DEVICES.clear();
    }
}
