/*
 * Connects a game's login, role reporting, payment and exit calls to the QuickSDK platform SDK,
 * and reports the results back through listener methods inherited from DoHandle. The constructor
 * reads the product code and key from manifest meta-data, initializes the SDK and registers one
 * notifier each for init, login, logout, account switch, payment and exit. Calls such as login(),
 * child_pay and logout only start SDK actions, and their outcomes arrive later in those notifiers.
 * The logout and switch callbacks clear the inherited session fields joData, super_user_id,
 * super_token and gameInfor, which the other methods read.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;
import com.mellerel.superutil.ManifestManage;

public class QuickDo extends DoHandle {

    /**
     * Set only by logout_game and read by the exit notifier, so logout_game has to run before the
     * SDK reports an exit result.
     */
    private LogoutGameListen logoutGameListen;

    public QuickDo(Activity activity) {
        super(activity);
        ManifestManage manifestManage = ManifestManage.init(activity);
        String productCode = manifestManage.meta_data("productCode");
        // Drops the first five characters of the meta-data value, so "abcde12345" becomes "12345".
        // A value shorter than five characters makes substring throw.
        productCode = productCode.substring(5, productCode.length());
        String productKey = manifestManage.meta_data("productKey");

        LogUtil.w(Constant.tagWarn, "productCode=" + productCode + ";productKey=" + productKey);

        // The SDK is initialized with the trimmed code and the raw key before onCreate is
        // forwarded and before any notifier is registered.
        Sdk.getInstance().init(activity, productCode, productKey);

        Sdk.getInstance().onCreate(activity);

        // Both init outcomes are only logged, so a failed init does not stop construction or
        // notify any listener.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                LogUtil.w(Constant.tagWarn, "initsuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtil.w(Constant.tagWarn, "initfail");
            }
        });

        // The SDK login result is passed to the inherited three-argument login(token, uid, name),
        // not to the no-argument login() override below. A cancelled login does nothing, so no
        // listener hears about it.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                String UID = userInfo.getUID();
                String userName = userInfo.getUserName();
                String token = userInfo.getToken();
                LogUtil.w(Constant.tagWarn, UID + "==" + userName);
                login(token, UID, userName);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String message, String trace) {
                send_login_listen_defeat(message);
                LogUtil.w(Constant.tagWarn, "loginfail");
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // A non-null joData counts as a live session. Without one, the failure text has
                // "null" appended, as in "注销失败null", and no field is cleared.
                if (joData != null) {
                    send_logout_listen_success("注销成功" + joData);
                    WarnDialog warnDialog = new WarnDialog(activity, isOpen, "注销成功" + joData);
                    warnDialog.show(activity.getFragmentManager(), "warnDialog");
                    joData = null;
                    super_user_id = null;
                    super_token = null;
                    gameInfor = null;
                } else {
                    send_logout_listen_defeat("注销失败" + joData);
                    WarnDialog warnDialog = new WarnDialog(activity, isOpen, "注销失败" + joData);
                    warnDialog.show(activity.getFragmentManager(), "warnDialog");
                }

            }

            @Override
            public void onFailed(String message, String trace) {
                send_logout_listen_defeat("注销失败");
            }
        });
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A switch of account is reported through the logout listener, drops the session the
                // same way a logout does, then logs the new user in.
                if (joData != null) {
                    send_logout_listen_success("切换成功" + joData);
                    WarnDialog warnDialog = new WarnDialog(activity, isOpen, "切换成功" + joData);
                    warnDialog.show(activity.getFragmentManager(), "warnDialog");
                    joData = null;
                    super_user_id = null;
                    super_token = null;
                    gameInfor = null;
                    // The new user's login runs only after the old session fields are cleared, so
                    // it starts from empty state. If joData was null, the new account is not
                    // logged in at all.
                    login(userInfo.getToken(), userInfo.getUID(), userInfo.getUserName());
                } else {
                    send_logout_listen_defeat("切换失败" + joData);
                    WarnDialog warnDialog = new WarnDialog(activity, isOpen, "切换失败" + joData);
                    warnDialog.show(activity.getFragmentManager(), "warnDialog");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String message, String trace) {
                send_logout_listen_defeat("切换账号失败");
            }
        });
        // Each payment outcome shows a WarnDialog and sends the same text to the inherited pay
        // listener. A cancel is reported through the failure listener together with the order ID.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                WarnDialog warnDialog = new WarnDialog(activity, isOpen, "支付成功:sdkOrderID" + sdkOrderID + ";cpOrderID" + cpOrderID + ";extrasParams" + extrasParams);
                warnDialog.show(activity.getFragmentManager(), "warnDialog");
                send_pay_listen_success("支付成功:sdkOrderID" + sdkOrderID + ";cpOrderID" + cpOrderID + ";extrasParams" + extrasParams);
            }

            @Override
            public void onCancel(String cpOrderID) {
                WarnDialog warnDialog = new WarnDialog(activity, isOpen, "支付取消" + cpOrderID);
                warnDialog.show(activity.getFragmentManager(), "warnDialog");

                send_pay_listen_defeat("支付取消" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                WarnDialog warnDialog = new WarnDialog(activity, isOpen, "支付失败错误信息" + message + "订单号" + cpOrderID);
                warnDialog.show(activity.getFragmentManager(), "warnDialog");
                send_pay_listen_defeat("支付失败错误信息" + message + "订单号" + cpOrderID);
            }
        });
        // Exit results are answered on the listener stored by logout_game: confirm on success,
        // cancel on failure.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                logoutGameListen.confirm();
            }

            @Override
            public void onFailed(String message, String trace) {
                logoutGameListen.cancel();
            }
        });
    }

    @Override
    public void set_game_id(String game_id) {
        // The game ID is only logged and not stored.
        LogUtil.w(Constant.tagWarn, "set_game_id:" + game_id);
    }

    @Override
    public void set_package_name(String package_name) {
        LogUtil.w(Constant.tagWarn, "set_package_name:" + package_name);
    }

    @Override
    public void login() {
        LogUtil.w(Constant.tagWarn, "login");
        // Only opens the SDK login, and the outcome arrives through the login notifier registered
        // in the constructor.
        User.getInstance().login(activity);
    }

    @Override
    public void game_info(GameInfor info) {
        LogUtil.w(Constant.tagWarn, "game_info");
        // After setData runs, the role fields below are read from gameInfor, not from info.
        setData(info);
        final GameRoleInfo gameRoleInfo = new GameRoleInfo();//游戏与服务器相关的信息接口类
        gameRoleInfo.setServerID(gameInfor.getService_id());//服务器id（务必为数字）
        gameRoleInfo.setServerName(gameInfor.getService_name());//服务器名称
        gameRoleInfo.setGameRoleName(gameInfor.getRole_name());//角色名称
        gameRoleInfo.setGameRoleID(gameInfor.getRole_id());//角色id
        gameRoleInfo.setGameBalance(gameInfor.getMoney());//角色余额
        gameRoleInfo.setVipLevel(gameInfor.getVip());//vip等级
        gameRoleInfo.setGameUserLevel(gameInfor.getRole_level());//用户等级
        gameRoleInfo.setPartyName(gameInfor.getPartyName());//工会、帮派名称
        gameRoleInfo.setRoleCreateTime(gameInfor.getRole_time());//角色创建时间(务必为数字)

        /**下列接口属于选填接口，非常重要的参数，如果游戏允许尽量传入**/
        gameRoleInfo.setPartyId("1");//工会、帮派ID
        // Gender, power, party role, profession name and friend list are sent empty. The party ID
        // and the profession ID are fixed at "1".
        gameRoleInfo.setGameRoleGender("");//角色性别
        gameRoleInfo.setGameRolePower("");//角色战力
        gameRoleInfo.setPartyRoleId("");//角色在帮派中的id
        gameRoleInfo.setPartyRoleName("");//角色在帮派中的名称
        gameRoleInfo.setProfessionId("1");//角色职业id
        gameRoleInfo.setProfession("");//角色职业名称
        gameRoleInfo.setFriendlist("");//好友关系列表

        /**
         * 游戏接入注意：请根据服务器推送的角色信息，正确的填写该接口中的**isCreate**参数值,
         * **true : 玩家创建角色时必传递true。
         **false : 其他情况传递false**
         */
        if (gameInfor.getRole_type().equals("createrole")) {//角色数据上报（必接）
            // True is sent only when role_type equals "createrole" exactly. Any other value, such
            // as "CreateRole", reports an existing role.
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
        } else {
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
        }
    }

    @Override
    protected void child_pay(MellerelPay info) {
        LogUtil.w(Constant.tagWarn, "child_pay");
        GameRoleInfo gameRoleInfo = new GameRoleInfo(); // 必要参数，用于数据上报
        gameRoleInfo.setServerID(info.getService_id());//服务器id（务必为数字）
        gameRoleInfo.setServerName(info.getService_name());//服务器名称
        gameRoleInfo.setGameRoleName(info.getRole_name());//角色名称
        gameRoleInfo.setGameRoleID(info.getRole_id());//角色id
        gameRoleInfo.setGameUserLevel(gameInfor.getRole_level());
        gameRoleInfo.setVipLevel(gameInfor.getVip());
        gameRoleInfo.setGameBalance(gameInfor.getMoney());
        gameRoleInfo.setPartyName("");
        OrderInfo orderInfo = new OrderInfo(); // 订单参数，用于支付
        // The inherited order_id is also sent as the extras parameter below, so the success
        // callback carries it back in both cpOrderID and extrasParams.
        orderInfo.setCpOrderID(this.order_id); // 自定义订单号，充值成功后，自定义订单号会被放入回调通知中，发货参考
        orderInfo.setGoodsName(info.getGood_name()); // 商品名称
        orderInfo.setCount(info.getCount()); // 商品数量，大于0的整数
        orderInfo.setAmount(info.getMoney()); // 支付金额
        orderInfo.setGoodsID(info.getGood_id()); // 计费点ID
        orderInfo.setExtrasParams(order_id);
        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
    }

    @Override
    public void logout() {
        LogUtil.w(Constant.tagWarn, "logout");
        // The user ID and token are cleared before joData is checked, so they are dropped even on
        // the failure branch. joData and gameInfor are cleared only when the logout notifier
        // reports success.
        super_user_id = null;
        super_token = null;
        if (joData != null) {
            User.getInstance().logout(activity);
        } else {
            send_logout_listen_defeat("注销失败" + joData);
            WarnDialog warnDialog = new WarnDialog(activity, isOpen, "注销失败" + joData);
            warnDialog.show(activity.getFragmentManager(), "warnDialog");
        }
    }

    @Override
    public void logout_game(LogoutGameListen logoutListen) {
        LogUtil.w(Constant.tagWarn, "logout_game");
        logoutGameListen = logoutListen;
        // When the SDK shows its own exit dialog, the result comes back through the exit notifier.
        // Otherwise the inherited showExitGameDialog receives the listener directly.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            showExitGameDialog(logoutListen);
        }
    }

    @Override
    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        LogUtil.w(Constant.tagWarn, "activity_creat");
        // Forwards onCreate for the activity passed in, while the other lifecycle methods use the
        // activity stored at construction. The constructor has already forwarded onCreate once.
        Sdk.getInstance().onCreate(activity);
    }

    @Override
    public void activity_newIntent(Intent intent) {
        LogUtil.w(Constant.tagWarn, "activity_newIntent");
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void activity_restart() {
        LogUtil.w(Constant.tagWarn, "activity_restart");
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void activity_restore_instance_state(Bundle state) {
        // Saved and restored instance state, configuration changes and permission results are only
        // logged and never forwarded to the SDK.
        LogUtil.w(Constant.tagWarn, "activity_restore_instance_state");
    }

    @Override
    public void activity_resume() {
        LogUtil.w(Constant.tagWarn, "activity_resume");
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void activity_configurationChanged(Configuration newConfig) {
        LogUtil.w(Constant.tagWarn, "activity_configurationChanged");
    }

    @Override
    public void activity_start() {
        LogUtil.w(Constant.tagWarn, "activity_start");
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void activity_save_instance_state(Bundle outState) {
        LogUtil.w(Constant.tagWarn, "activity_save_instance_state");
    }

    @Override
    public void activity_pause() {
        LogUtil.w(Constant.tagWarn, "activity_pause");
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void activity_RequestPermissionsResult(int requestCode,
                                                  String[] permissions, int[] grantResults) {
        LogUtil.w(Constant.tagWarn, "activity_RequestPermissionsResult");
    }

    @Override
    public void activity_stop() {
        LogUtil.w(Constant.tagWarn, "activity_stop");
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void activity_Result(int requestCode, int resultCode, Intent data) {
        LogUtil.w(Constant.tagWarn, "activity_Result");
        // The activity result is forwarded to the SDK unchanged.
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode,
                data);
    }

    @Override
    public void activity_destroy() {
        LogUtil.w(Constant.tagWarn, "activity_destroy");
        // Forwards destroy to the SDK. The notifiers stay registered on the QuickSDK instance,
        // since this class never removes them.
        Sdk.getInstance().onDestroy(activity);
    }

}
