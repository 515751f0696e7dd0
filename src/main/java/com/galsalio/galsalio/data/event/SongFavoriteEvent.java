/*
 * Event carrying a Song; the class is Serializable.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.Song;
import java.io.Serializable;

public class SongFavoriteEvent implements Serializable {
    public Song song;
}
