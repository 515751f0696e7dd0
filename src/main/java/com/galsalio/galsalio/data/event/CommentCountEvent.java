/*
 * Event carrying a comment count together with the CommentBean it belongs to.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.CommentBean;

public class CommentCountEvent {
    public CommentBean mBean;
    public int count;
    
    public CommentCountEvent(int count, CommentBean mBean) {
        this.count = count;
        this.mBean = mBean;
    }
}
