/*
 * Pairs a kind byte with one untyped delegate object whose concrete type the constructor picks
 * from that kind. It bundles unrelated operations, and each one casts the delegate to the type it
 * expects: an identity set with first and last callbacks, a bounded pool, a node list built by
 * source searches, a string-to-list map, an i5b request, a concurrent cache, and bundle
 * forwarding. Static helpers compute varint sizes and zigzag encodings, and abstract methods
 * declare a tagged binary writer for subclasses. Calling a method whose cast does not match the
 * delegate built for the kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedDelegate implements gl, ResourceLoader, gy6, sd3, c5d
{

    /**
     * Final, so the delegate type chosen at construction and the toString branch never change
     * afterwards.
     */
    public final byte kind;

    /**
     * Its concrete type depends on kind or on the constructor used, and each method casts it to
     * the type that method needs.
     */
    public Object delegate;

    public TaggedDelegate(byte kind) {
        this.kind = kind;
        // Any kind without its own case, including 2, falls through to default and gets an i5b.
        switch (kind) {
            case 7: {
                // The set compares members by reference, so setMembership treats equal but
                // distinct objects as separate members.
                delegate = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
                break;
            }

            case 9: {
                eu4 dispatcher = aq3.a;
                delegate = new eu4();
                break;
            }

            case 4: {
                delegate = new ArrayList();
                break;
            }

            case 16: {
                delegate = new sg5(this, (byte) 18);
                break;
            }
            case 3: {
                // The initial capacity of 20 matches the cap that release enforces.
                delegate = new ArrayDeque<>(20);
                break;
            }
            case 18: {
                delegate = new np9();
                break;
            }
            case 20: {
                delegate = new ConcurrentHashMap<zee, Object>();
                break;
            }
            case 11: {
                delegate = new pm0();
                break;
            }
            default: {
                // The default builds an i5b and adds this fixed string to its d collection, and
                // addNetworkExtras can later remove it.
                delegate = new i5b();
                ((i5b)delegate).d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            }

        }
    }
    
    public void propagateFirstChild(){
        // Reads field H of a ktc delegate, so this works only after the ktc constructor.
        arc provider = ((ktc)delegate).H;
        ktc.m(provider);
        provider.A0();
    }

    public TaggedDelegate(View view) {
        this.kind = 17;
        // Held weakly so this object does not keep the view from being garbage collected.
        delegate = new WeakReference<View>(view);
    }    
    
    public TaggedDelegate(ktc viewModel) {
        this.kind = 19;
        kcd.h(viewModel);
        this.delegate = viewModel;
    }
    
    public TaggedDelegate(pt6 onVisibilityChangeListener) {
        this.kind = 5;
        // Throws NullPointerException on null, so isVisible can cast and read the listener without
        // a null check.
        this.delegate = Objects.requireNonNull(onVisibilityChangeListener);
    }    
    
    public TaggedDelegate(byte kind, boolean dummy) {
        // Leaves delegate null, and getAdapter reports an error until something assigns it.
        this.kind = kind;
    }    
    
    public TaggedDelegate(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Number of bytes needed to encode the value as a varint.
    public static int sizeOfVarint32(int value) {
        // Approximates the ceiling of the bit length over 7. For 300 there are 23 leading zeros:
        // 352-207=145, and 145>>>6=2. Zero gives 1, and any negative value gives 5.
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public static int sizeOfVarint64(long value) {
        // The 64-bit form of the same formula. For 128 there are 56 leading zeros: 640-504=136,
        // which gives 2. Zero gives 1, and negatives give 10.
        return (640 - Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public static int computeMessageSize(int fieldNumber, m69 value) {
        // Shifting by three leaves the low wire-type bits zero, so field 16 gives tag 128, which
        // takes two bytes. no8.w combines the tag and value sizes.
        int tagSize = sizeOfTag(fieldNumber << 3);
        int valueSize = value.b();
        return no8.w(valueSize, valueSize, tagSize);
    }

    public static int sizeOfUInt64(long value) {
        // Same formula as sizeOfVarint64, because an unsigned value has the same bit length.
        return (640 - Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public static int sizeOfTag(int value) {
        // Same formula as sizeOfVarint32, applied to an already shifted tag.
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public static long zigzagEncode64(long n) {
        // Maps signed values to unsigned so that small magnitudes stay short: 0→0, -1→1, 1→2,
        // -2→3. The arithmetic shift spreads the sign bit across all bits.
        return (n << 1) ^ (n >> 63);
    }

    public static int zigzagEncode32(int n) {
        // 32-bit form of the same mapping; for example, -3 gives (-6)^(-1)=5.
        return (n << 1) ^ (n >> 31);
    }

    /**
     * setMembership calls this when the set goes from empty to one item.
     */
    public abstract void onFirstItemAdded();

    /**
     * setMembership calls this when removing the last item empties the set.
     */
    public abstract void onLastItemRemoved();

    public abstract void writeFixed64Field(int tag, long value);

    public final boolean isVisible() {
        rt6 dimensionsReported;
        // Needs the pt6 delegate set by the listener constructor, and reads the view through its
        // field c.
        View view = ((pt6)delegate).c.h0;
        
        if (view != null) {
            rt6.a.getClass();
            dimensionsReported = ws4.f(view);
        } else {
            dimensionsReported = null;
        }
        rt6 onVisibilityRequested = ((pt6)delegate).a;
        // Returns false when reported and requested differ and one of them is VISIBLE. If VISIBLE
        // is requested but there is no view, reported is null, so false. Two differing non-VISIBLE
        // states still return true.
        if ((dimensionsReported != onVisibilityRequested) && 
                (dimensionsReported == rt6.VISIBLE || onVisibilityRequested == rt6.VISIBLE))  {
                return false;
        }
        return true;
    }

    public abstract int getPosition();

    public final void release(xl5 item) {
        ArrayDeque pool = (ArrayDeque) this.delegate;
        // The pool holds at most 20 items, and any item released beyond that is dropped.
        if (pool.size() < 20) {
            pool.offer(item);
        }
    }

    public abstract void writeBoolField(int tag, boolean value);

    public abstract void onBindViewHolder(cy5 holder, Object item);

    public abstract int getTotalBytesWritten();

    @Override
    public void onRestoreBundle(Bundle bundle) {
        // Forwards to qm9.F, and onSaveBundle and onBundleReady forward to w and y the same way.
        qm9 target = (qm9)delegate;
        target.F(bundle);
    }

    public abstract void writeStringField(int tag, String value);

    public void onBindViewHolder(cy5 holder, Object item, List payloads) {
        // Rejects a null payload list, then ignores the payloads and uses the two-argument bind.
        payloads.getClass();
        onBindViewHolder(holder, item);
    }

    public abstract void writeMessage(int tag, zuc message);

    public abstract cy5 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void writeMessageNoTag(zuc message);

    public final void maybeAddChild(int key, Object value, r33 group, Object data) {
        // Records a node with null data only when value equals v61.a; otherwise nothing is added.
        if (Intrinsics.areEqual(value, v61.a)) {
            this.addNode(key, group, (Object)null);
        }

    }

    public abstract boolean isDeterministic();

    /**
     * Builder methods such as addNetworkExtras return this, so chained calls keep the receiver.
     */
    public TaggedDelegate self() {
        return this;
    }

    public abstract void flush();

    public final void setContentUrl(String url) {
        // Rejects null, then empty, then more than 512 characters. A 513-character URL throws with
        // "Provided length was 513", and only an accepted URL replaces i5b.g.
        kcd.i(url, "Content URL must be non-null.");
        kcd.f(url, "Content URL must be non-empty.");
        int length = url.length();
        Object[] formatArgs = new Object[]{512, url.length()};
        boolean withinLimit;
        if (length <= 512) {
            withinLimit = true;
        } else {
            withinLimit = false;
        }

        if (!withinLimit) {
            throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.", Arrays.copyOf(formatArgs, formatArgs.length)));
        } else {
            ((i5b)delegate).g = url;
        }
    }

    public abstract void writeRawBytes(byte[] bytes, int length);

    public final void setNeighboringContentUrls(ArrayList list) {
        ArrayList urls = ((i5b)delegate).h;
        // Clearing first means each call replaces the earlier URLs rather than appending to them.
        urls.clear();
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            String url = (String)iterator.next();
            // TextUtils.isEmpty is true for both null and "". Such entries are reported through
            // u1b.i and skipped, and the rest keep their order.
            if (TextUtils.isEmpty((CharSequence)url)) {
                u1b.i("neighboring content URL should not be null or empty");
            } else {
                urls.add(url);
            }
        }
    }

    public abstract void discard();

    public abstract void writeMessageSet(muc messageSet);

    public final void setMembership(Object item, boolean member) {
        Set items = (Set)this.delegate;
        // The size is read before the change, so the callbacks fire only on 0→1 and 1→0
        // transitions.
        int size = items.size();
        if (member) {
            items.add(item);
            if (size == 0) {
                this.onFirstItemAdded();
            }
        } else if (items.remove(item) && size == 1) {
            this.onLastItemRemoved();
        }
    }

    public abstract void writeByte(byte value);

    public void checkKeyNotNull(String key) {
        // getClass throws NullPointerException on null, which serves as the null check.
        key.getClass();
    }

    public abstract nq9 getWriter();

    public void checkValueNotNull(String value) {
        value.getClass();
    }

    public abstract void writeEnum(int value);

    public abstract void writeSInt32(int value);

    public abstract int computeSize();

    public void checkNoSpaceLeft() {
        // Positive space means too little was written and negative means too much, so only exactly
        // zero passes silently. spaceLeft throws unless a subclass overrides it.
        if (spaceLeft() <= 0) {
            if (spaceLeft() >= 0) {
                return;
            }
            pa0.i("Wrote more data than expected.");
            return;
        }
        pa0.i("Did not write as much data as expected.");
    }

    public abstract void writeFixed32(int value);

    public int availableSpace() {
        throw new UnsupportedOperationException(
                "spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
    }

    public abstract void writeSInt64(long value);

    public abstract Object createValue();

    public abstract void writeUInt64(long value);

    public abstract void reset();

    public abstract void writeStringNoTag(String value);

    public abstract void writeRawByte(byte value) throws i11;

    public int spaceLeft() {
        throw new UnsupportedOperationException(
                "spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
    }

    public abstract void writeRawVarint32(int value) throws i11;

    public abstract void writeTaggedFixed32(int fieldNumber, int value) throws i11;

    public abstract void writeTaggedFixed64(int fieldNumber, long value) throws i11;

    @Override
    public final wv8 getScheduler() {
        throw null;
    }

    public abstract void writeTaggedString(int fieldNumber, String value) throws i11;

    @Override
    public final Set<Map.Entry<String, List<String>>> entries() {
        // Returns a read-only view of the live entry set, so later map changes show through but
        // callers cannot modify it.
        Set<Map.Entry<String, List<String>>> set = ((Map<String, List<String>>)delegate).entrySet();
        set.getClass();
        Set<Map.Entry<String, List<String>>> unmodifiable = java.util.Collections.unmodifiableSet(set);
        unmodifiable.getClass();
        return unmodifiable;
    }

    public abstract void writeTaggedBytes(int fieldNumber, m69 value);

    @Override
    public final p4c getStore() {
        throw null;
    }

    public abstract void writeTaggedBool(int fieldNumber, boolean value) throws i11;

    @Override
    public final ar1 getConfig() {
        throw null;
    }

    public abstract void writeRawFixed64(long value) throws i11;

    @Override
    public final arc getService() {
        throw null;
    }

    public abstract void writeRawBytesRange(byte[] bytes, int offset, int length);

    @Override
    public final void addValues(String str, Iterable iterable) {

        // Null arguments are rejected, and each value is null-checked before w11.p receives the
        // list, so a null value throws before any value is handed on.
        str.getClass();
        iterable.getClass();

        List list = getOrCreateList(str);
        Iterator it  = iterable.iterator();
        while (it.hasNext()) {
            String str2= (String)it.next();
            checkValueNotNull(str2);
        }
        w11.p(list, iterable);
    }

    public ab4 createProvider() {
        return xca.a.d((sg5)this.delegate);
    }

    @Override
    public final Context getContext(){
        throw null;
    }

    public final Object getOrPutCached(zee key, qad dataProvider) {
        ConcurrentHashMap map = (ConcurrentHashMap)this.delegate;
        // The fast path returns an existing entry without calling createValue.
        Object value = map.get(key);
        if (value != null) {
            return value;
        } else {
            value = this.createValue();
            // putIfAbsent settles races: if another thread stored first, this new value is dropped
            // and the stored one is returned. createValue must not return null, because
            // ConcurrentHashMap rejects null values.
            Object previous = map.putIfAbsent(key, value);
            if (previous == null) {
                // Only the thread whose value was stored walks dataProvider, calling e(i) for each
                // entry equal to iee.f.
                int flagCount = dataProvider.c();

                for(int i = 0; i < flagCount; ++i) {
                    if (iee.f.equals(dataProvider.d(i))) {
                        dataProvider.e(i);
                    }
                }
            }

            return previous != null ? previous : value;
        }
    }

    public abstract void writeRawFixed32(int value);

    @Override
    public final List asList() {
        return (List)this.delegate;
    }

    public abstract void writeTaggedInt32(int fieldNumber, int value);

    @Override
    public final boolean isEmpty() {
        List list = (List)this.delegate;
        // The list also counts as empty when its only element reports c() true; with two or more
        // elements it is never empty.
        return list.isEmpty() || list.size() == 1 && (((iz3)list.get(0)).c());
    }

    public abstract void writeTaggedVarint64(int fieldNumber, long value) throws i11;

    public final void putExtraParameter(String key, String value) {
        // A comma in a non-empty value is only reported through u1b.i, and the value is still
        // stored below.
        if (!TextUtils.isEmpty((CharSequence)value)) {
            boolean hasComma = value.contains(",");
            if (hasComma) {
                StringBuilder builder = new StringBuilder();
                builder.append("Value ");
                builder.append(value);
                builder.append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.");
                String message = builder.toString();
                u1b.i(message);
            }
        }

        ((i5b)delegate).e.putString(key, value);
    }

    public abstract void writeRawVarint64(long value) throws i11;

    public final TaggedDelegate addNetworkExtras(Bundle bundle) {
        i5b request = (i5b)this.delegate;
        request.b.putBundle(AdMobAdapter.class.getName(), bundle);
        // The class comparison always holds, so the removal depends only on the bundle's
        // _emulatorLiveAds flag. getBoolean yields false when the key is absent.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            request.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return self();
    }

    public boolean isLoggable(Level level) {
        // Every level is accepted.
        return true;
    }

    @Override
    public final zq4 createCollector(ric context) {
        return new jg0((sj2)this.delegate, (byte)2);
    }

    public final void addToList(String str, String str2) {
        str.getClass();
        // Both arguments are null-checked, and the value is appended to the key's list, which is
        // created on first use.
        str2.getClass();

        checkValueNotNull(str2);
        getOrCreateList(str).add(str2);
    }

    public final boolean containsSource(int key, r33 group, Object target) {
        ArrayList children = group.a;
        // A group with a null child list counts as a match and is recorded with the caller's key.
        if (children == null) {
            this.addNode(key, group, null);
            return true;
        }
        int size = children.size();

        // Depth-first search. A k33 leaf matches only by reference, and a nested r33 is searched
        // recursively. On success, each enclosing group appends a node with key 0 as the recursion
        // unwinds, innermost first: if G holds S and S holds target T, the nodes recorded are
        // (0,S,T) and then (0,G,S).
        for(int i = 0; i < size; ++i) {
            Object child = children.get(i);
            boolean isLeaf = child instanceof k33;
            if (isLeaf) {
                if (child == target) {
                    this.addNode(0, group, child);
                    return true;
                }
            } else {
                if (!(child instanceof r33)) {
                    // Any other child type is passed to y22.e and ends the search with false.
                    y22.e(child, "Unexpected child source info ");
                    return false;
                }

                if (this.containsSource(key, (r33)child, target)) {
                    this.addNode(0, group, child);
                    return true;
                }
            }
        }

        return false;
    }

    public void verifyNoSpaceLeft() {
        // Same check as checkNoSpaceLeft, but through availableSpace, which also throws unless a
        // subclass overrides it.
        if (availableSpace() <= 0) {
            if (availableSpace() >= 0) {
                return;
            }
            pa0.i("Wrote more data than expected.");
            return;
        }
        pa0.i("Did not write as much data as expected.");
    }

    public final void addNode(int key, r33 group, Object data) {
        // Requires an ArrayList delegate, as built for kind 4.
        n61 node = new n61(key, group, data);
        ((ArrayList<n61>)delegate).add(node);
    }

    public abstract void writeInt32NoTag(int value);

    public abstract void process(ysb value);

    public abstract void writeTag(int fieldNumber, int wireType);

    public final List getOrCreateList(String str) {
        Map<String, List> map = ((Map<String, List>)delegate);
        List list = (List)map.get(str);
        // The key is null-checked only on this creation path.
        if (list == null) {
            list = new ArrayList();
            checkKeyNotNull(str);
            map.put(str, list);
        }
        return list;
    }

    public abstract void writeTaggedInt64(int fieldNumber, long value);

    public final String getFirstValue(String str) {
        List list = getList(str);
        // Returns null when the key has no list; otherwise r11.C picks the value from the list.
        return list != null ? (String)r11.C(list) : null;
    }

    public abstract void log(vde data);

    public final qt4 getAdapter() {
        qt4 adapter = (qt4)this.delegate;
        // Before an adapter is attached, ll3.h receives the message parts and null is returned.
        if (adapter != null) {
            return adapter;
        }
        ll3.h(this,
                " has not been attached to MultiTypeAdapter yet. You should not call the method before registering the delegate.",
                "This ");
        return null;
    }

    @Override
    public final String toString() {

        switch (kind) {
            case 2: {
                StringBuilder sb = new StringBuilder();
                List<iz3> list = (List)delegate;
                // An empty list yields an empty string, not "values=[]".
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            }
            // Kinds other than 2 use Object's identity-based string.
            default: return super.toString();

        }
    }

    public final List getList(String str) {
        str.getClass();
        // Rejects a null key and returns null for an absent key, unlike getOrCreateList.
        return  ((Map<String, List>)delegate).get(str);
    }

    public String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    public abstract void writeTaggedUInt32(int fieldNumber, int value);

    @Override
    public void onSaveBundle(Bundle bundle) {
        qm9 target = (qm9)delegate;
        target.w(bundle);
    }

    public void logInternalError(RuntimeException x, vde entry) {
        // Logs the exception at error level under a fixed tag.
        Log.e("AbstractAndroidBackend", "Internal logging error", x);
    }
    
    public long getItemId(Object item) {
        // Returns -1 when there is no stable id, and subclasses can override it.
        return -1L;
    }

    @Override
    public void onBundleReady(Bundle bundle) {
        qm9 target = (qm9)delegate;
        target.y(bundle);
    }

    public abstract void writeTaggedVarint32(int fieldNumber, int value);

    public final List resolveCached(o44 source, int key, long time) {
        eu4 cache = (eu4)this.delegate;
        // A cache hit returns the stored list whatever the time argument is, because time only
        // shapes lists built on a miss.
        List cached = (List)cache.b(key);
        if (cached != null) {
            return cached;
        }
        List items = source.a(key);
        int size = items.size();
        ArrayList result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each source item is converted with x(time), and the converted list, not the source
            // list, is cached under the key.
            result.add(((wl4)items.get(i)).x(time));
        }
        cache.i(key, result);
        return result;
    }

    public abstract void writeTaggedUInt64(int fieldNumber, long value);
}
