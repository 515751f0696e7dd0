/*
 * A plain holder with getters and setters and no checks; each field is null or 0 until it is set.
 * Of these fields, the share handlers here read only the subject and body, joining them with a
 * newline.
 */
package com.galsalio.galsalio.share;

/**
 * One entry of the share panel: its link text, label (hidden string number), share type and the
 * subject and body that are shared.
 */
public class ShareData {

    private String link;

    private int label;

    private int shareType;

    private String subject;

    private String body;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
