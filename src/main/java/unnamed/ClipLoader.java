/*
 * Asks the app database's clip DAO for at most 20 latest clips on each invoke, getting the
 * database from the context every time. The kind byte passed to the constructor is not stored.
 */
package unnamed;

import android.content.Context;

import com.ralrofen.ship.clipboard.database.AppDatabase;

import kotlin.jvm.functions.Function0;

/** Loads the widget's rows: the latest clips (neither trashed nor in the safe box), newest first. */
public final class ClipLoader implements Function0 {
    public final Context context;

    public ClipLoader(Context context, byte kind) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        return AppDatabase.getInstance(context).clipDao().getLatestClips(20);
    }
}
