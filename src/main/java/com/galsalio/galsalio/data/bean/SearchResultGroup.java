package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class SearchResultGroup implements Serializable {
    public int type;
    public String SearchData;
}
