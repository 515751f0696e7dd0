/*
 * Nests RankItem, whose public string fields describe one ranked entry. order is kept as a string,
 * so the reader must parse it for any numeric ordering.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class RankResponse implements Serializable {

    public static class RankItem implements Serializable {
        public String order;
        public String cover;
        public String mtype;
        public String title;
        public String id;
    }
}
