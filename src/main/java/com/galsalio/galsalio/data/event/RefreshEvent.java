/*
 * Field-less event; its type alone tells subscribers to refresh.
 */
package com.galsalio.galsalio.data.event;

public class RefreshEvent {
}
