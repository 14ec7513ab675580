/*
 * Abstract base whose untyped fields first and second hold different objects depending on the
 * constructor used; the concrete methods cast them to what they need, so calling one that does not
 * match what the constructor stored can throw ClassCastException. For Firebase sync, isSyncEnabled
 * gates addItem, updateItem and deleteItem, which write or remove a SyncItem at
 * getReference().child(createKey()) and attach result listeners to the returned Task. setListener
 * and removeListener keep one ChildEventListener with its Query in the two fields. The receiver,
 * range, loader, menu and remote methods reuse the same fields for their own pairs.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.RemoteException;
import android.view.MenuItem;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.io.File;
import java.util.ArrayList;

public abstract class CloudSyncBase implements LoaderFactory {

    /**
     * Holds a ChildEventListener, IntentReceiver, Context, String or RemoteService, depending on
     * the constructor and the methods used.
     */
    public Object first;
    /**
     * Holds a Query, ReceiverHost, int[2], Class, SimpleMap cache, RemotePayload or list of Slot
     * objects, matching what first holds.
     */
    public Object second;

    public abstract void accept(DataItem item);
    public abstract void apply();
    public abstract void stop();
    public abstract void reset();
    public abstract void start();
    public abstract void resume();
    public abstract void pause();
    public abstract DatabaseReference getReference();

    public CloudSyncBase() {
        this.second = new int[2];
    }

    public CloudSyncBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Sync is on only when SyncConditions.isReady() holds, a current session value exists and the
     * "sync_with_cloud" preference is true, read with false as its fallback.
     */
    public static boolean isSyncEnabled() {
        boolean flag;
        if (SyncConditions.isReady() && SessionState.current.getValue() != null) {
            flag = PreferencesHelper.getBoolean2(CursorUtils.getApp().getApplicationContext(), "sync_with_cloud", false, 8);
        } else {
            flag = false;
        }
        if (!flag) {
            LoggerHolder.wrapper.getClass();
            TypedWrapper.log(new Object[0]);
        }
        return flag;
    }

    /**
     * Offset of i from the first visible index as a fraction of the visible count, clamped to
     * 0..1; e.g. i=5, first=3, count=4 gives 2/4 = 0.5, and i=9 gives 1.5, clamped to 1.
     */
    public static float visibleFraction(int i, int firstVisibleMonthIndex, int visibleMonthsCount) {
        return NumberUtils.clamp((float) (i - firstVisibleMonthIndex) / visibleMonthsCount, 0.0f, 1.0f);
    }

    /**
     * Detaches the listener from its stored Query, or from getReference() when no query was
     * stored, then clears both fields even when nothing was attached.
     */
    public synchronized void removeListener() {
        ChildEventListener childEventListener = (ChildEventListener) this.first;
        if (childEventListener != null) {
            Query child = (Query) this.second;
            if (child == null) {
                child = getReference();
            }
            if (child != null) {
                child.removeEventListener(childEventListener);
            }
        }
        this.first = null;
        this.second = null;
    }


    /**
     * The old listener is removed through the old query before the fields are overwritten, so it
     * stops receiving events; query must be non-null because addChildEventListener is called on
     * it.
     */
    public synchronized void setListener(Query query, ChildEventListener childEventListener) {
        ChildEventListener previousListener = (ChildEventListener) this.first;
        if (previousListener != null) {
            Query previousQuery = (Query) this.second;

            if (previousQuery == null) {
                previousQuery = getReference();
            }
            if (previousQuery != null) {
                previousQuery.removeEventListener(previousListener);
            }
        }
        this.second = query;
        this.first = childEventListener;
        query.addChildEventListener(childEventListener);
    }

    /**
     * Writes the item at reference/key; nothing happens when sync is off or when getReference or
     * child returns null.
     */
    public void addItem(final SyncItem cloudSyncItem) {
        // Throws NullPointerException for a null item before any sync check, as do updateItem and
        // deleteItem.
        cloudSyncItem.getClass();
        if (isSyncEnabled()) {
            final String key = cloudSyncItem.createKey();
            DatabaseReference childNode = getReference();
            if (childNode != null) {
                DatabaseReference reference = childNode.child(key);
                if (reference != null) {
                    Task setValue = reference.setValue(cloudSyncItem);
                    // Success and failure handlers get the item and the same code: 1 here, 2 in
                    // updateItem and 0 in deleteItem.
                    SyncResultHandler handler = new SyncResultHandler(cloudSyncItem, 1);
                    setValue.addOnSuccessListener(new SuccessListenerAdapter(handler, 26))
                            .addOnFailureListener(new SyncTaskListener(cloudSyncItem, 1));
                }
            }
        }
    }

    /**
     * Same write as addItem but with code 2, plus a completion listener with code 3 that the Task
     * runs after either outcome.
     */
    public void updateItem(SyncItem cloudSyncItem) {
        cloudSyncItem.getClass();
        if (isSyncEnabled()) {
            final String key = cloudSyncItem.createKey();
            DatabaseReference childNode = getReference();
            if (childNode != null) {
                DatabaseReference forKey = childNode.child(key);
                if (forKey != null) {
                    Task valueTask = forKey.setValue(cloudSyncItem);
                    SyncResultHandler handler = new SyncResultHandler(cloudSyncItem, 2);
                    valueTask.addOnSuccessListener(new SuccessListenerAdapter(handler, 27))
                            .addOnFailureListener(new SyncTaskListener(cloudSyncItem, 2))
                            .addOnCompleteListener(new SyncTaskListener(cloudSyncItem, 3));
                }
            }
        }
    }

    /**
     * Returns first as a String; when it is unset, throwUninitialized reports the "text" property,
     * and throw null is reached only if that call returns.
     */
    public String getText() {
        String str = (String) this.first;
        if (str != null) {
            return str;
        }
        Utils.throwUninitialized("text");
        throw null;
    }

    public void deleteItem(SyncItem cloudSyncItem) {
        cloudSyncItem.getClass();
        if (isSyncEnabled()) {
            final String key = cloudSyncItem.createKey();
            DatabaseReference childNode = getReference();
            if (childNode != null) {
                DatabaseReference forKey = childNode.child(key);
                if (forKey != null) {
                    Task removeValue = forKey.removeValue();
                    SyncResultHandler handler = new SyncResultHandler(cloudSyncItem, 0);
                    removeValue.addOnSuccessListener(new SuccessListenerAdapter(handler, 25))
                            .addOnFailureListener(new SyncTaskListener(cloudSyncItem, 0));
                }
            }
        }
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int[] segmentAt(int i);

    public abstract int[] segmentNear(int i);

    /**
     * Unregisters any current receiver first, so repeated calls never leave two registrations;
     * with an empty filter it returns with nothing registered.
     */
    public void registerIntentReceiver() {
        unregisterIntentReceiver();
        IntentFilter filter = createIntentFilter();
        if (filter.countActions() == 0) return;
        // The receiver is created once and reused; second must be the ReceiverHost whose context
        // performs the registration.
        if (first == null)
            first = new IntentReceiver(this, 0);
        ((ReceiverHost) second).context.registerReceiver((IntentReceiver) first, filter);
    }

    public void unregisterIntentReceiver() {
        IntentReceiver receiver = (IntentReceiver) first;
        // Android throws IllegalArgumentException for a receiver that isn't registered; it is
        // ignored so that first is still cleared.
        if (receiver != null) {
            try {
                ((ReceiverHost) second).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            first = null;
        }
    }

    public abstract int getMode();

    /**
     * Returns the shared array from second rather than a new one, so each call overwrites what the
     * previous caller received; range(3, 7) yields {3, 7}, and a negative bound or start == end
     * yields null.
     */
    public int[] range(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        int[] range = (int[]) second;
        range[0] = start;
        range[1] = end;
        return range;
    }

    /**
     * Needs first to be a Context and second the model Class; asks the registry for File and Uri
     * loaders to that class and combines them in a MediaUriLoader.
     */
    @Override
    public Loader build(LoaderRegistry registry) {
        return new MediaUriLoader((Context) first,
                registry.loaderFor(File.class, (Class) second),
                registry.loaderFor(Uri.class, (Class) second), (Class) second);
    }

    /**
     * Wrappers are cached per CompatMenuItem in a lazily created SimpleMap, so one item keeps one
     * wrapper; any other MenuItem is returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        MenuItem wrapped;
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem supportItem = (CompatMenuItem) menuItem;
            if ((SimpleMap) second == null) {
                this.second = new SimpleMap(0);
            }
            wrapped = (MenuItem) ((SimpleMap) second).get(supportItem);
            if (wrapped == null) {
                wrapped = new MenuItemWrapper((Context) first, supportItem);
                ((SimpleMap) second).put(supportItem, wrapped);
            }
        } else {
            wrapped = menuItem;
        }
        return wrapped;
    }

    public CloudSyncBase(Context context) {
        this.first = context;
    }


    public CloudSyncBase(Context context, RemotePayload payload) {
        this.first = ContextWrappers.wrap(context);
        context.getApplicationContext();
        this.second = payload;
    }


    public CloudSyncBase(int count) {
        this.second = new ArrayList();
        for (int index = 0; index < count; index++) {
            ((ArrayList) this.second).add(new Slot());
        }
    }

    public CloudSyncBase(ReceiverHost host) {
        this.second = host;
    }

    /**
     * Sends the payload's data through the RemoteService in first; a RemoteException is logged and
     * not rethrown, so callers get no failure signal.
     */
    public void notifyRemote() {
        try {
            ((RemoteService) this.first).send(((RemotePayload) this.second).data);
        } catch (RemoteException e) {
            Logger3.log("#007 Could not call remote method.", e);
        }
    }

    public CloudSyncBase(int i, int i1) {
    }
}
