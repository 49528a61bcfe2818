/*
 * Checks QuickDo under Robolectric, one behaviour per test. Each test gets a new activity and
 * QuickDo with one Listen registered for login, logout and pay, drives QuickDo or fires an SDK
 * notifier directly, then reads what the listener, the SDK singletons or the log received. Work
 * posted to the main looper only runs after idle().
 */
package com.mellerel.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mellerel.common.bean.*;
import com.mellerel.common.listen.*;
import com.mellerel.superutil.Constant;
import com.quicksdk.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class QuickDoTest {

    /** Keeps the last answer that the game got. */
    static class Listen implements LoginListen, LogoutListen, PayListen, LogoutGameListen {
        /**
         * Each callback overwrites this, so a test sees only the latest answer; success and defeat
         * add a prefix that tests strip before parsing.
         */
        String text;
        public void success(String text) { this.text = "success:" + text; }
        public void defeat(String text) { this.text = "defeat:" + text; }
        public void confirm() { text = "confirm"; }
        public void cancel() { text = "cancel"; }
    }

    private final Listen listen = new Listen();
    private Activity activity;
    private QuickDo quickDo;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        quickDo = new QuickDo(activity);
        quickDo.set_login_listen(listen);
        quickDo.set_logout_listen(listen);
        quickDo.set_pay_listen(listen);
    }

    /**
     * Runs all tasks posted to the main looper, such as the SDK's init result or a pending
     * fragment transaction.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static GameInfor role(String type) {
        GameInfor info = new GameInfor();
        info.setRole_type(type);
        info.setMoney("100");
        return info;
    }

    @Test
    public void startInitialisesTheSdkFromTheManifest() {
        // Sdk.init has already received the code and key by the time the constructor returns.
        assertEquals("10000001", Sdk.getInstance().productCode);
        assertEquals("demokey01", Sdk.getInstance().productKey);
        idle();
        assertTrue(logs(Constant.tagWarn).contains("initsuccess"));
    }

    @Test
    public void loginSendsTheSessionAndAFailureItsMessage() throws Exception {
        quickDo.login();
        JSONObject session = new JSONObject(listen.text.substring("success:".length()));
        assertEquals(quickDo.super_user_id, session.getString("uid"));
        assertEquals(quickDo.super_token, session.getString("token"));
        assertFalse(session.getString("userName").isEmpty());
        // A failure fired from the SDK side reaches the game with its message only; the trace is
        // not part of the text.
        QuickSDK.getInstance().loginNotifier.onFailed("network down", "");
        assertEquals("defeat:network down", listen.text);
    }

    @Test
    public void roleReportFlagsCreationAndReportsTheMoney() {
        quickDo.game_info(role("createrole"));
        assertTrue(User.getInstance().isCreate);
        assertEquals("100", User.getInstance().gameRoleInfo.gameBalance);
        // A later type turns the flag off again, since each report overwrites it.
        quickDo.game_info(role("levelup"));
        assertFalse(User.getInstance().isCreate);
    }

    @Test
    public void payReportsUnpaidPaidAndCancelled() {
        quickDo.game_info(role("enter"));
        // Billing answers unpaid unless paid is set, so the game gets a defeat naming the message
        // and this order's id.
        quickDo.pay(new MellerelPay());
        assertEquals("defeat:支付失败错误信息unpaid订单号" + quickDo.order_id, listen.text);
        // The warning fragment is committed asynchronously, so it is found only after the looper
        // runs.
        idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("warnDialog"));
        // paid is on for this one call and reset at once, since Payment is one shared instance.
        Payment.getInstance().paid = true;
        quickDo.pay(new MellerelPay());
        Payment.getInstance().paid = false;
        assertTrue(listen.text.startsWith("success:支付成功:sdkOrderID"));
        // The sdkOrderID is random, so only the text around it is checked; both cpOrderID and
        // extrasParams carry the order id.
        assertTrue(listen.text.endsWith(";cpOrderID" + quickDo.order_id + ";extrasParams" + quickDo.order_id));
        QuickSDK.getInstance().payNotifier.onCancel(quickDo.order_id);
        assertEquals("defeat:支付取消" + quickDo.order_id, listen.text);
    }

    @Test
    public void logoutDropsTheSessionAndFailsWithoutOne() {
        quickDo.login();
        quickDo.game_info(role("enter"));
        quickDo.logout();
        // Logout succeeds with JSON after the message and clears the whole session, role included.
        assertTrue(listen.text.startsWith("success:注销成功{"));
        assertNull(quickDo.super_user_id);
        assertNull(quickDo.super_token);
        assertNull(quickDo.joData);
        assertNull(quickDo.gameInfor);
        // With no session left, the same call gives a defeat whose text ends in null.
        quickDo.logout();
        assertEquals("defeat:注销失败null", listen.text);
    }

    @Test
    public void accountSwitchIsReportedToTheLogoutListenerAndLogsTheNewUserIn() {
        // A switch without user info is a failure on the logout listener.
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(null);
        assertEquals("defeat:切换失败null", listen.text);
        quickDo.login();
        Listen login = new Listen();
        // A second listener shows the switch also logs the new user in, with its token in the
        // session JSON.
        quickDo.set_login_listen(login);
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(new com.quicksdk.entity.UserInfo("7", "u7", "t7"));
        assertTrue(listen.text.startsWith("success:切换成功{"));
        assertEquals("7", quickDo.super_user_id);
        assertTrue(login.text.contains("\"token\":\"t7\""));
    }

    @Test
    public void exitAnswersTheGame() {
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            quickDo.logout_game(listen);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            idle();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "confirm" : "cancel", listen.text);
        }
        // The loop left cancel, so confirm here can only come from the SDK's own exit.
        Sdk.getInstance().exit(activity);
        assertEquals("confirm", listen.text);
    }

    @Test
    public void lifecycleCallsReachTheSdk() {
        // Drops earlier log lines so only the calls below are compared.
        ShadowLog.clear();
        quickDo.activity_creat(activity, null);
        quickDo.activity_start();
        quickDo.activity_resume();
        quickDo.activity_pause();
        quickDo.activity_stop();
        quickDo.activity_restart();
        quickDo.activity_newIntent(null);
        quickDo.activity_Result(1, 2, null);
        quickDo.activity_destroy();
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onActivityResult", "onDestroy"), logs(Sdk.TAG));
    }

    @Test
    public void warnDialogWithoutIsOpenShowsNothing() {
        new WarnDialog(activity, false, "hidden").show(activity.getFragmentManager(), "hidden");
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("hidden"));
    }
}
