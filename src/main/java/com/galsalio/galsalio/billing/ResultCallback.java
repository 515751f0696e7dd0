/*
 * Generic two-outcome listener; both methods take an untyped Object, so receivers must cast to
 * what each sender passes.
 */
package com.galsalio.galsalio.billing;

public interface ResultCallback {
    void onSuccess(Object object);

    void onFailure(Object object);
}
