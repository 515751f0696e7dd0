/*
 * Wraps one UserInfo in the public field data, which is null until filled.
 */
package com.galsalio.galsalio.data.bean;

import com.galsalio.galsalio.mvc.model.UserInfo;
import java.io.Serializable;

public class PushUserInfoResponse implements Serializable {
    public UserInfo data;
}
