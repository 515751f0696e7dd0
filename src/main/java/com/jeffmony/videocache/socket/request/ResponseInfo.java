/*
 * Exposes a numeric response code paired with a text description.
 */
package com.jeffmony.videocache.socket.request;

public interface ResponseInfo {

    int getResponseCode();

    String getDescription();
}
