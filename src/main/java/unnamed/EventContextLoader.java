/*
 * Runs one of two event-store queries for an EventContext, chosen by the type byte. Type 0 answers
 * whether any event exists for the context. Every other type runs a StoreFunction through the
 * store's own transaction helper and returns its Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventContextLoader
        implements GuardedTask {

    public final byte type;
    public final EventContext query;
    public final EventStoreHolder database;

    public EventContextLoader(EventStoreHolder database, EventContext query, byte type) {
        this.type = type;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object execute() {
        byte type = this.type;
        EventContext query = this.query;
        EventStoreHolder database = this.database;
        switch (type) {
            case 0: {
                EventStore dao = (EventStore) database.store;
                SQLiteDatabase db = dao.getDatabase();
                // The context lookup and the event probe run in one transaction; if either throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the work back.
                db.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = EventStore.findContextId(db, query);
                    if (contextId == null) {
                        // An unknown context counts as having no events.
                        hasEvents = Boolean.FALSE;
                    } else {
                        // whether any event is stored for this context
                        Cursor cursor = dao.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            // The query has LIMIT 1, so one available row is enough to answer
                            // true.
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventStore dao = (EventStore) database.store;
                StoreFunction function = new StoreFunction(dao, query, (byte) 26);
                return (Iterable) dao.inTransaction(function);
            }
        }
    }
}
