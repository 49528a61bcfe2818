// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final User instance = new User();
    private int guests;
    public GameRoleInfo gameRoleInfo;
    public boolean isCreate;

    public static User getInstance() { return instance; }

    /** Signs in a new guest. */
    public void login(Activity activity) {
        String uid = String.valueOf(++guests);
        QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(uid, "guest" + uid, UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) { QuickSDK.getInstance().logoutNotifier.onSuccess(); }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        this.gameRoleInfo = gameRoleInfo;
        this.isCreate = isCreate;
    }
}
