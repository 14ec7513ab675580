/*
 * Runs one screen OCR session. The constructor registers a new session in the shared registry
 * unless one is already active, starts in the permission step or, without a session, already
 * finished, and launches an initial job. saveCapture moves a previewed, non-empty result to saving
 * and starts the save job. finishSession, also reached from onCleared, cancels the pending job,
 * drops the resume PendingIntent and marks the state finished.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.ui.activity.ScreenOcrActivity;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class OcrSessionViewModel extends AppViewModel {
    public final SessionRegistry sessionLock;
    public final Long sessionId;
    public final OcrRepository repository;
    public final MutableStateFlow state;
    public final int lastFolderId;
    public final StateFlow uiState;
    public Intent resumeIntent;
    public int resumeFlags;
    public boolean isResumed;
    public Job pendingJob;

    public OcrSessionViewModel(Application application) {
        super(application);

        lastFolderId = SharedPrefsHelper.getInt(Integer.MIN_VALUE, application, "last_folder_id");

        this.repository = new OcrRepository(application);

        sessionLock = SessionRegistryHolder.INSTANCE;
        // The active-session check and the taking of the next id happen under one lock, so two
        // instances built at once cannot both register.
        synchronized (sessionLock) {
            if (sessionLock.hasActiveSession()) {
                // A null sessionId marks an instance without a session, and finishSession then
                // skips all resume handling.
                sessionId = null;
            } else {
                // create and register new session
                long newId = sessionLock.lastSessionId + 1L;
                sessionLock.lastSessionId = newId;
                sessionLock.sessions.setValue(
                        new SessionEntry(newId, SessionStatus.AWAITING_PERMISSION, null, null, 12));
                sessionId = newId;
            }
        }

        // session active -> show permission flow, no session -> finish
        this.state = StateFlowKt.MutableStateFlow(
                new OcrState(sessionId != null ? OcrStep.PERMISSION : OcrStep.FINISHED, null, null, 6)
        );

        // Observers get this read-only view, and writes go through state.
        this.uiState = FlowKt.asStateFlow(this.state);

        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, null, new InitialStateJob(this, null), 3);
    }

    public final void finishSession(boolean resume) {
        Application context = getApplication();
        Long sessionId = this.sessionId;

        this.resumeIntent = null;

        // Cancel any in-progress job
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }

        if (sessionId != null && resume) {
            // cancel the pending intent that would resume this session
            long id = sessionId;
            Intent intent = new Intent(context, ScreenOcrActivity.class).putExtra("screenOcrResumeSession", id);
            // The request code is the id's low 31 bits, so id 5 maps to 5 and the code never goes
            // negative. FLAG_NO_CREATE returns an existing intent or null, so nothing is created
            // just to be cancelled.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int) (intent.getLongExtra("screenOcrResumeSession", 0L) & 0x7fffffffL), intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                pendingIntent.cancel();
            }
            ClipApplication app = context instanceof ClipApplication ? (ClipApplication) context : null;
            // The shortcut service starts only if the app is not yet ready and overlay permission
            // is granted.
            if (app != null && !ClipApplication.isReady && Settings.canDrawOverlays(app)) {
                app.startShortcutServiceIfEnabled();
            }
        }

        MutableStateFlow state = this.state;
        state.setValue(OcrState.copy(
            (OcrState) uiState.getValue(), OcrStep.FINISHED, null, null, 6
        ));
    }

    public final void saveCapture(boolean showAdded, MessageRepository repository) {
        OcrState currentState = (OcrState) uiState.getValue();
        // Only a PREVIEW with text can be saved, TextUtils.isEmpty treats null as empty too, and
        // any other call does nothing.
        if (currentState.step == OcrStep.PREVIEW && !TextUtils.isEmpty(currentState.text)) {
            OcrState savedState = OcrState.copy(
                    currentState, OcrStep.SAVING, null, null, 2
            );
            MutableStateFlow state = this.state;
            // Switching to SAVING before launching makes a repeated call fail the PREVIEW check.
            state.setValue(savedState);
            Coroutines.launch(ViewModelKt.getViewModelScope(this), null, null, new SaveCaptureJob(currentState, showAdded, this, repository, null, (byte) 0), 3);
        }
    }

    @Override
    public final void onCleared() {
        this.checkSessionPermission();
    }

    public final void checkSessionPermission() {
        Long id = this.sessionId;
        // The resume cleanup runs only when this instance owns a session that the registry still
        // reports live.
        this.finishSession(id != null && sessionLock.isSessionLive(id));
    }
}
