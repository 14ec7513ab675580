/*
 * Keeps one list, mergedRanges, that different members read as different element types. The
 * delegate constructor fills it with native image wrappers, and appendRanges treats it as span
 * ranges and merges ranges that touch. findAssignable reads it as class pairs, and the animation
 * methods read it as keyframes. Each caller must fill it only with the element type that its
 * reading methods cast to. The no-argument constructor leaves it null until appendRanges creates
 * it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeImageList implements AnimatableSource {

    public ArrayList mergedRanges;

    /**
     * The text result is discarded. A RemoteException from either remote call is logged and ends
     * only that step, so the images may be collected only in part.
     */
    public NativeImageList(NativeAdDelegate delegate) {
        this.mergedRanges = new ArrayList<>();
        try {
            delegate.getText();
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
        try {
            for (Object obj : delegate.getImages()) {
                NativeImageBinder imageBinder = null;
                if (obj instanceof IBinder) {
                    IBinder iBinder = (IBinder) obj;
                    // Uses the local interface when the binder returns one of the expected type,
                    // and otherwise wraps the binder in a proxy; entries that are not binders are
                    // skipped.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                    if (queryLocalInterface instanceof NativeImageBinder) {
                        imageBinder = (NativeImageBinder) queryLocalInterface;
                    } else {
                        imageBinder = new NativeImageProxy(iBinder);
                    }
                }
                if (imageBinder != null) {
                    this.mergedRanges.add(new NativeImage(imageBinder));
                }
            }
        } catch (RemoteException e2) {
            AdsLog.error("", e2);
        }
    }

    /**
     * Appends the children of each group in list order, so ranges from neighbouring groups can
     * merge across the group boundary.
     */
    public final void appendAll(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            appendRanges(((RangeGroup) it.next()).getChildren());
        }
    }

    public final void appendRanges(List list) {
        // An empty input changes nothing, and does not even create the list.
        if (list.isEmpty()) {
            return;
        }
        if (this.mergedRanges == null) {
            this.mergedRanges = new ArrayList<>();
        }
        if (this.mergedRanges.isEmpty()) {
            this.mergedRanges.addAll(list);
            return;
        }
        int size = this.mergedRanges.size() - 1;
        SpanRange last = (SpanRange) this.mergedRanges.get(size);
        SpanRange first = (SpanRange) list.get(0);
        // Merges when the last stored range and the first new one share a kind and touch. For
        // example, a range at 5 of length 3 and a new one at 8 of length 4 become one range at 5
        // of length 7, and the rest of the input is appended after it.
        if (last.kind == first.kind && last.start + last.length == first.start) {
            this.mergedRanges.set(size, new SpanRange(last.kind, last.start, last.length + first.length));
            this.mergedRanges.addAll(list.subList(1, list.size()));
            return;
        }
        this.mergedRanges.addAll(list);
    }

    /**
     * Returns the matcher alone when objType is already assignable to it. Otherwise it collects,
     * in list order and without duplicates, each pair's second class when objType is assignable to
     * the pair's first and the second is assignable to the matcher.
     */
    public final synchronized java.util.ArrayList<java.lang.Class<?>> findAssignable(java.lang.Class<?> objType, java.lang.Class<?> matcher) {
        java.util.ArrayList<java.lang.Class<?>> result;
        result = new java.util.ArrayList<>();
        if (matcher.isAssignableFrom(objType)) {
            result.add(matcher);
            return result;
        }
        for (EntryPair pair : (ArrayList<EntryPair>) this.mergedRanges) {
            if (pair.first.isAssignableFrom(objType) && matcher.isAssignableFrom(pair.second) && !result.contains(pair.second)) {
                result.add(pair.second);
            }
        }
        return result;
    }

    @Override
    public final FrameAnimation createAnimation() {
        ArrayList keyframes = this.mergedRanges;
        // Only the first keyframe is checked: if it is static, a point animation is used even when
        // more keyframes follow. An empty list throws from get(0).
        if (((KeyframeEntry) keyframes.get(0)).isStatic()) {
            return new PointFrameAnimation(keyframes, (byte) 1);
        }
        return new PathFrameAnimation(keyframes);
    }

    @Override
    public final List getKeyframes() {
        // Returns the live list itself, so later changes show on both sides.
        return mergedRanges;
    }

    @Override
    public final boolean isStatic() {
        ArrayList keyframes = this.mergedRanges;
        // Static only when exactly one keyframe exists and that keyframe reports itself as static.
        return keyframes.size() == 1 && ((KeyframeEntry) keyframes.get(0)).isStatic();
    }

    public NativeImageList() {}
}
