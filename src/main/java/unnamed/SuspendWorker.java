/*
 * A coroutine body whose behaviour is picked by caseIndex, with five cases (0 to 3 and a default).
 * invoke builds a fresh instance through create, which keeps the caseIndex and takes the new
 * completion, and then runs that instance's invokeSuspend with the unit value. Case 0 yields the
 * thread's Choreographer, case 1 copies integration settings from preferences into shared flow
 * states, case 3 yields the default session configs, and cases 2 and 4 only return unit.
 */
package unnamed;

import android.view.Choreographer;

import com.google.firebase.sessions.settings.SessionConfigs;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;
import com.ralrofen.ship.clipboard.ClipApplication;

import kotlin.coroutines.Continuation;

public final class SuspendWorker extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Fixed at construction and copied by create, so every instance derived from one worker runs
     * the same case.
     */
    public final int caseIndex;

    public SuspendWorker(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return switch (this.caseIndex) {
            case 0 -> new SuspendWorker(2, completion, 0);
            case 1 -> new SuspendWorker(2, completion, 1);
            case 2 -> new SuspendWorker(2, completion, 2);
            case 3 -> new SuspendWorker(2, completion, 3);
            default -> new SuspendWorker(2, completion, 4);
        };
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseIndex) {
            case 0:
                return ((SuspendWorker) create((ScopeHandle) value, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                ((SuspendWorker) create((ScopeHandle) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendWorker) create((ValueCollector) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendWorker) create((SessionConfigs) value, (Continuation) continuation)).invokeSuspend(unit);
            default:
                ((SuspendWorker) create((ViewHolder2) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseIndex) {
            case 0:
                ResultUtils.throwOnFailure($result);
                // Choreographer.getInstance is per thread and needs a Looper on the resuming
                // thread.
                return Choreographer.getInstance();
            case 1: {
                ResultUtils.throwOnFailure($result);
                // Both switches default to false when unset, and the "integrations" preferences
                // file is opened with mode 0 (private).
                MutableFlowState slackEnabled = IntegrationSettings.slackEnabled;
                int mode = PreferenceUtils.defaultMode;
                ClipApplication app = ClipApplication.instance;
                Boolean slackSwitch = CommonUtils.appContext().getSharedPreferences("integrations", 0).getBoolean("key_switch_slack", false);
                slackEnabled.getClass();
                slackEnabled.updateState(null, slackSwitch);
                MutableFlowState discordEnabled = IntegrationSettings.discordEnabled;
                Boolean discordSwitch = CommonUtils.appContext().getSharedPreferences("integrations", 0).getBoolean("key_switch_discord", false);
                discordEnabled.getClass();
                discordEnabled.updateState(null, discordSwitch);
                MutableFlowState slackWebhookUrl = IntegrationSettings.slackWebhookUrl;
                String slackUrl = PreferenceUtils.getString2(CommonUtils.appContext(), "webhook_url_slack", "", "integrations");
                // A null stored URL becomes an empty string, so the flow state never receives
                // null.
                String slackValue = slackUrl == null ? "" : slackUrl;
                slackWebhookUrl.getClass();
                slackWebhookUrl.updateState(null, slackValue);
                MutableFlowState discordWebhookUrl = IntegrationSettings.discordWebhookUrl;
                String discordUrl = PreferenceUtils.getString2(CommonUtils.appContext(), "webhook_url_discord", "", "integrations");
                String discordValue = discordUrl != null ? discordUrl : "";
                discordWebhookUrl.getClass();
                discordWebhookUrl.updateState(null, discordValue);
                return unit;
            }
            case 2:
                ResultUtils.throwOnFailure($result);
                return unit;
            case 3:
                ResultUtils.throwOnFailure($result);
                return SessionConfigsSerializer.INSTANCE.getDefaultValue();
            default:
                ResultUtils.throwOnFailure($result);
                return unit;
        }
    }
}
