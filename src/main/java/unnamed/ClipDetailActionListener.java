/*
 * Turns a one-byte action code into one of twenty-two behaviours on the clip detail screen, each
 * run as a click on the owning ClipActivity. The activity's shared state drives every branch: its
 * clip, its view binding, its AI UI state, its running job and two text buffers. Branches read and
 * change these fields and then hand off to activity methods, dialogs, other activities or
 * coroutines. Most branches first read the binding or clip and throw at once if it is not yet set,
 * so they may run only after the activity has set both.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;
import com.ralrofen.ship.clipboard.ui.activity.PreviewActivity;
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;

public final class ClipDetailActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: codes 0 to 21 have their own cases, and every other
     * value falls to the default, which requests a summary.
     */
    public final byte action;
    /**
     * Screen whose fields and methods every branch reads and changes; kept as a strong reference
     * for as long as this listener lives.
     */
    public final ClipActivity activity;

    /**
     * Stores the code and screen only; nothing runs until onClick, so a listener can be built once
     * and attached to a view.
     */
    public ClipDetailActionListener(ClipActivity clipActivity, byte action) {
        this.action = action;
        this.activity = clipActivity;
    }

    /** Runs action for the screen as a click would. */
    public static void run(ClipActivity clipActivity, int action) {
        // The int is narrowed to a byte, so only the low eight bits count: run(activity, 256)
        // casts to 0 and opens the agent sheet. A null view is passed, and no branch of onClick
        // reads its view argument.
        new ClipDetailActionListener(clipActivity, (byte) action).onClick(null);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Empty-string fallback used where the title or content editor returns null text.
        String empty = "";
        ClipActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int flag = ClipActivity.FLAG_NONE;
                // The source string logged here is the same one later put into the sheet's
                // arguments, so the analytics event and the sheet report the same origin.
                AnalyticsLogger.logEvent("agent_open", new EventParam("source", "clip_detail_ai_toolbar"));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Clip clip = activity.clip;
                if (clip == null) {
                    // Kotlin's Intrinsics throws UninitializedPropertyAccessException naming the
                    // property, so a missing clip stops the click with an exception rather than
                    // being skipped; the following throw null is never reached. The same pattern
                    // guards binding and clip throughout.
                    Intrinsics.throwUninitializedPropertyAccessException("clip");
                    throw null;
                }
                Long clipId = Long.valueOf(clip.getId());
                // Ids of zero or below are treated as "no saved clip"; the null then becomes 0L in
                // the sheet arguments, so a clip with id -3 and a new clip with id 0 both send 0.
                if (clip.getId() <= 0) {
                    clipId = null;
                }
                String goal = activity.getString(R.string.agent_context_goal);
                // Showing a fragment after the manager has saved its state throws
                // IllegalStateException, and the tag lookup keeps a second sheet from stacking on
                // one already shown; when either check fails nothing is shown, but resetAiZone
                // below still runs.
                if (!supportFragmentManager.isStateSaved() && supportFragmentManager.findFragmentByTag("AgentBottomSheet") == null) {
                    AgentSheetFragment agentSheetFragment = new AgentSheetFragment();
                    Bundle args = new Bundle();
                    args.putLong("context_clip_id", clipId != null ? clipId.longValue() : 0L);
                    args.putString("initial_goal", goal);
                    args.putString("source", "clip_detail_ai_toolbar");
                    agentSheetFragment.setArguments(args);
                    agentSheetFragment.show(supportFragmentManager, "AgentBottomSheet");
                }
                activity.resetAiZone();
                return;
            }
            case 1: {
                // One button serves two roles: while the AI is thinking it stops the run, and
                // while input is open it submits the prompt; in any other state only the icon
                // refresh below happens.
                AiState state = activity.uiState;
                if (Intrinsics.areEqual(state, AiStates.Thinking.INSTANCE)) {
                    AnalyticsLogger.logEvent("ai_stop_click");
                    Job job = activity.activeJob;
                    if (job != null) {
                        // Cancelling the job alone leaves the UI in Thinking, so the state is
                        // moved on right after.
                        job.cancel(null);
                    }
                    // Partial output decides the next state: if the run had already written "Once
                    // upon" into contentBuffer the user lands in Result and can keep or discard
                    // it, and with an empty buffer the AI zone returns to Idle.
                    activity.applyUiState(activity.contentBuffer.length() > 0 ? AiStates.Result.INSTANCE : AiStates.Idle.INSTANCE);
                } else if (state instanceof AiStates.Input) {
                    ActivityClipBinding inputBinding = activity.binding;
                    if (inputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The prompt is trimmed on both ends, so input of only spaces counts as empty
                    // and nothing is sent.
                    String input = StringsKt.trim(String.valueOf(((AppCompatEditText) inputBinding.bottomAiToolbar.aiInput).getText())).toString();
                    if (input.length() > 0) {
                        // The option is read from the current Input state before applyUiState
                        // replaces that state with Thinking; reading it afterwards would fail the
                        // cast.
                        AiOption option = ((AiStates.Input) activity.uiState).getOption();
                        activity.applyUiState(AiStates.Thinking.INSTANCE);
                        // Only Create and Ask are submitted from the text field; an Input state
                        // holding any other option switches to Thinking but starts no run.
                        if (option == AiOption.Create) {
                            activity.runAiAction(AiOption.Create, input);
                        } else if (option == AiOption.Ask) {
                            activity.runAiAction(AiOption.Ask, input);
                        }
                    }
                }
                // The icon is refreshed after the state change above, so a submitted prompt shows
                // the stop icon right away and a stopped run goes back to an arrow.
                ActivityClipBinding binding = activity.binding;
                if (binding != null) {
                    AppCompatImageView sendButton = binding.bottomAiToolbar.aiSend;
                    int iconRes;
                    if (Intrinsics.areEqual(activity.uiState, AiStates.Thinking.INSTANCE)) {
                        iconRes = R.drawable.ic_stop_circle;
                    } else {
                        ActivityClipBinding promptBinding = activity.binding;
                        if (promptBinding != null) {
                            CharSequence text = ((AppCompatEditText) promptBinding.bottomAiToolbar.aiInput).getText();
                            // Arrow choice by text: a null or empty field shows the plain arrow,
                            // and any text, even spaces, shows the enabled arrow.
                            iconRes = (text == null || text.length() == 0) ? R.drawable.ic_arrow_upward : R.drawable.ic_arrow_upward_enabled;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    sendButton.setImageResource(iconRes);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_result_accept_click");
                ActivityClipBinding binding = activity.binding;
                if (binding != null) {
                    AppCompatEditText contentEdit = binding.content;
                    // Rebuilds the editor text from a plain string copy of itself, so any spans on
                    // the current text are not carried over while the characters stay.
                    contentEdit.setText(String.valueOf(contentEdit.getText()));
                    ActivityClipBinding colorBinding = activity.binding;
                    if (colorBinding != null) {
                        // The text colour is reset to the theme's colorOnSurface, resolved through
                        // ThemeAttrs against this activity's theme.
                        colorBinding.content.setTextColor(ContextCompat.getColor(activity, ThemeAttrs.resolveColor(com.google.android.material.R.attr.colorOnSurface, activity, "ClipActivity")));
                        ActivityClipBinding textBinding = activity.binding;
                        if (textBinding != null) {
                            CharSequence text = textBinding.content.getText();
                            if (text != null) {
                                int length = text.length();
                                ActivityClipBinding selectionBinding = activity.binding;
                                if (selectionBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Moves the caret to the end of the accepted text; for content of
                                // 120 characters the selection is set to 120.
                                selectionBinding.content.setSelection(length);
                            }
                            StringBuilder contentBuffer = activity.contentBuffer;
                            // Clearing the buffer keeps a later discard or stop from acting on
                            // output that has already been accepted.
                            contentBuffer.setLength(0);
                            activity.resetAiZone();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 3: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_result_discard_click");
                ActivityClipBinding binding = activity.binding;
                // contentBuffer holds the AI output that discard takes back out of the editor, and
                // it is cleared once the editor is updated.
                StringBuilder rollbackBuffer = activity.contentBuffer;
                if (binding != null) {
                    AppCompatEditText contentEdit = binding.content;
                    // The editor text, the buffer text and an empty string go to
                    // StringUtils2.remove, and its result becomes the new editor content.
                    contentEdit.setText(StringUtils2.remove(String.valueOf(contentEdit.getText()), rollbackBuffer.toString(), ""));
                    ActivityClipBinding textBinding = activity.binding;
                    if (textBinding != null) {
                        CharSequence text = textBinding.content.getText();
                        if (text != null) {
                            int length = text.length();
                            ActivityClipBinding selectionBinding = activity.binding;
                            if (selectionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // After the text shrinks the caret goes to the new end, so it never
                            // points past the last character.
                            selectionBinding.content.setSelection(length);
                        }
                        rollbackBuffer.setLength(0);
                        activity.resetAiZone();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 4: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_result_limited_click");
                // Opens the paywall with a placement tag for the AI limit and then resets the AI
                // zone, so the limited-result view does not stay on screen after the user returns.
                PaywallLauncher.launchPaywall(activity, "clip_ai_limit", PaywallPlacement.FEATURE_GATE, null, 12);
                activity.resetAiZone();
                return;
            }
            case 5: {
                ActivityClipBinding binding = activity.binding;
                if (binding != null) {
                    Editable titleText = binding.title.getText();
                    String title;
                    if (titleText != null) {
                        // The title is trimmed on both ends, and a null editor text becomes the
                        // empty string.
                        title = StringsKt.trim(titleText.toString()).toString();
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                    ActivityClipBinding contentBinding = activity.binding;
                    if (contentBinding != null) {
                        Editable contentText = contentBinding.content.getText();
                        String content = empty;
                        if (contentText != null) {
                            // Content is trimmed only at its end, so leading indentation stays in
                            // what is summarised; content that is empty after trimming starts no
                            // task.
                            content = StringsKt.trimEnd(contentText.toString()).toString();
                        }
                        if (content.length() == 0) {
                            return;
                        }
                        // Uses AppDispatchers.scope, not the activity's lifecycle scope used by
                        // the other branches, and passes the current editor text and title rather
                        // than the saved clip values.
                        Coroutines.launch(AppDispatchers.scope, null, null, new AiSummaryTask(activity, content, title, null), 3);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 6: {
                Clip clip = activity.clip;
                if (clip != null) {
                    // For image clips the typed title is copied onto the clip first, so the later
                    // update carries the edited title as well.
                    if (clip.isImage()) {
                        Clip imageClip = activity.clip;
                        if (imageClip != null) {
                            ActivityClipBinding binding = activity.binding;
                            if (binding != null) {
                                Editable titleText = binding.title.getText();
                                String title;
                                if (titleText != null) {
                                    title = StringsKt.trim(titleText.toString()).toString();
                                } else {
                                    title = null;
                                }
                                imageClip.setTitle(title != null ? title : empty);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("clip");
                            throw null;
                        }
                    }
                    Clip stateClip = activity.clip;
                    if (stateClip != null) {
                        // State 4 gets a local flip only: a clip whose favourite is false becomes
                        // true in memory. Any other state goes to the view model instead, with the
                        // clip and its current favourite value.
                        if (stateClip.getState() == 4) {
                            Clip favouriteClip = activity.clip;
                            if (favouriteClip != null) {
                                favouriteClip.setFavourite(!favouriteClip.getFavourite());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("clip");
                                throw null;
                            }
                        } else {
                            ClipViewModel clipViewModel = activity.getClipViewModel();
                            Clip favouriteClip = activity.clip;
                            if (favouriteClip == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("clip");
                                throw null;
                            } else {
                                clipViewModel.updateFavourite(favouriteClip, favouriteClip.getFavourite());
                            }
                        }
                        // Starts a lifecycle-bound task after the favourite change, with code 5
                        // chosen among the runner's tasks.
                        Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ClipActivityRunner(activity, null, (byte) 5), 3);
                        Clip resultClip = activity.clip;
                        if (resultClip != null) {
                            // The collect event is logged only when the clip ends up not marked
                            // favourite after the steps above.
                            if (!resultClip.getFavourite()) {
                                AnalyticsLogger.logCollect(CollectType.DetailAction);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("clip");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("clip");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clip");
                throw null;
            }
            case 7: {
                // Set before the launch so the activity knows it is leaving for another screen.
                activity.isVisible = false;
                ActivityResultLauncher activityResultLauncher = activity.cameraLauncher;
                Intent intent = new Intent(activity, SelectTagsActivity.class);
                Clip clip = activity.clip;
                if (clip != null) {
                    ActivityClipBinding binding = activity.binding;
                    if (binding != null) {
                        // A copy of the clip goes out with the editor's current text as its
                        // content, so unsaved edits reach the tag picker while the clip held by
                        // the activity stays unchanged.
                        intent.putExtra("clip", Clip.copy(clip, String.valueOf(binding.content.getText()), null, 0L, 0, null, 0, null, null, null, null, 0L, 67108861));
                        // The result of the tag screen comes back through cameraLauncher's
                        // callback, which belongs to the activity.
                        activityResultLauncher.launch(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clip");
                throw null;
            }
            case 8: {
                Clip clip = activity.clip;
                // Preview applies only to text clips; image clips and a missing clip return
                // quietly here instead of throwing.
                if (clip != null && !clip.isImage()) {
                    activity.isVisible = false;
                    // The transition bundle is built from this activity, so the launch below uses
                    // a scene transition animation.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    ActivityClipBinding titleBinding = activity.binding;
                    if (titleBinding != null) {
                        intent.putExtra("title", String.valueOf(titleBinding.title.getText()));
                        ActivityClipBinding contentBinding = activity.binding;
                        if (contentBinding != null) {
                            intent.putExtra("content", String.valueOf(contentBinding.content.getText()));
                            ActivityClipBinding summaryBinding = activity.binding;
                            if (summaryBinding != null) {
                                // The summary view's text is read with toString() and no null
                                // check, unlike the title and content editors, which go through
                                // String.valueOf.
                                intent.putExtra("summary", summaryBinding.summary.getText().toString());
                                activity.startActivity(intent, bundle);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 9: {
                int flag = ClipActivity.FLAG_NONE;
                Clip clip = activity.clip;
                // Only image clips start the image task; text clips and a missing clip do nothing.
                if (clip != null && clip.isImage()) {
                    Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ClipImageTask(activity, null, (byte) 1), 3);
                }
                return;
            }
            case 10: {
                int flag = ClipActivity.FLAG_NONE;
                Clip clip = activity.clip;
                if (clip != null && clip.isImage()) {
                    // The action is built first so it can run at once or be kept until the
                    // permission result arrives.
                    WritePermissionAction writePermissionAction = new WritePermissionAction(activity, (byte) 1);
                    // Pre-Q devices need the legacy storage permission before saving the image
                    if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        writePermissionAction.invoke();
                        return;
                    }
                    // Kept on the activity so the permission callback can run the save once the
                    // user answers.
                    activity.pendingAction = writePermissionAction;
                    activity.galleryLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
                return;
            }
            case 11: {
                int flag = ClipActivity.FLAG_NONE;
                int zero = SharedPrefsHelper.ZERO;
                // When the preference is off, the default here, no dialog appears and
                // hideKeyboardAndSave runs at once.
                if (SharedPrefsHelper.getBooleanFromDefault(activity, "confirm_delete_on_detail", false, 8)) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, DialogThemes.overlayFor(activity));
                    materialAlertDialogBuilder.setTitle(R.string.clip_delete_dialog_title);
                    materialAlertDialogBuilder.setMessage(R.string.clip_delete_dialog_message);
                    materialAlertDialogBuilder.setNegativeButton(R.string.cancel, null);
                    // Only the positive button does anything; cancel closes the dialog with no
                    // listener.
                    materialAlertDialogBuilder.setPositiveButton(R.string.action_delete, new DeleteConfirmAction(activity, (byte) 0));
                    materialAlertDialogBuilder.show();
                    return;
                }
                activity.hideKeyboardAndSave();
                return;
            }
            case 12: {
                Clip clip = activity.clip;
                if (clip == null) {
                    return;
                }
                // The AI toolbar is offered only for text clips; for images the click ends without
                // logging.
                if (!clip.isImage()) {
                    AnalyticsLogger.logEvent("ai_tools_click");
                    Clip currentClip = activity.clip;
                    if (currentClip == null || !currentClip.isImage()) {
                        ActivityClipBinding barBinding = activity.binding;
                        if (barBinding != null) {
                            // Swaps the normal bottom toolbar for the AI toolbar, sets the Idle
                            // state, then focuses the prompt field so the user can type straight
                            // away.
                            barBinding.bottomToolbar.getRoot().setVisibility(View.GONE);
                            ActivityClipBinding toolsBinding = activity.binding;
                            if (toolsBinding != null) {
                                ((LinearLayoutCompat) toolsBinding.bottomAiToolbar.getRoot()).setVisibility(View.VISIBLE);
                                activity.applyUiState(AiStates.Idle.INSTANCE);
                                ActivityClipBinding promptBinding = activity.binding;
                                if (promptBinding != null) {
                                    ((AppCompatEditText) promptBinding.bottomAiToolbar.aiInput).requestFocus();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                return;
            }
            case 13: {
                ClipActivity clipActivity = this.activity;
                ActivityClipBinding binding = clipActivity.binding;
                if (binding != null) {
                    // The keyboard is hidden before the info sheet opens, even when no sheet is
                    // shown after.
                    KeyboardUtils.hide(clipActivity, binding.content);
                    Clip currentClip = clipActivity.clip;
                    // Clips in state 4 get no info sheet; the branch then returns through the else
                    // path below.
                    if (currentClip != null && currentClip.getState() != 4) {
                        Clip clip = clipActivity.clip;
                        if (clip == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clip");
                            throw null;
                        }
                        Locale locale = Locale.getDefault();
                        TimeZone timeZone = TimeZone.getDefault();
                        ClipDateInfo clipDateInfo = null;
                        if (clip.getState() != 4) {
                            long createTime = clip.getCreateTime();
                            // Each missing time falls back to the other. With createTime 0 and
                            // timestamp 1700000000000, createTime becomes that timestamp and both
                            // rows show the same date; if both are zero or below, no date info is
                            // made and no sheet opens.
                            if (createTime <= 0) {
                                createTime = clip.getTimestamp();
                            }
                            long timestamp = clip.getTimestamp();
                            if (timestamp <= 0) {
                                timestamp = createTime;
                            }
                            if (createTime > 0 || timestamp > 0) {
                                // Dates use the device's default locale and time zone, formatted
                                // as year/month/day and 24-hour time.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", locale);
                                simpleDateFormat.setTimeZone(timeZone);
                                clipDateInfo = new ClipDateInfo(simpleDateFormat.format(new Date(createTime)), simpleDateFormat.format(new Date(timestamp)));
                            }
                        }
                        if (clipDateInfo == null) {
                            return;
                        }
                        View inflate = clipActivity.getLayoutInflater().inflate(R.layout.dialog_clip_info, null, false);
                        // missingId is set to each view's id just before it is looked up, so when
                        // a lookup returns null the exception after the nested checks names that
                        // view; if row_created is absent, missingId still holds row_created when
                        // the throw is reached.
                        int missingId = R.id.row_characters;
                        LinearLayout charactersRow = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.row_characters);
                        if (charactersRow != null) {
                            missingId = R.id.row_created;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.row_created)) != null) {
                                missingId = R.id.row_file_size;
                                LinearLayout fileSizeRow = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.row_file_size);
                                if (fileSizeRow != null) {
                                    missingId = R.id.row_folder;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.row_folder)) != null) {
                                        missingId = R.id.row_resolution;
                                        LinearLayout resolutionRow = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.row_resolution);
                                        if (resolutionRow != null) {
                                            missingId = R.id.row_updated;
                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.row_updated)) != null) {
                                                missingId = R.id.value_characters;
                                                TextView charactersValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.value_characters);
                                                if (charactersValue != null) {
                                                    missingId = R.id.value_created;
                                                    TextView createdValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.value_created);
                                                    if (createdValue != null) {
                                                        missingId = R.id.value_file_size;
                                                        TextView fileSizeValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.value_file_size);
                                                        if (fileSizeValue != null) {
                                                            missingId = R.id.value_folder;
                                                            TextView folderValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.value_folder);
                                                            if (folderValue != null) {
                                                                missingId = R.id.value_resolution;
                                                                TextView resolutionValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.value_resolution);
                                                                if (resolutionValue != null) {
                                                                    missingId = R.id.value_updated;
                                                                    TextView updatedValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.value_updated);
                                                                    if (updatedValue != null) {
                                                                        // Groups the looked-up views so the folder task can
                                                                        // write the folder name into them later.
                                                                        ClipInfoViews clipInfoViews = new ClipInfoViews((LinearLayout) inflate, charactersRow, fileSizeRow, resolutionRow, charactersValue, createdValue, fileSizeValue, folderValue, resolutionValue, updatedValue);
                                                                        createdValue.setText(clipDateInfo.created);
                                                                        updatedValue.setText(clipDateInfo.updated);
                                                                        String folderAll = clipActivity.getString(R.string.folder_all);
                                                                        // Folder defaults to the "all" text; a folder id
                                                                        // other than -1 starts a lifecycle-bound task given
                                                                        // the views and clip, which runs after the sheet is
                                                                        // built.
                                                                        folderValue.setText(folderAll);
                                                                        if (clip.getFolderId() != -1) {
                                                                            Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(clipActivity), null, null, new ClipFolderNameBlock(clipInfoViews, clipActivity, clip, null, (byte) 7), 3);
                                                                        }
                                                                        if (!clip.isImage()) {
                                                                            charactersRow.setVisibility(View.VISIBLE);
                                                                            ActivityClipBinding contentBinding = clipActivity.binding;
                                                                            if (contentBinding != null) {
                                                                                CharSequence text = contentBinding.content.getText();
                                                                                // Counts the editor's live text, falling back to the
                                                                                // stored content only when the editor text is null;
                                                                                // content "hello" gives "5".
                                                                                charactersValue.setText(String.valueOf(text != null ? text.length() : clip.getContent().length()));
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            // Resolution appears only when both sides are
                                                                            // positive, for example "1080 × 1920"; a zero width
                                                                            // leaves the row hidden.
                                                                            if (clip.getImageWidth() > 0 && clip.getImageHeight() > 0) {
                                                                                resolutionRow.setVisibility(View.VISIBLE);
                                                                                resolutionValue.setText(clip.getImageWidth() + " × " + clip.getImageHeight());
                                                                            }
                                                                            if (clip.getImageByteSize() > 0) {
                                                                                fileSizeRow.setVisibility(View.VISIBLE);
                                                                                // Byte count is shown in the short, unit-scaled form
                                                                                // the platform Formatter uses for the current
                                                                                // locale.
                                                                                fileSizeValue.setText(Formatter.formatShortFileSize(clipActivity, clip.getImageByteSize()));
                                                                            }
                                                                        }
                                                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(clipActivity, R.style.AppTheme_BottomSheet);
                                                                        bottomSheetDialog.setContentView(inflate);
                                                                        int paddingLeft = inflate.getPaddingLeft();
                                                                        int paddingRight = inflate.getPaddingRight();
                                                                        int paddingBottom = inflate.getPaddingBottom();
                                                                        // The layout's own left, right and bottom padding is
                                                                        // captured before the listener is set, so the
                                                                        // listener gets these base values rather than
                                                                        // padding it has itself changed.
                                                                        PaddingInsetsListener insetsListener = new PaddingInsetsListener(paddingLeft, paddingRight, paddingBottom);
                                                                        ViewCompat.setOnApplyWindowInsetsListener(inflate, insetsListener);
                                                                        bottomSheetDialog.show();
                                                                        // State 3 is BottomSheetBehavior's expanded state;
                                                                        // with skip-collapsed set, dragging down hides the
                                                                        // sheet rather than stopping half open.
                                                                        bottomSheetDialog.getBehavior().setState(3);
                                                                        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
                                                                        // Asks for a fresh insets pass after the sheet is
                                                                        // shown, so the listener runs with the dialog
                                                                        // window's insets.
                                                                        inflate.requestApplyInsets();
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a required view is missing from the inflated layout;
                        // the message carries that view's resource name.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 14: {
                int flag = ClipActivity.FLAG_NONE;
                Clip clip = activity.clip;
                // Image-only task, code 4 on the same runner used by the favourite and summary
                // branches.
                if (clip != null && clip.isImage()) {
                    Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ClipActivityRunner(activity, null, (byte) 4), 3);
                }
                return;
            }
            case 15: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_summary_click");
                // Also the behaviour of the default branch, so any code outside 0 to 21 requests a
                // summary too.
                activity.requestSummary();
                return;
            }
            case 16: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_continue_click");
                activity.applyUiState(AiStates.Thinking.INSTANCE);
                // Continue-write needs no prompt, so it goes straight to Thinking with an empty
                // input string.
                activity.runAiAction(AiOption.ContinueWrite, "");
                return;
            }
            case 17: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_create_click");
                // Opens the input state for Create with its tip text; requireNonNull throws if
                // getString returns null.
                activity.applyUiState(new AiStates.Input(AiOption.Create, Objects.requireNonNull(activity.getString(R.string.ai_option_create_tip)), true));
                return;
            }
            case 18: {
                int flag = ClipActivity.FLAG_NONE;
                AnalyticsLogger.logEvent("ai_create_click");
                // Same input state as Create, but with the Ask option and tip; the submit branch
                // later starts an Ask run.
                activity.applyUiState(new AiStates.Input(AiOption.Ask, Objects.requireNonNull(activity.getString(R.string.ai_option_ask_tip)), true));
                return;
            }
            case 19: {
                ActivityClipBinding loadingBinding = activity.binding;
                if (loadingBinding != null) {
                    // Hides the loading and summarize views and shows the summary zone before
                    // storing the result.
                    loadingBinding.loading.setVisibility(View.GONE);
                    ActivityClipBinding errorBinding = activity.binding;
                    if (errorBinding != null) {
                        errorBinding.summarize.setVisibility(View.GONE);
                        ActivityClipBinding summaryBinding = activity.binding;
                        if (summaryBinding != null) {
                            summaryBinding.summaryZone.setVisibility(View.VISIBLE);
                            Clip clip = activity.clip;
                            if (clip != null) {
                                // The buffered tokens become the clip's summary in memory; the
                                // task started next runs with this updated clip.
                                clip.setSummary(activity.tokenBuffer.toString());
                                Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ClipActivityRunner(activity, null, (byte) 1), 3);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("clip");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 20: {
                ActivityClipBinding loadingBinding = activity.binding;
                if (loadingBinding != null) {
                    loadingBinding.loading.setVisibility(View.GONE);
                    ActivityClipBinding errorBinding = activity.binding;
                    if (errorBinding != null) {
                        errorBinding.summarize.setVisibility(View.GONE);
                        ActivityClipBinding summaryBinding = activity.binding;
                        if (summaryBinding != null) {
                            // Hides the summary, empties its text and clears tokenBuffer, so a
                            // later run does not build on old tokens.
                            summaryBinding.summary.setVisibility(View.GONE);
                            ActivityClipBinding textBinding = activity.binding;
                            if (textBinding != null) {
                                textBinding.summary.setText("");
                                StringBuilder tokenBuffer = activity.tokenBuffer;
                                tokenBuffer.setLength(0);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 21: {
                ActivityClipBinding binding = activity.binding;
                if (binding != null) {
                    // Whitespace is trimmed on both ends; a summary of only spaces copies nothing
                    // and shows no toast.
                    String summary = StringsKt.trim(binding.summary.getText().toString()).toString();
                    if (summary.length() > 0) {
                        ClipboardUtils.copyText(activity, summary);
                        ToastUtils.showShortResId(activity, R.string.item_copy_toast);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                int flag = ClipActivity.FLAG_NONE;
                // Any code not matched above lands here and requests a summary, same as case 15
                // but without its analytics event.
                activity.requestSummary();
                return;
            }
        }
    }
}
