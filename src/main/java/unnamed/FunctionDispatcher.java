/*
 * One function object maps a single argument to a result by an integer kind fixed at construction,
 * so a single class serves many small callbacks. These include passing API requests and responses
 * on, dispatching billing errors and customer info, filling option maps, converting between Label
 * and String keys, choosing a touchscreen or leanback value, running clip table queries, and
 * formatting tags and clip text. Each call casts its argument to the type its kind expects, does
 * the work, and returns either a value or the shared UnitValue. Anything thrown inside, checked
 * exceptions included, reaches the caller unchanged through rethrow.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.ai.common.APIController;
import com.google.firebase.ai.common.APIControllerKt;
import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.Content;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Single-argument function whose behaviour is selected by {@code kind}.
 */
public final class FunctionDispatcher implements UnaryFunction {
    /**
     * Selects the branch of invoke and is final, so one instance always behaves the same way.
     * Values 0 to 28 pick their own case; any other value, negative ones included, falls to the
     * default branch, which expects a Clip.
     */
    public final int kind;

    /**
     * No range check is made here; an unexpected kind only shows up at invoke time, either as the
     * default Clip branch or as a ClassCastException from its cast.
     */
    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The argument's runtime type must match the kind, because each case casts obj first. For
     * example, passing a String to kind 9 fails with ClassCastException, which the catch below
     * passes on unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            // Returned by every case whose work is a side effect rather than a value.
            UnitValue instance = UnitValue.INSTANCE;
            switch (kind) {
                case 0:
                    // Kinds 0 and 1 only cast and delegate: 0 passes an APIRequest to
                    // APIController.c and 1 passes an APIResponse to APIControllerKt.a. Each
                    // returns that call's result unchanged.
                    return APIController.c((APIRequest) obj);
                case 1:
                    return APIControllerKt.a((APIResponse) obj);
                case 2:
                    {
                        Scope scope = (Scope) obj;
                        ScopeConfig config = ScopeDefaults.DEFAULT;
                        return instance;
                    }
                case 3:
                    {
                        PurchasesError error = (PurchasesError) obj;
                        // A null error throws NullPointerException at this getClass, before
                        // dispatchError is reached with its empty argument array.
                        error.getClass();
                        TypedWrapper logger = LoggerHolder.LOGGER;
                        error.toString();
                        Object[] args = new Object[0];
                        logger.getClass();
                        TypedWrapper.dispatchError(args);
                        return instance;
                    }
                case 4:
                    {
                        // Works like kind 3 for a CustomerInfo, but calls dispatchInfo and then
                        // also hands the object to CustomerInfoLogger.log. A null info fails at
                        // getClass before either call.
                        CustomerInfo info = (CustomerInfo) obj;
                        info.getClass();
                        TypedWrapper logger = LoggerHolder.LOGGER;
                        info.toString();
                        Object[] args = new Object[0];
                        logger.getClass();
                        TypedWrapper.dispatchInfo(args);
                        CustomerInfoLogger.log(info);
                        return instance;
                    }
                case 5:
                    {
                        ChannelClosed closed = (ChannelClosed) obj;
                        return instance;
                    }
                case 6:
                    // Gives true for every event except a Completed one. A null argument passes
                    // the cast and fails instanceof, so it also yields true.
                    return !((Event2) obj instanceof Completed);
                case 7:
                    {
                        Scope scope = (Scope) obj;
                        ScopeStyle style = ScopeStyles.DEFAULT;
                        return instance;
                    }
                case 8:
                    {
                        ChannelRequest request = (ChannelRequest) obj;
                        int id = ChannelDefaults.DEFAULT_ID;
                        return instance;
                    }
                case 9:
                    {
                        // Kind 9 returns its Long argument itself. The longValue call unboxes it,
                        // so a null fails with NullPointerException instead of being returned.
                        Long value = (Long) obj;
                        value.longValue();
                        return value;
                    }
                case 10:
                    {
                        OptionsMap options = (OptionsMap) obj;
                        options.getClass();
                        // Kind 10 changes the passed map in place: an Options2 built from 3 and
                        // null, and an Options3 built from 2, null and 0, are stored under their
                        // keys.
                        options.put(Options2Key.KEY, new Options2(3, null));
                        options.put(Options3Key.KEY, new Options3(2, null, 0));
                        return instance;
                    }
                case 11:
                    ((HandleImpl) (Handle) obj).trigger();
                    return instance;
                case 12:
                    {
                        // Kind 12 reads the current Context from the local scope under
                        // LocalContexts.CONTEXT and returns one of two feature values as a plain
                        // Object.
                        LocalScope scope = (LocalScope) obj;
                        LocalKey key = LocalContexts.CONTEXT;
                        scope.getClass();
                        Object mode;
                        // Devices with the leanback feature (TVs) get the TV mode
                        if (!((Context) LocalValues.current(scope, key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                            Portrait.INSTANCE.getClass();
                            mode = Feature.TOUCHSCREEN;
                        } else {
                            mode = Feature2.LEANBACK;
                        }
                        // The two possible results come from different types, Feature and
                        // Feature2, so a caller cannot treat the result as one enum.
                        return mode;
                    }
                case 13:
                    // Kinds 13, 21 and 22 all call ScopeUtils.dispatch on a Scope: 13 and 22 pass
                    // 0 and 21 passes 1, so 13 and 22 behave identically.
                    ScopeUtils.dispatch((Scope) obj, 0);
                    return instance;
                case 14:
                    return Candidate.Internal.a((Content.Builder) obj);
                case 15:
                    {
                        Map.Entry entry = (Map.Entry) obj;
                        entry.getClass();
                        // Kinds 15 to 18 convert between Label and its text. Kind 15 turns an
                        // entry with a Label key into a KeyValuePair keyed by the text, 16 does
                        // the reverse, and 17 and 18 do the same for a single value. Entry values
                        // pass through untouched, so for kind 16 the entry ("work", 3) becomes
                        // KeyValuePair(new Label("work"), 3).
                        String text = ((Label) entry.getKey()).text;
                        Object value = entry.getValue();
                        return new KeyValuePair(text, value);
                    }
                case 16:
                    {
                        Map.Entry entry = (Map.Entry) obj;
                        entry.getClass();
                        String string = (String) entry.getKey();
                        // A null String key stops here with NullPointerException, so a Label is
                        // never built from null.
                        string.getClass();
                        Label label = new Label(string);
                        Object value = entry.getValue();
                        return new KeyValuePair(label, value);
                    }
                case 17:
                    {
                        Label label = (Label) obj;
                        label.getClass();
                        return label.text;
                    }
                case 18:
                    {
                        String string = (String) obj;
                        string.getClass();
                        return new Label(string);
                    }
                case 19:
                    {
                        ((KeyHolder) obj).getClass();
                        throw new ClassCastException();
                    }
                case 20:
                    {
                        ((KeyHolder) obj).getClass();
                        throw new ClassCastException();
                    }
                case 21:
                    ScopeUtils.dispatch((Scope) obj, 1);
                    return instance;
                case 22:
                    ScopeUtils.dispatch((Scope) obj, 0);
                    return instance;
                case 23:
                    {
                        Database database = (Database) obj;
                        database.getClass();
                        // Kinds 23 to 27 each run one fixed query on the clip table and map every
                        // row to a Clip the same way; they differ only in the SQL and the bound
                        // values. Kind 23 takes every row, in whatever order the database returns
                        // them.
                        DbStatement _stmt = database.query("SELECT * FROM clip");
                        ArrayList _result;
                        try {
                            // Column positions are looked up by name once, before the row loop.
                            // The loop then reads by index and does not depend on the table's
                            // column order.
                            int _cursorIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
                            int _cursorIndexOfContent = CursorUtils.getColumnIndex(_stmt, "content");
                            int _cursorIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
                            int _cursorIndexOfTimestamp = CursorUtils.getColumnIndex(_stmt, "timestamp");
                            int _cursorIndexOfState = CursorUtils.getColumnIndex(_stmt, "state");
                            int _cursorIndexOfPriority = CursorUtils.getColumnIndex(_stmt, "priority");
                            int _cursorIndexOfFavourite = CursorUtils.getColumnIndex(_stmt, "favourite");
                            int _cursorIndexOfTags = CursorUtils.getColumnIndex(_stmt, "tags");
                            int _cursorIndexOfFolderId = CursorUtils.getColumnIndex(_stmt, "folderId");
                            int _cursorIndexOfSafeBox = CursorUtils.getColumnIndex(_stmt, "safeBox");
                            int _cursorIndexOfSummary = CursorUtils.getColumnIndex(_stmt, "summary");
                            int _cursorIndexOfDropRecycleBinTime = CursorUtils.getColumnIndex(_stmt, "dropRecycleBinTime");
                            int _cursorIndexOfContentHash = CursorUtils.getColumnIndex(_stmt, "contentHash");
                            _result = new ArrayList<>();
                            // Each moveToNext advances one row. An empty result skips the loop and
                            // returns an empty list, never null.
                            while (_stmt.moveToNext()) {
                                long _tmpId = _stmt.getLong(_cursorIndexOfId);
                                String _tmpContent = _stmt.getString(_cursorIndexOfContent);
                                String _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
                                long _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp);
                                // Integer columns are read as long and narrowed with an int cast,
                                // which keeps only the low 32 bits; a stored 4294967297 would read
                                // as 1.
                                int _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
                                int _tmpPriority = (int) _stmt.getLong(_cursorIndexOfPriority);
                                // A stored flag becomes true for any nonzero value, so 1 and 2
                                // both read as true and only 0 reads as false.
                                boolean _tmpFavourite = (int) _stmt.getLong(_cursorIndexOfFavourite) != 0;
                                String _tmpTags = _stmt.getString(_cursorIndexOfTags);
                                int _tmpFolderId = (int) _stmt.getLong(_cursorIndexOfFolderId);
                                boolean _tmpSafeBox = (int) _stmt.getLong(_cursorIndexOfSafeBox) != 0;
                                String _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
                                long _tmpDropRecycleBinTime = _stmt.getLong(_cursorIndexOfDropRecycleBinTime);
                                String _tmpContentHash = _stmt.getString(_cursorIndexOfContentHash);
                                // Arguments go to Clip in the table's column order. Reordering
                                // them would swap fields of the same type, such as content and
                                // title, without any error.
                                _result.add(new Clip(_tmpId, _tmpContent, _tmpTitle, _tmpTimestamp, _tmpState, _tmpPriority, _tmpFavourite, _tmpTags, _tmpFolderId, _tmpSafeBox, _tmpSummary, _tmpDropRecycleBinTime, _tmpContentHash));
                            }
                        } finally {
                            // Closing in finally releases the statement even when a read or the
                            // Clip constructor throws, and before the list is returned.
                            _stmt.close();
                        }
                        return _result;
                    }
                case 24:
                    {
                        Database database = (Database) obj;
                        database.getClass();
                        // Kind 24 returns clips whose state equals the bound value 1, latest
                        // dropRecycleBinTime first.
                        DbStatement _stmt = database.query("SELECT * FROM clip WHERE state=? ORDER BY dropRecycleBinTime desc");
                        ArrayList _result;
                        try {
                            // The placeholder is bound before any row is read; SQLite numbers
                            // statement parameters from 1.
                            _stmt.bindLong(1, 1L);
                            int _cursorIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
                            int _cursorIndexOfContent = CursorUtils.getColumnIndex(_stmt, "content");
                            int _cursorIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
                            int _cursorIndexOfTimestamp = CursorUtils.getColumnIndex(_stmt, "timestamp");
                            int _cursorIndexOfState = CursorUtils.getColumnIndex(_stmt, "state");
                            int _cursorIndexOfPriority = CursorUtils.getColumnIndex(_stmt, "priority");
                            int _cursorIndexOfFavourite = CursorUtils.getColumnIndex(_stmt, "favourite");
                            int _cursorIndexOfTags = CursorUtils.getColumnIndex(_stmt, "tags");
                            int _cursorIndexOfFolderId = CursorUtils.getColumnIndex(_stmt, "folderId");
                            int _cursorIndexOfSafeBox = CursorUtils.getColumnIndex(_stmt, "safeBox");
                            int _cursorIndexOfSummary = CursorUtils.getColumnIndex(_stmt, "summary");
                            int _cursorIndexOfDropRecycleBinTime = CursorUtils.getColumnIndex(_stmt, "dropRecycleBinTime");
                            int _cursorIndexOfContentHash = CursorUtils.getColumnIndex(_stmt, "contentHash");
                            _result = new ArrayList<>();
                            while (_stmt.moveToNext()) {
                                long _tmpId = _stmt.getLong(_cursorIndexOfId);
                                String _tmpContent = _stmt.getString(_cursorIndexOfContent);
                                String _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
                                long _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp);
                                int _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
                                int _tmpPriority = (int) _stmt.getLong(_cursorIndexOfPriority);
                                boolean _tmpFavourite = (int) _stmt.getLong(_cursorIndexOfFavourite) != 0;
                                String _tmpTags = _stmt.getString(_cursorIndexOfTags);
                                int _tmpFolderId = (int) _stmt.getLong(_cursorIndexOfFolderId);
                                boolean _tmpSafeBox = (int) _stmt.getLong(_cursorIndexOfSafeBox) != 0;
                                String _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
                                long _tmpDropRecycleBinTime = _stmt.getLong(_cursorIndexOfDropRecycleBinTime);
                                String _tmpContentHash = _stmt.getString(_cursorIndexOfContentHash);
                                _result.add(new Clip(_tmpId, _tmpContent, _tmpTitle, _tmpTimestamp, _tmpState, _tmpPriority, _tmpFavourite, _tmpTags, _tmpFolderId, _tmpSafeBox, _tmpSummary, _tmpDropRecycleBinTime, _tmpContentHash));
                            }
                        } finally {
                            _stmt.close();
                        }
                        return _result;
                    }
                case 25:
                    {
                        Database database = (Database) obj;
                        database.getClass();
                        // Kind 25 lists clips with state 0 and safeBox 1, lowest priority number
                        // first and newest timestamp first within a priority. For example,
                        // (priority 2, time 10), (1, 5) and (1, 9) come out as (1, 9), (1, 5), (2,
                        // 10).
                        DbStatement _stmt = database.query("SELECT * FROM clip WHERE state=0 AND safeBox=1 ORDER BY priority ASC, timestamp DESC");
                        ArrayList _result;
                        try {
                            int _cursorIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
                            int _cursorIndexOfContent = CursorUtils.getColumnIndex(_stmt, "content");
                            int _cursorIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
                            int _cursorIndexOfTimestamp = CursorUtils.getColumnIndex(_stmt, "timestamp");
                            int _cursorIndexOfState = CursorUtils.getColumnIndex(_stmt, "state");
                            int _cursorIndexOfPriority = CursorUtils.getColumnIndex(_stmt, "priority");
                            int _cursorIndexOfFavourite = CursorUtils.getColumnIndex(_stmt, "favourite");
                            int _cursorIndexOfTags = CursorUtils.getColumnIndex(_stmt, "tags");
                            int _cursorIndexOfFolderId = CursorUtils.getColumnIndex(_stmt, "folderId");
                            int _cursorIndexOfSafeBox = CursorUtils.getColumnIndex(_stmt, "safeBox");
                            int _cursorIndexOfSummary = CursorUtils.getColumnIndex(_stmt, "summary");
                            int _cursorIndexOfDropRecycleBinTime = CursorUtils.getColumnIndex(_stmt, "dropRecycleBinTime");
                            int _cursorIndexOfContentHash = CursorUtils.getColumnIndex(_stmt, "contentHash");
                            _result = new ArrayList<>();
                            while (_stmt.moveToNext()) {
                                long _tmpId = _stmt.getLong(_cursorIndexOfId);
                                String _tmpContent = _stmt.getString(_cursorIndexOfContent);
                                String _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
                                long _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp);
                                int _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
                                int _tmpPriority = (int) _stmt.getLong(_cursorIndexOfPriority);
                                boolean _tmpFavourite = (int) _stmt.getLong(_cursorIndexOfFavourite) != 0;
                                String _tmpTags = _stmt.getString(_cursorIndexOfTags);
                                int _tmpFolderId = (int) _stmt.getLong(_cursorIndexOfFolderId);
                                boolean _tmpSafeBox = (int) _stmt.getLong(_cursorIndexOfSafeBox) != 0;
                                String _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
                                long _tmpDropRecycleBinTime = _stmt.getLong(_cursorIndexOfDropRecycleBinTime);
                                String _tmpContentHash = _stmt.getString(_cursorIndexOfContentHash);
                                _result.add(new Clip(_tmpId, _tmpContent, _tmpTitle, _tmpTimestamp, _tmpState, _tmpPriority, _tmpFavourite, _tmpTags, _tmpFolderId, _tmpSafeBox, _tmpSummary, _tmpDropRecycleBinTime, _tmpContentHash));
                            }
                        } finally {
                            _stmt.close();
                        }
                        return _result;
                    }
                case 26:
                    {
                        Database database = (Database) obj;
                        database.getClass();
                        // Kind 26 returns state-0 clips with safeBox 0, newest timestamp first,
                        // capped by the bound limit.
                        DbStatement _stmt = database.query("SELECT * FROM clip WHERE state=0 AND safeBox = 0 ORDER BY timestamp DESC LIMIT ?");
                        ArrayList _result;
                        try {
                            // The LIMIT placeholder receives 5, so at most five rows come back,
                            // and fewer if fewer match.
                            _stmt.bindLong(1, 5L);
                            int _cursorIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
                            int _cursorIndexOfContent = CursorUtils.getColumnIndex(_stmt, "content");
                            int _cursorIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
                            int _cursorIndexOfTimestamp = CursorUtils.getColumnIndex(_stmt, "timestamp");
                            int _cursorIndexOfState = CursorUtils.getColumnIndex(_stmt, "state");
                            int _cursorIndexOfPriority = CursorUtils.getColumnIndex(_stmt, "priority");
                            int _cursorIndexOfFavourite = CursorUtils.getColumnIndex(_stmt, "favourite");
                            int _cursorIndexOfTags = CursorUtils.getColumnIndex(_stmt, "tags");
                            int _cursorIndexOfFolderId = CursorUtils.getColumnIndex(_stmt, "folderId");
                            int _cursorIndexOfSafeBox = CursorUtils.getColumnIndex(_stmt, "safeBox");
                            int _cursorIndexOfSummary = CursorUtils.getColumnIndex(_stmt, "summary");
                            int _cursorIndexOfDropRecycleBinTime = CursorUtils.getColumnIndex(_stmt, "dropRecycleBinTime");
                            int _cursorIndexOfContentHash = CursorUtils.getColumnIndex(_stmt, "contentHash");
                            _result = new ArrayList<>();
                            while (_stmt.moveToNext()) {
                                long _tmpId = _stmt.getLong(_cursorIndexOfId);
                                String _tmpContent = _stmt.getString(_cursorIndexOfContent);
                                String _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
                                long _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp);
                                int _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
                                int _tmpPriority = (int) _stmt.getLong(_cursorIndexOfPriority);
                                boolean _tmpFavourite = (int) _stmt.getLong(_cursorIndexOfFavourite) != 0;
                                String _tmpTags = _stmt.getString(_cursorIndexOfTags);
                                int _tmpFolderId = (int) _stmt.getLong(_cursorIndexOfFolderId);
                                boolean _tmpSafeBox = (int) _stmt.getLong(_cursorIndexOfSafeBox) != 0;
                                String _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
                                long _tmpDropRecycleBinTime = _stmt.getLong(_cursorIndexOfDropRecycleBinTime);
                                String _tmpContentHash = _stmt.getString(_cursorIndexOfContentHash);
                                _result.add(new Clip(_tmpId, _tmpContent, _tmpTitle, _tmpTimestamp, _tmpState, _tmpPriority, _tmpFavourite, _tmpTags, _tmpFolderId, _tmpSafeBox, _tmpSummary, _tmpDropRecycleBinTime, _tmpContentHash));
                            }
                        } finally {
                            _stmt.close();
                        }
                        return _result;
                    }
                case 27:
                    {
                        Database database = (Database) obj;
                        database.getClass();
                        // Kind 27 selects clips whose contentHash equals the empty string. In SQL,
                        // rows whose contentHash is NULL do not satisfy this comparison.
                        DbStatement _stmt = database.query("SELECT * FROM clip WHERE contentHash = ''");
                        ArrayList _result;
                        try {
                            int _cursorIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
                            int _cursorIndexOfContent = CursorUtils.getColumnIndex(_stmt, "content");
                            int _cursorIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
                            int _cursorIndexOfTimestamp = CursorUtils.getColumnIndex(_stmt, "timestamp");
                            int _cursorIndexOfState = CursorUtils.getColumnIndex(_stmt, "state");
                            int _cursorIndexOfPriority = CursorUtils.getColumnIndex(_stmt, "priority");
                            int _cursorIndexOfFavourite = CursorUtils.getColumnIndex(_stmt, "favourite");
                            int _cursorIndexOfTags = CursorUtils.getColumnIndex(_stmt, "tags");
                            int _cursorIndexOfFolderId = CursorUtils.getColumnIndex(_stmt, "folderId");
                            int _cursorIndexOfSafeBox = CursorUtils.getColumnIndex(_stmt, "safeBox");
                            int _cursorIndexOfSummary = CursorUtils.getColumnIndex(_stmt, "summary");
                            int _cursorIndexOfDropRecycleBinTime = CursorUtils.getColumnIndex(_stmt, "dropRecycleBinTime");
                            int _cursorIndexOfContentHash = CursorUtils.getColumnIndex(_stmt, "contentHash");
                            _result = new ArrayList<>();
                            while (_stmt.moveToNext()) {
                                long _tmpId = _stmt.getLong(_cursorIndexOfId);
                                String _tmpContent = _stmt.getString(_cursorIndexOfContent);
                                String _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
                                long _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp);
                                int _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
                                int _tmpPriority = (int) _stmt.getLong(_cursorIndexOfPriority);
                                boolean _tmpFavourite = (int) _stmt.getLong(_cursorIndexOfFavourite) != 0;
                                String _tmpTags = _stmt.getString(_cursorIndexOfTags);
                                int _tmpFolderId = (int) _stmt.getLong(_cursorIndexOfFolderId);
                                boolean _tmpSafeBox = (int) _stmt.getLong(_cursorIndexOfSafeBox) != 0;
                                String _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
                                long _tmpDropRecycleBinTime = _stmt.getLong(_cursorIndexOfDropRecycleBinTime);
                                String _tmpContentHash = _stmt.getString(_cursorIndexOfContentHash);
                                _result.add(new Clip(_tmpId, _tmpContent, _tmpTitle, _tmpTimestamp, _tmpState, _tmpPriority, _tmpFavourite, _tmpTags, _tmpFolderId, _tmpSafeBox, _tmpSummary, _tmpDropRecycleBinTime, _tmpContentHash));
                            }
                        } finally {
                            _stmt.close();
                        }
                        return _result;
                    }
                case 28:
                    {
                        String tag = (String) obj;
                        tag.getClass();
                        // Kind 28 trims the tag and prefixes "#", so "  work " becomes "#work". A
                        // null tag fails at getClass first.
                        return Strings.concat("#", StringExtensions.trim(tag).toString());
                    }
                default:
                    {
                        Clip clip = (Clip) obj;
                        clip.getClass();
                        return clip.getTitle().length() > 0 ? Strings.join(clip.getTitle(), "\n", clip.getContent())
                                : clip.getContent();
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable from the cases leaves unchanged through rethrow, including checked
            // ones and any raised while closing statements. The throw in front lets invoke end
            // without a return value on this path.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at run time, so the original
        // object is thrown as is, with no wrapper exception.
        throw (T) thrown;
    }
}
