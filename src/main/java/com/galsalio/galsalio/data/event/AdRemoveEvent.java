/*
 * Plain event carrying an ad location and a list position.
 */
package com.galsalio.galsalio.data.event;

public class AdRemoveEvent {
    public int adLocation;
    public int position;
}
