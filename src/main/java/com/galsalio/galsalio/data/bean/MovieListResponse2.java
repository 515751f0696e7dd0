/*
 * Models a paged listing in three nested levels: the top-level data list holds DataBeanX sections,
 * each section holds DataBean groups, and each group holds Movies20Bean cards in movies_20 and
 * tvshow_info. Movies20Bean is the card type shared across this package, and it can contain
 * further cards through s_mlist, so cards can nest to any depth. All fields are private, and apart
 * from Movies20Bean's id and rate setters they are filled only by deserialization or reflection.
 * The getters return stored references, and absent lists stay null.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListResponse2 implements Serializable {
    private List<DataBeanX> data;
    private List<String> kws;
    /**
     * shortcut holds cards directly at the top level, beside the sectioned data.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> shortcut;
    /**
     * pagecnt and total are ints that default to 0, so a response without them reads as zero pages
     * and zero items, the same as an empty result.
     */
    private int pagecnt;
    private int total;

    public List<DataBeanX> getData() {
        return data;
    }

    public List<String> getKws() {
        return kws;
    }

    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getShortcut() {
        return shortcut;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A section: its label and link strings describe it, data_charts holds cards directly, and
     * data holds groups one level further down.
     */
    public static class DataBeanX implements Serializable {
        private String top_coll;
        private String secname;
        private String info_type;
        private String data_type;
        private String name;
        private String playlist_key;
        private String open_mode;
        private String seeall;
        private String seeall_value;
        /**
         * Unlike the top-level int total, this total is a String; Integer.parseInt turns "12" into
         * 12 but throws NumberFormatException on null or on text such as "12a".
         */
        private String total;
        private String cover;
        private String display_type;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data_charts;
        private String moreflag;
        private String link1;
        private String link2;
        private String subtitle;
        private List<DataBean> data;

        public String getTop_coll() {
            return top_coll;
        }

        public String getSecname() {
            return secname;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getData_type() {
            return data_type;
        }

        public String getName() {
            return name;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getTotal() {
            return total;
        }

        public String getCover() {
            return cover;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData_charts() {
            return data_charts;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public String getLink1() {
            return link1;
        }

        public String getLink2() {
            return link2;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A group within a section, mixing image and name strings with one numeric field,
         * new_conf_type, and two card lists.
         */
        public static class DataBean implements Serializable {
            private String new_img;
            private String star_name;
            private String cover;
            private String id;
            private String new_conf_name;
            private String img;
            /**
             * new_conf_type is the only primitive in this class, so a missing value reads as 0
             * rather than null.
             */
            private int new_conf_type;
            private String new_conf_name_2;
            private String new_conf_value;
            private String t_sid;
            private String t_eid;
            /**
             * movies_20 and tvshow_info are separate lists; nothing here requires either one, so
             * each may be null independently.
             */
            private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_20;
            private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tvshow_info;

            public String getNew_img() {
                return new_img;
            }

            public String getStar_name() {
                return star_name;
            }

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public String getNew_conf_name() {
                return new_conf_name;
            }

            public String getImg() {
                return img;
            }

            public int getNew_conf_type() {
                return new_conf_type;
            }

            public String getNew_conf_name_2() {
                return new_conf_name_2;
            }

            public String getNew_conf_value() {
                return new_conf_value;
            }

            public String getT_sid() {
                return t_sid;
            }

            public String getT_eid() {
                return t_eid;
            }

            public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            /**
             * The card type reused by HomeItem, MovieListResponse, MovieCardListResponse,
             * MovieDetailResponse4 and others. Changing its fields affects all of them, and
             * because no serialVersionUID is declared, the computed one changes too, so cards
             * serialized before such a change fail to deserialize.
             */
            public static class Movies20Bean implements Serializable {
                private String title;
                private String star_name;
                private String id;
                private String cover;
                private String quality;
                private String open_type;
                private String cnts;
                private String rate;
                private String m_type_2;
                private String ss_eps;
                private String update;
                private String m_type;
                /**
                 * s_mlist lets a card hold cards of its own type; this class sets no depth limit,
                 * so recursive walks must handle any depth and null lists.
                 */
                private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> s_mlist;
                private String new_flag;
                private String pub_date;

                public String getTitle() {
                    return title;
                }

                public String getStar_name() {
                    return star_name;
                }

                public String getId() {
                    return id;
                }

                /**
                 * id and rate are the only fields with setters, so a card's identity or rating can
                 * be rewritten in place. Because lists hand out the same objects, the change is
                 * visible to every holder of that card.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getCover() {
                    return cover;
                }

                public String getQuality() {
                    return quality;
                }

                public String getOpen_type() {
                    return open_type;
                }

                public String getCnts() {
                    return cnts;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getM_type_2() {
                    return m_type_2;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public String getUpdate() {
                    return update;
                }

                public String getM_type() {
                    return m_type;
                }

                public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getS_mlist() {
                    return s_mlist;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public String getPub_date() {
                    return pub_date;
                }
            }
        }
    }
}
