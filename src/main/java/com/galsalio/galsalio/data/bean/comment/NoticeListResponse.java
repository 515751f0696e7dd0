/*
 * Models a notice list reply. getData gives a DataBean whose list holds NoticeResponse.DataBean
 * items, so a notice entry has the same shape here as in NoticeResponse.
 */
package com.galsalio.galsalio.data.bean.comment;

import com.galsalio.galsalio.data.bean.NoticeResponse;
import java.io.Serializable;
import java.util.List;

public class NoticeListResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<NoticeResponse.DataBean> list;

        public List<NoticeResponse.DataBean> getList() {
            return list;
        }
    }
}
