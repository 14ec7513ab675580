/*
 * Keeps a render layer's transform and properties in step with its RenderOwner. setSize and
 * setPosition record new values, and invalidate registers the layer in one of the owner's lists
 * through setClipped(true). updateLayerProperties later pushes pivot, position, canvas and
 * direction into the shared LayerState, draws, and unregisters the layer. getMatrix rebuilds the
 * 4x4 transform lazily while hasPending is set. getInverseMatrix caches the inverse and marks a
 * non-invertible result with NaN.
 */
package unnamed;

import android.os.Build;

public final class GraphicsLayerImpl implements LayerListener {
    public int invalidateCount;
    public OutlineHolder pendingOutline;
    /**
     * While true, the next getMatrix call recomputes the transform; getMatrix clears it.
     */
    public boolean hasPending;
    /**
     * While true, getInverseMatrix recomputes instead of reusing its cached buffer.
     */
    public boolean inverseDirty;
    public boolean needsZOffset;
    public boolean released;
    public float[] inverseMatrix;
    /**
     * True while the layer sits in one of the owner's lists; invalidate does nothing while it is
     * set.
     */
    public boolean isAttached;
    public LayerState overflowLayerList;
    public final LayerHost layerHost;
    public final RenderOwner layerList;
    public BinaryOperation density;
    public Producer useOverflow;
    public long position;
    /**
     * Reused 16-float buffer that getMatrix writes in place and returns.
     */
    public final float[] matrixDirty;
    public DrawCanvas canvas;
    public LayoutDir direction;
    public final ClipRegion drawBlock;
    public long size;
    /**
     * Recomputed after each rebuild; lets getInverseMatrix skip inversion.
     */
    public boolean matrixIsIdentity;
    /**
     * Installed as the LayerState observer on each updateLayerProperties pass.
     */
    public final LayerCallback triggerCallback;

    public GraphicsLayerImpl(LayerState layerState, LayerHost layerHost, RenderOwner renderOwner, BinaryOperation binaryOperation, Producer producer) {
        this.overflowLayerList = layerState;
        this.layerHost = layerHost;
        this.layerList = renderOwner;
        this.density = binaryOperation;
        this.useOverflow = producer;
        this.position = 9223372034707292159L;
        this.matrixDirty = Matrices.identity();
        this.canvas = LogUtils.createCanvas();
        this.direction = LayoutDir.Ltr;
        this.drawBlock = new ClipRegion();
        this.size = SizeUtils.UNSPECIFIED;
        this.matrixIsIdentity = true;
        this.triggerCallback = new LayerCallback(this, 20);
    }

    public final float[] getInverseMatrix() {
        // The inverse buffer is allocated on first use.
        float[] inverseMatrix = this.inverseMatrix;
        if (inverseMatrix == null) {
            inverseMatrix = Matrices.identity();
            this.inverseMatrix = inverseMatrix;
        }
        if (!this.inverseDirty) {
            // When nothing changed, NaN in slot 0 records an earlier failed inversion, so null is
            // returned without inverting again.
            return Float.isNaN(inverseMatrix[0]) ? null : inverseMatrix;
        }
        this.inverseDirty = false;
        float[] matrix = getMatrix();
        // An identity transform is its own inverse.
        if (this.matrixIsIdentity) {
            return matrix;
        }
        if (!ResultUtils.invertMatrix(matrix, inverseMatrix)) {
            // Stores the failure so later calls, while inverseDirty stays false, also return null.
            inverseMatrix[0] = Float.NaN;
            return null;
        }
        return inverseMatrix;
    }

