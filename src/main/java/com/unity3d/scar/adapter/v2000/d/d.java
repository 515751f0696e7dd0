/*
 * Concurrent map from ad unit id to its b result, which c fills before each request and reads when
 * signals are reported; a later put for the same id replaces the earlier result.
 */
package com.unity3d.scar.adapter.v2000.d;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class d {
    private final Map<String, b> a = new ConcurrentHashMap();

    public Map<String, b> a() {
        return this.a;
    }

    public b b(String adUnitId) {
        return this.a.get(adUnitId);
    }

    public void c(String adUnitId, b queryResult) {
        this.a.put(adUnitId, queryResult);
    }
}
