// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {

    public static final String TAG = "QuickSDK";
    private static final Sdk instance = new Sdk();
    public String productCode;
    public String productKey;

    public static Sdk getInstance() { return instance; }

    /** Keeps the product's code and key and reports to the InitNotifier on the main looper afterwards. */
    public void init(Activity activity, String productCode, String productKey) {
        this.productCode = productCode;
        this.productKey = productKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
                QuickSDK.getInstance().initNotifier.onFailed("no product code or key", "");
            } else {
                QuickSDK.getInstance().initNotifier.onSuccess();
            }
        });
    }

    public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent"); }
    public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
    public void onStart(Activity activity) { Log.i(TAG, "onStart"); }
    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public void onStop(Activity activity) { Log.i(TAG, "onStop"); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.i(TAG, "onActivityResult"); }
    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }
    public void exit(Activity activity) { QuickSDK.getInstance().exitNotifier.onSuccess(); }
}
