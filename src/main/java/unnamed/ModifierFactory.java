/*
 * Static helpers for layout padding and view-model creation. The $default-style methods take a bit
 * mask in which each set bit replaces the matching argument with its default before delegating.
 * padding and its variants append a PaddingModifierElement with an inspector to an existing
 * modifier chain, and start and end padding resolve against the layout direction. createInstance
 * builds a view model reflectively through a public no-argument constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class ModifierFactory {
    public ModifierFactory() {}

    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical; the result repeats each value on both
     * sides, so (8, 4) gives 8, 4, 8, 4.
     */
    public static ConstantPaddingValues paddingSymmetricDefault(float horizontal, float vertical, int mask) {
        if ((mask & 1) != 0) {
            horizontal = 0;
        }
        if ((mask & 2) != 0) {
            vertical = 0;
        }
        return new ConstantPaddingValues(horizontal, vertical, horizontal, vertical);
    }

    public static ConstantPaddingValues paddingFromEdges(float end, float bottom, int mask) {
        // The first value defaults to 20 unless bit 1 is set, the second is always 0, and bits 4
        // and 8 zero end and bottom; for example, mask 8 with end 4 and bottom 9 yields 20, 0, 4,
        // 0.
        float f = (mask & 1) != 0 ? 0.0f : 20.0f;
        if ((mask & 4) != 0) {
            end = 0.0f;
        }
        float f2 = end;
        if ((mask & 8) != 0) {
            bottom = 0.0f;
        }
        return new ConstantPaddingValues(f, 0.0f, f2, bottom);
    }

    public static final float startPadding(PaddingValues paddingValues, LayoutDirection layoutDirection) {
        // In left-to-right layouts start is the left side; otherwise it is the right side.
        // endPadding mirrors this.
        return layoutDirection == LayoutDirection.Ltr ? paddingValues.leftPadding(layoutDirection) : paddingValues.rightPadding(layoutDirection);
    }

    public static final float endPadding(PaddingValues paddingValues, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? paddingValues.rightPadding(layoutDirection) : paddingValues.leftPadding(layoutDirection);
    }

    public static ViewModelBase createInstance(Class clazz) {
        try {
            clazz.getClass();
            Constructor constructor;
            try {
                // Only a constructor without parameters qualifies; if none exists, a runtime
                // exception naming the class is thrown.
                constructor = clazz.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                ReportTaskCallback.throwRuntimeWithCause("Cannot create an instance of ", clazz, e);
                return null;
            }
            // A non-public constructor is refused instead of having its access overridden.
            if (!Modifier.isPublic(constructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + clazz);
            }
            try {
                Object objNewInstance = constructor.newInstance(new Object[0]);
                objNewInstance.getClass();
                return (ViewModelBase) objNewInstance;
            } catch (InstantiationException e2) {
                ReportTaskCallback.throwRuntimeWithCause("Cannot create an instance of ", clazz, e2);
                return null;
            } catch (IllegalAccessException e3) {
                ReportTaskCallback.throwRuntimeWithCause("Cannot create an instance of ", clazz, e3);
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ModifierRef paddingSymmetricWithDefaults$default(ModifierRef modifierRef, float f, float f2, int i) {
        // Unset bits keep the caller's values; for example, mask 3 yields zero padding on all
        // sides.
        if ((i & 1) != 0) {
            f = 0;
        }
        if ((i & 2) != 0) {
            f2 = 0;
        }
        return paddingSymmetric(modifierRef, f, f2);
    }

    public static ModifierRef paddingEdgesWithDefaults$default(ModifierRef modifierRef, float f, float horizontal, float f2, float f3, int i) {
        // Bits 1, 2, 4 and 8 each reset one of the four edge values to 0 before delegating to
        // paddingEdges.
        if ((i & 1) != 0) {
            f = 0;
        }
        if ((i & 2) != 0) {
            horizontal = 0;
        }
        if ((i & 4) != 0) {
            f2 = 0;
        }
        if ((i & 8) != 0) {
            f3 = 0;
        }
        return paddingEdges(modifierRef, f, horizontal, f2, f3);
    }

    public static final ModifierRef paddingValues(ModifierRef modifierRef, PaddingValues paddingValues) {
        return modifierRef.then(new PaddingValuesModifierElement(paddingValues, new InspectorLambda(paddingValues, (byte) 4)));
    }

    public static final ModifierRef padding(ModifierRef modifierRef, float f) {
        // Applies one value to all four sides.
        return modifierRef.then(new PaddingModifierElement(f, f, f, f, new UniformPaddingInspector(f)));
    }

    public static final ModifierRef paddingSymmetric(ModifierRef modifierRef, float f, float f2) {
        return modifierRef.then(new PaddingModifierElement(f, f2, f, f2, new PairPaddingInspector(f, f2, (byte) 1)));
    }

    public static final ModifierRef paddingEdges(ModifierRef modifierRef, float f, float horizontal, float f2, float f3) {
        return modifierRef.then(new PaddingModifierElement(f, horizontal, f2, f3, new EdgePaddingInspector(f, horizontal, f2, f3)));
    }

    public ModifierFactory(int i) {}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
