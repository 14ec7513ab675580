/*
 * Shows a dialog offering a desktop trial, whose text and buttons are redrawn from this fragment's
 * fields by updateDialog. onCreateDialog builds a plain AlertDialog and restores whether the trial
 * was already sent. onStart then calls updateDialog, which picks the message and button labels
 * from trialSent, sending, errorResId and the current FirebaseAuth user, and installs the click
 * listeners. loginLauncher, registered at construction, delivers sign-in results to
 * LoginResultCallback.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.text.StringsKt;

public final class DesktopTrialDialogFragment extends DialogFragment {
    /**
     * Email of the current user, refreshed on each updateDialog; null when signed out.
     */
    public String accountEmail;
    /**
     * While true, the message shows sending progress and the confirm button is disabled.
     */
    public boolean sending;
    /**
     * String resource of an error shown in place of the consent text; it also switches the confirm
     * label to retry.
     */
    public Integer errorResId;
    public boolean trialSent;
    public final ActivityResultLauncher loginLauncher;

    public DesktopTrialDialogFragment() {
        super();
        ResultContract contract = new ResultContract((byte) 3);
        LoginResultCallback resultCallback = new LoginResultCallback(this, (byte) 19);
        // Registered in the constructor, because registerForActivityResult must be called before
        // the fragment is created.
        this.loginLauncher = (ActivityResultLauncher) registerForActivityResult(contract, resultCallback);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean sentFlag = false;
        // trialSent becomes true only when a saved state holds "sent" as true; a fresh dialog
        // starts unsent.
        if (savedInstanceState != null) {
            boolean stored = savedInstanceState.getBoolean("sent");
            if (stored) {
                sentFlag = true;
            }
        }
        this.trialSent = sentFlag;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), 0);
        builder.setTitle(com.ralrofen.ship.clipboard.R.string.desktop_trial_title);
        builder.setMessage(com.ralrofen.ship.clipboard.R.string.desktop_trial_login_message);
        // Both buttons start without listeners; updateDialog installs handlers after the dialog is
        // shown.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(com.ralrofen.ship.clipboard.R.string.cancel, null);
        return builder.create();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("sent", this.trialSent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so its buttons exist when updateDialog looks them up.
        updateDialog();
    }

    public final void updateDialog() {
        Dialog d = getDialog();

        // Returns quietly when there is no dialog or it isn't an AlertDialog.
        AlertDialog alertDialog = d instanceof AlertDialog ? (AlertDialog) d : null;
        if (alertDialog == null) {
            return;
        }

        // Can't compile: AlertController (the dialog's controller, AlertDialog.mAlert) is package-private in AppCompat
        // 1.7.0; the message is set through AlertDialog.setMessage instead.
        // AlertController params = alertDialog.controller;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // The user is read on every call, so a sign-in between calls is reflected in the next
        // redraw.
        FirebaseUser user = firebaseAuth.getCurrentUser();
        String email = null;
        if (user != null) {
            email = user.getEmail();
        }
        this.accountEmail = email;

        if (this.trialSent) {
            Object[] args = new Object[1];
            String displayText = getString(com.ralrofen.ship.clipboard.R.string.desktop_trial_site);
            displayText.getClass();
            alertDialog.setTitle(com.ralrofen.ship.clipboard.R.string.desktop_trial_ready_title);
            args[0] = StringsKt.removePrefix(displayText, "https://");
            String readyText = getString(com.ralrofen.ship.clipboard.R.string.desktop_trial_ready, args);
            alertDialog.setMessage(readyText);

            // TextView messageView = params.messageView;
            // if (messageView != null) {
            //     messageView.setText(readyText);
            // }

            Button copyButton = alertDialog.getButton(-2);
            // -2 is DialogInterface.BUTTON_NEGATIVE; a listener set directly on the button
            // replaces the dialog's own, so tapping it doesn't dismiss the dialog.
            copyButton.setText(com.ralrofen.ship.clipboard.R.string.desktop_trial_copy_url);

            ClickDispatcher copyClick = new ClickDispatcher(copyButton, displayText, (byte) 7);
            copyButton.setOnClickListener(copyClick);

            // -1 is BUTTON_POSITIVE, re-enabled here in case it was disabled while sending.
            Button doneButton = alertDialog.getButton(-1);
            doneButton.setEnabled(true);
            doneButton.setText(com.ralrofen.ship.clipboard.R.string.done);

            ClickDispatcher2 doneClick = new ClickDispatcher2(this, (byte) 3);
            doneButton.setOnClickListener(doneClick);
            return;
        }

        String consentMessage;
        boolean sendingFlag = this.sending;

        // Message priority: sending, then signed out, then a stored error, then the consent text
        // with the display name or a placeholder.
        if (sendingFlag) {
            consentMessage = getString(com.ralrofen.ship.clipboard.R.string.desktop_trial_sending);
        } else if (user == null) {
            consentMessage = getString(com.ralrofen.ship.clipboard.R.string.desktop_trial_login_message);
        } else {
            Number errorRes = this.errorResId;
            if (errorRes != null) {
                int resVal = errorRes.intValue();
                int resId = resVal;
                consentMessage = getString(resId);
            } else {
                String name = user.getDisplayName();
                if (name == null) {
                    String placeholder = getString(com.ralrofen.ship.clipboard.R.string.desktop_trial_account);
                    placeholder.getClass();
                    name = placeholder;
                }
                String consentText = getString(com.ralrofen.ship.clipboard.R.string.desktop_trial_consent, name);
                consentMessage = consentText;
            }
        }
        alertDialog.setMessage(consentMessage);

        // TextView body = params.messageView;
        // if (body != null) {
        //     body.setText((CharSequence) consentMessage);
        // }

        Button confirmButton = alertDialog.getButton(-1);
        // Confirm is disabled only while sending; its label follows the same priority as the
        // message.
        boolean enabled = !sendingFlag;
        confirmButton.setEnabled(enabled);

        int buttonTextRes;
        if (sendingFlag) {
            buttonTextRes = com.ralrofen.ship.clipboard.R.string.desktop_trial_sending_button;
        } else if (user == null) {
            buttonTextRes = com.ralrofen.ship.clipboard.R.string.action_login;
        } else if (this.errorResId != null) {
            buttonTextRes = com.ralrofen.ship.clipboard.R.string.desktop_trial_retry;
        } else {
            buttonTextRes = com.ralrofen.ship.clipboard.R.string.desktop_trial_send;
        }
        confirmButton.setText(buttonTextRes);

        // The listener receives the user, which may be null, together with this fragment.
        ClickDispatcher confirmClick = new ClickDispatcher(user, this, (byte) 8);
        confirmButton.setOnClickListener(confirmClick);
    }
}
