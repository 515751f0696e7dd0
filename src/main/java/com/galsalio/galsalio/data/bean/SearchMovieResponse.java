package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class SearchMovieResponse implements Serializable {

    @Table("search_movie_detail_bean2")
    public static class SearchMovieDetailBean2 implements Serializable {
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        @Column("_id")
        private long _id;
        public String rate;
        public String title;
        public String cover;
        public int data_type;
        public String new_flag;
        public String ss_eps;
        public String quality;
        public String id;
        public String m_type_2;
    }
}
