/*
 * Pairs an emoji id string with res, a boxed Integer. An unset res is null, and unboxing it to int
 * throws NullPointerException.
 */
package com.galsalio.galsalio.data.bean.comment;

import java.io.Serializable;

public class EmojiItem implements Serializable {
    private String id;
    private Integer res;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRes(Integer res) {
        this.res = res;
    }

    public Integer getRes() {
        return res;
    }
}
