// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Modules.
package com.kochava.tracker.job.control;

import android.content.Context;

import com.kochava.core.job.internal.JobManager;

import java.util.ArrayList;
import java.util.List;

/** The tracker's modules (tracker, engagement, events, datapoints) as loaded, with the controller they report to. */
public final class Modules {

    private final List<String> registered = new ArrayList<>();
    private Object controller;
    private JobManager jobListener;

    private Modules() {
    }

    public static Modules build(Context context) {
        return new Modules();
    }

    public synchronized void registerCustomModules(List<Object> modules) {
        for (Object m : modules) {
            registered.add(String.valueOf(m));
        }
    }

    public synchronized void loadTrackerModule() {
        registered.add("tracker");
    }

    public synchronized void loadEngagementModule() {
        registered.add("engagement");
    }

    public synchronized void loadEventsModule() {
        registered.add("events");
    }

    public synchronized void loadDatapointsModule() {
        registered.add("datapoints");
    }

    public synchronized void attachController(Object controller) {
        this.controller = controller;
    }

    public synchronized void attachJobListener(JobManager jobListener) {
        this.jobListener = jobListener;
    }

    /** Forgets the loaded modules and the attached controller. */
    public synchronized void reset() {
        registered.clear();
        controller = null;
        jobListener = null;
    }

    public synchronized List<String> getRegisteredModules() {
        return new ArrayList<>(registered);
    }
}
