/*
 * Its only member, MovieSubittleInfoBean2, is an inner non-static class, so each entry needs an
 * enclosing MovieSubtitleData, and serializing one also writes that outer object.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class MovieSubtitleData implements Serializable {

    public class MovieSubittleInfoBean2 implements Serializable {
        public String l_short;
        public String lang;
        public String l_display;
        public boolean isSclect;
    }
}
