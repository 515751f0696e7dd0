/*
 * Wrapper parsed in fetchUser; a null data counts as a failed log-in.
 */
package com.galsalio.galsalio.mvc.model;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {
    public UserInfo data;
}
