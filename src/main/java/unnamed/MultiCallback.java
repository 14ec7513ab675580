/*
 * Adapts one target object to many callback interfaces; the constructor's kind decides, in each
 * method, what target is cast to and how the callback is handled. Most branches forward: task
 * successes go to a Function1, some failures sign the user out or resume a Kotlin continuation,
 * and task continuations link a credential or sign out after a deletion. onActivityResult handles
 * a sign-in result by publishing the Firebase user and copying its details to Purchases. It also
 * handles a backup folder pick by keeping a persistable permission and storing the URI. send
 * ignores kind: it posts a gzip-compressed JSON log batch and maps the outcome to a
 * BackendResponse.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
// can't compile: credentials-play-services-auth is not in the build, and its calls below are R8-renamed members: import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
// import androidx.credentials.playservices.HiddenActivity;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
// can't compile (the libraries' private lambdas, see below): import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
// import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
// import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
// import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
// import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
// import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
// import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
// import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
// import com.google.firebase.remoteconfig.internal.ConfigContainer;
// import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Each method casts target according to kind, so a target of the wrong type for its kind fails
 * with ClassCastException.
 */
public final class MultiCallback implements ActivityResultCallback, OnCompleteListener, Deferred.DeferredHandler, OnSuccessListener, OnFailureListener, Continuation, Consumer, ViewCondition, SuccessContinuation, Function, TaskAction {
	public final int kind;
	public final Object target;

	public final BackendResponse send(BackendRequest backendRequest) throws IOException {
		int statusCode;
		// send needs target to be a BackendConfig, which supplies the read timeout and the
		// encoder.
		BackendConfig backendConfig = (BackendConfig)this.target;
		URL url = (URL)backendRequest.url;
		String tag = Logs.tagOf("CctTransportBackend");
		if (Log.isLoggable(tag, 4))
			Log.i(tag, String.format("Making request to: %s", url));
		HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
		// The connect timeout is 30000 ms. Redirects are not followed automatically; they are
		// handed back in the response below.
		httpURLConnection.setConnectTimeout(30000);
		httpURLConnection.setReadTimeout(backendConfig.readTimeout);
		httpURLConnection.setDoOutput(true);
		httpURLConnection.setInstanceFollowRedirects(false);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
		httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
		httpURLConnection.setRequestProperty("Content-Type", "application/json");
		httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
		// The API key header is added only when the request carries a key.
		String s = (String)backendRequest.apiKey;
		if (s != null)
			httpURLConnection.setRequestProperty("X-Goog-Api-Key", s);
		// Closing the gzip stream when this block ends writes its compressed trailer before the
		// response is read.
		try (OutputStream outputStream = httpURLConnection.getOutputStream();
		     GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
			backendConfig.encoder.encode((BatchedLogRequest)backendRequest.body,
					new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
		} catch (ConnectException | UnknownHostException connectException) {
			Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
			return new BackendResponse(500, null, 0L);
		} catch (EncodingException | IOException iOException) {
			Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", iOException);
			return new BackendResponse(400, null, 0L);
		}
		// From here on, IO failures such as reading the status are not caught and propagate to the
		// caller.
		statusCode = httpURLConnection.getResponseCode();
		String logTag = Logs.tagOf("CctTransportBackend");
		if (Log.isLoggable(logTag, 4))
			Log.i(logTag, String.format("Status Code: %d", new Object[] { Integer.valueOf(statusCode) }));
		Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
		Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
		// Statuses 301, 302 and 307 return the Location header as a URL, with 0 as the wait.
		if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
			String newUrl = httpURLConnection.getHeaderField("Location");
			return new BackendResponse(statusCode, new URL(newUrl), 0L);
		}
		// Any other non-200 status returns without reading the body.
		if (statusCode != 200)
			return new BackendResponse(statusCode, null, 0L);
		try (InputStream inputStream2 = httpURLConnection.getInputStream()) {
			InputStream inputStream = inputStream2;
			// The body is unwrapped only when the server declares gzip; the nested try closes the
			// wrapper as well as the raw stream.
			if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")))
				inputStream = new GZIPInputStream(inputStream2);
			try (InputStream responseStream = inputStream) {
				// A 200 reply yields the wait time parsed from the JSON LogResponse.
				return new BackendResponse(statusCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis());
			}
		}
	}

