/*
 * Holds a composable that draws with a given thickness and color, plus two helpers that decide how
 * a serial descriptor is written. RenderSpacer records per-parameter dirty bits, skips its body
 * when nothing changed, reuses a remembered draw object, and hands a w12 with its arguments to the
 * scope it gets back. resolveKind classifies a descriptor as polymorphic, list, map or object. It
 * calls unwrapInline to look past dh6.b and inline map-key descriptors before it decides whether
 * the key allows MAP.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SerialDescriptorUtils {
    public static final void RenderSpacer(fr4 modifier, float thickness, long color, w61 context, int changed,
            int defaults) {
        p33 composer = (p33) context;
        composer.Y(75144485);
        // Bits 1, 2 and 4 of defaults mark modifier, thickness and color as omitted. In changed
        // and dirty, modifier uses mask 0x6, thickness 0x30 and color 0x380.
        int modifierDefault = defaults & 1;
        int dirty;
        fr4 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int thicknessDefault = defaults & 2;
        if (thicknessDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.c(thickness) ? 32 : 16;
        }
        // Color gets 256 only when it is supplied and composer.e reports a change, otherwise 128;
        // an omitted color always gets 128.
        dirty |= (defaults & 4) == 0 && composer.e(color) ? 256 : 128;
        // The body runs unless every parameter group reads as unchanged, that is, unless dirty &
        // 0x93 equals 0x92; otherwise the else branch calls composer.Q.
        if (composer.N(dirty & 1, (dirty & 0x93) != 0x92)) {
            composer.S();
            // When changed bit 1 is set and composer.x() is false, the omitted values are not
            // recomputed; an omitted color only has its dirty bits cleared.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = cr4.a;
                }
                if (thicknessDefault != 0) {
                    thickness = t12.a;
                }
                // An omitted color is read through h21.f from hr9.a, and its dirty bits are
                // cleared so that the check below asks composer.e whether it changed.
                if ((defaults & 4) != 0) {
                    float defaultThickness = t12.a;
                    color = h21.f(hr9.a, composer);
                    dirty &= ~0x380;
                }
            }
            composer.q();
            fr4 sizedModifier = rp6.d(rp6.c(currentModifier, 1.0F), thickness);
            // The draw object is rebuilt when the thickness bits read 32, when the color bits read
            // 256, or when composer.e reports a change while the color bits are unknown. For
            // example, cleared color bits give 0 ^ 0x180 = 384, which is above 256, so composer.e
            // decides.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | (((dirty & 0x380 ^ 0x180) <= 256 || !composer.e(color)) && (dirty & 0x180) != 256 ? 0 : 1);
            Object drawAction = composer.K();
            // A new v12 is stored with g0 when invalid, or when K returns v61.a; otherwise the
            // remembered object is reused.
            if (invalid != 0 || drawAction == v61.a) {
                drawAction = new v12(thickness, color);
                composer.g0(drawAction);
            }
            vrd.c(sizedModifier, (d23) drawAction, composer, 0);
        } else {
            composer.Q();
        }
        // When r returns a scope, it receives a w12 with the resolved modifier, thickness and
        // color together with the original changed and defaults masks.
        kw5 scope = composer.r();
        if (scope != null) {
            scope.d = new w12(currentModifier, thickness, color, changed, defaults);
        }
    }

   /**
    * Checks for a polymorphic kind first, then list, then map; any other kind yields OBJ. For a
    * map, the key descriptor is unwrapped first. A key of kind ho5 or eh6.b gives MAP; any other
    * key gives LIST when format.a.d is set and otherwise throws the exception built by p2b.b.
    */
   public static final w18 resolveKind(dv3 format, ah6 descriptor) {
      descriptor.getClass();
      lld kind = descriptor.e();
      if (kind instanceof sl5) {
         return w18.POLY_OBJ;
      }
      if (Intrinsics.areEqual(kind, xy6.c)) {
         return w18.LIST;
      }
      if (Intrinsics.areEqual(kind, xy6.d)) {
         ah6 keyDescriptor = unwrapInline(descriptor.i(0), format.b);
         lld keyKind = keyDescriptor.e();
         if (keyKind instanceof ho5 || Intrinsics.areEqual(keyKind, eh6.b)) {
            return w18.MAP;
         } else if (format.a.d) {
            return w18.LIST;
         } else {
            throw p2b.b(keyDescriptor);
         }
      } else {
         return w18.OBJ;
      }
   }

   /**
    * Returns the descriptor unchanged unless its kind is dh6.b or it is inline. A dh6.b descriptor
    * is replaced by the recursively unwrapped descriptor of the serializer that nb5.a finds in
    * module for the class jzd.a returns, and it stays as it is when none is found. An inline
    * descriptor recurses into its element 0, so nested inline wrappers are all peeled.
    */
   public static final ah6 unwrapInline(ah6 descriptor, nb5 module) {
      descriptor.getClass();
      module.getClass();
      if (Intrinsics.areEqual(descriptor.e(), dh6.b)) {
         tx3 capturedClass = jzd.a(descriptor);
         ah6 contextual = null;
         if (capturedClass != null) {
            tx1 serializer = nb5.a(module, capturedClass);
            if (serializer != null) {
               contextual = serializer.getDescriptor();
            }
         }
         if (contextual != null) {
            ah6 unwrapped = unwrapInline(contextual, module);
            if (unwrapped != null) {
               return unwrapped;
            }
         }
      } else if (descriptor.isInline()) {
         descriptor = unwrapInline(descriptor.i(0), module);
      }

      return descriptor;
   }
}
