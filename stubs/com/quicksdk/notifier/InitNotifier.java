// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();
    void onFailed(String message, String trace);
}
