/*
 * Packs many small deferred actions into one Invocable. The constructor stores a case number and a
 * payload; invoke switches on that number, casts the payload to the type that case expects and
 * runs that case. The cases cover web-socket teardown, listing class-loader resource roots
 * (directories, and jar files read as zip archives), saved-state bundles, snapshot observer
 * notification, ad styling, database lookup and node invalidation. Any Throwable raised inside a
 * case, checked ones included, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.app.RemoteAction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity;
import com.ralrofen.ship.clipboard.ui.activity.TagListActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.internal._UtilCommonKt;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

public final class SwitchInvoker implements Invocable {
    /**
     * Chooses the branch in invoke. Numbers 0 to 28 each have a case, and any other number reaches
     * the default branch.
     */
    public final int caseId;
    /**
     * Its runtime type must match what the chosen case casts it to; a mismatch throws
     * ClassCastException.
     */
    public final Object payload;

    public SwitchInvoker(Object obj, int i) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // The single try covers every case, so checked exceptions such as IOException from zip
        // parsing or reflective lookup failures escape without being declared.
        try {
            switch (this.caseId) {
                case 0:
                    return new Dimension(RoomTransactions.lerp(24, 16, ((FloatProvider) payload).invoke()));
                case 1:
                    BoundCall boundCall = (BoundCall) payload;
                    // Applies the stored receiver to the stored argument and returns the result
                    // unchanged.
                    return boundCall.receiver.call(boundCall.argument);
                case 2:
                    final PolySerializer serializer = (PolySerializer) payload;
                    // Builds an OPEN-kind descriptor named "kotlinx.serialization.Polymorphic"
                    // with no child descriptors. Its builder is another SwitchFunction on case 17
                    // of the same serializer, and the result is wrapped with the serializer's base
                    // class.
                    return new ContextDescriptor(DescriptorBuilders.build("kotlinx.serialization.Polymorphic", PolyKinds.OPEN, new Descriptor[0], new SwitchFunction(serializer, 17)), serializer.baseClass);
                case 3:
                    return ProcessDataManagerImpl.c((UuidGenerator) payload);
                case 4:
                    RealWebSocket realWebSocket = (RealWebSocket) payload;
                    List protocols = RealWebSocket.L;
                    // Returns Unit so the case still yields a value, as every case must.
                    realWebSocket.cancel();
                    return Unit.INSTANCE;
                case 5:
                    WebSocketWriter webSocketWriter = (WebSocketWriter) payload;
                    List protocols2 = RealWebSocket.L;
                    _UtilCommonKt.closeQuietly(webSocketWriter);
                    return Unit.INSTANCE;
                case 6:
                    ValueRef ref = (ValueRef) payload;
                    List protocols3 = RealWebSocket.L;
                    // Closes whatever the reference currently holds. The cast requires that value
                    // to be a Closeable.
                    _UtilCommonKt.closeQuietly((Closeable) ref.value);
                    return Unit.INSTANCE;
                case 7:
                    ((ConfigUpdateListenerRegistration) payload).remove();
                    return Unit.INSTANCE;
                case 8:
                    // Lists roots of a class-loader-backed file system. Each "file:" URL returned
                    // for the empty resource name becomes a directory root on the system file
                    // system. Each jar URL of a META-INF/MANIFEST.MF is parsed as a zip archive
                    // and becomes a zip file system rooted at ROOT.
                    final ClassLoaderFileSystem resourceFileSystem = (ClassLoaderFileSystem) payload;
                    final ClassLoader classLoader = resourceFileSystem.classLoader;
                    final FileSys systemFileSystem = resourceFileSystem.systemFileSystem;
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList arrayList = new ArrayList();
                    for (URL it : Collections.list(resources)) {
                        PairEntry directoryRoot = null;
                        // URLs with any other protocol, such as "jar:", yield no directory root
                        // here.
                        if (Intrinsics.areEqual(it.getProtocol(), "file")) {
                            String separator = PathValue.SEPARATOR;
                            directoryRoot = new PairEntry(systemFileSystem, PathConverters.toPath(new File(it.toURI())));
                        }
                        if (directoryRoot != null) {
                            arrayList.add(directoryRoot);
                        }
                    }
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList arrayList2 = new ArrayList();
                    for (URL it2 : Collections.list(resources2)) {
                        String url = it2.toString();
                        PairEntry jarRoot = null;
                        int bangIndex;
                        // Only URLs beginning with "jar:file:" that also contain a "!" are treated
                        // as jars; anything else yields no jar root.
                        if (StringFunctions.startsWith(url, "jar:file:", false)
                                && (bangIndex = StringUtilsKt.indexOf(6, url, "!")) != -1) {
                            String separator = PathValue.SEPARATOR;
                            // Drops the "jar:" prefix and everything from the "!" on. For example,
                            // "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" becomes "file:/x/a.jar".
                            PathValue jarPath = PathConverters.toPath(new File(URI.create(url.substring(4, bangIndex))));
                            final ReadHandle handle = systemFileSystem.openReadOnly(jarPath);
                            ZipFs zipFileSystem = null;
                            try {
                                long size = handle.size();
                                // The end record is at least 22 bytes long, so the latest position
                                // it can start is size - 22. A file shorter than 22 bytes is
                                // rejected outright.
                                long scanOffset = size - 22;
                                if (scanOffset < 0) {
                                    throw new IOException("not a zip: size=" + handle.size());
                                }
                                // 65558 is 22 plus the largest 16-bit comment length, 65535, so
                                // the scan reaches every start position a commented end record
                                // could have. For a 100000-byte jar the scan runs from offset
                                // 99978 down to 34442; for small files it stops at 0.
                                long stopOffset = Math.max(size - 65558, 0L);
                                // Scan backwards for the end of central directory record.
                                do {
                                    ByteReader eocdReader = new ByteReader(handle.source(scanOffset));
                                    CentralDirectory directory = null;
                                    int commentLength = 0;
                                    try {
                                        // Only a position whose first four little-endian bytes
                                        // equal the signature is parsed. Otherwise directory stays
                                        // null and the scan moves back one byte.
                                        if (eocdReader.readIntLe() == 101010256) {
                                            // The 16-bit fields are masked with 65535 so they read
                                            // as unsigned; a raw short of -1 becomes 65535.
                                            int diskNumber = eocdReader.readShortLe() & 65535;
                                            int diskWithCentralDir = eocdReader.readShortLe() & 65535;
                                            long entryCount = eocdReader.readShortLe() & 65535;
                                            int totalEntryCount = eocdReader.readShortLe() & 65535;
                                            // Archives split over several disks are rejected: both
                                            // disk numbers must be 0, and the two entry counts
                                            // must agree.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw new IOException("unsupported zip: spanned");
                                            }
                                            eocdReader.skip(4);
                                            // The mask reads the offset as an unsigned 32-bit
                                            // value, so an int of -1 becomes 4294967295 rather
                                            // than a negative offset.
                                            long centralDirOffset = eocdReader.readIntLe() & 4294967295L;
                                            commentLength = eocdReader.readShortLe() & 65535;
                                            directory = new CentralDirectory(entryCount, centralDirOffset, commentLength);
                                            // The comment is read only to consume it; its text is
                                            // discarded.
                                            eocdReader.readUtf8(commentLength);
                                        }
                                    } finally {
                                        eocdReader.close();
                                    }
                                    if (directory != null) {
                                        // The 20 bytes just before the 32-bit end record are
                                        // checked for the 64-bit locator. When it is present, the
                                        // directory built above is replaced by one read from the
                                        // 64-bit record.
                                        long locatorOffset = scanOffset - 20;
                                        if (locatorOffset > 0) {
                                            ByteReader locatorReader = new ByteReader(handle.source(locatorOffset));
                                            try {
                                                if (locatorReader.readIntLe() == 117853008) {
                                                    int zip64DiskWithCentralDir = locatorReader.readIntLe();
                                                    final long zip64EocdOffset = locatorReader.readLongLe();
                                                    int totalDisks = locatorReader.readIntLe();
                                                    // The 64-bit layout is accepted only for a
                                                    // single-disk archive whose directory is on disk 0.
                                                    if (totalDisks != 1 || zip64DiskWithCentralDir != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    ByteReader zip64Reader = new ByteReader(handle.source(zip64EocdOffset));
                                                    CentralDirectory zip64Directory;
                                                    try {
                                                        int signature = zip64Reader.readIntLe();
                                                        if (signature != 101075792) {
                                                            throw new IOException("bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(signature));
                                                        }
                                                        zip64Reader.skip(12);
                                                        int zip64DiskNumber = zip64Reader.readIntLe();
                                                        int zip64DiskWithCd = zip64Reader.readIntLe();
                                                        long zip64EntryCount = zip64Reader.readLongLe();
                                                        if (zip64EntryCount != zip64Reader.readLongLe() || zip64DiskNumber != 0 || zip64DiskWithCd != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        zip64Reader.skip(8);
                                                        // The 64-bit record supplies the entry count and
                                                        // directory offset, while the comment length is kept
                                                        // from the 32-bit record.
                                                        zip64Directory = new CentralDirectory(zip64EntryCount, zip64Reader.readLongLe(), commentLength);
                                                    } catch (Throwable error) {
                                                        try {
                                                            zip64Reader.close();
                                                        } catch (Throwable closeError) {
                                                            CommonUtils.addSuppressed(error, closeError);
                                                        }
                                                        throw error;
                                                    }
                                                    zip64Reader.close();
                                                    directory = zip64Directory;
                                                }
                                            } catch (Throwable error) {
                                                try {
                                                    locatorReader.close();
                                                } catch (Throwable closeError) {
                                                    CommonUtils.addSuppressed(error, closeError);
                                                }
                                                throw error;
                                            }
                                            locatorReader.close();
                                        }
                                        ArrayList entries = new ArrayList();
                                        // Reads exactly entryCount central-directory entries, one
                                        // after another, starting at the directory offset.
                                        ByteReader reader = new ByteReader(handle.source(directory.offset));
                                        try {
                                            long entryCount = directory.entryCount;
                                            for (long index = 0; index < entryCount; index++) {
                                                ZipEntryInfo entry = ZipFiles.readEntry(reader);
                                                // Each entry's local header must lie before the
                                                // central directory; otherwise the archive is
                                                // rejected.
                                                if (entry.offset >= directory.offset) {
                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                }
                                                PathValue root = ClassLoaderFileSystem.ROOT;
                                                // Entries whose path keepPath rejects are read but
                                                // left out of the index.
                                                if (PathFilters.keepPath(entry.path)) {
                                                    entries.add(entry);
                                                }
                                            }
                                        } catch (Throwable error) {
                                            try {
                                                reader.close();
                                            } catch (Throwable closeError) {
                                                CommonUtils.addSuppressed(error, closeError);
                                            }
                                            throw error;
                                        }
                                        reader.close();
                                        LinkedHashMap entryIndex = ZipFiles.buildIndex(entries);
                                        zipFileSystem = new ZipFs(jarPath, systemFileSystem, entryIndex);
                                        // The scan stops at the first valid record found moving
                                        // backwards, which is the one nearest the end of the file.
                                        break;
                                    }
                                    scanOffset--;
                                } while (scanOffset >= stopOffset);
                                // Reaching stopOffset without a valid record is an error. The
                                // catch below still closes the handle.
                                if (zipFileSystem == null) {
                                    throw new IOException("not a zip: end of central directory signature not found");
                                }
                            } catch (Throwable error) {
                                try {
                                    handle.close();
                                } catch (Throwable closeError) {
                                    CommonUtils.addSuppressed(error, closeError);
                                }
                                throw error;
                            }
                            try {
                                // On success the handle is closed and any close failure is
                                // ignored, so only parsing errors propagate.
                                handle.close();
                            } catch (Throwable ignored) {
                            }
                            PathValue root = ClassLoaderFileSystem.ROOT;
                            jarRoot = new PairEntry(zipFileSystem, root);
                        }
                        if (jarRoot != null) {
                            arrayList2.add(jarRoot);
                        }
                    }
                    // Jar roots are passed first and directory roots second.
                    return CollectionUtils.plus(arrayList2, arrayList);
                case 9:
                    return ((Callable) payload).call();
                case 10:
                    ((Runnable) payload).run();
                    return Unit.INSTANCE;
                case 11:
                    ExtensionsLoader extensionsLoader = (ExtensionsLoader) payload;
                    Class<?> loadClass = ((ClassLoader) extensionsLoader.loader).loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getWindowExtensionsMethod = loadClass.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> loadClass2 = ((ClassLoader) extensionsLoader.loader).loadClass("androidx.window.extensions.WindowExtensions");
                    // Returns true only when the provider class declares getWindowExtensions as a
                    // public method returning the WindowExtensions class. A missing class or
                    // method throws instead of returning false.
                    return Boolean.valueOf(getWindowExtensionsMethod.getReturnType().equals(loadClass2) && Modifier.isPublic(getWindowExtensionsMethod.getModifiers()));
                case 12:
                    SaveableEntry saveableEntry = (SaveableEntry) payload;
                    ValueSaver saver = saveableEntry.saver;
                    Object value = saveableEntry.value;
                    // A null value is not saved; the helper is called with the message instead.
                    if (value != null) {
                        return saver.save(saveableEntry, value);
                    }
                    IllegalStateHelper.throwIllegalState("Value should be initialized");
                    return null;
                case 13:
                    StateRegistryEntry registryEntry = (StateRegistryEntry) payload;
                    StateProvider provider = registryEntry.provider;
                    if (provider == null) {
                        return null;
                    }
                    // Starts from an empty bundle that the provider fills. An empty result is
                    // reported as null rather than as an empty bundle.
                    Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new PairEntry[0], 0));
                    provider.saveTo(bundle);
                    if (bundle.isEmpty()) {
                        return null;
                    }
                    return bundle;
                case 14:
                    return StateControllers.create((StateOwner) payload);
                case 15:
                    SavedStateOwner owner = (SavedStateOwner) payload;
                    owner.getLifecycle().addObserver(new OwnerObserver(owner, 0));
                    return Unit.INSTANCE;
                case 16:
                    BoundsNode node = (BoundsNode) payload;
                    // Stores the current bounds, and a separate snapshot of their four edges, on
                    // the node. Null bounds clear both fields.
                    Bounds bounds = (Bounds) NodeHelpers.currentValueOf(node, BoundsLocals.CURRENT);
                    node.bounds = bounds;
                    BoundsSnapshot snapshot = null;
                    if (bounds != null) {
                        snapshot = new BoundsSnapshot(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    }
                    node.boundsCopy = snapshot;
                    return Unit.INSTANCE;
                case 17:
                    SelectTagsActivity context = (SelectTagsActivity) payload;
                    int selectTagsMode = SelectTagsActivity.MODE;
                    // Styles the native ad view from this activity's drawable and colour
                    // resources. Case 24 builds the same style for TagListActivity.
                    NativeAdStyle style = new NativeAdStyle();
                    style.background = DrawableLoader.load(context, R.drawable.bg_ad_native);
                    style.titleColor = context.getColor(R.color.title1);
                    style.secondaryColor = context.getColor(R.color.second_title);
                    style.buttonBackground = new ColorDrawable(context.getColor(R.color.button_background));
                    return style;
                case 18:
                    return payload;
                case 19:
                    DescriptorImpl descriptor = (DescriptorImpl) payload;
                    return NodeHelpers.hashOf(descriptor, descriptor.typeParameters);
                case 20:
                    ShaderBrushHolder shaderHolder = (ShaderBrushHolder) payload;
                    // The size state is read three times. A shader is created only when the packed
                    // size differs from the fixed value compared here and is not empty; otherwise
                    // the result is null.
                    return ((PackedSize) shaderHolder.sizeState.getValue()).packedValue != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) shaderHolder.sizeState.getValue()).packedValue) ? shaderHolder.brush.createShader_uvyYCjk(((PackedSize) shaderHolder.sizeState.getValue()).packedValue) : null;
                case 21:
                    CancellableTask continuation = ((ResultHandleImpl) ((ResultHandle) payload)).continuation;
                    // The continuation is resumed only while it is active, so a finished one is
                    // never resumed again. TRUE is returned either way.
                    if (continuation.isActive()) {
                        continuation.resumeWith(DismissResult.Dismissed);
                    }
                    return Boolean.TRUE;
                case 22:
                    final SnapshotObserverRegistry registry = (SnapshotObserverRegistry) payload;
                    do {
                        // isNotifying is read and set under the lock. Because synchronized is
                        // reentrant, a nested call from an onChanged callback on the same thread
                        // sees true and skips the pass instead of re-entering it.
                        synchronized (registry.lock) {
                            if (!registry.isNotifying) {
                                registry.isNotifying = true;
                                try {
                                    ObjectVector scopes = registry.scopes;
                                    Object[] scopeArray = scopes.content;
                                    int scopeCount = scopes.size;
                                    for (int scopeIndex = 0; scopeIndex < scopeCount; scopeIndex++) {
                                        ObservedScope scope = (ObservedScope) scopeArray[scopeIndex];
                                        ScatterObjectSet changed = scope.changedValues;
                                        Invocable1 onChanged = scope.onChanged;
                                        Object[] elements = changed.elements;
                                        long[] metadata = changed.metadata;
                                        // Each metadata word holds eight one-byte slot controls.
                                        // The scan covers words 0 to length - 2, and an array
                                        // shorter than two words means there are no slots to
                                        // visit.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // Skip groups whose eight slots are all empty or deleted.
                                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // This gives 8 slots for every group before
                                                    // lastGroup and 7 for lastGroup itself. With
                                                    // lastGroup 3: group 2 gives ~(-1) >>> 31 = 0, so 8
                                                    // slots; group 3 gives ~0 >>> 31 = 1, so 7 slots.
                                                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                                        // A control byte below 128 marks an occupied slot,
                                                        // whose element sits at index group * 8 + slot.
                                                        if ((255 & word) < 128) {
                                                            onChanged.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only lastGroup has fewer than 8 slots, so this
                                                    // break ends the scan after it.
                                                    if (slotsInGroup != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Each scope's changed set is cleared after its callbacks
                                        // run, so a value is reported once per pass.
                                        changed.clear();
                                    }
                                    registry.isNotifying = false;
                                } catch (Throwable notifyError) {
                                    // The flag is reset before rethrowing, so a failing callback
                                    // does not block later notification passes.
                                    registry.isNotifying = false;
                                    throw notifyError;
                                }
                            }
                        }
                    } while (registry.drainChanges());
                    return Unit.INSTANCE;
                case 23:
                    ((Refreshable) payload).refresh();
                    return Unit.INSTANCE;
                case 24:
                    TagListActivity context2 = (TagListActivity) payload;
                    int tagListMode = TagListActivity.MODE;
                    NativeAdStyle style2 = new NativeAdStyle();
                    style2.background = DrawableLoader.load(context2, R.drawable.bg_ad_native);
                    style2.titleColor = context2.getColor(R.color.title1);
                    style2.secondaryColor = context2.getColor(R.color.second_title);
                    style2.buttonBackground = new ColorDrawable(context2.getColor(R.color.button_background));
                    return style2;
                case 25:
                    ApplicationModel holder = (DatabaseModel) payload;
                    Keys2 keys2 = AppDatabase.Companion;
                    Application app = holder.application;
                    // Asks the AppDatabase companion for the database built on the holder's
                    // Application.
                    return keys2.getDatabase(app);
                case 26:
                    ViewNode viewNode = (ViewNode) payload;
                    // Drops the pending action, invalidates the owner's layer and measurement,
                    // then marks the node detached. TRUE is returned afterwards.
                    viewNode.pendingAction = null;
                    CloseReasonParser.ownerOf(viewNode).invalidateLayer();
                    CloseReasonParser.ownerOf(viewNode).invalidateMeasurement();
                    CommonUtils.markDetached(viewNode);
                    return Boolean.TRUE;
                case 27:
                    ActionHelpers.apply((RemoteAction) payload);
                    return Unit.INSTANCE;
                case 28:
                    AttachableNode trackingNode = (TrackingNode) payload;
                    // A node that is not attached yields EMPTY without consulting the node.
                    return !trackingNode.isAttached() ? EmptyResults.EMPTY : ToastUtil.fromNode(trackingNode);
                default:
                    // Reached by any caseId outside 0 to 28.
                    return new PackedValue(((PackedSource) payload).packed());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so the checked-exception rules do not apply and any
     * Throwable leaves unchanged. It never returns normally; the RuntimeException return type only
     * lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
