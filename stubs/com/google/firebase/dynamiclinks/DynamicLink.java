// Stand-in for Firebase Dynamic Links' DynamicLink and its builder. No link service can be reached
// here, so the link is built on the device as a long link: the domain prefix with the deep link
// and the Android fallback URL as query parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private String domainUriPrefix;
        private Uri link;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            // A null prefix gives an empty base with no check, so the result is only a query
            // string. The library's long link also carries the app's package name (apn), which
            // this link never does.
            Uri.Builder builder = Uri.parse(domainUriPrefix == null ? "" : domainUriPrefix).buildUpon();
            if (link != null) {
                builder.appendQueryParameter("link", link.toString());
            }
            // Only the fallback URL is carried over; with no AndroidParameters, or none set, there
            // is no afl parameter.
            if (androidParameters != null && androidParameters.fallbackUrl != null) {
                builder.appendQueryParameter("afl", androidParameters.fallbackUrl.toString());
            }
            return new DynamicLink(builder.build());
        }
    }

    public static final class AndroidParameters {
        final Uri fallbackUrl;

        private AndroidParameters(Uri fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
        }

        public static final class Builder {
            private Uri fallbackUrl;

            public Builder() {
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(fallbackUrl);
            }
        }
    }
}
