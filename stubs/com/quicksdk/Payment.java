// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {

    private static final Payment instance = new Payment();
    /** Billing answers unpaid; only a test's own call sets this. */
    public boolean paid;

    public static Payment getInstance() { return instance; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "");
        }
    }
}
