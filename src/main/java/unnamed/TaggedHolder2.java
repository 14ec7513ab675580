/*
 * Holds one of many unrelated jobs in a single object: a byte kind plus three untyped slots,
 * primary, secondary and tertiary, whose meaning is fixed by the constructor that filled them.
 * Each method casts the slots to the types its own job expects, so a method only works on a holder
 * built by the matching constructor; on any other holder it hits a cast failure or a null. Jobs
 * include a kind 14 tree cursor (key, parent holder, TreeNode), builders that check key parameters
 * against key material, a WebSocket handshake writer and checker, a startup component initializer
 * with cycle detection, image header probing over a ByteBuffer, call listeners that hand events to
 * an executor, an upload result handler and a latch that waits for an analytics callback. The
 * static lock and instance fields serve only the singleton returned by getInstance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.common.api.Status;
import com.ralrofen.ship.clipboard.R;

import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.net.URI;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements many listener and source interfaces at once; which of these methods make sense for an
 * instance depends on which constructor built it.
 */
public final class TaggedHolder2 implements ImageInput, BundleListener, EventLogger, StreamListener, AttributeBinder,
        VerificationStep, SuccessListener, ResourceSource, FailureListener {

    public static final Object lock = new Object();
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * reference to a holder whose constructor has not finished.
     */
    public static volatile TaggedHolder2 instance;
    public static final MarkerValue sentinel = new MarkerValue((byte) 28);
    /**
     * Set once per constructor and read by toString and onResult to choose a branch; the other
     * methods rely only on how the slots were filled.
     */
    public final byte kind;
    /**
     * The three slots are typed Object because each job stores different things in them; read the
     * constructor for a kind before changing any method that casts them.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 12 puts a registry in primary; kind 24 puts a one-thread executor in primary and an
     * empty deque in secondary; every other kind gets three empty maps, the shape getValue reads.
     */
    public TaggedHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                long[] longDefaults = LongArrays.DEFAULTS;
                this.primary = new ObjectRegistry();
                break;
            case 24:
                this.secondary = new ArrayDeque<>();
                this.tertiary = null;
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                // One core and one maximum thread with an unbounded queue, so submitted tasks run
                // one at a time in submission order; the idle thread may end after one second.
                this.primary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
                break;
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                this.tertiary = new HashMap<>();
        }
    }

    /**
     * Leaves every slot null; the second byte only picks this overload and is not stored.
     */
    public TaggedHolder2(byte taggedHolder2kindInt, byte unusedByte) {
        this.kind = taggedHolder2kindInt;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
    }

    /**
     * The arguments are not stored in parameter order: the second goes to primary, the third to
     * secondary and the fourth to tertiary; for kind 14 that means key, parent holder and
     * TreeNode, as subTree and traverse pass them. The boolean is ignored.
     */
    public TaggedHolder2(byte b0, Object primary3, Object tertiary4, Object secondary2, boolean z) {
        this.kind = b0;
        this.primary = primary3;
        this.secondary = tertiary4;
        this.tertiary = secondary2;
    }

    /**
     * Only records the kind; all three slots stay null until a caller sets them.
     */
    public TaggedHolder2(byte taggedHolder2kindShort, boolean singleParIntValue2) {
        this.kind = taggedHolder2kindShort;
    }

    /**
     * Kind 11 keeps an API-level callback in primary: one type from SDK 34 up, another on 33, and
     * null below 33, so users of primary must cope with null on older devices.
     */
    public TaggedHolder2(Callback2 callback2, View view) {
        this.kind = 11;
        int sdkInt = Build.VERSION.SDK_INT;
        this.primary = sdkInt >= 34 ? new Api34Callback() : sdkInt >= 33 ? new Api33Callback() : null;
        this.secondary = callback2;
        this.tertiary = view;
    }

    /**
     * Kind 1 serves discoverComponents and createComponent: tertiary holds the application
     * context, secondary the set of discovered component classes and primary the map from class to
     * created instance.
     */
    public TaggedHolder2(Context context) {
        this.kind = 1;
        this.tertiary = context.getApplicationContext();
        this.secondary = new HashSet<>();
        this.primary = new HashMap<>();
    }

    /**
     * Kind 13 serves postRunnable; the handler is bound to the main looper, so posted updates run
     * on the main thread.
     */
    public TaggedHolder2(SystemForegroundService tagged) {
        this.kind = 13;
        this.primary = new ForegroundController(tagged, true);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Again the order differs from the fields: the first argument goes to tertiary, the second to
     * primary and the third to secondary.
     */
    public TaggedHolder2(Object singleParTaggeInputValue, Object multiParTaggedInputValue, Object obj3, byte singleParShortInputValue) {
        this.kind = singleParShortInputValue;
        this.tertiary = singleParTaggeInputValue;
        this.primary = multiParTaggedInputValue;
        this.secondary = obj3;
    }

    /**
     * Kind 18 serves toString: primary is the name, and secondary and tertiary start out as the
     * same empty head node; toString begins at head.next, so the head's own value is never
     * printed.
     */
    public TaggedHolder2(String singleParStringInputValue) {
        this.kind = 18;
        ValueNode node = new ValueNode((byte) 28, false);
        this.secondary = node;
        this.tertiary = node;
        this.primary = singleParStringInputValue;
    }

    /**
     * Kind 0: primary is the factory and secondary the mutator used by createSnapshot, and
     * tertiary is the AttributeKey named by tag that getKey returns.
     */
    public TaggedHolder2(String tag, ComposeFunction0 obj0, Callback3 mutator1) {
        this.kind = 0;
        this.primary = obj0;
        this.secondary = mutator1;
        ClassRef kClass2 = TypeReflection.classOf(AttributeInstance.class);
        TypeRef jJ7 = null;
        // Builds the type AttributeInstance<T>, where T is a type parameter on TaggedHolder2
        // bounded by Object; if any step throws, jJ7 stays null and the key carries only the class
        // reference.
        try {
            TypeArgument defaultArgument = TypeArgument.DEFAULT;
            ClassRef kClass = TypeReflection.classOf(TaggedHolder2.class);
            TypeVariance kVariance2 = TypeVariance.INVARIANT;
            TypeParameterImpl iStTypeParameterImpl = new TypeParameterImpl(kClass);
            List<TypeRef> taggedInputValue5 = Collections.singletonList(TypeReflection.typeOf(Object.class));
            // Upper bounds may be set only once on a type parameter; a second attempt is reported
            // as an illegal state.
            if (iStTypeParameterImpl.upperBounds == null) {
                iStTypeParameterImpl.upperBounds = taggedInputValue5;
            } else {
                ReportTaskCallback.throwIllegalStateWithArgs(iStTypeParameterImpl, "' have already been initialized.", "Upper bounds of type parameter '");
            }

            List<TypeArgument> arguments3 = Collections.EMPTY_LIST;
            Class<AttributeInstance> taggedInputValue4 = AttributeInstance.class;
            TypeRef jjt2 = new TypeRef(iStTypeParameterImpl, arguments3, 0);
            jJ7 = TypeReflection.typeWithArgument(taggedInputValue4, new TypeArgument(kVariance2, jjt2));
        } catch (Throwable taggedBypassExceptionCtx) {
            // Falls back to a key without a resolved type.
        }

        TypeInfo gj7Var = new TypeInfo(kClass2, jJ7);
        AttributeKey bundleAttr0 = new AttributeKey(tag, gj7Var);
        this.tertiary = bundleAttr0;
    }

    /**
     * Kind 5 is a call listener: tertiary holds the CallState whose executor receives events,
     * primary the observer.
     */
    public TaggedHolder2(CallState singleParTaggedInputValue, CallObserver tagged2) {
        this.kind = 5;
        this.tertiary = singleParTaggedInputValue;
        this.primary = tagged2;
    }

    /**
     * Kind 23 serves connect: primary is the client and secondary the string passed on every
     * connect call.
     */
    public TaggedHolder2(ConnectionClient singleParInputValue, String bm1StringMethod) {
        this.kind = 23;
        this.primary = singleParInputValue;
        this.secondary = bm1StringMethod;
    }

    /**
     * Kind 4: the fresh Object in secondary is only a monitor for logAppException, so concurrent
     * callers wait one after another; primary logs the events.
     */
    public TaggedHolder2(MultiWrapper webViewClient) {
        this.kind = 4;
        this.secondary = new Object();
        this.primary = webViewClient;
    }

    /**
     * Kind 3 requires a live handle: it checks that the handle is not deleted and copies its app
     * context into primary; a null handle logs a three-line banner and fails with an illegal-state
     * error.
     */
    public TaggedHolder2(AppHandle runnable) {
        this.kind = 3;
        this.secondary = new HashSet<>();
        this.tertiary = runnable;
        if (runnable != null) {
            runnable.checkNotDeleted();
            this.primary = ((AppHandle) this.tertiary).appContext;
        } else {
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e("FirebaseDatabase", "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            ExceptionUtil.throwIllegalState("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
            throw null;
        }
    }

    /**
     * Kind 29 builds a fixed two-stage audio chain: the array in primary holds the silence trimmer
     * first and the speed processor second, and secondary and tertiary point to the same two
     * objects for direct access. The arraycopy moves zero elements, so the contents of the
     * argument are not read.
     */
    public TaggedHolder2(TaggedInputValue[] iom0Array) {
        this.kind = 29;
        SilenceTrimmer iJ2 = new SilenceTrimmer();
        iJ2.state = 0;
        iJ2.pendingCount = 0;
        iJ2.outputCount = 0;
        // Both buffers start as the shared empty array, so the trimmer holds no pending or output
        // bytes until input arrives.
        iJ2.outputBuffer = iJ2.pendingBuffer = ByteArrays.EMPTY;
        SpeedProcessor iN2 = new SpeedProcessor();
        iN2.speed = 1.0f;
        iN2.pitch = 1.0f;
        AudioFormatInfo r2 = AudioFormatInfo.NOT_SET;
        iN2.inputFormat = r2;
        iN2.outputFormat = r2;
        iN2.pendingInputFormat = r2;
        iN2.pendingOutputFormat = r2;
        // A speed and pitch of 1.0 leave the audio unchanged; every format starts as NOT_SET until
        // one is configured.
        iN2.outputBuffer = iN2.buffer = TaggedInputValue.EMPTY_BUFFER;
        iN2.pendingSampleRate = -1;
        TaggedInputValue[] taggedHolder2Arr = new TaggedInputValue[2];
        this.primary = taggedHolder2Arr;
        System.arraycopy(iom0Array, 0, taggedHolder2Arr, 0, 0);
        this.secondary = iJ2;
        this.tertiary = iN2;
        taggedHolder2Arr[0] = iJ2;
        taggedHolder2Arr[1] = iN2;
    }

    /**
     * Looks up lower-case header names and compares against exact lower-case values, so the caller
     * must lower-case both names and values first; a response with "Upgrade: WebSocket" left as
     * sent would be rejected here.
     */
    public static void validateUpgradeHeaders(HashMap<String, String> serverHandshakeHeaders) {
        if (!"websocket".equals(serverHandshakeHeaders.get("upgrade"))) {
            throw new WrappedRuntimeException("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(serverHandshakeHeaders.get("connection"))) {
            throw new WrappedRuntimeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    /**
     * Reads the three digits after "HTTP/1.1 ": for "HTTP/1.1 101 Switching Protocols"
     * substring(9, 12) is "101", which passes. 407 and 404 get their own messages and any other
     * code fails with the number appended; a line shorter than 12 characters or without digits
     * there throws from substring or parseInt.
     */
    public static void checkStatusLine(String singleParStringInputValue) {
        int httpStatusCode = Integer.parseInt(singleParStringInputValue.substring(9, 12));
        if (httpStatusCode == 407) {
            throw new WrappedRuntimeException("connection failed: proxy authentication not supported");
        } else if (httpStatusCode == 404) {
            throw new WrappedRuntimeException("connection failed: 404 not found");
        } else if (httpStatusCode != 101) {
            throw new WrappedRuntimeException(StringFormat.appendInt(httpStatusCode, "connection failed: unknown status code "));
        }
    }

    /**
     * Double-checked locking: only the first call that finds instance null creates it, using its
     * context; later calls return that same holder and ignore their context argument.
     */
    public static TaggedHolder2 getInstance(Context context) {
        if (instance == null) {
            Object taggedInputValue2 = lock;
            synchronized (taggedInputValue2) {
                if (instance == null) {
                    instance = new TaggedHolder2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Merges every accepted write record that overlaps path into a tree laid out relative to path;
     * records that neither contain nor lie under path are skipped. For path /a, an overwrite at
     * /a/b is added at /b, and an overwrite at / contributes its /a child at the root.
     */
    public static ImmutableTree collectMatches(ArrayList<WriteRecord> blockers, WriteFilter serverDownloadTaskPredicate, Path2 path) {
        ImmutableTree tVar3 = ImmutableTree.EMPTY;
        for (WriteRecord blocker : blockers) {
            if (serverDownloadTaskPredicate.accepts(blocker)) {
                Path2 subQueryPathOrServerPatch = blocker.path;
                if (blocker.isOverwrite()) {
                    // An overwrite at or below path is placed at its offset from path; one above
                    // path is cut down to the child at path's offset and placed at the root.
                    tVar3 = path.contains(subQueryPathOrServerPatch) ? tVar3.addWrite(Path2.relative(path, subQueryPathOrServerPatch), blocker.getOverwrite()) : subQueryPathOrServerPatch.contains(path) ? tVar3.addWrite(Path2.EMPTY, blocker.getOverwrite().getChild(Path2.relative(subQueryPathOrServerPatch, path))) : tVar3;
                } else if (path.contains(subQueryPathOrServerPatch)) {
                    tVar3 = tVar3.addWrites(Path2.relative(path, subQueryPathOrServerPatch), blocker.getMerge());
                } else if (subQueryPathOrServerPatch.contains(path)) {
                    // A merge above path can only contribute when it fully defines the node at
                    // path; when the merge sits exactly at path, all of its writes apply at the
                    // root.
                    Path2 relativePath = Path2.relative(subQueryPathOrServerPatch, path);
                    if (relativePath.isEmpty()) {
                        tVar3 = tVar3.addWrites(Path2.EMPTY, blocker.getMerge());
                    } else {
                        NodeValue childNode = blocker.getMerge().getCompleteNode(relativePath);
                        if (childNode != null) {
                            tVar3 = tVar3.addWrite(Path2.EMPTY, childNode);
                        }
                    }

                }

            }
        }
        return tVar3;
    }

    /**
     * Runs the previously posted update right away, then posts the new one ahead of all other messages.
     */
    public final void postRunnable(ForegroundUpdate runnable) {
        // tertiary always holds the most recently posted task, and that task is run here before
        // the new one is created.
        ForegroundUpdateTask pendingPost = (ForegroundUpdateTask) this.tertiary;
        if (pendingPost != null) {
            pendingPost.run();
        }
        ForegroundUpdateTask postTaskImpl = new ForegroundUpdateTask((ForegroundController) this.primary, runnable);
        this.tertiary = postTaskImpl;
        ((Handler) this.secondary).postAtFrontOfQueue(postTaskImpl);
    }

    /**
     * Rejects an empty list through the state check and stores a read-only copy, so later changes
     * to the caller's list do not reach this holder.
     */
    public final void setAddresses(List addrsList) {
        String str = "addrs is empty";
        Preconditions3.checkState(str, !addrsList.isEmpty());
        this.primary = Collections.unmodifiableList(new ArrayList<>(addrsList));
    }

    /**
     * Walks path one key at a time, making a kind 14 cursor for each step whose parent is the
     * previous cursor; for path a/b it returns the cursor for b, whose parent is the cursor for a,
     * whose parent is this.
     */
    public final TaggedHolder2 subTree(Path2 path) {
        TaggedHolder2 root = this;
        NodeKey childKey4 = path.getFront();
        while (true) {
            TreeNode node = (TreeNode) root.tertiary;
            if (childKey4 == null) {
                return root;
            }
            // A missing child gets a fresh TreeNode that is not inserted into children here;
            // pruneEmptyNodes links it in once it holds a value.
            TreeNode tVar = node.children.containsKey(childKey4) ? (TreeNode) node.children.get(childKey4) : new TreeNode();
            byte b2 = 14;
            TaggedHolder2 tagged4 = new TaggedHolder2(b2, childKey4, root, tVar, false);
            path = path.popFront();
            root = tagged4;
            childKey4 = path.getFront();
        }
    }

    /**
     * Removes this node from its parent when it became empty, or adds it when it is not yet linked, then
     * repeats the same for the parent.
     */
    public final void pruneEmptyNodes() {
        TreeNode value = (TreeNode) this.tertiary;
        // A null parent marks the root, where the recursion stops.
        TaggedHolder2 parent = (TaggedHolder2) this.secondary;
        if (parent != null) {
            NodeKey nodeKey = (NodeKey) this.primary;
            TreeNode folderName2 = (TreeNode) parent.tertiary;
            // A node counts as empty when it has neither a value nor any children.
            boolean p = value.value == null && value.children.isEmpty();
            HashMap siblings = folderName2.children;
            boolean z2 = siblings.containsKey(nodeKey);
            // The walk up stops at the first ancestor whose membership does not change, so only
            // the affected part of the chain is touched.
            if (p) {
                if (z2) {
                    siblings.remove(nodeKey);
                    parent.pruneEmptyNodes();
                }
            } else if (!z2) {
                siblings.put(nodeKey, value);
                parent.pruneEmptyNodes();
            }
        }
    }

    /**
     * Checks run in order: both parameters and material must be set, the material length must
     * equal the parameter key size, and an ID in tertiary must be present exactly when the
     * parameters require one. Each failed check goes through BuildChecks.fail and returns null.
     */
    public final CachedResponse buildAesGcmKey() {
        if (this.primary != null && this.secondary != null) {
            if (((GcmParameters) this.primary).keySize != ((ByteSequence) ((GcmKeyMaterial) this.secondary).bytes).data.length) {
                BuildChecks.fail("Key size mismatch");
                return null;
            }
            if (((GcmParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary == null) {
                BuildChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (!((GcmParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
                BuildChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            } else {
                ByteSequence idRequirement;
                GcmVariant var = ((GcmParameters) this.primary).variant;
                // The variant picks the output prefix: none for NO_PREFIX, and a prefix built from
                // the ID in tertiary for STANDARD and LEGACY.
                if (var == GcmVariant.NO_PREFIX) {
                    idRequirement = OutputPrefix.EMPTY;
                } else if (var == GcmVariant.STANDARD) {
                    idRequirement = OutputPrefix.standard((Integer) this.tertiary);
                } else if (var == GcmVariant.LEGACY) {
                    idRequirement = OutputPrefix.legacy((Integer) this.tertiary);
                } else {
                    Preconditions4.failUnsupported("Unknown AesGcmParameters.Variant: ".concat(String.valueOf(var)));
                    return null;
                }
                return new CachedResponse((GcmParameters) this.primary, (GcmKeyMaterial) this.secondary, idRequirement, (Integer) this.tertiary);
            }
        } else {
            BuildChecks.fail("Cannot build without parameters and/or key material");
            return null;
        }
    }

    /**
     * Follows the same checks and prefix choice as buildAesGcmKey, with GCM-SIV parameter and
     * variant types.
     */
    public final GcmSivKey buildAesGcmSivKey() {
        if (this.primary != null && this.secondary != null) {
            if (((GcmSivParameters) this.primary).keySize != ((ByteSequence) ((GcmKeyMaterial) this.secondary).bytes).data.length) {
                BuildChecks.fail("Key size mismatch");
                return null;
            }
            if (((GcmSivParameters) this.primary).hasIdRequirement() && (Integer) tertiary == null) {
                BuildChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (!((GcmSivParameters) this.primary).hasIdRequirement() && (Integer) tertiary != null) {
                BuildChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            } else {
                ByteSequence idRequirement;
                GcmSivVariant var = ((GcmSivParameters) this.primary).variant;
                if (var == GcmSivVariant.NO_PREFIX) {
                    idRequirement = OutputPrefix.EMPTY;
                } else if (var == GcmSivVariant.STANDARD) {
                    idRequirement = OutputPrefix.standard((Integer) tertiary);
                } else if (var == GcmSivVariant.LEGACY) {
                    idRequirement = OutputPrefix.legacy((Integer) tertiary);
                } else {
                    Preconditions4.failUnsupported("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(var)));
                    return null;
                }

                return new GcmSivKey((GcmSivParameters) this.primary, (GcmKeyMaterial) this.secondary, idRequirement, (Integer) tertiary);
            }
        } else {
            BuildChecks.fail("Cannot build without parameters and/or key material");
            return null;
        }
    }

    /**
     * Synchronized so connection attempts on this holder do not overlap; tertiary is cleared
     * before each new attempt, and the string from the constructor is passed every time.
     */
    public final synchronized void connect(DeviceTarget connectToDevice, int eventCallback) {
        this.tertiary = null;
        ConnectionEventCallback iLbmbEventCallback = new ConnectionEventCallback(eventCallback);
        ConnectionListener iR5aListener = new ConnectionListener(this);
        ((ConnectionClient) this.primary).connect(connectToDevice, (String) this.secondary, iLbmbEventCallback, iR5aListener);
    }

    /**
     * Same checks as the GCM builders, but over SIV parameters, SIV key material and PrefixBytes
     * prefixes.
     */
    public final SivKey buildAesSivKey() {
        if (this.primary != null && this.secondary != null) {
            if (((SivParameters) this.primary).keySize != ((ByteBlock) ((SivKeyMaterial) this.secondary).bytes).data.length) {
                BuildChecks.fail("Key size mismatch");
                return null;
            }
            if (((SivParameters) this.primary).hasIdRequirement() && (Integer) tertiary == null) {
                BuildChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (!((SivParameters) this.primary).hasIdRequirement() && (Integer) tertiary != null) {
                BuildChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            } else {
                SivVariant var = ((SivParameters) this.primary).variant;
                ByteBlock idRequirement;
                if (var == SivVariant.NO_PREFIX) {
                    idRequirement = PrefixBytes.EMPTY;
                } else if (var == SivVariant.STANDARD) {
                    idRequirement = PrefixBytes.standard((Integer) tertiary);
                } else if (var == SivVariant.LEGACY) {
                    idRequirement = PrefixBytes.legacy((Integer) tertiary);
                } else {
                    Preconditions4.failUnsupported("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(var)));
                    return null;
                }

                return new SivKey((SivParameters) this.primary, (SivKeyMaterial) this.secondary, idRequirement, (Integer) tertiary);
            }
        } else {
            BuildChecks.fail("Cannot build without parameters and/or key material");
            return null;
        }
    }

    /**
     * The modulus must have exactly the bit length the parameters name, for example 2048 bits for
     * a 2048-bit parameter set; a mismatch throws GeneralSecurityException rather than returning
     * null.
     */
    public final RsaPkcs1PublicKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        if (this.primary != null) {
            if (this.secondary != null) {
                int lenModBits = ((BigInteger) this.secondary).bitLength();
                int requiredBits = ((RsaPkcs1Parameters) this.primary).modulusSize;
                if (lenModBits != requiredBits) {
                    // The capacity adds 56, the length of the two fixed text pieces (17 plus 39),
                    // to the digit counts of both numbers.
                    throw new GeneralSecurityException(StringFormat.appendInts(lenModBits, requiredBits, "Got modulus size ", ", but parameters requires modulus size ", new StringBuilder(String.valueOf(lenModBits).length() + 56 + String.valueOf(requiredBits).length())));
                } else if (((RsaPkcs1Parameters) this.primary).hasIdRequirement() && (Integer) this.tertiary == null) {
                    BuildChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (!((RsaPkcs1Parameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
                    BuildChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else {
                    RsaVariant df4Var = ((RsaPkcs1Parameters) this.primary).variant;
                    ByteBlock idRequirement;
                    if (df4Var == RsaVariant.NO_PREFIX) {
                        idRequirement = PrefixBytes.EMPTY;
                    } else if (df4Var == RsaVariant.STANDARD) {
                        idRequirement = PrefixBytes.standard((Integer) this.tertiary);
                    } else if (df4Var == RsaVariant.LEGACY || df4Var == RsaVariant.PREFIXED) {
                        idRequirement = PrefixBytes.legacy((Integer) this.tertiary);
                    } else {
                        Preconditions4.failUnsupported("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(df4Var)));
                        return null;
                    }
                    return new RsaPkcs1PublicKey(
                            (RsaPkcs1Parameters) this.primary,
                            (BigInteger) this.secondary,
                            idRequirement,
                            (Integer) this.tertiary);
                }
            }
            // Reached when parameters are set but the modulus in secondary is null.
            BuildChecks.fail("Cannot build without modulus");
            return null;
        }
        BuildChecks.fail("Cannot build without parameters");
        return null;
    }

    @Override
    public final void dispatch(RequestMetadata bundle) {
        // The listener event is not handled on the calling thread; it is wrapped in a task and run
        // on the call's executor.
        CallState taggedListener0 = (CallState) this.tertiary;
        TaskTracing.startTask();
        try {
            TaskTracing.attachTag();
            TaskTracing.linkIn();
            taggedListener0.callExecutor.execute(new ListenerTask(this, bundle));
        } catch (Throwable th) {
            // If closing the tracing span fails after the handoff failed, that second error is
            // attached as suppressed so the original one is the one thrown.
            try {
                TaskTracing.current.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        // Closes the tracing span after a successful handoff.
        TaskTracing.current.getClass();
    }

    @Override
    public final void onUploadComplete(String taggedInputValue6, int singleParIntValue, IOException exception, byte[] dataArray0, Map headersMap) {
        // secondary is the uploaded batch, tertiary the upload service and primary the app id.
        UploadBatch prepende10 = (UploadBatch) this.secondary;
        long BurgerTimeLong1 = prepende10.id;
        UploadService taggedListener1 = (UploadService) this.tertiary;
        String appId12 = (String) this.primary;
        taggedListener1.getScheduler().checkOnThread();
        taggedListener1.ensureReady();
        try {
            // A null body is treated as empty so the failure path can build a string from it.
            if (dataArray0 == null) {
                dataArray0 = new byte[0];
            }
            // Success means status 200 or 204 with no exception: the batch is deleted, and if the
            // network is up and more uploads are pending for this app the next one starts at once;
            // otherwise the next run is scheduled.
            if ((singleParIntValue == 200 || singleParIntValue == 204) && exception == null) {
                UploadStore classD101 = taggedListener1.store;
                UploadService.ensureInitialized(classD101);
                classD101.deleteBatch(BurgerTimeLong1);
                taggedListener1.getLogger().verbose.log(appId12, singleParIntValue, "Successfully uploaded batch from upload queue. appId, status");
                NetworkMonitor network = taggedListener1.network;
                UploadService.ensureInitialized(network);
                if (network.isConnected()) {
                    UploadStore classD102 = taggedListener1.store;
                    UploadService.ensureInitialized(classD102);
                    if (classD102.hasPendingUploads(appId12)) {
                        taggedListener1.uploadPending(appId12);
                        return;
                    }
                }
                taggedListener1.scheduleNext();
                return;
            }
            String bodyStr = new String(dataArray0, StandardCharsets.UTF_8);
            // At most 32 characters of the body are logged, and only when there is no exception; a
            // 500 reply with a long HTML page logs just its first 32 characters.
            String bodyPrefix = bodyStr.substring(0, Math.min(32, bodyStr.length()));

            taggedListener1.getLogger().warn.logDetailed("Network upload failed. Will retry later. appId, status, error", appId12, singleParIntValue, exception == null ? bodyPrefix : exception);
            UploadStore classD103 = taggedListener1.store;
            UploadService.ensureInitialized(classD103);
            // Failed batches are kept and marked for retry rather than deleted.
            classD103.markRetry(BurgerTimeLong1);
            taggedListener1.scheduleNext();
        } finally {
            // Runs on every path, including the early returns, so the uploading flag is always
            // cleared and the service always hears that this upload ended.
            taggedListener1.uploading = false;
            taggedListener1.finishUpload();
        }
    }

    /**
     * tertiary is an array of two-element [key, value] rows. The row whose key is the same object
     * as EntryKeys.CURRENT, compared by identity, gets its value replaced; if no row matches, the
     * array is copied into one longer by one and the pair goes in the last row, so two rows become
     * three with the new pair at index 2.
     */
    public final void putEntry(EntryValue entry) {
        int i = 0;
        Object[][] copy1;
        EntryKey kDMMID3;
        while (true) {
            copy1 = (Object[][]) this.tertiary;
            kDMMID3 = EntryKeys.CURRENT;
            if (i >= copy1.length) {
                i = -1;
                break;
            }
            if (kDMMID3 == copy1[i][0]) {
                break;
            }
            i++;
        }
        if (i == -1) {
            int length7 = copy1.length + 1;
            copy1 = (Object[][]) Array.newInstance(Object.class, length7, 2);
            Object[][] objArr21 = (Object[][]) this.tertiary;
            System.arraycopy(objArr21, 0, copy1, 0, objArr21.length);
            this.tertiary = copy1;
            i = copy1.length - 1;
        }
        copy1[i] = new Object[]{kDMMID3, entry};
    }

    /**
     * With no blockers and userId2 false, the cached write tree in primary answers directly;
     * otherwise the visible writes are recomputed from the record list in secondary.
     */
    public final NodeValue resolve(Path2 path, NodeValue obj1, List blockers, boolean userId2) {
        if (!blockers.isEmpty() || userId2) {
            ImmutableTree v0 = ((ImmutableTree) this.primary).childTree(path);
            // Without userId2, a path with no pending writes returns the base unchanged, and a
            // null base with no complete node at path yields null.
            if (!userId2) {
                if (v0.writes.isEmpty()) {
                    return obj1;
                } else if (obj1 == null && v0.getCompleteNode(Path2.EMPTY) == null) {
                    return null;
                }

            }
            // The filter drops records according to blockers and userId2 before collectMatches
            // merges the rest relative to path.
            VisibleWriteFilter IDbnResamplerParameters = new VisibleWriteFilter((byte) 7, blockers, path, userId2);
            ImmutableTree v1 = collectMatches((ArrayList) this.secondary, IDbnResamplerParameters, path);
            // Writes are applied over an empty node when there is no base, so a complete overwrite
            // can still produce a value.
            if (obj1 == null) {
                obj1 = PriorityLayer.EMPTY;
            }
            return v1.apply(obj1);
        }
        // A complete node at path in the cached tree already holds the answer, so the base is not
        // consulted.
        NodeValue user9 = ((ImmutableTree) this.primary).getCompleteNode(path);
        if (user9 != null) {
            return user9;
        } else {
            ImmutableTree v2 = ((ImmutableTree) this.primary).childTree(path);
            if (!v2.writes.isEmpty()) {
                if (obj1 == null) {
                    if (v2.getCompleteNode(Path2.EMPTY) == null) {
                        return null;
                    }

                    obj1 = PriorityLayer.EMPTY;
                }

                return v2.apply(obj1);
            } else {
                return obj1;
            }
        }
    }

    /**
     * Asks each parser in list order and returns the first orientation that is not -1; with no
     * buffer or no answer it returns -1.
     */
    @Override
    public final int readOrientation() throws IOException {
        ArrayList zi = (ArrayList) this.secondary;
        ByteBuffer byteBuffer0 = BufferUtil.rewound((ByteBuffer) this.primary);
        BytePool bytePool = (BytePool) this.tertiary;
        if (byteBuffer0 != null) {
            int siS = zi.size();
            for (int i = 0; i < siS; i++) {
                HeaderParser parser = (HeaderParser) zi.get(i);
                int iF;
                try {
                    // The finally block puts the buffer back at position 0 even when a parser
                    // throws, so every parser reads from the first byte.
                    iF = parser.getOrientation(byteBuffer0, bytePool);
                } finally {
                    ((Buffer) byteBuffer0).position(0);
                }
                if (iF != -1) {
                    return iF;
                }
            }
        }
        return -1;
    }

    @Override
    public final void release() {
        ((CallState) this.tertiary).owner.getClass();
    }

    @Override
    public final void invokeCallback(Object diliveryResult, ConfigTarget composeFunction02) {
        AttributeInstance bundle3 = (AttributeInstance) diliveryResult;
        // The configurator runs against a scope holding the key, target and value; its result is
        // stored before any deferred action runs.
        ConfigurationScope attributesxScope3 = new ConfigurationScope(bundle3.key, composeFunction02, bundle3.value);
        bundle3.configurator.invoke(attributesxScope3);
        bundle3.result = attributesxScope3.result;

        // Actions recorded by the configurator are applied to the target afterwards, in the order
        // they were recorded.
        for (DeferredAction attributesElement9 : (ArrayList<DeferredAction>) attributesxScope3.actions) {
            attributesElement9.target.apply(composeFunction02, attributesElement9.argument);
        }
    }

    @Override
    public final AttributeKey getKey() {
        return (AttributeKey) this.tertiary;
    }

    @Override
    public final void verifyPhoneNumber(VerificationResult taggedInputValue1) {
        // The token from the previous step is copied into the stored request before the request is
        // posted.
        TokenResult tokenResult = (TokenResult) taggedInputValue1;
        PhoneVerificationRequest phoneVerificationRequest4 = (PhoneVerificationRequest) this.primary;
        phoneVerificationRequest4.token = tokenResult.token;
        ApiClient classC31 = (ApiClient) ((ClientHolder) this.tertiary).client;
        // The callback reports outcomes to the status callback in secondary.
        VerificationCallback xddVar0 = new VerificationCallback((byte) 15, this, (StatusCallback) this.secondary, this, false);
        EndpointBase featureAvailabilityC32 = (ApiEndpoint) classC31.endpoint;
        String path3 = featureAvailabilityC32.buildUrl("/verifyPhoneNumber", (String) classC31.apiKey);

        JsonHttp.post(path3, phoneVerificationRequest4, xddVar0, new VerificationResponse(), (RequestConfig) featureAvailabilityC32.requestConfig);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        // The buffer is rewound first, so decoding starts at byte 0 even after header probing
        // moved it.
        ByteBuffer buffer = BufferUtil.rewound((ByteBuffer) this.primary);
        return BitmapDecoding.decode(new BufferInputStream(buffer), options, this);
    }

    @Override
    public final boolean containsImage() throws IOException {
        // Returns true as soon as any parser finds its header and false when the buffer is null or
        // no parser matches; the buffer is reset to position 0 after each parser.
        ArrayList list = (ArrayList) this.secondary;
        ByteBuffer bb = BufferUtil.rewound((ByteBuffer) this.primary);
        BytePool bytePool = (BytePool) this.tertiary;
        boolean flag = false;
        if (bb != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                HeaderParser parser = (HeaderParser) list.get(index);
                boolean found;
                try {
                    found = parser.hasHeader(bb, bytePool);
                } finally {
                    ((Buffer) bb).position(0);
                }
                if (found) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    public final void subscribe(MessageSource listener) {
        // Same executor handoff and tracing as dispatch, for a listener instead of request
        // metadata.
        CallState taggedListener0 = (CallState) this.tertiary;
        TaskTracing.startTask();
        try {
            TaskTracing.attachTag();
            TaskTracing.linkIn();
            taggedListener0.callExecutor.execute(new ListenerTask(this, listener));
        } catch (Throwable th) {
            try {
                TaskTracing.current.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TaskTracing.current.getClass();
    }

    @Override
    public final Object createSnapshot(Callback3 mutator) {
        // A new value comes from the factory, the caller's mutator is applied to it, and then it
        // is wrapped with the key and the stored mutator.
        Object returnValue = ((ComposeFunction0) this.primary).invoke();
        mutator.invoke(returnValue);
        return new AttributeInstance(
                (AttributeKey) this.tertiary,
                returnValue,
                (Callback3) this.secondary);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void startCall(FrameEvent statusCode2, CloseProgress reason0, RequestMetadata attachedJsonObject2) {
        // Wraps closeCall in a tracing span with the same suppressed-error handling as dispatch;
        // reason0 is not passed on.
        TaskTracing.startTask();
        try {
            TaskTracing.attachTag();
            closeCall(statusCode2, attachedJsonObject2);
        } catch (Throwable th) {
            try {
                TaskTracing.current.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TaskTracing.current.getClass();
    }

    public final void closeCall(FrameEvent reason1, RequestMetadata attachedMetadata1) {
        CallState taggedInputValue0 = (CallState) this.tertiary;
        // A deadline is only known when the deadline source holds one; otherwise user6 stays null
        // and no cancellation is turned into a deadline failure.
        CallDeadline user22 = taggedInputValue0.deadlineSource.deadline;
        taggedInputValue0.callOptions.getClass();
        CallDeadline user6 = null;
        if (user22 != null) {
            user6 = user22;
        }

        // A cancellation that happens once the deadline has passed is reported as a deadline failure.
        if (reason1.code == StatusCode.CANCELLED && user6 != null && user6.isExpired()) {
            TimeoutInsight qCtxC4 = new TimeoutInsight((byte) 1);
            taggedInputValue0.stream.appendInsight(qCtxC4);
            reason1 = FrameEvent.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. " + qCtxC4);
            // The rewritten status goes out with fresh, empty metadata instead of what the caller
            // supplied.
            attachedMetadata1 = new RequestMetadata();
        }
        TaskTracing.linkIn();
        // The close is delivered on the call's executor, in order with the other listener tasks.
        taggedInputValue0.callExecutor.execute(new CloseTask(this, reason1, attachedMetadata1));
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        return ImageTypes.detect((ArrayList) this.secondary, BufferUtil.rewound((ByteBuffer) this.primary));
    }

    /**
     * Reads bundle entries whose value equals the startup marker string, loads each key as a class
     * and keeps those implementing StartupComponent; other entries are ignored. Each kept class is
     * then created with one shared in-progress set, and a class that cannot be loaded ends
     * everything with a StartupException.
     */
    public final void discoverComponents(Bundle bndl) {
        HashSet<Class<?>> components2 = (HashSet<Class<?>>) this.secondary;
        String class0Str0 = ((Context) this.tertiary).getString(R.string.androidx_startup);
        if (bndl != null) {
            try {
                HashSet<Class<?>> tMP2 = new HashSet<Class<?>>();
                for (String startupKeyStr : bndl.keySet()) {
                    String startupValueStr = bndl.getString(startupKeyStr, null);
                    if (class0Str0.equals(startupValueStr)) {
                        Class<?> tAppCycle2 = Class.forName(startupKeyStr);
                        if (StartupComponent.class.isAssignableFrom(tAppCycle2)) {
                            components2.add(tAppCycle2);
                        }

                    }
                }

                for (Class<?> tAppCycle3 : components2) {
                    createComponent(tAppCycle3, tMP2);
                }

            } catch (ClassNotFoundException bundleReadException5) {
                throw new StartupException(bundleReadException5, (byte) 12);
            }

        }
    }

    @Override
    public final void onBundleResult(String bundle0Str0, Bundle rawLogEvent2) {
        CountDownLatch taggedInputValue0 = (CountDownLatch) this.tertiary;
        // Only "_ae" events count down, and only while logAppException has a latch in place.
        if (taggedInputValue0 != null && "_ae".equals(bundle0Str0)) {
            taggedInputValue0.countDown();
        }
    }

    /**
     * Depth-first creation: dependencies are created before the component itself, and results
     * cached in primary ensure each class is built once. For A depending on B depending on A, A
     * and B enter the in-progress set and the second visit to A throws the cycle error.
     */
    public final Object createComponent(Class<?> class01, HashSet<Class<?>> tMP0) {
        Object value;
        HashMap<Object, Object> components3 = (HashMap<Object, Object>) this.primary;
        boolean enabled = TraceState.isEnabled();
        try {
            if (enabled) {
                String simpleName5 = class01.getSimpleName();
                // Trace section names are cut to 127 characters, the longest Trace accepts.
                Trace.beginSection(simpleName5.length() > 127 ? simpleName5.substring(0, 127) : simpleName5);
            }

            if (tMP0.contains(class01)) {
                String messageStr0 = "Cannot initialize " + class01.getName() + ". Cycle detected.";
                throw new IllegalStateException(messageStr0);
            }

            if (!components3.containsKey(class01)) {
                tMP0.add(class01);
                try {
                    StartupComponent kn3Impl0 = (StartupComponent) class01.getDeclaredConstructor().newInstance();
                    List tMP3 = kn3Impl0.dependencies();
                    if (!tMP3.isEmpty()) {
                        for (Class<?> class07 : (List<Class<?>>) tMP3) {
                            if (!components3.containsKey(class07)) {
                                createComponent(class07, tMP0);
                            }

                        }
                    }

                    value = kn3Impl0.create((Context) this.tertiary);
                    // A class leaves the in-progress set only after it has been created, so a
                    // cycle is caught on any path back to it.
                    tMP0.remove(class01);
                    components3.put(class01, value);
                } catch (Throwable cfgException6) {
                    // Any failure here, including a cycle error raised by a dependency's nested
                    // call, is wrapped in StartupException.
                    throw new StartupException(cfgException6, (byte) 12);
                }

            } else {
                value = components3.get(class01);
            }
        } finally {
            Trace.endSection();
        }
        return value;
    }

    /**
     * Pre-order walk: this node is passed to the callback only when userId2 is true, and every
     * child below is always visited.
     */
    public final void traverse(TreeVisitor ihaCacheSyncBuilder, boolean userId2) {
        TaggedHolder2 folderName18 = this;
        if (userId2) {
            ((NodeCallback) ihaCacheSyncBuilder.callback).visit(folderName18, ihaCacheSyncBuilder.argument);
        }

        // Entries are copied to an array first, so the callback may change children without
        // breaking the iteration.
        Object[] objArr15 = ((TreeNode) folderName18.tertiary).children.entrySet().toArray();
        for (int i = 0; i < objArr15.length; i++) {
            Map.Entry entry4 = (Map.Entry) objArr15[i];
            byte byte12 = 14;
            TaggedHolder2 mappedWithParentValue8 = new TaggedHolder2(byte12, (NodeKey) entry4.getKey(), folderName18, (TreeNode) entry4.getValue(), false);
            mappedWithParentValue8.traverse(ihaCacheSyncBuilder, true);
        }
    }

    @Override
    public final String toString() {
        byte b = kind;
        String str6 = "";
        switch (b) {
            // For a tree cursor, prints the key name or "<anon>", a newline, then the node's
            // description indented with a tab.
            case 14:
                String prefixz;
                NodeKey key3 = (NodeKey) this.primary;
                if (key3 != null) {
                    prefixz = key3.name;
                } else {
                    prefixz = "<anon>";
                }

                StringBuilder sb0 = Errors.builderOf("", prefixz, "\n");

                sb0.append(((TreeNode) this.tertiary).describe("\t"));
                return sb0.toString();
            // Prints "name{a, b}". An array value is shown through deepToString with the outer
            // brackets removed: int[]{1, 2} becomes "[[1, 2]]" and then "[1, 2]".
            case 18:
                StringBuilder sb1 = new StringBuilder(32);
                sb1.append((String) this.primary);
                sb1.append('{');
                ValueNode node7 = (ValueNode) this.secondary;
                while (true) {
                    node7 = (ValueNode) node7.next;
                    if (node7 == null) {
                        return sb1.append('}').toString();
                    }
                    Object dataArray5 = node7.value;
                    sb1.append(str6);
                    if (dataArray5 != null && dataArray5.getClass().isArray()) {
                        String strDeepToString8 = Arrays.deepToString(new Object[]{dataArray5});
                        sb1.append(strDeepToString8, 1, strDeepToString8.length() - 1);
                    } else {
                        sb1.append(dataArray5);
                    }
                    str6 = ", ";
                }
            default:
                return super.toString();
        }
    }

    /**
     * Named references first try the float providers in secondary and then the integers in
     * primary; unknown names and other reference types give 0.0.
     */
    public final float getValue(ValueRef type0) {
        HashMap<String, Integer> integers0 = (HashMap<String, Integer>) this.primary;
        HashMap<String, FloatProvider> bang3 = (HashMap<String, FloatProvider>) this.secondary;
        if (type0 instanceof NamedRef) {
            String strJ5 = ((NamedRef) type0).getName();
            if (bang3.containsKey(strJ5)) {
                float v1 = bang3.get(strJ5).value();
                return v1;
            } else if (integers0.containsKey(strJ5)) {
                return integers0.get(strJ5).floatValue();
            } else {
                return 0.0f;
            }
        } else if (type0 instanceof ConstantRef) {
            float fM2 = ((ConstantRef) type0).getValue();
            return fM2;
        } else {
            return 0.0f;
        }
    }

    public final byte[] buildHandshakeRequest() {
        HashMap<String, String> currentUrn2 = (HashMap<String, String>) this.tertiary;
        URI wsUrl5 = (URI) this.primary;

        String path2 = wsUrl5.getPath();
        String queryStr3 = wsUrl5.getQuery();
        if (queryStr3 == null) {
            queryStr3 = "";
        } else {
            queryStr3 = "?".concat(queryStr3);
        }

        String completeResource9 = path2 + queryStr3;

        String host1 = wsUrl5.getHost();
        if (wsUrl5.getPort() != -1) {
            host1 = host1 + ":" + wsUrl5.getPort();
        }

        // Insertion order is kept, so the fixed headers are written first and in this order.
        LinkedHashMap<String, String> entityBody3 = new LinkedHashMap<String, String>();
        entityBody3.put("Host", host1);
        entityBody3.put("Upgrade", "websocket");
        entityBody3.put("Connection", "Upgrade");
        entityBody3.put("Sec-WebSocket-Version", "13");
        entityBody3.put("Sec-WebSocket-Key", (String) this.secondary);
        // Extra headers from tertiary are added only under names not already present, so they
        // cannot replace the fixed headers, though names that differ only in case are both kept.
        for (String key5 : currentUrn2.keySet()) {
            if (!entityBody3.containsKey(key5)) {
                entityBody3.put(key5, currentUrn2.get(key5));
            }

        }

        StringBuilder entityBodyHandshake3 = new StringBuilder(Errors.concat("GET ", completeResource9, " HTTP/1.1\r\n"));
        String handshake4 = new String();
        for (String key6 : entityBody3.keySet()) {
            handshake4 = Errors.appendAll(Errors.builderOf(handshake4, key6, ": "), entityBody3.get(key6), "\r\n");
        }

        // The extra CRLF ends the header block; the text is encoded with the platform default
        // charset.
        byte[] bytBias = entityBodyHandshake3.append(handshake4).toString().concat("\r\n").getBytes(Charset.defaultCharset());
        byte[] dstArr = new byte[bytBias.length];
        System.arraycopy(bytBias, 0, dstArr, 0, bytBias.length);
        return dstArr;
    }

    @Override
    public final void logAppException(Bundle analyticsLogEventParams4) {
        // The per-holder monitor in secondary lets only one event wait at a time, so tertiary
        // holds at most one latch.
        synchronized (this.secondary) {
            CrashlyticsHelper logWrapperK51 = CrashlyticsHelper.TYPE_FOUR;
            logWrapperK51.logVerbose("Logging event _ae to Firebase Analytics with params " + analyticsLogEventParams4);
            // The latch exists before the event is logged, so a callback that arrives right away
            // is still counted.
            this.tertiary = new CountDownLatch(1);
            ((MultiWrapper) this.primary).logEvent(analyticsLogEventParams4);
            logWrapperK51.logVerbose("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 ms; a timeout is only logged, and the method then returns as
                // it does on success.
                if (((CountDownLatch) this.tertiary).await(500L, TimeUnit.MILLISECONDS)) {
                    logWrapperK51.logVerbose("App exception callback received from Analytics listener.");
                } else {
                    logWrapperK51.logWarning(null, "Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }

            } catch (InterruptedException interrupted) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing the latch makes later "_ae" callbacks be ignored by onBundleResult.
            this.tertiary = null;
        }
    }

    /**
     * Rebuilds the path by walking up the parents: a root with a null key gives the empty path,
     * and any node that has a parent must have a key.
     */
    public final Path2 getPath() {
        TaggedHolder2 valueNode0 = (TaggedHolder2) this.secondary;
        NodeKey rawNode3 = (NodeKey) this.primary;
        if (valueNode0 != null) {
            Preconditions2.check(rawNode3 != null);
            return valueNode0.getPath().child(rawNode3);
        } else if (rawNode3 != null) {
            return new Path2(rawNode3);
        } else {
            return Path2.EMPTY;
        }
    }

    @Override
    public final void onResult(Object jsEngine7) {
        // Kind 19 installs a newly loaded engine; every other kind forwards its three slots to the
        // event target.
        switch (kind) {
            case 19:
                JsEngine carouselItem8 = (JsEngine) jsEngine7;
                DebugLog.log("loadNewJavascriptEngine (success): Trying to acquire lock");
                JsEngineManager classFJC11 = (JsEngineManager) this.tertiary;
                synchronized (classFJC11.lock) {
                    DebugLog.log("loadNewJavascriptEngine (success): Lock acquired");
                    // Under the manager's lock the load state is reset to 0 and the previous
                    // engine is marked destroyable only when it is a different engine from the one
                    // in primary.
                    classFJC11.loadState = 0;
                    JsEngineHolder previousEngine = classFJC11.currentEngine;
                    if (previousEngine != null && (JsEngineHolder) this.primary != previousEngine) {
                        DebugLog.log("New JS engine is loaded, marking previous one as destroyable.");
                        classFJC11.currentEngine.markDestroyable();
                    }

                    classFJC11.currentEngine = (JsEngineHolder) this.primary;
                    // Status is reported only when the feature flag is on and a reporter is set.
                    if ((Boolean) FeatureFlags.jsEngineStatusReporting.get()) {
                        StatusReporter ai1 = classFJC11.statusReporter;
                        if (ai1 != null) {
                            ConfigBuilder conBuilder2 = (ConfigBuilder) this.secondary;
                            conBuilder2.withFlag(true);
                            ai1.report(conBuilder2.getStatus());
                        }

                    }

                }

                DebugLog.log("loadNewJavascriptEngine (success): Lock released");
                return;
            default:
                ((EventTarget) jsEngine7).send((EventPayload) this.primary, (String) this.secondary, (String) this.tertiary);
                return;
        }
    }

    @Override
    public final void onError(String error2) {
        // The error string is parsed into a Status and passed to the failure callback in
        // secondary.
        Status status2 = StatusParser.parse(error2);
        ((StatusCallback) this.secondary).onFailure(status2);
    }
}
