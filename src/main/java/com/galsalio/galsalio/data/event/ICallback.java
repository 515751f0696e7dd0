/*
 * Records the moment a Retrofit call ends, whether it succeeded or failed. It passes
 * System.currentTimeMillis() to an optional listener.
 */
package com.galsalio.galsalio.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that reports when the answer came (for the response-time report).
 */
public abstract class ICallback<T> implements Callback<T> {
    private OnGetResponseTime listener;

    public void setListener(OnGetResponseTime listener) {
        this.listener = listener;
    }

    /**
     * Subclasses that override onResponse or onFailure must call super, or the end time is never
     * reported.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }

    public interface OnGetResponseTime {
        void onResponseTime(long endTime);
    }
}
