/*
 * Event carrying the CommentBean of a clicked section.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.CommentBean;

public class SectionClickEvent {
    public CommentBean bean;
    
    public SectionClickEvent(CommentBean bean) {
        this.bean = bean;
    }
}
