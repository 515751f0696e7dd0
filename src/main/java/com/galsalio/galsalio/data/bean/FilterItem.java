/*
 * A filter option with an id, a title and the isselect flag; secondTitle nests further FilterItem
 * entries, so options can form a tree.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class FilterItem implements Serializable {
    public String id;
    public String title;
    public boolean isselect;
    private List<FilterItem> secondTitle;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterItem> getSecondTitle() {
        return secondTitle;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getSecondTitle.
     */
    public void setSecondTitle(List<FilterItem> secondTitle) {
        this.secondTitle = secondTitle;
    }
}
