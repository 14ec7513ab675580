/*
 * A two-argument suspend lambda that applies one AiResult from a generation stream to a
 * ClipActivity's screen, with mode picking one of five handlers. create makes a fresh instance
 * with the same activity and mode and stores its first argument in result. invoke then runs that
 * instance's invokeSuspend at once and returns unit. Mode 0 appends each chunk to the result view.
 * Modes 1 to 3 route by reason through showResult and setState. Every other mode streams text into
 * both the view and activity.resultBuilder while managing isGenerating and the copy and share
 * buttons.
 */
package unnamed;

import android.view.View;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;

import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class ClipResultCoroutine extends SuspendLambdaBase implements BinaryOperation {
    /**
     * The AiResult handed to create; invokeSuspend reads it rather than its own argument, which
     * only carries the resumed value.
     */
    public Object result;
    /**
     * Modes 0 to 3 each have their own branch; any other value takes the default branch, and
     * create rebuilds such an instance with mode 4, which lands in that same branch.
     */
    public final int mode;
    public final ClipActivity activity;

    public ClipResultCoroutine(ClipActivity activity, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClipResultCoroutine clipResultCoroutine;
        // Each case passes its own mode literal, so the copy keeps the caller's mode; for example,
        // mode 2 yields a new instance with mode 2, bound to the same activity and the given
        // continuation.
        switch (mode) {
            case 0:
                clipResultCoroutine = new ClipResultCoroutine(activity, continuation, 0);
                break;
            case 1:
                clipResultCoroutine = new ClipResultCoroutine(activity, continuation, 1);
                break;
            case 2:
                clipResultCoroutine = new ClipResultCoroutine(activity, continuation, 2);
                break;
            case 3:
                clipResultCoroutine = new ClipResultCoroutine(activity, continuation, 3);
                break;
            default:
                clipResultCoroutine = new ClipResultCoroutine(activity, continuation, 4);
                break;
        }
        // The argument is stored on the copy, so this instance's own result is left unchanged.
        clipResultCoroutine.result = obj;
        return clipResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument must be an AiResult or null, or the cast throws ClassCastException; the
        // copy's invokeSuspend then runs synchronously with UnitValue.INSTANCE as its input, and
        // its return value is dropped.
        AiResult aiResult = (AiResult) obj;
        ((ClipResultCoroutine) create(aiResult, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ClipState state;
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                // Each branch first passes the resumed value to ResultUtils.checkFailure before it
                // touches result.
                ResultUtils.checkFailure(obj);
                AiResult aiResult = (AiResult) result;
                TypedWrapper typedWrapper = LoggerHolder.logger;
                Objects.toString(aiResult);
                Object[] objArr = new Object[0];
                typedWrapper.getClass();
                TypedWrapper.dispatchInfo(objArr);
                ActivityClipBinding binding = activity.binding;
                ActivityClipBinding activityClipBinding = binding;
                // If the activity's binding has not been set, throwUninitialized is called with
                // the field name, and the throw null after it means execution never continues past
                // the check; the same guard repeats before every later binding access.
                if (binding == null) {
                    CoroutineBuilders.throwUninitialized("binding");
                    throw null;
                }
                // The spinner hides as soon as text arrives, and each chunk is appended, never
                // replacing earlier text.
                activityClipBinding.progressView.setVisibility(View.GONE);
                // Unlike the default branch, no prefix is added here and resultBuilder is not
                // touched.
                activityClipBinding.resultText.append(aiResult.getText());
                return unit;
            case 1:
                ResultUtils.checkFailure(obj);
                AiResult aiResult2 = (AiResult) result;
                // FINISHED is applied for both the success and the error reason below, but not for
                // any other reason.
                state = ClipState.FINISHED;
                LazyHolder lazyHolder = GenerativeModelFactory.modelName;
                // result_finish_success logs, shows the result and finishes; result_error logs at
                // debug level and finishes without showing anything; any other reason only calls
                // showResult and leaves the state as it was.
                if (CoroutineBuilders.areEqual(aiResult2.getReason(), "result_finish_success")) {
                    TypedWrapper typedWrapper2 = LoggerHolder.logger;
                    Object[] objArr2 = new Object[0];
                    typedWrapper2.getClass();
                    TypedWrapper.dispatchInfo(objArr2);
                    ClipActivity.showResult(activity, aiResult2);
                    activity.setState(state);
                } else if (CoroutineBuilders.areEqual(aiResult2.getReason(), "result_error")) {
                    TypedWrapper typedWrapper3 = LoggerHolder.logger;
                    Object[] objArr3 = new Object[0];
                    typedWrapper3.getClass();
                    TypedWrapper.dispatchDebug(objArr3);
                    activity.setState(state);
                } else {
                    ClipActivity.showResult(activity, aiResult2);
                }
                return unit;
            // Same handling as mode 1, step for step.
            case 2:
                ResultUtils.checkFailure(obj);
                AiResult aiResult3 = (AiResult) result;
                state = ClipState.FINISHED;
                LazyHolder lazyHolder2 = GenerativeModelFactory.modelName;
                if (CoroutineBuilders.areEqual(aiResult3.getReason(), "result_finish_success")) {
                    TypedWrapper typedWrapper4 = LoggerHolder.logger;
                    Object[] objArr4 = new Object[0];
                    typedWrapper4.getClass();
                    TypedWrapper.dispatchInfo(objArr4);
                    ClipActivity.showResult(activity, aiResult3);
                    activity.setState(state);
                } else if (CoroutineBuilders.areEqual(aiResult3.getReason(), "result_error")) {
                    TypedWrapper typedWrapper5 = LoggerHolder.logger;
                    Object[] objArr5 = new Object[0];
                    typedWrapper5.getClass();
                    TypedWrapper.dispatchDebug(objArr5);
                    activity.setState(state);
                } else {
                    ClipActivity.showResult(activity, aiResult3);
                }
                return unit;
            // Same handling as modes 1 and 2.
            case 3:
                ResultUtils.checkFailure(obj);
                AiResult aiResult4 = (AiResult) result;
                state = ClipState.FINISHED;
                LazyHolder lazyHolder3 = GenerativeModelFactory.modelName;
                if (CoroutineBuilders.areEqual(aiResult4.getReason(), "result_finish_success")) {
                    TypedWrapper typedWrapper6 = LoggerHolder.logger;
                    Object[] objArr6 = new Object[0];
                    typedWrapper6.getClass();
                    TypedWrapper.dispatchInfo(objArr6);
                    ClipActivity.showResult(activity, aiResult4);
                    activity.setState(state);
                } else if (CoroutineBuilders.areEqual(aiResult4.getReason(), "result_error")) {
                    TypedWrapper typedWrapper7 = LoggerHolder.logger;
                    Object[] objArr7 = new Object[0];
                    typedWrapper7.getClass();
                    TypedWrapper.dispatchDebug(objArr7);
                    activity.setState(state);
                } else {
                    ClipActivity.showResult(activity, aiResult4);
                }
                return unit;
            default:
                ResultUtils.checkFailure(obj);
                AiResult aiResult6 = (AiResult) result;
                TypedWrapper typedWrapper10 = LoggerHolder.logger;
                Objects.toString(aiResult6);
                Object[] objArr10 = new Object[0];
                typedWrapper10.getClass();
                TypedWrapper.dispatchInfo(objArr10);
                // resultBuilder collects the plain answer text next to the view; it grows on
                // success and on other reasons but never on error, and it never receives the
                // prefix that is added to the view.
                StringBuilder sb = activity.resultBuilder;
                ActivityClipBinding binding2 = activity.binding;
                ActivityClipBinding activityClipBinding2 = binding2;
                if (binding2 == null) {
                    CoroutineBuilders.throwUninitialized("binding");
                    throw null;
                }
                // The progress view is hidden whatever the reason, error included, before the
                // reason is checked.
                activityClipBinding2.progressView.setVisibility(View.GONE);
                LazyHolder lazyHolder5 = GenerativeModelFactory.modelName;
                if (CoroutineBuilders.areEqual(aiResult6.getReason(), "result_finish_success")) {
                    ActivityClipBinding binding3 = activity.binding;
                    ActivityClipBinding activityClipBinding3 = binding3;
                    if (binding3 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    // The prefix goes in only while the view is empty, so only the first text of a
                    // run gets it: an empty view receiving "Hi" and then " there" shows "💡 Hi
                    // there", while resultBuilder holds just "Hi there".
                    if (activityClipBinding3.resultText.getText().length() == 0) {
                        ActivityClipBinding binding4 = activity.binding;
                        ActivityClipBinding activityClipBinding4 = binding4;
                        if (binding4 == null) {
                            CoroutineBuilders.throwUninitialized("binding");
                            throw null;
                        }
                        activityClipBinding4.resultText.append("💡 ");
                    }
                    sb.append(aiResult6.getText());
                    ActivityClipBinding binding5 = activity.binding;
                    ActivityClipBinding activityClipBinding5 = binding5;
                    if (binding5 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    activityClipBinding5.resultText.append(aiResult6.getText());
                    // Generation is marked over on success and on error; any other reason leaves
                    // isGenerating as it was.
                    activity.isGenerating = false;
                    ActivityClipBinding binding6 = activity.binding;
                    ActivityClipBinding activityClipBinding6 = binding6;
                    if (binding6 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    // Copy and share appear only after a successful finish.
                    activityClipBinding6.copyButton.setVisibility(View.VISIBLE);
                    ActivityClipBinding binding7 = activity.binding;
                    ActivityClipBinding activityClipBinding7 = binding7;
                    if (binding7 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    activityClipBinding7.shareButton.setVisibility(View.VISIBLE);
                } else if (CoroutineBuilders.areEqual(aiResult6.getReason(), "result_error")) {
                    activity.isGenerating = false;
                    ActivityClipBinding binding8 = activity.binding;
                    ActivityClipBinding activityClipBinding8 = binding8;
                    if (binding8 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    // setText replaces everything shown so far, prefix and partial text included,
                    // with the error string, while resultBuilder keeps what it had gathered.
                    activityClipBinding8.resultText.setText(activity.getString(R.string.ai_result_error));
                } else {
                    // Any other reason appends like success, with the same prefix rule, but leaves
                    // isGenerating and the button visibility unchanged.
                    ActivityClipBinding binding9 = activity.binding;
                    ActivityClipBinding activityClipBinding9 = binding9;
                    if (binding9 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    if (activityClipBinding9.resultText.getText().length() == 0) {
                        ActivityClipBinding binding10 = activity.binding;
                        ActivityClipBinding activityClipBinding10 = binding10;
                        if (binding10 == null) {
                            CoroutineBuilders.throwUninitialized("binding");
                            throw null;
                        }
                        activityClipBinding10.resultText.append("💡 ");
                    }
                    sb.append(aiResult6.getText());
                    ActivityClipBinding binding11 = activity.binding;
                    ActivityClipBinding activityClipBinding11 = binding11;
                    if (binding11 == null) {
                        CoroutineBuilders.throwUninitialized("binding");
                        throw null;
                    }
                    activityClipBinding11.resultText.append(aiResult6.getText());
                }
                return unit;
        }
    }
}
