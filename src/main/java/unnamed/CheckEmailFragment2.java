/*
 * Email-entry screen for a sign-in flow hosted by EmailActivity. It inflates and wires the layout,
 * then sends a valid address to one of three places: email-link sign-in, a password-prompt
 * activity, or a registration fragment. A uo0 view model, obtained in A, requests credential
 * hints, and B passes the picker's result back to it. A fills the email field, so it depends on P
 * having already found the views. h and f switch the screen into and out of a busy state.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firebase.ui.auth.ui.email.EmailActivity;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrofen.ship.clipboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CheckEmailFragment2 extends rz2 implements View.OnClickListener, fk3 {
    public Button mSignInButton;
    public Button mSignUpButton;
    public ProgressBar mProgressBar;
    /**
     * Set in A; submitEmail and onClick call into it, so A must have run before either is used.
     */
    public EmailActivity mHostActivity;
    /**
     * Obtained from the view-model store in A; B forwards hint-picker results to it.
     */
    public uo0 mCheckEmailHandler;
    public EditText mEmailEditText;
    /**
     * Built in P around mEmailLayout; its t check gates both sign-in and sign-up.
     */
    public x82 mEmailFieldValidator;
    public TextInputLayout mEmailLayout;

    @Override
    public final void A(Bundle bundle) {
        f0 = true;
        zs7 viewModelStore = getViewModelStore();
        ws7 factory = x1e.c(this);
        sk1 extras = x1e.b(this);
        factory.getClass();
        extras.getClass();
        // Fetches uo0 from this fragment's view-model store, keyed by the class name, so repeat
        // calls get the stored instance back.
        yp7 provider = new yp7(viewModelStore, factory, extras);
        kr0 modelClass = oy5.a(uo0.class);
        String className = modelClass.e();
        // A null class name means a local or anonymous class, which falls through to the error at
        // the end.
        if (className != null) {
            mCheckEmailHandler = (uo0) provider.g(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            // Gives the handler the flow parameters before anything else uses it.
            mCheckEmailHandler.a(C0.y());
            pz2 host = m();
            // Any host other than EmailActivity reports through pa0.i, and mHostActivity stays
            // unset.
            if (host instanceof EmailActivity) {
                mHostActivity = (EmailActivity) host;
                // Runs only on a fresh start; after recreation the field keeps its restored text
                // and no hint is requested again.
                if (bundle == null) {
                    String string = f.getString("extra_email");
                    // A non-empty extra_email argument fills the field and skips the hint request.
                    if (!TextUtils.isEmpty(string)) {
                        mEmailEditText.setText(string);
                        return;
                    }
                    // When the params' K flag is set, builds a credential request with token
                    // option b off and the q80 option on; both success and failure report back to
                    // the view model.
                    if (C0.y().K) {
                        kk viewModel = mCheckEmailHandler;
                        Application application = viewModel.a;
                        application.getClass();
                        d88 client = kea.b(application);
                        m80 builder = n80.R();
                        builder.b = false;
                        n80 tokenOptions = builder.a();
                        p80 emptyOptions = new p80(null, false, null);
                        o80 disabledOptions = new o80(false, null);
                        q80 enabledOptions = new q80(true);
                        client.c(new r80(enabledOptions, tokenOptions, null, false, 0, emptyOptions, disabledOptions, false))
                                .addOnSuccessListener(new xn(viewModel, (byte) 3))
                                .addOnFailureListener(new yn(viewModel, (byte) 2));
                    }
                }
                return;
            }
            pa0.i("Activity must implement CheckEmailListener");
            return;
        }
        pa0.m("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void B(int requestCode, int resultCode, Intent data) {
        uo0 handler = mCheckEmailHandler;
        handler.getClass();
        // Only request code 101 with RESULT_OK (-1) is handled; any other result leaves the
        // handler untouched.
        if (requestCode == 101) {
            if (resultCode == -1) {
                // Publishes w16.b() before the lookup starts, so observers see it first.
                handler.c(w16.b());
                Application application = handler.a;
                application.getClass();
                kea.b(application);
                try {
                    // Declares the checked exception for the catch below.
                    if (false) {
                        throw (StatusException) null;
                    }
                    // Reads the credential from the result intent. A StatusException is logged and
                    // published as w16.a, and the lookup is not started.
                    bo6 credential = d88.f(data);
                    String email = credential.a;
                    // Looks up the chosen email with the handler's fields; when the chained task
                    // completes, to0 gets the handler, email and credential.
                    aed.a(handler.e, (bs2) handler.c, email).continueWithTask(new lj5((byte) 8)).addOnCompleteListener(new to0(handler, email, credential, (byte) 0));
                    return;
                } catch (StatusException e) {
                    Log.e("CheckEmailHandler", "getSignInCredentialFromIntent failed", e);
                    handler.c(w16.a(e));
                    return;
                }
            }
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fui_check_email_layout, container, false);
    }

    @Override
    public final void P(Bundle bundle, View view) {
        mSignInButton = (Button) view.findViewById(R.id.button_sign_in);
        mSignUpButton = (Button) view.findViewById(R.id.button_sign_up);
        mProgressBar = (ProgressBar) view.findViewById(R.id.top_progress_bar);
        mEmailLayout = (TextInputLayout) view.findViewById(R.id.email_layout);
        mEmailEditText = (EditText) view.findViewById(R.id.email);
        // The validator shows its errors on mEmailLayout, so it is created only after that view is
        // found.
        mEmailFieldValidator = new x82(mEmailLayout);
        mEmailLayout.setOnClickListener(this);
        mEmailEditText.setOnClickListener(this);
        TextView headerTextview = (TextView) view.findViewById(R.id.header_text);
        if (headerTextview != null) {
            headerTextview.setVisibility(View.GONE);
        }
        mEmailEditText.setOnEditorActionListener(new ek3(this));
        if (Build.VERSION.SDK_INT >= 26) {
            // 2 is IMPORTANT_FOR_AUTOFILL_NO, so autofill skips the field; the call exists only
            // from API 26, hence the check.
            mEmailEditText.setImportantForAutofill(2);
        }
        mSignInButton.setOnClickListener(this);
        mSignUpButton.setOnClickListener(this);
        // When getProviderId picks email link, only the sign-in button stays visible.
        if (getProviderId().equals("emailLink")) {
            mSignUpButton.setVisibility(View.GONE);
        }
        TextView mTosAndPpText = (TextView) view.findViewById(R.id.email_tos_and_pp_text);
        TextView mFooterTosAndPpText = (TextView) view.findViewById(R.id.email_footer_tos_and_pp_text);
        bs2 params = C0.y();
        // If params.b() is false, the terms go in the body text view. That view uses
        // fui_tos_and_pp only when both params.f and params.H are non-empty, otherwise -1. If b()
        // is true, the body view is hidden and edd.a fills the footer instead.
        if (!params.b()) {
            Context context = U();
            int stringRes = (TextUtils.isEmpty(params.f) || TextUtils.isEmpty(params.H)) ? -1 : R.string.fui_tos_and_pp;
            m35.B(context, params, -1, stringRes, mTosAndPpText);
            return;
        }
        mTosAndPpText.setVisibility(View.GONE);
        edd.a(U(), params, mFooterTosAndPpText);
    }

    /**
     * Returns emailLink if any configured provider has that id, whatever its position, and
     * password otherwise; for example, [password, emailLink] gives emailLink.
     */
    public final String getProviderId() {
        for (bx config : (List<bx>) C0.y().b) {
            if ("emailLink".equals(config.a)) {
                return "emailLink";
            }
        }
        return "password";
    }

    /**
     * Does nothing further when the validator rejects the text.
     */
    public final void submitEmail() {
        String email = this.mEmailEditText.getText().toString();
        if (this.mEmailFieldValidator.t(email)) {
            String providerId = getProviderId();
            kn7 user = new kn7(providerId, email, null, null, null);
            EmailActivity activity = this.mHostActivity;
            activity.getClass();
            // Email link: hands the host the emailLink config and the address.
            if (providerId.equals("emailLink")) {
                activity.B(aed.d("emailLink", activity.y().b), email);
                return;
            }
            // Password: wraps the user in an li3 response and starts WelcomeBackPasswordPrompt
            // with request code 104, sliding in from the right.
            bs2 params = activity.y();
            li3 response = new ysb(user).a();
            int promptFlag = WelcomeBackPasswordPrompt.O;
            activity.startActivityForResult(dc3.v(activity, WelcomeBackPasswordPrompt.class, params)
                    .putExtra("extra_idp_response", response), 104);
            activity.overridePendingTransition(R.anim.fui_slide_in_right, R.anim.fui_slide_out_left);
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button_sign_in) {
            submitEmail();
            return;
        }
        // Sign-up validates the same way, then prefers the password config and falls back to
        // emailLink.
        if (viewId == R.id.button_sign_up) {
            String emailAddress = this.mEmailEditText.getText().toString();
            if (this.mEmailFieldValidator.t(emailAddress)) {
                String providerId = getProviderId();
                kn7 user = new kn7(providerId, emailAddress, null, null, null);
                EmailActivity emailActivity = this.mHostActivity;
                TextInputLayout textInputLayout = (TextInputLayout) emailActivity.findViewById(R.id.email_layout);
                bx idpConfig = aed.c("password", emailActivity.y().b);
                if (idpConfig == null) {
                    idpConfig = aed.c("emailLink", emailActivity.y().b);
                }
                // A config whose extra_allow_new_emails is false blocks sign-up with an error on
                // the host's email layout; a missing key counts as true.
                if (!idpConfig.b().getBoolean("extra_allow_new_emails", true)) {
                    textInputLayout.setError(emailActivity.getString(R.string.fui_error_email_does_not_exist));
                    return;
                }
                h03 fragmentManager = emailActivity.q();
                r40 transaction = new r40(fragmentManager);
                // Email link goes straight to the host, and the transaction built above is never
                // committed.
                if (idpConfig.a.equals("emailLink")) {
                    emailActivity.B(idpConfig, emailAddress);
                    return;
                }
                // Password: puts vy5, carrying the user as extra_user, into the
                // fragment_register_email container under the tag RegisterEmailFragment.
                mz2 fragment = new vy5();
                Bundle mArgs = new Bundle();
                mArgs.putParcelable("extra_user", user);
                fragment.X(mArgs);
                int containerId = R.id.fragment_register_email;
                String tag = "RegisterEmailFragment";
                transaction.l(containerId, fragment, tag);
                // Makes the host's email layout a shared element: its transition name becomes the
                // email-field string, and the transaction keeps source names in n and target names
                // in o at matching positions.
                if (textInputLayout != null) {
                    String fieldName = emailActivity.getString(R.string.fui_email_field_name);
                    WeakHashMap weakHashMap = yr7.a;
                    textInputLayout.setTransitionName(fieldName);
                    int transitionFlag = x03.a;
                    String transitionName = textInputLayout.getTransitionName();
                    // The name was just set, so it is normally non-null; a null name reports
                    // through pa0.m and returns without committing.
                    if (transitionName == null) {
                        pa0.m("Unique transitionNames are required for all sharedElements");
                        return;
                    }
                    // Both lists are created together on first use. A source or target name that
                    // is already present is rejected, so each pair is added only once.
                    if (transaction.n == null) {
                        transaction.n = new ArrayList<>();
                        transaction.o = new ArrayList<>();
                    } else {
                        if (transaction.o.contains(fieldName)) {
                            pa0.m(ch1.j("A shared element with the target name '", fieldName, "' has already been added to the transaction."));
                            return;
                        }
                        if (transaction.n.contains(transitionName)) {
                            pa0.m(ch1.j("A shared element with the source name '", transitionName, "' has already been added to the transaction."));
                            return;
                        }
                    }
                    transaction.n.add(transitionName);
                    transaction.o.add(fieldName);
                }
                // Reached for password sign-up whether or not the layout was found.
                transaction.h();
                transaction.e();
                return;
            }
            return;
        }
        // Tapping the field or its layout clears any validation error.
        if (viewId == R.id.email_layout || viewId == R.id.email) {
            this.mEmailLayout.setError(null);
        }
    }

    /**
     * Busy state: both buttons are disabled and the progress bar is shown; the int argument is
     * ignored.
     */
    @Override
    public final void h(int i) {
        this.mSignInButton.setEnabled(false);
        this.mSignUpButton.setEnabled(false);
        this.mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes h. INVISIBLE, not GONE, keeps the bar's space so the layout does not shift.
     */
    @Override
    public final void f() {
        this.mSignInButton.setEnabled(true);
        this.mSignUpButton.setEnabled(true);
        this.mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes the same path as the sign-in button.
     */
    @Override
    public final void i() {
        submitEmail();
    }
}
