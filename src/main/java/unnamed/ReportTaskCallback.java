/*
 * Multi-purpose callback whose behaviour depends on which interface method is called, plus static
 * helpers that cast platform types or build a message and throw. The Continuation form of then()
 * branches on kind. Kind 8 turns a successful list result into its first string or null. Any other
 * kind logs whether a crash report was enqueued, deletes the report file on success and returns a
 * Boolean. Other entry points read transport contexts from a SQLite database, turn a token
 * response into an already-completed task with an expiry, or do nothing.
 */
package unnamed;

import android.app.RemoteAction;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.autofill.AutofillManager;
import android.view.textclassifier.TextClassifier;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.revenuecat.purchases.PurchasesOrchestrator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReportTaskCallback implements SuccessContinuation, pt2, Continuation, os5, o22, z66, v47 {
    /**
     * kind steers only the Continuation branch; the other methods ignore it.
     */
    public final byte kind;

    public ReportTaskCallback(byte b) {
        this.kind = b;
    }

    /**
     * The object argument is discarded; only kind is kept.
     */
    public ReportTaskCallback(Object obj, byte b) {
        this.kind = b;
    }

    /**
     * The cast helpers let callers reach these platform types through a plain Object; a wrong type
     * throws ClassCastException, and null passes through.
     */
    public static RemoteAction asRemoteAction(Object obj) {
        return (RemoteAction) obj;
    }

    public static AutofillManager asAutofillManager(Object obj) {
        return (AutofillManager) obj;
    }

    public static TextClassifier asTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    /**
     * None of the throw helpers returns normally, so callers can treat a call as ending that path.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The message puts str before the int even though the int is the first parameter: (4, "size=")
     * gives "size=4".
     */
    public static void throwIllegalStateWithInt(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        throw new IllegalStateException(sb.toString().toString());
    }

    /**
     * String concatenation prints a null argument as "null" instead of failing.
     */
    public static void throwIllegalArgument(Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2);
    }

    /**
     * Keeps th as the cause, so its stack trace stays attached to the new exception.
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    /**
     * The message order is str, obj, obj2, although str is the last parameter.
     */
    public static void throwIllegalStateWithArgs(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwIllegalArgumentWithMessage(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Text and numbers are interleaved in parameter order: str, f, obj, f2, obj2.
     */
    public static void throwFloatArgumentError(String str, float f, Object obj, float f2, Object obj2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(f);
        sb.append(obj);
        sb.append(f2);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithThreeArgs(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentWithFourArgs(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    /**
     * Wraps th as the cause of an unchecked exception whose message is str followed by obj.
     */
    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        throw new RuntimeException(sb.toString(), th);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateWithIntValue(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        throw new IllegalStateException(sb.toString().toString());
    }

    /**
     * Throws f41 built from the joined message and the byte 3.
     */
    public static void throwWrappedF41(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        sb.append(obj2);
        throw new f41(sb.toString(), (byte) 3);
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentDefault() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithValues(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwIllegalArgumentWithTwoValues(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final void consume(Object obj, Object obj2) {
        if (obj == null) {
            ex6 target = (ex6) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The join with events keeps only contexts that some event row points to, and DISTINCT
        // collapses the repeats to one row per context.
        Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                ric builder = l30.a();
                // Column 1 is the backend name, column 2 the priority and column 3 the optional
                // Base64 extras.
                builder.C(rawQuery.getString(1));
                // The stored int priority is mapped through po5.b.
                builder.c = po5.b(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // A null extras column stays null instead of being decoded.
                builder.b = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.g());
            }
            return arrayList;
        } finally {
            rawQuery.close();
        }
    }

    @Override
    public final double identityDouble(double d) {
        return d;
    }

    @Override
    public final void handle(os2 event) {
    }

    @Override
    public final void onPurchasesUpdated(l90 billingResult, List list) {
        ((PurchasesOrchestrator.Companion) null).a(billingResult, list);
    }

    /**
     * Builds the result from the token string a and an expiry taken from the response's b field
     * or, failing that, from the token's claims.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        mp tokenResponse = (mp) obj;
        ArgChecks.h(tokenResponse);
        String str = tokenResponse.a;
        long expiresInMs;
        try {
            // b is read as seconds and scaled to milliseconds, truncated toward zero: "1.5"
            // becomes 1500 and "3600" becomes 3600000.
            expiresInMs = (long) (Double.parseDouble(tokenResponse.b.replace("", "")) * 1000.0d);
        } catch (NumberFormatException unused) {
            // Fall back to the expiry claims of the token itself.
            Map claims = wvd.h(str);
            long startTime = wq1.c("", claims);
            // The claim values are in seconds, so their difference is scaled by 1000; values 3600
            // apart give 3600000.
            expiresInMs = (wq1.c("exp", claims) - startTime) * 1000;
        }
        // The returned task is already complete, holding the expiry, the current wall-clock time
        // and the token.
        return Tasks.forResult(new wq1(expiresInMs, System.currentTimeMillis(), str));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The two branches produce different result types: a String or null for kind 8, and a
        // Boolean for every other kind.
        switch (this.kind) {
            case 8:
                if (task.isSuccessful()) {
                    List list = (List) task.getResult();
                    // An empty list gives a successful task holding null; otherwise only the first
                    // element is kept.
                    return list.isEmpty() ? Tasks.forResult(null) : Tasks.forResult((String) list.get(0));
                }
                // A failed input task becomes a failed task carrying the same exception.
                return Tasks.forException(task.getException());
            default:
                // z stays false unless the report was enqueued; a failed file delete still counts
                // as success.
                boolean z = false;
                if (task.isSuccessful()) {
                    r00 report = (r00) task.getResult();
                    CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.TYPE_FOUR;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Crashlytics report successfully enqueued to DataTransport: ");
                    sb.append(report.b);
                    crashlyticsHelper.logDebug(sb.toString());
                    File file = report.c;
                    if (file.delete()) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Deleted report file: ");
                        sb2.append(file.getPath());
                        crashlyticsHelper.logDebug(sb2.toString());
                    } else {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Crashlytics could not delete report file: ");
                        sb3.append(file.getPath());
                        // A delete failure is only logged as a warning, and the result stays true.
                        crashlyticsHelper.logWarning(null, sb3.toString());
                    }
                    z = true;
                } else {
                    Exception exception = task.getException();
                    // A failed enqueue is logged with its exception, and the method returns false
                    // instead of rethrowing.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception);
                }
                return Boolean.valueOf(z);
        }
    }
}
