package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ExpireResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
