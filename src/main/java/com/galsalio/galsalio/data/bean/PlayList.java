/*
 * Keeps an ordered list of Song objects that starts empty and refuses null and repeated entries on
 * insert.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayList implements Serializable {
    private List<Song> songs = new ArrayList<>();

    public void addSong(Song song) {
        // contains relies on Song.equals. Song does not override it, so a duplicate here means the
        // very same object, not an equal one.
        if (song != null && !songs.contains(song)) {
            songs.add(song);
        }
    }

    public void removeSong(Song song) {
        // Removing a song that is absent, or null, leaves the list unchanged.
        songs.remove(song);
    }
}
