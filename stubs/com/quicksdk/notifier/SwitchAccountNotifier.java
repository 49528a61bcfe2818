// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);
    void onCancel();
    void onFailed(String message, String trace);
}
