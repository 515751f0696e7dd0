/*
 * Collects signals for interstitial and rewarded ad unit ids. For each id, method a calls
 * counter.a(), and then e puts a new b into the static d store under that id and starts
 * QueryInfo.generate with an empty AdRequest and the matching AdFormat; the callback fills that b.
 * Once all requests are started, the inner runnable is handed to counter.c. When run, it rebuilds
 * the static map from every entry in the store, mapping id to query string, and reports the map as
 * JSON. If the store has no entries, it reports an empty string.
 */
package com.unity3d.scar.adapter.v2000.d;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class c implements com.unity3d.scar.adapter.common.o.b {
    private static Map<String, String> a;
    private static d b;

    private class a implements Runnable {
        private com.unity3d.scar.adapter.common.o.a a;

        public a(com.unity3d.scar.adapter.common.o.a listener) {
            this.a = listener;
        }

        @Override // java.lang.Runnable
        public void run() {
            // A new map on each run, filled from the whole store, so entries left by earlier
            // collections are reported again.
            c.a = new HashMap();
            String error = null;
            for (Map.Entry<String, b> entry : c.b.a().entrySet()) {
                b value = entry.getValue();
                // An id whose query failed is still put into the map, with a null query string.
                c.a.put(value.b(), value.d());
                if (value.a() != null) {
                    error = value.a();
                }
            }
            if (c.a.size() > 0) {
                this.a.onSignalsCollected(new JSONObject(c.a).toString());
            } else if (error == null) {
                this.a.onSignalsCollected("");
            } else {
                this.a.onSignalsCollectionFailed(error);
            }
        }
    }

    public c(d store) {
        // The store is static, so constructing another c replaces the store used by every
        // instance.
        b = store;
    }

    private void e(Context context, String adUnitId, AdFormat adFormat, com.unity3d.scar.adapter.common.b counter) {
        AdRequest build = new AdRequest.Builder().build();
        b queryResult = new b(adUnitId);
        b.c(adUnitId, queryResult);
        QueryInfo.generate(context, adFormat, build, new com.unity3d.scar.adapter.v2000.d.a(queryResult, counter));
    }

    @Override // com.unity3d.scar.adapter.common.o.b
    public void a(Context context, String[] interstitialIds, String[] rewardedIds, com.unity3d.scar.adapter.common.o.a listener) {
        com.unity3d.scar.adapter.common.b counter = new com.unity3d.scar.adapter.common.b();
        for (String adUnitId : interstitialIds) {
            counter.a();
            e(context, adUnitId, AdFormat.INTERSTITIAL, counter);
        }
        for (String adUnitId : rewardedIds) {
            counter.a();
            e(context, adUnitId, AdFormat.REWARDED, counter);
        }
        counter.c(new a(listener));
    }
}
