// Stand-in of the channel SDK (no registry serves it).
package com.quicksdk;

import com.quicksdk.notifier.*;

/** Keeps the notifiers; the channel's own side (account switch, exit) fires them from here. */
public class QuickSDK {

    private static final QuickSDK instance = new QuickSDK();
    public InitNotifier initNotifier;
    public LoginNotifier loginNotifier;
    public LogoutNotifier logoutNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public PayNotifier payNotifier;
    public ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return instance; }
    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    /** The stand-in has no exit dialog of its own. */
    public boolean isShowExitDialog() { return false; }
}
