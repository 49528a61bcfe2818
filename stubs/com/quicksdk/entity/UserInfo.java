// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk.entity;

public class UserInfo {

    private final String uid, userName, token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() { return uid; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
}
