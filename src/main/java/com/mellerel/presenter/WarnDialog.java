/*
 * A dialog fragment with one message and an OK button; the flag is fixed at construction and
 * checked each time show() is called.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

/** Shows a channel result to the player when the manifest's isOpen allows it. */
public class WarnDialog extends DialogFragment {

    private final boolean isOpen;
    private final String message;

    public WarnDialog(Activity activity, boolean isOpen, String message) {
        this.isOpen = isOpen;
        this.message = message;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // When false, no fragment is added, so findFragmentByTag finds nothing.
        if (isOpen) {
            super.show(manager, tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton("确定", null).create();
    }
}
