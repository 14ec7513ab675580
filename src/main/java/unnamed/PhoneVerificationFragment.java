/*
 * A fragment screen where the user enters a phone number to verify. onCreate gets an
 * activity-scoped VerifyViewModel and a fragment-scoped PhoneHandler. onViewCreated binds the
 * views, the terms text and the listeners. onActivityCreated observes the handler and, once,
 * prefills the number from the arguments or asks the hint service for one. submitPhoneNumber
 * formats the input with the selected country and passes it to the view model or shows an error.
 * The view models and views must exist before onActivityCreated uses them.
 */
package unnamed;

import android.app.Application;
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

import com.firebase.ui.auth.ui.phone.CountryListSpinner;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class PhoneVerificationFragment extends BaseFragment implements View.OnClickListener {
   public VerifyViewModel mVerifyViewModel;
   public PhoneHandler mPhoneHandler;
   public boolean mHasSentPhoneHint;
   public ProgressBar mProgressBar;
   public Button mSendCodeButton;
   public CountryListSpinner mCountryListSpinner;
   public View mCountrySpinnerAnchor;
   public TextInputLayout mPhoneEditText;
   public EditText mPhoneInput;
   public TextView mSmsTermsText;
   public TextView mEmailTermsText;

   @Override
   public final void onActivityCreated(Bundle savedInstance) {
      // Sets the inherited called flag instead of calling the superclass method.
      called = true;

      // Observes with the view's lifecycle owner, not the fragment's.
      mPhoneHandler.state.observe(getViewLifecycleOwner(), new PhoneStateObserver(this, this, (byte) 1));

      /* Pre-fill phone number */
      if (savedInstance == null && !mHasSentPhoneHint) {

         mHasSentPhoneHint = true;

         Bundle params = this.arguments.getBundle("extra_params");
         String number = null;
         String iso = null;
         String defIso = null;
         // iso takes the value stored under extra_national_number, while defIso takes the country
         // ISO.
         if (params != null) {
            number = params.getString("extra_phone_number");
            defIso = params.getString("extra_country_iso");
            iso = params.getString("extra_national_number");
         }

         // A full number comes first, then a country ISO with a national number, then a country
         // ISO alone; a hint is requested only when none of these is present.
         if (!TextUtils.isEmpty(number)) {
            PhoneNumber phoneNumber = PhoneNumberUtils.parse(number);
            prefillPhone(phoneNumber);

         } else if (!TextUtils.isEmpty(defIso) && !TextUtils.isEmpty(iso)) {
            Integer defCode = PhoneNumberUtils.getCountryCode(defIso);
            // An unknown ISO falls back to code 1 and the default ISO instead of failing.
            if (defCode == null) {
               defCode = 1;
               defIso = PhoneNumberUtils.DEFAULT_COUNTRY_ISO;
            }
            iso = iso.replaceFirst("", "");
            PhoneNumber phoneNumber = new PhoneNumber(iso, defIso, String.valueOf(defCode));
            prefillPhone(phoneNumber);

         } else if (!TextUtils.isEmpty(defIso)) {
            // With only a country, the spinner may be set, but the phone field stays empty and
            // nothing is submitted.
            Integer defCode = PhoneNumberUtils.getCountryCode(defIso);
            number = String.valueOf(defCode);
            CountryListSpinner spinner = mCountryListSpinner;
            Locale locale = new Locale("", defIso);
            // The spinner is set only when h accepts the country and the locale has a display
            // name.
            if (spinner.h(locale.getCountry()) && !TextUtils.isEmpty(locale.getDisplayName())
                  && !TextUtils.isEmpty(number)) {
               spinner.i(Integer.parseInt(number), locale);
            }
         } else {

            /* Launch Hint request */
            if (flowHolder.getFlowParameters().enableHints) {
               PhoneHandler phoneHandler = mPhoneHandler;
               FragmentActivity activity = requireActivity();
               PhoneHintRequest hintRequest = new PhoneHintRequest(0);
               HintClient client = Auth.getClient(activity);
               ApiCallBuilder builder = ApiCalls.builder();
               builder.features = new ApiFeature[]{HintFeatures.PHONE_NUMBER_HINT};
               builder.runner = new TosHelper(client, hintRequest, (byte) 20);
               builder.methodKey = 1653;
               client.execute(0, builder.build())
                     .addOnSuccessListener(new SuccessDispatcher(phoneHandler, (byte) 4))
                     .addOnFailureListener(new FailureDispatcher(phoneHandler, (byte) 3));
            }
         }
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      PhoneHandler phoneHandler = mPhoneHandler;
      FragmentActivity activity = requireActivity();

      // Only request code 101 with result -1 (Activity.RESULT_OK) is handled; all other results
      // are ignored.
      if (requestCode == 101 && resultCode == -1) {
         try {
            Auth.getClient(activity);
            String hintNumberResult = HintParser.parse(data);
            Application application = phoneHandler.application;
            // The hint is formatted with the application's default country info before it is
            // parsed.
            PhoneNumber phoneNumber = PhoneNumberUtils.parse(PhoneNumberUtils.format(hintNumberResult,
                  PhoneNumberUtils.getDefaultInfo(application)));

            phoneHandler.setResult(ResultMapper.forSuccess(phoneNumber));

         } catch (Exception ex) {
            Log.e("CheckPhoneHandler", "Phone Number Hint failed", ex);
            phoneHandler.setResult(ResultMapper.forFailure(ex));
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StoreOwner activity = requireActivity();
      // VerifyViewModel comes from the activity's store, so fragments of the same activity share
      // it; PhoneHandler below comes from this fragment's own store.
      ModelStore activityStore = activity.getViewModelStore();
      ModelFactory activityFactory = ViewModelDefaults.defaultFactory(activity);
      ModelExtras activityExtras = ViewModelDefaults.defaultExtras(activity);
      ModelProvider activityProvider = new ModelProvider(activityStore, activityFactory, activityExtras);
      KClassRef verifyClass = ClassRefs.of(VerifyViewModel.class);
      String verifyName = verifyClass.qualifiedName();
      // A null qualified name, as for local or anonymous classes, ends in Failures.fail and leaves
      // the field unset.
      if (verifyName != null) {
         // The key uses ViewModelProvider's default key form, so other default-key lookups of the
         // same class get the same instance.
         this.mVerifyViewModel = (VerifyViewModel) activityProvider.get(verifyClass,
               "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(verifyName));
         ModelStore fragmentStore = getViewModelStore();
         ModelFactory fragmentFactory = ViewModelDefaults.defaultFactory(this);
         ModelExtras fragmentExtras = ViewModelDefaults.defaultExtras(this);
         ModelProvider fragmentProvider = new ModelProvider(fragmentStore, fragmentFactory, fragmentExtras);
         KClassRef handlerClass = ClassRefs.of(PhoneHandler.class);
         String handlerName = handlerClass.qualifiedName();
         if (handlerName != null) {
            this.mPhoneHandler = (PhoneHandler) fragmentProvider.get(handlerClass,
                  "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(handlerName));
            return;
         }
         Failures.fail("Local and anonymous classes can not be ViewModels");
         return;
      }
      Failures.fail("Local and anonymous classes can not be ViewModels");
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      return layoutInflater.inflate(com.ralrofen.ship.clipboard.R.layout.fui_phone_layout, viewGroup, false);
   }

   @Override
   public final void onViewCreated(Bundle savedInstanceState, View view) {
      this.mProgressBar = (ProgressBar) view.findViewById(com.ralrofen.ship.clipboard.R.id.top_progress_bar);
      this.mSendCodeButton = (Button) view.findViewById(com.ralrofen.ship.clipboard.R.id.send_code);
      this.mCountryListSpinner = (CountryListSpinner) view.findViewById(com.ralrofen.ship.clipboard.R.id.country_list);
      this.mCountrySpinnerAnchor = view.findViewById(com.ralrofen.ship.clipboard.R.id.country_list_popup_anchor);
      this.mPhoneEditText = (TextInputLayout) view.findViewById(com.ralrofen.ship.clipboard.R.id.phone_layout);
      this.mPhoneInput = (EditText) view.findViewById(com.ralrofen.ship.clipboard.R.id.phone_number);
      this.mSmsTermsText = (TextView) view.findViewById(com.ralrofen.ship.clipboard.R.id.send_sms_tos);
      this.mEmailTermsText = (TextView) view.findViewById(com.ralrofen.ship.clipboard.R.id.email_footer_tos_and_pp_text);
      this.mSmsTermsText.setText(this.getString(com.ralrofen.ship.clipboard.R.string.fui_sms_terms_of_service,
            this.getString(com.ralrofen.ship.clipboard.R.string.fui_verify_phone_number)));

      if (Build.VERSION.SDK_INT >= 26) {
         // 2 is View.IMPORTANT_FOR_AUTOFILL_NO; the method exists only from API 26, which is why
         // the version check is needed.
         this.mPhoneInput.setImportantForAutofill(2);
      }

      this.requireActivity().setTitle(this.getString(com.ralrofen.ship.clipboard.R.string.fui_verify_phone_number_title));

      this.mPhoneInput.setOnEditorActionListener(new EditorActionWrapper(new PhoneEditorListener(this, (byte) 12)));
      this.mSendCodeButton.setOnClickListener(this);
      AuthRequest request = flowHolder.getFlowParameters();

      String number = request.phoneNumber;
      String iso = request.countryCode;

      // True only when the flow parameters carry both a phone number and a country code.
      boolean prefilledNumber = !TextUtils.isEmpty(number) &&
            !TextUtils.isEmpty(iso);

      // prefilledNumber already holds in this branch, so the inner condition always picks the
      // extended terms string.
      if (!request.isSmsFlow() && prefilledNumber) {
         TosHelper.show(this.requireContext(), request, com.ralrofen.ship.clipboard.R.string.fui_verify_phone_number,
               TextUtils.isEmpty(request.phoneNumber) || TextUtils.isEmpty(iso)
               ? -1 : com.ralrofen.ship.clipboard.R.string.fui_sms_terms_of_service_and_privacy_policy_extended,
               (TextView) this.mSmsTermsText);
      } else {
         // Otherwise the email footer gets the terms links, and the SMS terms text is set to the
         // plain form.
         TosLinkSetter.setup(this.requireContext(), request, this.mEmailTermsText);
         String phone = this.getString(com.ralrofen.ship.clipboard.R.string.fui_verify_phone_number);
         this.mSmsTermsText.setText(this.getString(com.ralrofen.ship.clipboard.R.string.fui_sms_terms_of_service, phone));
      }

      Bundle params = this.arguments.getBundle("extra_params");

      /* Fills country spinner based on available country ISO's */
      this.mCountryListSpinner.g(params, (View) this.mCountrySpinnerAnchor);
      this.mCountryListSpinner.setOnClickListener(new ClickDispatcher2(this, (byte) 1));
   }

   public final void submitPhoneNumber() {
      String phone = this.mPhoneInput.getText().toString();
      // An empty field gives null without formatting. If format returns null, that path also shows
      // the invalid-number error.
      String number = TextUtils.isEmpty(phone) ? null :
            PhoneNumberUtils.format(phone, this.mCountryListSpinner.getSelectedCountryInfo());
      if (number == null) {
         this.mPhoneEditText.setError(this.getString(com.ralrofen.ship.clipboard.R.string.fui_invalid_phone_number));
      } else {
         this.mVerifyViewModel.verify(requireActivity(), number, false);
      }
   }

   /* Pre fills country spinner & phone edit text */
   public final void prefillPhone(PhoneNumber phoneNumber) {
      // Accepts the number only when it is non-null, not PhoneNumber.EMPTY, and has an ISO, a code
      // and a national number; anything else shows the invalid-number error.
      if (phoneNumber != null) {
         String iso = phoneNumber.countryIso;
         String code = phoneNumber.countryCode;
         String number = phoneNumber.nationalNumber;

         if (PhoneNumber.EMPTY != phoneNumber && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(code) &&
               !TextUtils.isEmpty(iso)) {

            // Puts the national number in the field with the cursor at its end.
            this.mPhoneInput.setText(number);
            this.mPhoneInput.setSelection(number.length());

            // Submits automatically only when h accepts the ISO; otherwise the number is just left
            // in the field.
            if (PhoneNumber.EMPTY != phoneNumber && !TextUtils.isEmpty(code) &&
                  !TextUtils.isEmpty(iso) && this.mCountryListSpinner.h(iso)) {
               CountryListSpinner spinner = this.mCountryListSpinner;
               Locale locale = new Locale("", iso);
               if (spinner.h(locale.getCountry()) && !TextUtils.isEmpty(locale.getDisplayName())
                     && !TextUtils.isEmpty(code)) {
                  // code is parsed with Integer.parseInt, so a non-numeric code throws
                  // NumberFormatException.
                  spinner.i(Integer.parseInt(code), locale);
               }
               this.submitPhoneNumber();
            }
            return;
         }
      }
      this.mPhoneEditText.setError(this.getString(com.ralrofen.ship.clipboard.R.string.fui_invalid_phone_number));
   }

   @Override
   public final void hideProgress() {
      this.mSendCodeButton.setEnabled(true);
      this.mProgressBar.setVisibility(View.INVISIBLE);
   }

   @Override
   public final void showProgress(int error) {
      // Disables the send button while the progress bar is shown.
      this.mSendCodeButton.setEnabled(false);
      this.mProgressBar.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onClick(View view) {
      // Only the send button registers this fragment as its click listener.
      this.submitPhoneNumber();
   }
}
