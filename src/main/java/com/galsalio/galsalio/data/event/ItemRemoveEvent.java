/*
 * Plain event naming the list position of an item to remove.
 */
package com.galsalio.galsalio.data.event;

public class ItemRemoveEvent {
    public int position;
}
