/*
 * Drives one QuickDo through init, resume, login, role report, payment, two logouts and the exit
 * dialog under Robolectric, printing each answer instead of asserting it.
 */
package com.mellerel.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mellerel.common.bean.*;
import com.mellerel.common.listen.*;
import com.mellerel.presenter.QuickDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part against QuickDo: mvn test -Dtest=QuickDoExample */
@RunWith(RobolectricTestRunner.class)
public class QuickDoExample {

    /**
     * One object answers for all four listeners, so the output shows each result but not which
     * listener received it.
     */
    static class Printer implements LoginListen, LogoutListen, PayListen, LogoutGameListen {
        public void success(String text) { System.out.println("success: " + text); }
        public void defeat(String text) { System.out.println("defeat: " + text); }
        public void confirm() { System.out.println("exit confirmed"); }
        public void cancel() { System.out.println("exit cancelled"); }
    }

    @Test
    public void play() {
        // Sends android.util.Log output, including the SDK's log lines, to the console.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuickDo quickDo = new QuickDo(activity);
        Printer printer = new Printer();
        quickDo.set_login_listen(printer);
        quickDo.set_logout_listen(printer);
        quickDo.set_pay_listen(printer);
        // Runs the init result that Sdk.init posted to the main looper during construction.
        shadowOf(Looper.getMainLooper()).idle();
        quickDo.activity_resume();
        quickDo.login();
        GameInfor role = new GameInfor();
        role.setRole_name("hero");
        role.setMoney("100");
        role.setRole_type("createrole");
        quickDo.game_info(role);
        MellerelPay pay = new MellerelPay();
        pay.setGood_name("60 gems");
        pay.setCount(1);
        pay.setMoney(6);
        quickDo.pay(pay);
        quickDo.logout();
        // The first logout cleared the session, so this one prints a defeat.
        quickDo.logout();
        quickDo.logout_game(printer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
