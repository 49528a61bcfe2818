/*
 * The game registers its three listeners, then calls the public methods; a subclass implements
 * each abstract one against one channel SDK and reports every outcome back through the protected
 * send_ methods. Session state lives in protected fields: login(token, uid, userName) fills the
 * id, token and JSON, setData stores the role, and pay() stamps order_id before child_pay runs.
 * Each send_ method calls its listener directly, so all three listeners must be set before the
 * subclass reports anything.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.superutil.ManifestManage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Base of a channel adapter: keeps the session and the game's listeners, and leaves every call to
 * the channel to the subclass.
 */
public abstract class DoHandle {

    protected Activity activity;
    protected boolean isOpen;
    /**
     * JSON with uid, userName and token, as built by login(token, uid, userName).
     */
    protected JSONObject joData;
    protected String super_user_id;
    protected String super_token;
    /**
     * Overwritten by every pay() call, so it names only the latest order.
     */
    protected String order_id;
    protected GameInfor gameInfor;
    private LoginListen loginListen;
    private LogoutListen logoutListen;
    private PayListen payListen;

    public DoHandle(Activity activity) {
        this.activity = activity;
        // Only the exact text "true" enables it: a boolean true in the manifest reads back as
        // "true", while a missing key gives null and so false.
        isOpen = "true".equals(ManifestManage.init(activity).meta_data("isOpen"));
    }

    public abstract void set_game_id(String game_id);

    public abstract void set_package_name(String package_name);

    public abstract void login();

    public abstract void game_info(GameInfor info);

    protected abstract void child_pay(MellerelPay info);

    public abstract void logout();

    public abstract void logout_game(LogoutGameListen logoutListen);

    public abstract void activity_creat(Activity activity, Bundle savedInstanceState);

    public abstract void activity_newIntent(Intent intent);

    public abstract void activity_restart();

    public abstract void activity_restore_instance_state(Bundle state);

    public abstract void activity_resume();

    public abstract void activity_configurationChanged(Configuration newConfig);

    public abstract void activity_start();

    public abstract void activity_save_instance_state(Bundle outState);

    public abstract void activity_pause();

    public abstract void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void activity_stop();

    public abstract void activity_Result(int requestCode, int resultCode, Intent data);

    public abstract void activity_destroy();

    /** The channel's sign-in becomes the session, which the login listener gets as JSON. */
    protected void login(String token, String uid, String userName) {
        // Stored before the JSON is built, so they stay set even if building throws and the defeat
        // path runs.
        super_user_id = uid;
        super_token = token;
        try {
            joData = new JSONObject().put("uid", uid).put("userName", userName).put("token", token);
        } catch (JSONException e) {
            send_login_listen_defeat(e.getMessage());
            return;
        }
        send_login_listen_success(joData.toString());
    }

    protected void setData(GameInfor info) {
        gameInfor = info;
    }

    public void pay(MellerelPay info) {
        // A random UUID without its dashes, 32 hex digits: 123e4567-e89b-12d3-a456-426614174000
        // becomes 123e4567e89b12d3a456426614174000. It is set before child_pay so the subclass can
        // send it as its order id.
        order_id = UUID.randomUUID().toString().replace("-", "");
        child_pay(info);
    }

    protected void showExitGameDialog(final LogoutGameListen listen) {
        // Dismissing the dialog without pressing a button calls neither confirm nor cancel.
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("确定", (dialog, which) -> listen.confirm())
                .setNegativeButton("取消", (dialog, which) -> listen.cancel()).show();
    }

    public void set_login_listen(LoginListen listen) {
        loginListen = listen;
    }

    public void set_logout_listen(LogoutListen listen) {
        logoutListen = listen;
    }

    public void set_pay_listen(PayListen listen) {
        payListen = listen;
    }

    protected void send_login_listen_success(String text) {
        loginListen.success(text);
    }

    protected void send_login_listen_defeat(String text) {
        loginListen.defeat(text);
    }

    protected void send_logout_listen_success(String text) {
        logoutListen.success(text);
    }

    protected void send_logout_listen_defeat(String text) {
        logoutListen.defeat(text);
    }

    protected void send_pay_listen_success(String text) {
        payListen.success(text);
    }

    protected void send_pay_listen_defeat(String text) {
        payListen.defeat(text);
    }
}
