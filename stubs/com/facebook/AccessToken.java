// Stand-in for the Facebook SDK's AccessToken: the token of the signed-in user.
package com.facebook;

/**
 * The Facebook SDK's AccessToken also has getUserId; here the user id is kept but has no getter.
 */
public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }
}
