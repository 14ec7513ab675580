/*
 * Matches the current clipboard source against a list of clips and reacts to the result.
 * dispatchMedia resolves the source, asks containsMatch whether a text or URI source already
 * appears among the clips, and either notifies a change or launches background work for image
 * clips. checkOnce caches a single collation comparison in an AtomicReference.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ShareAttachmentUtil {

    /**
     * Does nothing for an empty list or when no source resolves. A text source, or a URI source
     * with a non-blank URI, that matches a clip triggers ClipboardUtils.notifyChanged. A URI
     * source without a usable URI instead launches work on the default dispatcher, but only when
     * the list holds an image clip, passing the application context and the list converted by
     * CollectionUtils.toList.
     */
    public static void dispatchMedia(Context appContext, List media) {
        rf1 dispatcher = AppDispatchers.DEFAULT;
        et1 coroutineContext = Contexts.DEFAULT;
        ma3 scope = Scopes.DEFAULT;
        dispatcher.getClass();
        scope.getClass();
        if (media.isEmpty()) return;
        ClipSource resolve = new ClipSourceResolver(appContext).resolve();
        if (resolve == null) return;
        if (resolve instanceof TextSource) {
            if (containsMatch(resolve, media, null)) {
                ClipboardUtils.notifyChanged(appContext);
                return;
            }
            return;
        }
        if (!(resolve instanceof UriSource)) {
            UnreachableKt.unreachable();
            return;
        }
        String uri = ((UriSource) resolve).uri;
        if (uri != null && !StringsKt.isBlank(uri)) {
            if (containsMatch(resolve, media, null)) {
                ClipboardUtils.notifyChanged(appContext);
            }
        } else {
            if (media.isEmpty()) {
                return;
            }
            // Launch only when the list holds at least one image
            Iterator iterator = media.iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (!((Clip) iterator.next()).isImage());
            Coroutines.launch(dispatcher, null, null, new ClipboardSuspendLambda(appContext.getApplicationContext(), resolve, CollectionUtils.toList(media), scope, null, (byte) 3), 3);
        }
    }

    /**
     * Text sources match a non-image clip whose content equals the text, or whose non-empty
     * content hash equals the text's hash; empty text never matches. URI sources match an image
     * clip whose non-empty image hash, non-empty content hash or legacy identity equals the key.
     * The key is mediaInfoStorageValue when it is not blank, otherwise the source URI; with
     * neither, nothing matches.
     */
    public static final boolean containsMatch(ClipSource clipSource, Collection collection, String mediaInfoStorageValue) {
        if (collection.isEmpty()) {
            return false;
        }
        if (clipSource instanceof TextSource) {
            String str = ((TextSource) clipSource).text;
            if (str.length() == 0) {
                return false;
            }
            String strHashOf = ContentHashes.hashOf(str);
            Iterable iterable = collection;
            if (((Collection) iterable).isEmpty()) {
                return false;
            }
            for (Object obj : iterable) {
                Clip clip = (Clip) obj;
                if (!clip.isImage() && (Intrinsics.areEqual(clip.getContent(), str) || (clip.getContentHash().length() > 0 && Intrinsics.areEqual(clip.getContentHash(), strHashOf)))) {
                    return true;
                }
            }
            return false;
        }
        if (!(clipSource instanceof UriSource)) {
            UnreachableKt.unreachable();
            return false;
        }
        if (mediaInfoStorageValue == null || StringsKt.isBlank(mediaInfoStorageValue)) {
            String str2 = ((UriSource) clipSource).uri;
            mediaInfoStorageValue = (str2 == null || StringsKt.isBlank(str2)) ? null : str2;
            if (mediaInfoStorageValue == null) {
                return false;
            }
        }
        Iterable iterable2 = collection;
        if (((Collection) iterable2).isEmpty()) {
            return false;
        }
        Iterator it = iterable2.iterator();
        while (it.hasNext()) {
            Clip clip2 = (Clip) it.next();
            if (clip2.isImage()) {
                String imageHash = clip2.getImageHash();
                if (!(imageHash.length() > 0)) {
                    imageHash = null;
                }
                String contentHash = clip2.getContentHash();
                if (!(contentHash.length() > 0)) {
                    contentHash = null;
                }
                String legacyIdentity = clip2.getLegacyImageIdentity();
                // Empty hashes were set to null above, so they are left out of the candidate list
                // instead of being compared.
                Iterator it2 = ((ArrayList) ListUtils.listOfNotNull((Object[]) new String[]{imageHash, contentHash, legacyIdentity})).iterator();
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual((String) it2.next(), mediaInfoStorageValue)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The comparison runs once per cache. The first call stores whether the default sort order
     * collates after value, and later calls return that stored Boolean whatever value they pass.
     */
    public static boolean checkOnce(AtomicReference cache, String value) {
        if (cache.get() != null) {
            return ((Boolean) cache.get()).booleanValue();
        }
        boolean z = Collation.compare(AppContainer.get().getDefaultSortOrder(), value) > 0;
        cache.set(z);
        return z;
    }
}
