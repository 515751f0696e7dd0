/*
 * Wraps a public list of KeywordResponse.DataBean entries, each holding one word string.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class HotKeywordResponse implements Serializable {
    public List<KeywordResponse.DataBean> data;
}
