/*
 * Status code and message pair; the code is a primitive int, so it is 0 until set.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    public int status;
    public String msg;
}