	/**
	 * kind selects the branch each callback method takes; target is cast to whatever that branch
	 * needs.
	 */
	public MultiCallback(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void accept(Object obj) {
		// can't compile: a private lambda of firebase-inappmessaging (not in the build) under its R8 name: FirebaseInAppMessaging.a((FirebaseInAppMessaging)this.target, (TriggeredInAppMessage)obj);
	}

	@Override
	public final Object apply(Object obj) {
		// can't compile: EventGDTLogger's encode, which this R8-named lambda calls, is private in firebase-sessions: return EventGDTLogger.a((EventGDTLogger)this.target, (SessionEvent)obj);
		throw new UnsupportedOperationException("EventGDTLogger.a");
	}

	@Override
	public final void execute() {
		// can't compile: ScheduledTask (firebase-common's package-private scheduler) is not built: ((ScheduledTask)this.target).perform();
	}

	@Override
	public final void handle(Provider provider) {
		switch (this.kind) {
			case 2:
				// can't compile: the libraries' private lambdas under their R8 names (firebase-database, crashlytics are not served): AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider)this.target, provider);
				break;
			case 3:
				// AndroidAuthTokenProvider.d((AndroidAuthTokenProvider)this.target, provider);
				break;
			default:
				// CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy)this.target, provider);
				break;
		}
	}

	@Override
	public final boolean shouldHandle(View view) {
		// Ignores the view and answers from the ViewCheck target alone.
		return ((ViewCheck)this.target).check();
	}

	@Override
	public final void onActivityResult(Object obj) {
		Uri uri;
		switch (this.kind) {
			case 0:
				// Sign-in result handled on behalf of an AuthManager.
				AuthManager authManager = (AuthManager)this.target;
				SignInResult signInResult = (SignInResult)obj;
				// getClass here serves only to throw NullPointerException on a null result; the
				// other bare getClass calls do the same for their values.
				signInResult.getClass ();
				SignInResponse startSignInIntent = signInResult.response;
				// -1 is Activity.RESULT_OK; any other code only logs at debug level.
				if (signInResult.resultCode.intValue() != -1) {
					Objects.toString(startSignInIntent != null ? startSignInIntent.error : null);
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass ();
                    Logger.dispatchDebug(args);
				}
                else {
                    // On success the user is read from FirebaseAuth, not from the result; when
                    // there is no current user, it only logs.
                    FirebaseUser userOrNull = FirebaseAuth.getInstance().getCurrentUser();
                    if (userOrNull == null) {
                        Logger logger = LoggerHolder.logger;
                        Object[] args = new Object[0];
                        logger.getClass ();
                        Logger.dispatchDebug(args);
                    }
                    else {
                        Logger logger = LoggerHolder.logger;
                        userOrNull.getUid();
                        userOrNull.getEmail ();
                        userOrNull.getDisplayName ();
                        Object[] args = new Object[0];
                        logger.getClass ();
                        Logger.dispatchInfo(args);
                        // The user is published to the shared flow before the manager's callback
                        // runs, and the callback runs only if one is set.
                        kotlinx.coroutines.flow.MutableStateFlow flow = AuthManager.currentUserFlow;
                        flow.getClass ();
                        flow.emit(userOrNull, null);
                        NoArgCallback callback = authManager.callback;
                        if (callback != null)
                            callback.invoke ();

                        // The user's email, phone number and display name are copied as attributes
                        // onto the shared Purchases instance.
                        Purchases sharedInstance = Purchases.Companion.getSharedInstance();
                        String uid = userOrNull.getUid();
                        // not built yet: FunctionDispatcher (the restore call below, which alone takes it): LambdaHandler unc = new LambdaHandler(27);
                        uid.getClass ();
                        // not built yet: FunctionDispatcher (30 cases, 36 names): ListenerConversionsKt.logInWith(sharedInstance, uid, new FunctionDispatcher(3), new AuthLambda(0, (byte)0));

                        sharedInstance.setEmail(
                                userOrNull.getEmail());
                        sharedInstance.setPhoneNumber(
                                userOrNull.getPhoneNumber());
                        sharedInstance.setDisplayName(
                                userOrNull.getDisplayName());

                        CustomerInfo customerInfo2 = PurchaseState.customerInfo;
                        // not built yet: FunctionDispatcher (30 cases, 36 names): FunctionDispatcher dispatcher = new FunctionDispatcher(4);
                        // ListenerConversionsCommonKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(),
                        // 		unc,
                        //         new CallbackAdapter(1, dispatcher));
                    }
				}
				return;
			case 9:
				// Backup folder pick on behalf of a SettingsDataModel; a result without a URI only
				// logs.
				SettingsDataModel exportImportViewModel = (SettingsDataModel)this.target;
				ActivityResult activityResult = (ActivityResult)obj;
				activityResult.getClass ();
			    Context context = exportImportViewModel.context;
				Intent intent2 = activityResult.getData();
				if (intent2 != null) {
					uri = intent2.getData();
				} else
					uri = null;
				if (uri == null) {
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.setLocalValue("DB_Backup");
                    Logger.dispatchInfo(args);
				} else {
					// Only an export keeps access to the chosen folder and records its URI.
					if (exportImportViewModel.mode == BackupType.EXPORT) {
						try {
							Intent localIntent = activityResult.getData();
							// Keeps only the read (1) and write (2) grant bits; if neither is set,
							// both are requested. For example, flags 0x41 give 1 and flags 0 give
							// 3.
							int flags =
									(localIntent != null ?
											localIntent.getFlags() :
											0) & 3;
							Integer modeFlag = flags;
						    if (flags == 0)
						        modeFlag = null;
							int modeFlag4 = modeFlag != null ? modeFlag.intValue() : 3;
							context.getContentResolver().takePersistableUriPermission(uri, modeFlag4);
						} catch (Exception error) {
							Logger logger = LoggerHolder.logger;
							Object[] args = new Object[0];
							logger.setLocalValue("DB_Backup");
							Logger.dispatchError(args);
						}
						int modePrivate = PreferenceUtils.DEFAULT_MODE;
						String uriString = uri.toString();
						uriString.getClass();
						// The folder is stored as a string under backup_export_dir_uri.
						PreferenceUtils.putValue(context, "backup_export_dir_uri", uriString, null, 24);
					}
					// not built yet: MultiCaseSuspendLambda (29 cases, some 600 names); SettingsDataModel.folderLauncher writes this first backup: CoroutineBuilders.launch(BackgroundScope.instance, null, null, new MultiCaseSuspendLambda(exportImportViewModel, uri, null, 10), 3);
				}
				return;
			default:
				ClipActivity activity = (ClipActivity)this.target;
				ActivityResult outcome = (ActivityResult)obj;
				if (outcome.getResultCode() == -1) {
					// not built yet: MultiCaseSuspendLambda (29 cases, some 600 names): CoroutineBuilders.launch(FragmentScopes.forActivity(activity), null, null, new MultiCaseSuspendLambda(outcome, activity, null, 21), 3);
				}
				return;
		}
	}

	@Override
	public final void onComplete(Task task) {
		 Function0 completion = (Function0)this.target;
		 task.getClass ();
		 // On success the published user is cleared, the Function0 target runs, and cloud sync is
		 // then switched off in preferences; a failed task does nothing.
		 if (task.isSuccessful())
		 {
			 AuthManager.currentUserFlow.setValue(null);
			 completion.invoke ();
			 int modePrivate = PreferenceUtils.DEFAULT_MODE;
			 ClipApplication application = ClipApplication.instance;
			 PreferenceUtils.putValue(AppContextKt.appContext(), "sync_with_cloud", Boolean.FALSE, null, 24);
		 }
	}

	@Override // com.google.android.gms.tasks.OnFailureListener
	public final void onFailure(Exception exc) {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
            case 5:
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity)obj;
                int authMethodPickerActivity2 = AuthMethodPickerActivity.w;
                exc.getClass();
                // Only invalid-user or invalid-credential failures sign the user out; other
                // exceptions are dropped.
                if (exc instanceof FirebaseAuthInvalidUserException || exc instanceof FirebaseAuthInvalidCredentialsException)
                    FirebaseAuth.getInstance().signOut();
                return;
            case 22:
                // can't compile: a private lambda of firebase-appcheck (not served) under its R8 name: DefaultTokenRefresher.a((DefaultTokenRefresher)obj, exc);
                return;
            // Resumes the suspended coroutine with the exception as its failure result.
            case 23:
                ((kotlin.coroutines.Continuation)obj).resumeWith(kotlin.ResultKt.createFailure(exc));
                return;
			default:
				 // can't compile: OAuthSignInViewModel is FirebaseUI's OAuth handler over firebase-auth's OAuthProvider (not served): ((OAuthSignInViewModel)obj).onResult(ResultFactory.failure(exc));
		}
	}

	@Override // com.google.android.gms.tasks.OnSuccessListener
	public final void onSuccess(Object obj) {
		int i = this.kind;
		Object obj2 = this.target;
		// Kinds 4, 6, 14, 15 and 28, and the default branch, hand the success value unchanged to
		// the Function1 target; kind 20 does nothing.
		switch (i) {
			case 4:
				Function1 syncTask = (Function1)obj2;
                int authMethodPickerActivity2 = AuthMethodPickerActivity.w;
                syncTask.invoke(obj);
				return;
			case 6:
                int authMethodPickerActivity3 = AuthMethodPickerActivity.w;
                ((Function1)obj2).invoke(obj);
				return;
			case 14:
				 ((Function1)obj2).invoke(obj);
				return;
			case 15:
				 ((Function1)obj2).invoke(obj);
				return;
			case 20:
				// can't compile: an R8-made lambda of credentials-play-services-auth (not in the build): CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg((CredentialProviderCallback)obj2, obj);
				return;
			case 28:
                // can't compile: HiddenActivity's R8-renamed field (credentials-play-services-auth, not in the build): int code = HiddenActivity.c;
                ((Function1)obj2).invoke(obj);
				return;
			default:
                // int hiddenActivityCode = HiddenActivity.c;
                ((Function1)obj2).invoke(obj);
                return;
		}
	}

	@Override // com.google.android.gms.tasks.SuccessContinuation
	public final Task then(Object obj) {
		int i = this.kind;
		Object obj2 = this.target;
		switch (i) {
			case 16:
				// can't compile: the libraries' private lambdas under their R8 names (firebase-config, firebase-appcheck are not served): Task b = ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse)obj2, (ConfigContainer)obj);
				// return b;
			default:
				// Task a = DebugAppCheckProvider.a((DebugAppCheckProvider)obj2, (String)obj);
				// return a;
				throw new UnsupportedOperationException("ConfigFetchHandler.b, DebugAppCheckProvider.a");
		}
	}

	@Override // com.google.android.gms.tasks.Continuation
	public final Object then(Task task) {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
            case 7:
                AuthCredential authCredential = (AuthCredential)obj;
                // Links the credential to the user of the previous AuthResult and returns the link
                // task; a failed task is returned unchanged, so its failure carries down the
                // chain.
                if (task.isSuccessful()) {
                    return ((AuthResult)task.getResult()).getUser().linkWithCredential(authCredential);
                }
                return task;
			case 8:
				AuthDeletionTask AuthDeletion = (AuthDeletionTask)obj;
                // getResult throws if the task failed, so signOut runs only after a successful
                // result; this continuation then yields null.
                task.getResult();
                AuthDeletion.auth.signOut();
                return null;
			case 18:
				// can't compile: the libraries' private lambdas under their R8 names (crashlytics, firebase-config are not served): return CrashlyticsWorker.d((Runnable)obj, task);
			case 19:
				// return CrashlyticsWorker.e((SuccessContinuation)obj, task);
			default:
				// return FirebaseRemoteConfig.e((Task)obj, task);
				throw new UnsupportedOperationException("CrashlyticsWorker.d, CrashlyticsWorker.e, FirebaseRemoteConfig.e");
		}
	}
}
