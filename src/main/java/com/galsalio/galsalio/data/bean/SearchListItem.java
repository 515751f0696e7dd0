package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchListItem implements Serializable {
    public int type;
    public List<String> rltd_word;
    public boolean isShowLine;
}
