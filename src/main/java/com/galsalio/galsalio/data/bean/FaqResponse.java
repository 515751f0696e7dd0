/*
 * The outer class is empty; FaqItem holds a question q, an answer a, a link, an int type and the
 * flag faqIsOpenAnswer.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class FaqResponse implements Serializable {

    public static class FaqItem implements Serializable {
        public boolean faqIsOpenAnswer;
        public String q;
        public String link;
        public String a;
        public int type;
    }
}
