/*
 * Shows the confirm-email screen inside the email-link error recovery activity. A validated
 * sign-in tap sets a pending result on a shared view model and asks it to send the email.
 * onActivityCreated fetches that view model and starts observing its result, so it must run before
 * any click reaches onClick. onViewCreated binds the views that onClick and the progress methods
 * read. showProgress and hideProgress always flip the sign-in button and progress bar together, so
 * the button is disabled while the bar shows.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firebase.ui.auth.ui.email.EmailLinkErrorRecoveryActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrofen.ship.clipboard.R;

public class ConfirmEmailFragment extends BaseAuthFragment implements View.OnClickListener {
    public Button mSignInButton;
    public EmailLinkErrorRecoveryActivity mActivity;
    public EmailValidator mEmailValidator;
    public TaskSink mViewModel;
    public TextInputLayout mEmailLayout;
    public EditText mEmailEditText;
    public ProgressBar mProgressBar;

    public ConfirmEmailFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Flags the lifecycle callback as handled
        called = true;
        // Only the email-link recovery activity is accepted as host; any other host aborts with a
        // message naming the listener interface.
        HostActivity requireActivity = getHostActivity();
        if (requireActivity instanceof EmailLinkErrorRecoveryActivity) {
            this.mActivity = (EmailLinkErrorRecoveryActivity)requireActivity;
            ModelStore store = getViewModelStore();
            ModelFactory factory = ModelProviderDefaults.factoryOf(this);
            ModelExtras extras = ModelProviderDefaults.extrasOf(this);
            ModelProvider provider = new ModelProvider(store, factory, extras);
            // The lookup key is the provider's default-key prefix plus TaskSink's qualified name,
            // so lookups against the same store and class reuse one instance.
            ClassRef modelClass = ClassRefs.of(TaskSink.class);
            String qualifiedName = modelClass.qualifiedName();
            // A local or anonymous class has no qualified name and so cannot be keyed, which is
            // why that case is rejected.
            if (qualifiedName != null) {
                mViewModel = (TaskSink)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
                // init receives the flow parameters before the result is observed, so the model is
                // configured before any observer attaches.
                mViewModel.init(mHelper.getFlowParams());
                mViewModel.result.observe(getViewOwner(), new EventObserver(this, this, (byte) 4));
            } else {
                Failures.raise("Local and anonymous classes can not be ViewModels");
            }
        } else {
            Failures.abort("Activity must implement EmailLinkPromptEmailListener");
        }
    }

    @Override
    public final void hideProgress() {
        // Re-enabling the button undoes showProgress, so the user can submit again.
        mSignInButton.setEnabled(true);
        // The bar is hidden but keeps its layout space, so the screen does
        // not shift.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showProgress(int message) {
        // The message argument is not used; only the button state and bar visibility change.
        mSignInButton.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater firstInflater, ViewGroup container) {
        // Passing false leaves the inflated view unattached, and the returned view is attached by
        // the fragment machinery instead.
        return firstInflater.inflate(R.layout.fui_check_email_layout, container, false);
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        mSignInButton = view.findViewById(R.id.button_sign_in);
        Button mSignUpButton = view.findViewById(R.id.button_sign_up);
        mProgressBar = view.findViewById(R.id.top_progress_bar);
        mSignInButton.setOnClickListener(this);
        mEmailLayout = view.findViewById(R.id.email_layout);
        mEmailEditText = view.findViewById(R.id.email);
        mEmailValidator = new EmailValidator(mEmailLayout);
        // Taps on the layout or the field both route to onClick, which clears any validation error
        // shown on the layout.
        mEmailLayout.setOnClickListener(this);
        mEmailEditText.setOnClickListener(this);
        getHostActivity().setTitle(R.string.fui_email_link_confirm_email_header);
        TextView footerText = view.findViewById(R.id.email_footer_tos_and_pp_text);
        // The footer text is built from the same flow parameters that the view model receives.
        TermsTextHelper.setupFooter(this.requireHostContext(), mHelper.getFlowParams(), footerText);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button_sign_in) {
            String email = mEmailEditText.getText().toString();
            // Only an address the validator accepts goes on; a rejected one sends nothing.
            if (mEmailValidator.validate(email)) {
                TaskSink viewModel = mViewModel;
                // The pending result is set before sendEmail, so the observer sees the in-progress
                // state before the request's outcome.
                viewModel.setResult(ResultMapper.pending());
                mViewModel.sendEmail(email, null);
            }
        } else if (id == R.id.email_layout || id == R.id.email) {
            // Tapping the field or its layout clears an error left by an earlier failed
            // validation.
            mEmailLayout.setError(null);
        }
    }
}
