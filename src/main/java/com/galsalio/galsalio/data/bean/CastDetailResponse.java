package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class CastDetailResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
