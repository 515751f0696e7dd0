/*
 * Asynchronous request listener: success gets a code and body, failure a code and message.
 */
package com.galsalio.galsalio.b.network;

/**
 * 响应回调
 */
public interface ResponseCallback {

    void onSuccess(int ac, String body);

    void onFailed(int mec, String message);
}
