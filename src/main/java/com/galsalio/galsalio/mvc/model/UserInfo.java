/*
 * User profile with public fields, parsed by JsonUtils from UserInfoResponse in
 * AccountLoginActivity.fetchUser. It is stored through UserSession.saveLogin and can travel as the
 * payload of an EventMessage.
 */
package com.galsalio.galsalio.mvc.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public int val;
    public String master;
    public String uid;
    public String fid;
    public String pid;
    public String sub;
    public String pn;
    public String expires_date_ms;
    public String logtype;
    public String user_name;
    public String user_face;
    public String user_gender;
    public String phone;
    public String user_birth;
    public String email;
    public String msync;
    public boolean bb;
    public String app_id;
    public String shelf;
    public String app_os;
    public String brand_uid;
    public String brand_mail;
    public String app_name;
    public boolean tbu;
    public boolean ubt;
    public boolean vipActive;
}
