/*
 * Dialog fragment that shows a fingerprint prompt and reports its state through a view model
 * shared with the host activity. onCreate gets that model from the activity's store, attaches
 * observers for its dialog state and help message, and resolves the normal and error text colors
 * from the theme. onCreateDialog builds the dialog view from the model's prompt info and allowed
 * authenticators. onResume resets the model to dialog state 1 and posts the touch-sensor hint,
 * onPause drops pending handler work, and onCancel raises a cancel flag. The model is read
 * directly in onResume, onCreateDialog and onCancel, so it must already be set by onCreate.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A fragment shows a biometric dialog.
 */
public class FingerprintFragment extends BaseDialogFragment {

    /**
     * Bound to the main looper, so posted work runs on the UI thread; onPause removes every
     * callback and message queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both colors are filled in onCreate and stay 0 when no context or activity is available.
     */
    public int textColor;
    public int errorColor;
    public ImageView iconView;
    public TextView errorView;

    /**
     * Comes from the host activity's view-model store, so any other user of the same store and key
     * sees the same instance and its state.
     */
    public CallbackTarget2 viewModel;

    public final ActionRunnable cancelAction = new ActionRunnable(this, (byte) 14);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentHost host = hostActivity();
        if (host != null) {
            ModelStore viewModelStore = host.getViewModelStore();
            ModelFactory factory = ModelDefaults.factoryOf(host);
            ModelExtras extras = ModelDefaults.extrasOf(host);
            ModelProvider provider = new ModelProvider(viewModelStore, factory, extras);
            ClassRef modelClass = ClassRefs.of(CallbackTarget2.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A null qualified name means a local or anonymous class. The fail helper is called
            // and onCreate returns before the observers or the colors are set.
            if (qualifiedName == null) {
                ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            // The key is the default-key prefix followed by the class name, so every request for
            // this model class from the same store returns the same instance.
            viewModel = (CallbackTarget2) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            CallbackTarget2 model = viewModel;
            // The live-data holders are created lazily, here and again in onResume and onCancel,
            // so each of these sites checks for null before use.
            if (model.dialogState == null) {
                model.dialogState = new LiveDataHolder();
            }
            // Both observers are bound to this fragment's lifecycle; the byte tag tells the
            // dialog-state observer (0) apart from the help-message observer (1).
            model.dialogState.observe(this, new DialogObserver(this, (byte) 0));

            CallbackTarget2 model1 = viewModel;
            if (model1.helpMessage == null) {
                model1.helpMessage = new LiveDataHolder();
            }
            model1.helpMessage.observe(this, new DialogObserver(this, (byte) 1));
        }
        // From API 26 the error color is resolved from a theme attribute. Below that it is read
        // from a color resource, or set to 0 when there is no context.
        if (Build.VERSION.SDK_INT >= 26) {
            errorColor = resolveThemedColor(ThemeAttrs.errorColorAttr());
        } else {
            Context context = hostContext();
            errorColor = context != null ? context.getColor(com.ralrofen.ship.clipboard.R.color.biometric_error_color) : 0;
        }

        textColor = resolveThemedColor(android.R.attr.textColorSecondary);
    }

    @Override
    public final void onPause() {
        // Sets superCalled directly instead of calling the base onPause, then clears all pending
        // handler work.
        this.superCalled = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        this.superCalled = true;

        // Each resume first resets the stored previous state to 0 and then moves the dialog to
        // state 1.
        viewModel.previousState = 0;
        viewModel.setDialogState(1);

        String touchSensor = stringRes(com.ralrofen.ship.clipboard.R.string.fingerprint_dialog_touch_sensor);
        CallbackTarget2 model = viewModel;
        if (model.helpMessage == null) {
            model.helpMessage = new LiveDataHolder();
        }
        // Each resume replaces whatever the help message held before with the touch-sensor prompt.
        CallbackTarget2.updateValue(model.helpMessage, touchSensor);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Atom builder = new Atom(requireHostContext());
        DialogParams params = (DialogParams) builder.params;

        PromptDetails cryptoObject = viewModel.promptInfo;
        // The title and subtitle are fixed texts that are set only when the model holds prompt
        // info; otherwise they are null.
        params.title = cryptoObject != null ? "Biometric login for Clipboard" : null;

        View layout = LayoutInflater.from(params.context).inflate(com.ralrofen.ship.clipboard.R.layout.fingerprint_dialog_layout, null);

        TextView subtitleView = (TextView) layout.findViewById(com.ralrofen.ship.clipboard.R.id.fingerprint_subtitle);
        if (subtitleView != null) {
            CharSequence str = viewModel.promptInfo != null ? "Login using your biometric credential" : null;
            // A null or empty subtitle hides the view with GONE, so it takes no layout space.
            if (TextUtils.isEmpty(str)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(str);
            }
        }

        TextView descriptionView = (TextView) layout.findViewById(com.ralrofen.ship.clipboard.R.id.fingerprint_description);
        if (descriptionView != null) {
            descriptionView.setVisibility(View.GONE);
        }

        iconView = (ImageView) layout.findViewById(com.ralrofen.ship.clipboard.R.id.fingerprint_icon);
        errorView = (TextView) layout.findViewById(com.ralrofen.ship.clipboard.R.id.fingerprint_error);

        CharSequence strDescriptionText;
        // The negative button text is chosen in this order: the device-credential label when
        // device credential is allowed, then the model's own negative text, then an empty string
        // when prompt info exists, and null otherwise.
        if (AuthenticatorFlags.allowsDeviceCredential(viewModel.getAllowedAuthenticators())) {
            strDescriptionText = stringRes(com.ralrofen.ship.clipboard.R.string.confirm_device_credential_password);
        } else if (viewModel.negativeButtonText != null) {
            strDescriptionText = viewModel.negativeButtonText;
        } else if (viewModel.promptInfo != null) {
            strDescriptionText = "";
        } else {
            strDescriptionText = null;
        }

        DialogClickHandler listener = new DialogClickHandler(this, (byte) 1);
        params.negativeText = strDescriptionText;
        params.negativeListener = listener;
        params.view = layout;

        Dialog dialog = builder.create();
        // A touch outside the dialog does not close it, so the prompt stays up until a button or a
        // cancel closes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Looks the attribute up in the context theme, uses the resolved data as a style resource, and
     * reads the attribute's color from that style. Returns 0 when the context or activity is
     * missing, or when the style has no such color.
     */
    public final int resolveThemedColor(int i) {
        Context context = hostContext();
        Context activity = hostActivity();
        if (context == null || activity == null) {
            Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.");
            return 0;
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(i, typedValue, true);
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(typedValue.data, new int[]{i});
            int color = obtainStyledAttributes.getColor(0, 0);
            // The typed array is recycled after the single read, as the platform requires for
            // obtained styled attributes.
            obtainStyledAttributes.recycle();
            return color;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CallbackTarget2 model = viewModel;
        if (model.cancelPending == null) {
            model.cancelPending = new LiveDataHolder();
        }
        // Cancelling only sets cancelPending to true on the model; whatever observes that holder
        // decides what happens next.
        CallbackTarget2.updateValue(model.cancelPending, Boolean.TRUE);
    }
}
