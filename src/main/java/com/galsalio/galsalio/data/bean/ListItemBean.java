package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ListItemBean implements Serializable {
    public int type;
    public String SearchData;
}
