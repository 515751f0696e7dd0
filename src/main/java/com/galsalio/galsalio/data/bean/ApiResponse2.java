/*
 * Like ApiResponse, but it holds only the int status code and no message.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ApiResponse2 implements Serializable {
    public int status;
}
