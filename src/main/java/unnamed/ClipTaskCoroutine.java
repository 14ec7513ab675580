/*
 * Holds one suspend lambda class whose integer label picks one of 24 separate coroutine bodies,
 * all sharing two untyped slots, first and second. create copies the label into a fresh instance,
 * filling both slots from the captured values or, for labels 7, 10, 11, 13, 16, 17, 18, 19, 20 and
 * 22, putting the lambda's argument into first. invoke calls create and then invokeSuspend with
 * Unit. invokeSuspend switches on the label to run the chosen body. The bodies back up and restore
 * the database files through the document provider, fill tag, folder and ad views, copy text to
 * the clipboard, save webhook URLs, and coordinate jobs and blocking waits.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseUser;
import com.lottiefiles.welverio.core.widget.WelveRioAnimation;
import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import timber.log.Timber;

public final class ClipTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create and invokeSuspend run. It is fixed at construction and passed
     * to every instance create returns. Any value that no case lists falls through to the default
     * body in both switches.
     */
    public final int label;
    /**
     * First slot. For the labels that take the lambda argument, create stores that argument here
     * after construction, which is why the field is not final. For the other labels it holds the
     * first captured value, and its type depends on the label.
     */
    public Object first;
    /**
     * Second slot, always a value captured at construction, such as the target directory for label
     * 2 or the block to run for label 20.
     */
    public final Object second;

    /**
     * Fills both slots. The arity of 2 given to SuspendLambda matches Function2: one lambda
     * argument plus the continuation.
     */
    public ClipTaskCoroutine(Object first, Object second, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first null so that create can store the invocation argument there for the labels that
     * use it.
     */
    public ClipTaskCoroutine(Object second, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.second = second;
    }

    /**
     * Builds the instance that actually runs. The casts check each captured slot against the type
     * its body expects, so a slot of the wrong type throws ClassCastException here, before any
     * body runs. value is ignored except by the labels that copy it into first.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new ClipTaskCoroutine((ResultCallback2) this.first, (ResultValue) this.second, continuation, 0);
            case 1:
                return new ClipTaskCoroutine((ResultCallback2) this.first, (Exception) this.second, continuation, 1);
            case 2:
                return new ClipTaskCoroutine((Context) this.first, (DocumentFile) this.second, continuation, 2);
            case 3:
                return new ClipTaskCoroutine((DocumentFile) this.first, (SettingsDataModel) this.second, continuation, 3);
            case 4:
                return new ClipTaskCoroutine((ClipActivity) this.first, (Clip) this.second, continuation, 4);
            case 5:
                return new ClipTaskCoroutine((List) this.first, (ClipActivity) this.second, continuation, 5);
            case 6:
                return new ClipTaskCoroutine((ClipActivity) this.first, (String) this.second, continuation, 6);
            case 7: {
                // value exists only when create is called, so labels that read their argument
                // capture only second and receive the argument in first here.
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((ClipFlowFragment) this.second, continuation, 7);
                coroutine.first = value;
                return coroutine;
            }
            case 8:
                return new ClipTaskCoroutine((ListFragmentBase) this.first, (Clip) this.second, continuation, 8);
            case 9:
                return new ClipTaskCoroutine((Map) this.first, (ListFragmentBase) this.second, continuation, 9);
            case 10: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((ClipJobHolder) this.second, continuation, 10);
                coroutine.first = value;
                return coroutine;
            }
            case 11: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((RankedValue) this.second, continuation, 11);
                coroutine.first = value;
                return coroutine;
            }
            case 12:
                return new ClipTaskCoroutine((WelveRioAnimation) this.first, (Throwable) this.second, continuation, 12);
            case 13: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((Owner) this.second, continuation, 13);
                coroutine.first = value;
                return coroutine;
            }
            case 14:
                return new ClipTaskCoroutine((List) this.first, (List) this.second, continuation, 14);
            case 15:
                return new ClipTaskCoroutine((IntegrationType) this.first, (StateFlow) this.second, continuation, 15);
            case 16: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((Function0) this.second, continuation, 16);
                coroutine.first = value;
                return coroutine;
            }
            case 17: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((LifecycleCoroutineScopeImpl) this.second, continuation, 17);
                coroutine.first = value;
                return coroutine;
            }
            case 18: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((ClipEmitter) this.second, continuation, 18);
                coroutine.first = value;
                return coroutine;
            }
            case 19: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((RecentClipsService) this.second, continuation, 19);
                coroutine.first = value;
                return coroutine;
            }
            case 20: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((Function2) this.second, continuation, 20);
                coroutine.first = value;
                return coroutine;
            }
            case 21:
                return new ClipTaskCoroutine((TagsFragment) this.first, (List) this.second, continuation, 21);
            case 22: {
                ClipTaskCoroutine coroutine = new ClipTaskCoroutine((Set) this.second, continuation, 22);
                coroutine.first = value;
                return coroutine;
            }
            // Any label without its own case, including 23, yields a label 23 instance, so the
            // default body of invokeSuspend runs.
            default:
                return new ClipTaskCoroutine((ComposeDialogFragment) this.first, (ComposeView) this.second, continuation, 23);
        }
    }

    /**
     * Function2 entry point: arg is the lambda argument and continuation is the caller's. Each
     * case creates a fresh instance, so this instance's slots are never changed. It then runs
     * invokeSuspend with Unit as the resumed result, which throwOnFailure accepts. Cases 2, 3, 10,
     * 11, 16, 20 and 22 return the body's value; the other cases discard it and return Unit.
     */
    @Override
    public final Object invoke(Object arg, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 0: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
            case 4: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ((ClipTaskCoroutine) create((List) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 10:
                return ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                // Label 11 receives the RankedValue to compare against the captured one and
                // returns the Boolean from the body.
                return ((ClipTaskCoroutine) create((RankedValue) arg, (Continuation) continuation)).invokeSuspend(unit);
            case 12: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ((ClipTaskCoroutine) create((FirebaseUser) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 16:
                return ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
            case 17: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                // invokeSuspend for label 18 ends with a NullPointerException on every path, so
                // control does not reach this statement.
                throw null;
            }
            case 19: {
                ((ClipTaskCoroutine) create((List) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 20:
                return ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
            case 21: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 22:
                // Label 22 receives a TypeMap argument, and the body answers with a Boolean.
                return ((ClipTaskCoroutine) create((TypeMap) arg, (Continuation) continuation)).invokeSuspend(unit);
            default: {
                ((ClipTaskCoroutine) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Runs the body chosen by the label. Each body calls throwOnFailure before acting, so a failed
     * resume result is rethrown before any side effect. No body suspends, so each one returns its
     * final value directly. The outer catch passes any Throwable to sneakyThrow, which lets
     * checked exceptions escape without a throws clause.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0:
                    // Label 0 passes the captured result value to the callback's success method;
                    // label 1 passes the captured exception to the same callback's error method.
                    ResultKt.throwOnFailure(result);
                    ((ResultCallback2) this.first).onResult2((ResultValue) this.second);
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(result);
                    ((ResultCallback2) this.first).onError((Exception) this.second);
                    return Unit.INSTANCE;
                // Backs up the database files into the chosen document tree. It returns the
                // directory path as text on success, or the empty string when listing the files or
                // copying any of them fails.
                case 2: {
                    DocumentFile directory = (DocumentFile) this.second;
                    Uri directoryUri = directory.getUri();
                    Context context = (Context) this.first;
                    ResultKt.throwOnFailure(result);
                    try {
                        // The writable database is opened first. The statements here end in throw
                        // null, so every run continues in the catch block below, which is where
                        // the files are actually copied.
                        SupportSQLiteDatabase backupDao = AppDatabase.Companion.getInstance(context).getOpenHelper().getWritableDatabase();
                        new ArrayList(10);
                        backupDao.getClass();
                        throw null;
                    } catch (Exception e) {
                        Iterator iterator;
                        try {
                            Timber.Forest.tag("DB_Backup");
                            e.toString();
                            Logger.dispatchVerbose();
                            SettingsDataModel.Companion lazyHolder = SettingsDataModel.Companion;
                            // listBackupFiles supplies the local File objects to copy. If building
                            // that list throws, an error is logged and the backup ends with the
                            // empty string before any document is touched.
                            iterator = SettingsDataModel.listBackupFiles(context).iterator();
                        } catch (Exception listFailure) {
                            Timber.Forest.tag("DB_Backup");
                            Logger.dispatchError();
                            return "";
                        }
                        // Copy each database file into a new document in the chosen directory
                        while (true) {
                            File file;
                            OutputStream output;
                            // openTarget ends with output open on a newly created document for the
                            // current file. If the inner loop runs out of files instead, every
                            // file has been handled and the directory path is returned.
                            openTarget: {
                                try {
                                    while (iterator.hasNext()) {
                                        file = (File) iterator.next();
                                        // A listed file that does not exist locally is logged and
                                        // skipped, and the backup does not fail because of it.
                                        if (!file.exists()) {
                                            Timber.Forest.tag("DB_Backup");
                                            file.toString();
                                            Logger.dispatchInfo();
                                            continue;
                                        }
                                        // A document that already has this file's name is deleted
                                        // first. A failure to delete is ignored, and creating the
                                        // new document is still attempted.
                                        DocumentFile existing = directory.findFile(file.getName());
                                        if (existing != null && existing.exists()) {
                                            Timber.Forest.tag("DB_Backup");
                                            file.getName();
                                            Logger.dispatchInfo();
                                            try {
                                                DocumentsContract.deleteDocument(context
                                                        .getContentResolver(), existing.getUri());
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        String name = file.getName();
                                        Context directoryContext = context;
                                        // A failed createDocument stops the remaining files,
                                        // and the backup ends with the "" result.
                                        Uri created = DocumentsContract.createDocument(directoryContext.getContentResolver(),
                                                directoryUri, "application/octet-stream", name);
                                        // fromTreeUri wraps the created document's URI. When
                                        // createDocument returns null, the debug log below runs
                                        // and the loop moves on to the next file without writing
                                        // this one.
                                        DocumentFile target;
                                        if (created != null) {
                                            target = DocumentFile.fromTreeUri(directoryContext, created);
                                        } else {
                                            target = null;
                                        }
                                        if (target != null) {
                                            output = context.getContentResolver().openOutputStream(target.getUri());
                                            break openTarget;
                                        }
                                        Timber.Forest.tag("DB_Backup");
                                        file.getName();
                                        Logger.dispatchDebug();
                                    }
                                    return String.valueOf(directoryUri.getPath());
                                } catch (Exception copyFailure) {
                                    // Any exception while scanning, looking up, creating or
                                    // opening a document leaves the copy loop, which leads to the
                                    // error log and the empty result.
                                    break;
                                }
                            }
                            Throwable inputFailure;
                            // copyFile copies the local file into output in 1 KiB chunks. On
                            // success it closes both streams, logs, and continues with the next
                            // file through the outer loop. Any Throwable along the way is kept in
                            // inputFailure and handled after the block.
                            copyFile: {
                                FileInputStream input;
                                try {
                                    input = new FileInputStream(file);
                                } catch (Throwable t) {
                                    inputFailure = t;
                                    break copyFile;
                                }
                                try {
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = input.read(buffer);
                                        // FileInputStream.read returns -1 at end of file, and with
                                        // this non-empty buffer the read < = 0 test ends the copy
                                        // only there. For example, a 2500-byte file takes reads of
                                        // 1024, 1024 and 452 bytes, then -1.
                                        if (read <= 0) {
                                            break;
                                        }
                                        // openOutputStream may return null. In that case the input
                                        // is still read to the end, but nothing is written.
                                        if (output != null) {
                                            output.write(buffer, 0, read);
                                        }
                                    }
                                } catch (Throwable t) {
                                    // closeFinally closes input and adds any close failure to t as
                                    // suppressed. t is then rethrown, caught right away, and
                                    // stored as inputFailure.
                                    try {
                                        CloseableKt.closeFinally(input, t);
                                        throw t;
                                    } catch (Throwable closeFailure) {
                                        inputFailure = closeFailure;
                                        break copyFile;
                                    }
                                }
                                try {
                                    input.close();
                                } catch (Throwable t) {
                                    inputFailure = t;
                                    break copyFile;
                                }
                                // output is closed with a null cause, so a close failure
                                // propagates and ends the backup with the empty result. Otherwise
                                // the success is logged and the next file starts.
                                try {
                                    CloseableKt.closeFinally(output, null);
                                    Timber.Forest.tag("DB_Backup");
                                    directoryUri.getPath();
                                    file.toString();
                                    Logger.dispatchInfo();
                                    continue;
                                } catch (Exception closeFailure) {
                                    break;
                                }
                            }
                            // Reached only by breaking out of copyFile. output is closed with the
                            // failure as its cause, and the failure is rethrown. The catch takes
                            // only Exception, so an Error stored in inputFailure leaves
                            // invokeSuspend instead.
                            try {
                                CloseableKt.closeFinally(output, inputFailure);
                                throw inputFailure;
                            } catch (Exception outputFailure) {
                                break;
                            }
                        }
                        // Every failure in the copy loop ends here with an error log and the empty
                        // string, which callers can tell apart from the path returned on success.
                        Timber.Forest.tag("DB_Backup");
                        Logger.dispatchError();
                        return "";
                    }
                }
                // Restores the database from the chosen directory. It copies the main file, then
                // the write-ahead log, or deletes the local log when the backup has none. It then
                // deletes the local shared-memory file and returns the directory path. A backup
                // without the main file returns the empty string before touching local files. Any
                // later failure is logged at debug level and also returns the empty string.
                case 3: {
                    String empty = "";
                    DocumentFile directory = (DocumentFile) this.first;
                    Uri directoryUri = directory.getUri();
                    Context context = ((SettingsDataModel) this.second).context;
                    ResultKt.throwOnFailure(result);
                    Exception error;
                    restore: {
                        restoreDatabase: {
                            InputStream input;
                            try {
                                // The backup must contain a document named exactly clip_database.
                                // The same name is used for the file written in the database
                                // directory below.
                                DocumentFile backup = directory.findFile("clip_database");
                                if (backup == null || !backup.exists()) {
                                    Timber.Forest.tag("DB_Backup");
                                    Logger.dispatchInfo();
                                    return empty;
                                }
                                // checkpoint is called before any local file is opened for
                                // writing, so it runs even when the copy fails afterwards.
                                AppDatabase.Companion.checkpoint();
                                input = context.getContentResolver().openInputStream(backup.getUri());
                                // A null stream skips the main-file copy but still continues to
                                // the write-ahead log step.
                                if (input == null) {
                                    break restoreDatabase;
                                }
                            } catch (Exception e) {
                                error = e;
                                break restore;
                            }
                            Throwable inputFailure;
                            // copyDatabase overwrites clip_database in the database directory.
                            // FileOutputStream truncates an existing file before the first write.
                            // Failures are kept in inputFailure, as in the backup path.
                            copyDatabase: {
                                FileOutputStream output;
                                try {
                                    SettingsDataModel.Companion lazyHolder = SettingsDataModel.Companion;
                                    File dir = SettingsDataModel.getDatabaseDir(context);
                                    File target = new File(dir, "clip_database");
                                    output = new FileOutputStream(target);
                                } catch (Throwable t) {
                                    inputFailure = t;
                                    break copyDatabase;
                                }
                                try {
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                } catch (Throwable t) {
                                    try {
                                        CloseableKt.closeFinally(output, t);
                                        throw t;
                                    } catch (Throwable closeFailure) {
                                        inputFailure = closeFailure;
                                        break copyDatabase;
                                    }
                                }
                                try {
                                    output.close();
                                } catch (Throwable t) {
                                    inputFailure = t;
                                    break copyDatabase;
                                }
                                // Once both streams are closed, control jumps to the write-ahead
                                // log step. A failure closing input aborts the restore instead.
                                try {
                                    input.close();
                                    break restoreDatabase;
                                } catch (Exception e) {
                                    error = e;
                                    break restore;
                                }
                            }
                            // Reached only by breaking out of copyDatabase. input is closed with
                            // the failure attached, and the failure is rethrown. Only Exception is
                            // caught, so an Error escapes the body.
                            try {
                                CloseableKt.closeFinally(input, inputFailure);
                                throw inputFailure;
                            } catch (Exception e) {
                                error = e;
                                break restore;
                            }
                        }
                        restoreWal: {
                            InputStream input;
                            try {
                                DocumentFile backup = directory.findFile("clip_database-wal");
                                if (backup == null || !backup.exists()) {
                                    // No write-ahead log in the backup, so drop the local one
                                    SettingsDataModel.Companion lazyHolder = SettingsDataModel.Companion;
                                    File dir = SettingsDataModel.getDatabaseDir(context);
                                    new File(dir, "clip_database-wal").delete();
                                    break restoreWal;
                                }
                                // As with the main file, a null stream leaves the local log
                                // untouched and continues to the cleanup step below.
                                input = context.getContentResolver().openInputStream(backup.getUri());
                                if (input == null) {
                                    break restoreWal;
                                }
                            } catch (Exception e) {
                                error = e;
                                break restore;
                            }
                            Throwable inputFailure;
                            copyWal: {
                                FileOutputStream output;
                                try {
                                    SettingsDataModel.Companion lazyHolder = SettingsDataModel.Companion;
                                    File dir = SettingsDataModel.getDatabaseDir(context);
                                    File target = new File(dir, "clip_database-wal");
                                    output = new FileOutputStream(target);
                                } catch (Throwable t) {
                                    inputFailure = t;
                                    break copyWal;
                                }
                                try {
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                } catch (Throwable t) {
                                    try {
                                        CloseableKt.closeFinally(output, t);
                                        throw t;
                                    } catch (Throwable closeFailure) {
                                        inputFailure = closeFailure;
                                        break copyWal;
                                    }
                                }
                                try {
                                    output.close();
                                } catch (Throwable t) {
                                    inputFailure = t;
                                    break copyWal;
                                }
                                try {
                                    input.close();
                                    break restoreWal;
                                } catch (Exception e) {
                                    error = e;
                                    break restore;
                                }
                            }
                            try {
                                CloseableKt.closeFinally(input, inputFailure);
                                throw inputFailure;
                            } catch (Exception e) {
                                error = e;
                                break restore;
                            }
                        }
                        // Runs after both copy steps. The local clip_database-shm file is deleted
                        // and the info log is written, then the path is returned. String.valueOf
                        // turns a null path into the text "null", not the empty string.
                        try {
                            SettingsDataModel.Companion lazyHolder = SettingsDataModel.Companion;
                            File dir = SettingsDataModel.getDatabaseDir(context);
                            new File(dir, "clip_database-shm").delete();
                            Logger logger = LoggerHolder.logger;
                            directoryUri.getPath();
                            Object[] args = new Object[0];
                            logger.getClass();
                            Logger.dispatchInfo(args);
                            return String.valueOf(directoryUri.getPath());
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // Every failure in the restore lands here with its exception, which is logged
                    // at debug level before the empty string is returned.
                    Logger logger = LoggerHolder.logger;
                    error.toString();
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.dispatchDebug(args);
                    return empty;
                }
                // Rebuilds the clip screen's tag views. It clears the flexbox and shows the scroll
                // view only for a non-empty tag string. It then adds one item_selected_tag view
                // for each known tag whose name occurs in the clip's tag string.
                case 4: {
                    Clip clip = (Clip) this.second;
                    ResultKt.throwOnFailure(result);
                    ClipActivity activity = (ClipActivity) this.first;
                    ActivityClipBinding binding = activity.binding;
                    if (binding == null) {
                        // binding is checked before every use: reading it while unset throws
                        // UninitializedPropertyAccessException. The same check repeats before each
                        // later access in the label 4, 5, 7 and 21 bodies.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tagFlexboxLayout.removeAllViews();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The view shows whenever the clip's tag string is non-empty.
                    binding.tagScrollView.setVisibility(clip.getTags().length() > 0 ? View.VISIBLE : View.GONE);
                    // The known tags come from the view model's live data. A null or empty list
                    // leaves the flexbox empty and sets no click listener.
                    List tags = (List) ((ViewModelState) activity.viewModel.getValue()).liveData.getValue();
                    if (tags != null) {
                        if (tags.isEmpty()) {
                            tags = null;
                        }
                        if (tags != null) {
                            ArrayList selected = new ArrayList<>();
                            Iterator iterator = tags.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Tag tag = (Tag) next;
                                // Matching is a case-sensitive substring test. For example, a tag
                                // named "art" matches a clip whose tag string is "party,work",
                                // while "Art" does not.
                                if (StringsKt.contains(clip.getTags(), tag.getName(), false)) {
                                    selected.add(next);
                                }
                            }
                            for (Tag tag : (ArrayList<Tag>) selected) {
                                View view = activity.getLayoutInflater().inflate(R.layout.item_selected_tag, null, false);
                                AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.name);
                                if (nameView != null) {
                                    LinearLayoutCompat container = (LinearLayoutCompat) view;
                                    nameView.setText(StringsKt.trim(tag.getName()).toString());
                                    // The item's background must be a GradientDrawable. Its fill
                                    // comes from Color.parseColor, which throws
                                    // IllegalArgumentException for a color string it cannot parse.
                                    Drawable background = nameView.getBackground();
                                    background.getClass();
                                    ((GradientDrawable) background).setColor(Color.parseColor(tag.getColor()));
                                    binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.tagFlexboxLayout.addView(container);
                                    continue;
                                }
                                // Reached when the inflated layout lacks the name view.
                                // throwJavaNpe raises a NullPointerException carrying the resource
                                // name, so the return that follows never completes.
                                Intrinsics.throwJavaNpe("Missing required view with ID: "
                                        .concat(view.getResources().getResourceName(R.id.name)));
                                return null;
                            }
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A single click listener on the whole flexbox is set after all tag
                            // views are added, capturing the activity and the clip.
                            binding.tagFlexboxLayout.setOnClickListener(new ClickDispatcher(activity, clip, (byte) 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Shows the first loaded native ad in the template view, styled from the app's
                // drawable and colors, then reveals the close button. The button's listener
                // receives the template view and the activity. An empty ad list leaves both views
                // as they were.
                case 5: {
                    ResultKt.throwOnFailure(result);
                    NativeAd ad = (NativeAd) CollectionsKt.firstOrNull((List) this.first);
                    if (ad != null) {
                        ClipActivity activity = (ClipActivity) this.second;
                        NativeTemplateStyle style = new NativeTemplateStyle();
                        style.backgroundDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_ad_native);
                        style.primaryTextColor = activity.getColor(R.color.title1);
                        style.secondaryTextColor = activity.getColor(R.color.second_title);
                        int color = activity.getColor(R.color.button_background);
                        style.backgroundColor = new ColorDrawable(color);
                        // The ad_template view must exist in the activity's layout; if
                        // findViewById returns null, setStyles throws NullPointerException.
                        TemplateView templateView = (TemplateView) activity.findViewById(R.id.ad_template);
                        templateView.setStyles(style);
                        templateView.setNativeAd(ad);
                        templateView.setVisibility(View.VISIBLE);
                        ActivityClipBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.closeAd.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.closeAd.setOnClickListener(new ClickDispatcher(templateView, activity, (byte) 2));
                    }
                    return Unit.INSTANCE;
                }
                // Copies the captured string to the clipboard and then shows a short toast from a
                // string resource, in that order.
                case 6: {
                    ResultKt.throwOnFailure(result);
                    ClipActivity activity = (ClipActivity) this.first;
                    ClipboardUtils.copyText(activity, (String) this.second);
                    ToastUtils.showShortResId(activity, R.string.new_text_copied);
                    return Unit.INSTANCE;
                }
                // Draws the folder tab strip from the list argument. The strip is hidden when the
                // list is empty; otherwise it shows one tab per folder. Before the tabs are drawn,
                // a stored selection that is missing from the list is replaced with the first
                // folder's id.
                case 7: {
                    Unit done = Unit.INSTANCE;
                    List folders = (List) this.first;
                    ResultKt.throwOnFailure(result);
                    ClipFlowFragment fragment = (ClipFlowFragment) this.second;
                    FragmentClipFlowBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.folderTab).setVisibility(!folders.isEmpty() ? View.VISIBLE : View.GONE);
                    if (!folders.isEmpty()) {
                        // Example: with folders of ids 0, 4 and 7 and a stored id of 9, no match
                        // is found and setFolderId(0) is called. A stored id of 4 is kept only
                        // when getHasSelectedFolder is true; when it is false, the first folder is
                        // chosen even if the id matches.
                        int selectedId = ((Number) fragment.getSettings().selectedFolderId.getValue()).intValue();
                        boolean selectionPresent = false;
                        if (fragment.getSettings().getHasSelectedFolder() && !folders.isEmpty()) {
                            Iterator iterator = folders.iterator();
                            while (iterator.hasNext()) {
                                if (((Folder) iterator.next()).getId() == selectedId) {
                                    selectionPresent = true;
                                    break;
                                }
                            }
                        }
                        // Fall back to the first folder when the current selection is not listed
                        if (!selectionPresent) {
                            fragment.getSettings().setFolderId(((Folder) CollectionsKt.first(folders)).getId());
                        }
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) binding.folderTab).removeAllViews();
                        for (Folder folder : (List<Folder>) folders) {
                            LayoutInflater inflater = fragment.getLayoutInflater();
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = inflater.inflate(R.layout.folder_tab, (LinearLayout) binding.folderTab, false);
                            int id = folder.getId();
                            // The folder id is stored as the view's tag. The all-folders string
                            // replaces the name when the id equals MessageRepository.ALL_FOLDERS.
                            // A tab is marked selected when its id equals the current
                            // selectedFolderId value, which is read again for each tab.
                            view.setTag(new Integer(id));
                            ((TextView) view.findViewById(R.id.tvFolderName))
                                    .setText(folder.getId() == MessageRepository.ALL_FOLDERS
                                    ? fragment.getString(R.string.folder_all) : folder.getName());
                            view.setSelected(folder.getId()
                                    == ((Number) fragment.getSettings().selectedFolderId.getValue()).intValue());
                            // Each tab's click listener captures the fragment and that tab's
                            // folder.
                            view.setOnClickListener(new ClickDispatcher(fragment, folder, (byte) 3));
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) binding.folderTab).addView(view);
                        }
                    }
                    return done;
                }
                // Copies the clip's content to the clipboard when the fragment has a context. It
                // then makes the content the options adapter's filter text and refreshes the
                // adapter. getContext returns null for a detached fragment, and then only the
                // filter update happens.
                case 8: {
                    Clip clip = (Clip) this.second;
                    ResultKt.throwOnFailure(result);
                    ListFragmentBase fragment = (ListFragmentBase) this.first;
                    Context context = fragment.getContext();
                    if (context != null) {
                        ClipboardUtils.copyText(context, clip.getContent());
                    }
                    ClipItemAdapter holder = fragment.getOptionsAdapter();
                    String content = clip.getContent();
                    // The getClass calls act as null checks: a null adapter or content throws
                    // NullPointerException before setFilterText runs.
                    holder.getClass();
                    content.getClass();
                    holder.setFilterText(content);
                    holder.requireAdapter().notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                // Copies the selected map's values as one text and logs the copy_multiple event.
                // The event is logged even when no context was available for the copy.
                case 9: {
                    ResultKt.throwOnFailure(result);
                    // The values go through mapWith and then join with "\n" between items, in the
                    // order the map iterates its values.
                    Iterable values = (Iterable) ((Map) this.first).values();
                    String joined = CollectionUtils.join(CollectionUtils.mapWith(new IndexedMapper(10), values), "\n",
                            null, null, new LineFormatter(1), 30);
                    Context context = ((ListFragmentBase) this.second).getContext();
                    if (context != null) {
                        ClipboardUtils.copyText(context, joined);
                    }
                    AnalyticsLogger.logEvent("copy_multiple");
                    return Unit.INSTANCE;
                }
                // Replaces the job held by the holder. It launches a new job in the scope, hands
                // it the previous job, and then tries to store the new job. Returns whether the
                // store succeeded.
                case 10: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.first;
                    ClipJobHolder holder = (ClipJobHolder) this.second;
                    // getAndSet(null) takes the previous job and empties the slot in one step. The
                    // previous job is passed to the new job's action, not cancelled here.
                    Job previous = (Job) holder.jobRef.getAndSet(null);
                    AtomicReference jobRef = holder.jobRef;
                    Job job = Coroutines.launch(scope, null, null,
                            new RegisterAction(previous, holder, null, 1), 3);
                    boolean stored = false;
                    // The compare-and-set loop retries only while the slot is still empty. If
                    // another caller stored a job first, the loop returns false, and the new job
                    // keeps running without being held.
                    while (true) {
                        if (jobRef.compareAndSet(null, job)) {
                            stored = true;
                        } else if (jobRef.get() == null) {
                            continue;
                        }
                        return stored;
                    }
                }
                // Returns true only when the argument is a RankMarker whose rank is at most the
                // captured value's rank. For example, ranks 2 against 3 give true, 4 against 3
                // give false, and a RankedValue that is not a RankMarker always gives false.
                case 11: {
                    ResultKt.throwOnFailure(result);
                    RankedValue value = (RankedValue) this.first;
                    return value instanceof RankMarker && value.rank <= ((RankedValue) this.second).rank;
                }
                // Returns Unit only when iterating the animation's w yields nothing. If any
                // element is present, the body throws the exception returned by
                // IteratorUtils.unexpectedEnd.
                case 12: {
                    ResultKt.throwOnFailure(result);
                    Iterator iterator = ((WelveRioAnimation) this.first).w.iterator();
                    if (iterator.hasNext()) {
                        throw IteratorUtils.unexpectedEnd(iterator);
                    }
                    return Unit.INSTANCE;
                }
                // Updates the subscription view for the current user. A null user shows the
                // sign-in button. A non-null user shows the signed-in block with the email and,
                // when the photo URL has a path, loads the avatar with Coil.
                case 13: {
                    FirebaseUser user = (FirebaseUser) this.first;
                    ResultKt.throwOnFailure(result);
                    Owner holder = (Owner) this.second;
                    boolean signedIn = user != null;
                    ((SubscriptionBinding) holder.binding).signInButton.setVisibility(!signedIn ? View.VISIBLE : View.GONE);
                    ((SubscriptionBinding) holder.binding).signedInContent.setVisibility(signedIn ? View.VISIBLE : View.GONE);
                    if (signedIn) {
                        ((SubscriptionBinding) holder.binding).emailView.setText(user != null ? user.getEmail() : null);
                        if (user != null) {
                            Uri photoUrl = user.getPhotoUrl();
                            if (photoUrl != null) {
                                String path = photoUrl.getPath();
                                // A photo URL whose path is null or empty is dropped, so no
                                // request is made and the avatar view keeps whatever it showed
                                // before.
                                if (path == null || path.length() <= 0) {
                                    photoUrl = null;
                                }
                                if (photoUrl != null) {
                                    AppCompatImageView avatarView = ((SubscriptionBinding) holder.binding).avatarView;
                                    Context context = avatarView.getContext();
                                    ImageLoader loader = Coil.imageLoader(context);
                                    // Coil.imageLoader supplies the shared loader. If it returns
                                    // null, a new loader is built from the view's context while
                                    // holding the Coil lock.
                                    if (loader == null) {
                                        synchronized (Coil.INSTANCE) {
                                            // can't compile: Coil keeps its image loader field private
                                            // loader = CloseStatusType.instance;
                                            if (loader == null) {
                                                context.getApplicationContext();
                                                loader = new ImageLoader.Builder(context).build();
                                                // can't compile: Coil keeps its image loader field private
                                                // CloseStatusType.instance = loader;
                                            }
                                        }
                                    }
                                    Context viewContext = avatarView.getContext();
                                    // The request targets the avatar view and is enqueued, so the
                                    // image loads in the background after this body has returned.
                                    ImageRequest.Builder request = new ImageRequest.Builder(viewContext);
                                    request.data(photoUrl);
                                    request.target(avatarView);
                                    // can't compile: Coil's ImageRequest.Builder keeps this field private
                                    // request.placeholder = null;
                                    // can't compile: Coil's ImageRequest.Builder keeps this field private
                                    // request.error = null;
                                    // can't compile: Coil's ImageRequest.Builder keeps this field private
                                    // request.fallback = null;
                                    // can't compile: Coil's ImageRequest.Builder keeps this field private
                                    // request.crop = new CropSettings(100);
                                    // can't compile: Coil's ImageRequest.Builder keeps this field private
                                    // request.transformations = ExceptionUtils.toTransformations(
                                    //         ArrayUtils.listOf(new BitmapProcessor[]{new CenterCropProcessor()}));
                                    loader.enqueue(request.build());
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Replaces the first list's contents with the second's in place, so the first list
                // must be mutable. If both slots hold the same list, clear empties it before
                // addAll, and the list ends up empty.
                case 14: {
                    ResultKt.throwOnFailure(result);
                    List list = (List) this.first;
                    list.clear();
                    list.addAll((List) this.second);
                    return Unit.INSTANCE;
                }
                // Saves the webhook URL from the state flow for the integration type. Ordinal 0
                // writes the slack flow and the webhook_url_slack key, and ordinal 1 writes the
                // discord flow and its key, both in the integrations preferences. Any other
                // ordinal goes to ExhaustiveHelper.fail. In each case the flow is updated before
                // the value is persisted.
                case 15: {
                    ResultKt.throwOnFailure(result);
                    WebhookNotifier settings = WebhookNotifier.INSTANCE;
                    IntegrationType type = (IntegrationType) this.first;
                    StateFlow state = (StateFlow) this.second;
                    WebhookNotifier config = WebhookNotifier.INSTANCE;
                    String value = (String) state.getValue();
                    // A null state value throws NullPointerException here, before either flow or
                    // preference is written.
                    value.getClass();
                    int ordinal = type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            ExhaustiveHelper.fail();
                            return null;
                        }
                        MutableStateFlow discordFlow = WebhookNotifier.discordWebhookUrl;
                        discordFlow.getClass();
                        discordFlow.setValue(value);
                        int mode = PreferenceUtils.DEFAULT_MODE;
                        ClipApplication app = ClipApplication.instance;
                        PreferenceUtils.putValue(AppContextKt.appContext(), "webhook_url_discord", value, "integrations", 8);
                    } else {
                        MutableStateFlow slackFlow = WebhookNotifier.slackWebhookUrl;
                        slackFlow.getClass();
                        slackFlow.setValue(value);
                        int mode = PreferenceUtils.DEFAULT_MODE;
                        ClipApplication app = ClipApplication.instance;
                        PreferenceUtils.putValue(AppContextKt.appContext(), "webhook_url_slack", value, "integrations", 8);
                    }
                    return Unit.INSTANCE;
                }
                // Runs the factory on the current thread and returns its result. The scope's
                // context is read but does not affect the call.
                case 16: {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = ((CoroutineScope) this.first).getCoroutineContext();
                    Function0 factory = (Function0) this.second;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Kotlin code can throw InterruptedException without declaring it. The if
                        // (false) statement lets Java accept the catch below for such an
                        // undeclared exception.
                        return factory.invoke();
                        // can't compile: kotlinx-coroutines keeps runInterruptible's ThreadState package-private and its block lambda's fields private
                        // BlockingCoroutine blockingCoroutine = new BlockingCoroutine();
                        // blockingCoroutine.job = CloseReasonParser.startJob(CloseReasonParser.newContext(context), true,
                        //         blockingCoroutine);
                        // AtomicIntegerFieldUpdater stateUpdater = BlockingCoroutine.stateUpdater;
                        // while (true) {
                        //     int state = stateUpdater.get(blockingCoroutine);
                        //     // Only states 2 and 3 are accepted as finished. Any other non-zero
                        //     // state is reported as invalid.
                        //     if (state != 0) {
                        //         if (state != 2 && state != 3) {
                        //             BlockingCoroutine.throwInvalidState(state);
                        //             throw null;
                        //         }
                        //     } else if (!stateUpdater.compareAndSet(blockingCoroutine, state, 0)) {
                        //         continue;
                        //     }
                        //     try {
                        //         // The factory's result is unwrapped, which rethrows a stored
                        //         // failure. release runs whether that succeeds or throws.
                        //         return ResultHolder.unwrap((ResultHolder) factory.result);
                        //     } finally {
                        //         blockingCoroutine.release();
                        //     }
                        // }
                    } catch (InterruptedException e) {
                        // An interrupt becomes a CancellationException with the
                        // InterruptedException as its cause, so callers see cancellation rather
                        // than the checked exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                // Registers the lifecycle scope as an observer while the lifecycle is INITIALIZED
                // or later. A DESTROYED lifecycle, the only state ordered below INITIALIZED,
                // cancels the job in the scope's context instead.
                case 17: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.first;
                    LifecycleCoroutineScopeImpl holder = (LifecycleCoroutineScopeImpl) this.second;
                    Lifecycle lifecycle = holder.getLifecycle$lifecycle_common();
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(holder);
                    } else {
                        JobKt.cancel(scope.getCoroutineContext(), (CancellationException) null);
                    }
                    return Unit.INSTANCE;
                }
                // The scope argument is read, but the body then ends with a NullPointerException,
                // which invokeSuspend rethrows to the caller.
                case 18: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.first;
                    throw null;
                }
                // Gives a non-empty clip list to the service's adapter and refreshes it. An empty
                // list keeps the adapter's previous items and triggers no refresh.
                case 19: {
                    RecentClipsAdapter adapter = ((RecentClipsService) this.second).adapter;
                    Unit done = Unit.INSTANCE;
                    List clips = (List) this.first;
                    ResultKt.throwOnFailure(result);
                    if (!clips.isEmpty()) {
                        adapter.getClass();
                        adapter.items = clips;
                        adapter.notifyDataSetChanged();
                        // can't compile: BaseAdapter keeps its data set observable private
                        // adapter.observable.notifyChanged();
                    }
                    return done;
                }
                case 20: {
                    ResultKt.throwOnFailure(result);
                    // The scope's context must hold an element under this key, which is then used
                    // as a CoroutineDispatcher. A missing element throws at getClass.
                    CoroutineContext.Element element = ((CoroutineScope) this.first).getCoroutineContext()
                            .get(ContinuationInterceptor.Key);
                    element.getClass();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                    CompletableDeferred completable = CompletableDeferredKt.CompletableDeferred((Job) null);
                    // GlobalScope gives the launched job no parent, so cancelling the caller's
                    // scope does not cancel it. UNDISPATCHED starts it on this thread until its
                    // first suspension point.
                    GlobalScope globalScope = GlobalScope.INSTANCE;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    Function2 block = (Function2) this.second;
                    BuildersKt.launch(globalScope, dispatcher, start, new CompletingBlock(completable, block, null, 27));
                    Object value;
                    // Keep blocking until the launched block has completed, retrying after interrupts
                    while (!completable.isCompleted()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // runBlocking on the same dispatcher waits for the deferred through
                            // the wrapper and returns its value. An InterruptedException restarts
                            // the loop, which checks completion again before blocking.
                            value = BuildersKt.runBlocking(dispatcher, new AwaitingBlock(completable, null, 28));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    // Reached when the deferred is already complete, for example when the block
                    // finished during its undispatched start. getCompleted then returns the value
                    // without blocking.
                    value = completable.getCompleted();
                    return value;
                }
                // Rebuilds the chip group from the tag list. An empty list shows the fragment's
                // empty state. Otherwise one chip per tag is inflated with the tag's name and a
                // background from Color.parseColor, which throws IllegalArgumentException for a
                // bad color string.
                case 21: {
                    Unit done = Unit.INSTANCE;
                    List tags = (List) this.second;
                    ResultKt.throwOnFailure(result);
                    TagsFragment fragment = (TagsFragment) this.first;
                    TagsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.chipGroup.removeAllViews();
                    if (tags.isEmpty()) {
                        fragment.showEmpty();
                    } else {
                        for (Tag tag : (List<Tag>) tags) {
                            LayoutInflater inflater = fragment.getLayoutInflater();
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = inflater.inflate(R.layout.chip_tag, binding.chipGroup, false);
                            // getClass is a null check before the cast. The root view of chip_tag
                            // must be a Chip, or the cast throws ClassCastException.
                            view.getClass();
                            Chip chip = (Chip) view;
                            chip.setText(tag.getName());
                            chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(tag.getColor())));
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.chipGroup.addView(chip);
                        }
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The runnable is posted only after every chip has been added, so it runs
                        // later on the UI thread's message queue with the full group in place.
                        binding.chipGroup.post(new ViewPostRunnable(fragment, 1));
                    }
                    return done;
                }
                // Gathers the name of each key in the TypeMap's entries, then checks the expected
                // names against them. Any empty set other than the shared EmptySet instance gives
                // false. Example: key names [a, b] with expected {a, c} give true, and {b} gives
                // false.
                case 22: {
                    ResultKt.throwOnFailure(result);
                    Iterable keys = (Iterable) ((TypeMap) this.first).getEntries().keySet();
                    // The list is sized to the key count because keySet is a Collection; 10 would
                    // be used only for a non-Collection iterable.
                    int capacity = CollectionsKt.collectionSizeOrDefault(keys, 10);
                    ArrayList names = new ArrayList<>(capacity);
                    for (TypeKey entry : (Iterable<TypeKey>) keys) {
                        names.add(entry.name);
                    }
                    Set expected = (Set) this.second;
                    boolean anyMissing = false;
                    // True when the expected set is the shared marker set or names a key that is absent
                    if (expected != EmptySet.INSTANCE) {
                        Iterable expectedNames = (Iterable) expected;
                        if (!(expectedNames instanceof Collection) || !((Collection) expectedNames).isEmpty()) {
                            Iterator iterator = expectedNames.iterator();
                            // Returns false once every expected name has been found. The first
                            // name not found leaves the loop and sets the result to true.
                            do {
                                if (!iterator.hasNext()) {
                                    return anyMissing;
                                }
                            } while (names.contains((String) iterator.next()));
                            anyMissing = true;
                        }
                    } else {
                        anyMissing = true;
                    }
                    return anyMissing;
                }
                // Logs trial_rewarded and attaches reward and dismiss listeners to the fragment's
                // ad helper. It then shows the ad if one is loaded, marks the show as pending
                // while a load is running, and otherwise starts a load with true.
                default: {
                    ResultKt.throwOnFailure(result);
                    AnalyticsLogger.logEvent("trial_rewarded");
                    ComposeDialogFragment fragment = (ComposeDialogFragment) this.first;
                    PaywallManager helper = fragment.contentHost;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardAdHelper");
                        throw null;
                    }
                    ComposeView container = (ComposeView) this.second;
                    RewardListener onRewarded = new RewardListener(fragment, container, 1);
                    TrialAdDismissListener onDismissed = new TrialAdDismissListener(fragment, 1);
                    // The listeners are set before show or load is called, so they are in place
                    // whichever path delivers the ad.
                    helper.onRewarded = onRewarded;
                    helper.onDismissed = onDismissed;
                    if (helper.loadedAd == null) {
                        if (helper.loading) {
                            helper.pendingShow = true;
                        } else {
                            helper.load(true);
                        }
                    } else {
                        helper.show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the caught Throwable unchanged. The RuntimeException return type exists
            // only so that the throw statement is accepted.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged, and the method never returns normally.
        throw (T) thrown;
    }
}
