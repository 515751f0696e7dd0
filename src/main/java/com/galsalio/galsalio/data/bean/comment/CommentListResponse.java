/*
 * Models a comment list reply. getData gives a DataBean that holds CommentBean entries, a list of
 * word strings, and len.
 */
package com.galsalio.galsalio.data.bean.comment;

import com.galsalio.galsalio.data.bean.CommentBean;
import java.io.Serializable;
import java.util.List;

public class CommentListResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<CommentBean> listData;
        private List<String> word;
        /**
         * len is held as a string, and nothing here ties it to the size of listData. Numeric use
         * of it needs parsing.
         */
        private String len;

        public List<CommentBean> getListData() {
            return listData;
        }

        public List<String> getWord() {
            return word;
        }

        public String getLen() {
            return len;
        }
    }
}
