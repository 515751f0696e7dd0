/*
 * Callback for one QueryInfo.generate request. On either outcome it first stores the result in its
 * b object, either the error text or the QueryInfo, and then calls b() on the shared counter
 * object.
 */
package com.unity3d.scar.adapter.v2000.d;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class a extends QueryInfoGenerationCallback {
    private com.unity3d.scar.adapter.common.b a;
    private b b;

    public a(b queryResult, com.unity3d.scar.adapter.common.b counter) {
        this.a = counter;
        this.b = queryResult;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public void onFailure(String error) {
        this.b.e(error);
        this.a.b();
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public void onSuccess(QueryInfo queryInfo) {
        this.b.f(queryInfo);
        this.a.b();
    }
}
