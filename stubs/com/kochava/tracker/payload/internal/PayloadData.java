// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadData.
package com.kochava.tracker.payload.internal;

import android.content.Context;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.datapoint.internal.DataPointManager;

/** One payload waiting to be sent: its type and JSON body. */
public interface PayloadData {
    PayloadType getType();

    JsonObjectApi getData();

    /** Adds the datapoints that go with this payload. */
    void populate(Context context, DataPointManager dataPoints);
}
