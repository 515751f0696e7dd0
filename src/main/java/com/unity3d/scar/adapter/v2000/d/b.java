/*
 * Holds the outcome of one signal query for one ad unit id: the id given at construction, plus an
 * error string set through e or a QueryInfo set through f. d returns the query string, or null
 * while no QueryInfo is stored.
 */
package com.unity3d.scar.adapter.v2000.d;

import com.google.android.gms.ads.query.QueryInfo;

public class b {
    private String a;
    private String c;
    private QueryInfo b;

    public b(String adUnitId) {
        this.a = adUnitId;
    }

    /**
     * b() returns the ad unit id and a() returns the error string, so the getter names do not
     * follow the field names.
     */
    public String b() {
        return this.a;
    }

    public String a() {
        return this.c;
    }

    public String d() {
        QueryInfo queryInfo = this.b;
        if (queryInfo != null) {
            return queryInfo.getQuery();
        }
        return null;
    }

    public QueryInfo c() {
        return this.b;
    }

    public void e(String error) {
        this.c = error;
    }

    public void f(QueryInfo queryInfo) {
        this.b = queryInfo;
    }
}
