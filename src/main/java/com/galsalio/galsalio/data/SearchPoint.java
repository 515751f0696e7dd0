/*
 * Holds counters and flags for one search word and type, all changed in place by callers. The
 * counters rise by one through the `...Add` methods and fall by one through several setters that
 * ignore their argument and stop at zero. The `if_...` flags store whatever int they are given.
 * `playlistMusicMap` acts as a set of song ids, and `getPlay_music` reports how many distinct ids
 * were added.
 */
package com.galsalio.galsalio.data;

import java.util.HashMap;
import java.util.Map;

public class SearchPoint {
    private int type;
    private String word;
    private int like_music_num;
    private int down_music_num;
    private int share_music_num;
    private int next_music_num;
    private int playlist_music_num;

    /**
     * Plain flags: each stores whatever int its setter receives, with no range check.
     */
    private int if_like_music;
    private int if_down_music;
    private int if_share_music;
    private int if_next_music;
    private int if_playlist_music;

    /**
     * Each id maps to itself, so a repeated id counts once: adding "a", "a", "b" gives a size of
     * 2.
     */
    private Map<String, String> playlistMusicMap = new HashMap<>();

    //clear
    public void clearPlaylistMusicMap() {playlistMusicMap.clear();}

    //get
    public int getDown_music_num() {
        return down_music_num;
    }

    public int getIf_down_music() {
        return if_down_music;
    }

    public int getIf_like_music() {
        return if_like_music;
    }

    public int getIf_next_music() {
        return if_next_music;
    }

    public int getIf_playlist_music() {
        return if_playlist_music;
    }

    public int getIf_share_music() {
        return if_share_music;
    }

    public int getLike_music_num() {
        return like_music_num;
    }

    public int getNext_music_num() {
        return next_music_num;
    }

    /**
     * Counts distinct ids in `playlistMusicMap`, kept separately from `playlist_music_num`.
     */
    public int getPlay_music() {
        return playlistMusicMap.size();
    }

    public int getPlaylist_music_num() { return playlist_music_num; }

    public int getShare_music_num() {
        return share_music_num;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    //set
    public void setDown_music_numAdd() {++down_music_num;}
    /**
     * Stops at zero, so an extra remove leaves the count at 0 instead of going negative.
     */
    public void setDown_music_numRemove() {
        if(down_music_num == 0) return;
        --down_music_num;
    }

    public void setIf_down_music(int if_down_music) {
        this.if_down_music = if_down_music;
    }

    public void setIf_like_music(int if_like_music) {
        this.if_like_music = if_like_music;
    }

    public void setIf_next_music(int if_next_music) {
        this.if_next_music = if_next_music;
    }

    public void setIf_playlist_music(int if_playlist_music) {
        this.if_playlist_music = if_playlist_music;
    }

    public void setIf_share_music(int if_share_music) {
        this.if_share_music = if_share_music;
    }

    public void setLike_music_numAdd() {++like_music_num;}

    /**
     * Like the other removes, this never takes the count below zero.
     */
    public void setLike_music_numRemove() {
        if(like_music_num == 0) return;
        --like_music_num;
    }

    public void setNext_music_numAdd() {++next_music_num;}

    /**
     * The argument is ignored: each call lowers the field by one and stops at zero.
     */
    public void setNext_music_numRemove(int next_music_num) {
        if(this.next_music_num == 0) return;
        --this.next_music_num;
    }

    /**
     * Adds the id to the set of distinct playlist songs; repeated ids leave the count unchanged.
     */
    public void setPlaylistMusicMap(String id) {
        playlistMusicMap.put(id, id);
    }

    /**
     * Despite its name, this lowers the count by one, stops at zero and ignores the argument.
     */
    public void setPlaylist_music_num(int playlist_music_num) {
        if(this.playlist_music_num == 0) return;
        --this.playlist_music_num;
    }

    public void setPlaylist_music_numAdd() {++playlist_music_num;}

    /**
     * Lowers the share count by one and stops at zero; the argument is not used.
     */
    public void setShare_music_num(int share_music_num) {
        if(this.share_music_num == 0) return;
        --this.share_music_num;
    }

    public void setShare_music_numAdd() {++share_music_num;}

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