    // Rebuilds the layer transform from the pivot and the render layer's properties.
    public final float[] getMatrix() {
        boolean pending = this.hasPending;
        float[] matrix = this.matrixDirty;
        if (pending) {
            LayerState layerState = this.overflowLayerList;
            long pivotOffset = layerState.pivotOffset;
            LongVec renderLayer = layerState.renderLayer;
            // When the pivot offset, ignoring each half's sign bit, equals the sentinel constant,
            // the origin is derived from the current position instead.
            if ((0x7fffffff7fffffffL & pivotOffset) == 9205357640488583168L) {
                pivotOffset = CoroutineBuilders.packSize(ExceptionUtils.toSize(this.position));
            }
            // The packed long holds two float bit patterns: the high 32 bits give the x origin,
            // the low 32 the y origin.
            float originX = Float.intBitsToFloat((int) (pivotOffset >> 32));
            float originY = Float.intBitsToFloat((int) (pivotOffset & 0xffffffffL));
            float rotationY = renderLayer.getRotationY();
            float rotationX = renderLayer.getRotationX();
            float rotationZ = renderLayer.getRotationZ();
            float pivotX = renderLayer.getPivotX();
            float pivotY = renderLayer.getPivotY();
            float alpha = renderLayer.getAlpha();
            float shadowElevation = renderLayer.getShadowElevation();
            // Degrees to radians; each of the three angles gets its own sine and cosine.
            double angleZ = rotationZ * 0.017453292519943295;
            float sinZ = (float) Math.sin(angleZ);
            float cosZ = (float) Math.cos(angleZ);
            float negSinZ = -sinZ;
            float rotatedX = rotationX * cosZ - 0.0F * sinZ;
            float rotatedY = 0.0F * cosZ + rotationX * sinZ;
            double angleX = pivotX * 0.017453292519943295;
            float sinX = (float) Math.sin(angleX);
            float cosX = (float) Math.cos(angleX);
            float negSinX = -sinX;
            float sinZSinX = sinZ * sinX;
            float sinZCosX = sinZ * cosX;
            float cosZSinX = cosZ * sinX;
            float cosZCosX = cosZ * cosX;
            float offsetX = rotatedY * sinX + rotationY * cosX;
            float offsetZ = rotatedY * cosX + -rotationY * sinX;
            double angleY = pivotY * 0.017453292519943295;
            float sinY = (float) Math.sin(angleY);
            float cosY = (float) Math.cos(angleY);
            float negSinY = -sinY;
            // The getAlpha value scales entries 0 to 2 and getShadowElevation scales entries 4 to
            // 6; entries 8 to 10 are pure rotation.
            float m00 = (sinZSinX * sinY + cosX * cosY) * alpha;
            float m01 = sinY * cosZ * alpha;
            float m02 = (sinY * sinZCosX + cosY * negSinX) * alpha;
            float m10 = (cosY * sinZSinX + negSinY * cosX) * shadowElevation;
            float m11 = cosZ * cosY * shadowElevation;
            float m12 = (cosY * sinZCosX + negSinY * negSinX) * shadowElevation;
            float m20 = cosZSinX * 1.0F;
            float m21 = negSinZ * 1.0F;
            float m22 = cosZCosX * 1.0F;
            // A buffer shorter than 16 is left untouched, but hasPending is still cleared.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negOriginX = -originX;
                // The origin is subtracted before the transform and added back after it, so
                // rotation happens about the origin. Example: with getRotationZ, getPivotX and
                // getPivotY at 0 and both scales at 1, the upper part is identity. The translation
                // is then (getRotationY value, getRotationX value, 0).
                matrix[12] = m00 * negOriginX - originY * m10 + offsetX + originX;
                matrix[13] = m01 * negOriginX - originY * m11 + rotatedX + originY;
                matrix[14] = negOriginX * m02 - originY * m12 + offsetZ;
                matrix[15] = 1.0F;
            }
            this.hasPending = false;
            this.matrixIsIdentity = WindowUtils.isIdentity(matrix);
        }
        return matrix;
    }

    public final void invalidate() {
        // Only the first call between updates reaches the owner, because setClipped(true) sets
        // isAttached. A released layer is never re-registered.
        if (this.isAttached || this.released) {
            return;
        }
        this.layerList.invalidate();
        setClipped(true);
    }

    public final void setSize(long newSize) {
        RenderOwner renderOwner = this.layerList;
        // When the owner flags needsZOffset, a z offset of -4 is applied first, here and in
        // setPosition.
        if (renderOwner.needsZOffset) {
            renderOwner.setZOffset(-4.0F);
        }
        LayerState layerState = this.overflowLayerList;
        if (!PackedSizes.isEqual(layerState.size, newSize)) {
            layerState.size = newSize;
            long layerPosition = layerState.position;
            // Width is the high 32 bits of the packed size and height the low 32; they are passed
            // on either side of the stored layer position.
            layerState.renderLayer.setLayerPosition((int) (newSize >> 32), layerPosition, (int) (newSize & 0xffffffffL));
        }
        // API 26 and later redraw through LayerApi; older versions invalidate the whole owner.
        if (Build.VERSION.SDK_INT >= 26) {
            LayerApi.redrawLayer(renderOwner);
            return;
        }
        renderOwner.invalidate();
    }

    public final void setPosition(long newPosition) {
        // An unchanged position returns early, with no z offset change and no invalidation.
        if (PackedOffsets.isEqual(newPosition, this.position)) {
            return;
        }
        RenderOwner renderOwner = this.layerList;
        if (renderOwner.needsZOffset) {
            renderOwner.setZOffset(-4.0F);
        }
        this.position = newPosition;
        invalidate();
    }

    public final void setClipped(boolean attached) {
        // Acts only when the state changes, so repeating a value leaves the lists alone.
        if (attached != this.isAttached) {
            this.isAttached = attached;
            RenderOwner renderOwner = this.layerList;
            LayerList layerList = renderOwner.layerList;
            boolean useOverflow = renderOwner.useOverflow;
            // On removal, only when the owner does not use overflow, the layer leaves the main
            // list and the overflow list if one exists.
            if (!attached) {
                if (useOverflow) {
                    return;
                }
                layerList.remove(this);
                LayerList layerList2 = renderOwner.overflowLayerList;
                if (layerList2 != null) {
                    layerList2.remove(this);
                    return;
                }
                return;
            }
            // On addition, the layer goes to the overflow list when useOverflow is set, creating
            // that list on first need; otherwise it goes to the main list.
            if (useOverflow) {
                LayerList layerList3 = renderOwner.overflowLayerList;
                if (layerList3 == null) {
                    layerList3 = new LayerList();
                    renderOwner.overflowLayerList = layerList3;
                }
                layerList3.add(this);
                return;
            }
            layerList.add(this);
        }
    }

    public final void updateLayerProperties() {
        if (this.isAttached) {
            // Skipped when the size is unspecified or the layer state already has this position.
            // It runs before the position sync below, which would otherwise make the positions
            // equal and skip it.
            if (!SizeUtils.isEqual(this.size, SizeUtils.UNSPECIFIED) && !PackedOffsets.isEqual(this.overflowLayerList.position, this.position)) {
                LayerState layerState = this.overflowLayerList;
                // Each axis multiplies a float half of size by an int half of position. For
                // example, x 2.0 and y 1.0 pack to 0x400000003F800000, with the x bits high.
                float pivotX = Float.intBitsToFloat((int) (this.size >> 32)) * ((int) (this.position >> 32));
                float pivotY = Float.intBitsToFloat((int) (this.size & 0xffffffffL)) * ((int) (this.position & 0xffffffffL));
                long xBits = Float.floatToRawIntBits(pivotX);
                long packedPivot = (Float.floatToRawIntBits(pivotY) & 0xffffffffL) | (xBits << 32);
                if (!PackedOffset.isEqual(layerState.pivotOffset, packedPivot)) {
                    layerState.pivotOffset = packedPivot;
                    layerState.renderLayer.setAmbientShadowColor(packedPivot);
                }
            }
            LayerState layerState2 = this.overflowLayerList;
            DrawCanvas drawCanvas = this.canvas;
            LayoutDir layoutDir = this.direction;
            long position = this.position;
            long currentPosition = layerState2.position;
            LongVec renderLayer = layerState2.renderLayer;
            if (!PackedOffsets.isEqual(currentPosition, position)) {
                layerState2.position = position;
                long layerSize = layerState2.size;
                renderLayer.setLayerPosition((int) (layerSize >> 32), position, (int) (0xffffffffL & layerSize));
                // After a position change, a density equal to the same sentinel constant sets
                // padding and refreshes the state.
                if (layerState2.density == 9205357640488583168L) {
                    layerState2.padding = true;
                    layerState2.refresh();
                }
            }
            layerState2.canvas = drawCanvas;
            layerState2.layoutDirection = layoutDir;
            layerState2.observer = this.triggerCallback;
            // Draws with the freshly stored canvas, direction and observer. setClipped(false) then
            // takes the layer off the owner's list so a later invalidate can register it again.
            renderLayer.drawLayer(drawCanvas, layoutDir, layerState2, layerState2.drawParams);
            setClipped(false);
        }
    }
}
