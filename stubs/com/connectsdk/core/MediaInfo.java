// Stand-in for ConnectSDK core.MediaInfo: what to play on a device (url, MIME type, title, description).
package com.connectsdk.core;

public class MediaInfo {

    private final String url;
    private final String mimeType;
    private final String title;
    private final String description;

    private MediaInfo(Builder b) {
        this.url = b.url;
        this.mimeType = b.mimeType;
        this.title = b.title;
        this.description = b.description;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
