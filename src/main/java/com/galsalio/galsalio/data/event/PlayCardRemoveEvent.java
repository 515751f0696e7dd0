/*
 * Plain event naming the list position of a play card to remove.
 */
package com.galsalio.galsalio.data.event;

public class PlayCardRemoveEvent {
    public int position;
}
