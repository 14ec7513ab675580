/*
 * Composes a content container in two layers: PaywallContentDefault fills in defaults and calls
 * PaywallContent, which then delegates the drawing to ContentLayout.render. PaywallContent records
 * change flags for each argument and remembers a SwitchingLambda built from sizeKey and colors.
 * Each function opens a restart group. When the composer returns a scope, the function stores a
 * restarter holding its arguments, so the group can be re-run on its own. nextIndexOrZero is a
 * separate lookup that maps 0 through 12 to the next integer.
 */
package unnamed;

public abstract class ComposableHost {
   public static final EmptyModifierImpl EmptyModifier = new EmptyModifierImpl();

   public static final void PaywallContent(SizeKey sizeKey, ModifierRef modifier, ShapeSpec shape, ConstantPaddingValues contentPadding, TypographySpec typography, ColorSpec colors, InteractionState interactionSource, boolean isLoading, ScrollStateRef scrollState, Callback3 content, ComposeScope _composer, int _changed, int _changed1) {
      ComposerImpl $composer = (ComposerImpl)_composer;
      $composer.startRestartGroup(-2072102870);
      int $dirty;
      // Each argument owns a three-bit group of $dirty. When the caller's flags leave a group
      // empty, it gets 4 if the composer saw a change and 2 if not. For example, sizeKey uses bits
      // 1-3 (4 or 2) and modifier uses bits 4-6 (32 or 16).
      if ((_changed & 6) == 0) {
         $dirty = ($composer.changed(sizeKey) ? 4 : 2) | _changed;
      } else {
         $dirty = _changed;
      }

      if ((_changed & 48) == 0) {
         $dirty |= ($composer.changed(modifier) ? 32 : 16);
      }

      if ((_changed & 384) == 0) {
         $dirty |= ($composer.changed(shape) ? 256 : 128);
      }

      if ((_changed & 3072) == 0) {
         $dirty |= ($composer.changed(contentPadding) ? 2048 : 1024);
      }

      if ((_changed & 24576) == 0) {
         $dirty |= ($composer.changedValue(false) ? 16384 : 8192);
      }

      if ((_changed & 196608) == 0) {
         $dirty |= ($composer.changed(typography) ? 131072 : 65536);
      }

      if ((_changed & 1572864) == 0) {
         $dirty |= ($composer.changed(colors) ? 1048576 : 524288);
      }

      if ((_changed & 12582912) == 0) {
         $dirty |= ($composer.changed(interactionSource) ? 8388608 : 4194304);
      }

      if ((_changed & 100663296) == 0) {
         $dirty |= ($composer.changedValue(isLoading) ? 67108864 : 33554432);
      }

      if ((_changed & 805306368) == 0) {
         $dirty |= ($composer.changed(scrollState) ? 536870912 : 268435456);
      }

      // content gets a second word because the ten earlier groups already fill $dirty up to bit
      // 30.
      int $dirty1;
      if ((_changed1 & 6) == 0) {
         $dirty1 = _changed1 | ($composer.changedInstance(content) ? 4 : 2);
      } else {
         $dirty1 = _changed1;
      }

      int changedFlag = 1;
      // The mask keeps bit 0 and the lowest bit of each group. It equals 306783378 only when bit 0
      // is clear and every group reads 2, and the body is skipped only if content's group in
      // $dirty1 also reads 2.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty1 & 3) != 2)) {
         $composer.startDefaults();
         if ((_changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
         }

         $composer.endDefaults();
         // flags of sizeKey and colors, shifted into the low bits
         int $mask = $dirty & 0xe | $dirty >> 15 & 0x70;
         // invalid is 1 when the sizeKey or colors group reports a change (4), or when its state
         // is uncertain and the composer confirms a change. In either case the cached
         // SwitchingLambda is rebuilt from the new values.
         int invalid = ((($mask & 0xe ^ 6) > 4 && $composer.changed(sizeKey)) || ($mask & 6) == 4 ? 1 : 0)
               | ((($mask & 0x70 ^ 0x30) <= 32 || !$composer.changed(colors)) && ($mask & 0x30) != 32 ? 0 : changedFlag);
         Object value = $composer.rememberedValue();
         if (invalid != 0 || value == ComposerEmpty.VALUE) {
            value = new SwitchingLambda(new SizeColorBinding(sizeKey, colors));
            $composer.updateRememberedValue(value);
         }

         SwitchingLambda background = (SwitchingLambda)value;
         // Shifting right by 3 drops the sizeKey group, which render does not take, so the
         // remaining groups realign: modifier's 32 becomes 4 and shape's 256 becomes 32. The
         // second word takes colors through >> 18 and content's flag through << 3.
         int $dirty2 = $dirty >> 3;
         ContentLayout.render(
            modifier,
            shape,
            background,
            contentPadding,
            interactionSource,
            isLoading,
            scrollState,
            typography,
            colors,
            content,
            $composer,
            $dirty2 & 0xe | 0x30000 | $dirty2 & 0x70 | $dirty & 0x1c00 | 0xe000 & $dirty | 0x380000 & $dirty2 | 0x1c00000 & $dirty2
               | $dirty2 & 0xe000000 | $dirty << 12 & 0x70000000,
            $dirty >> 18 & 0xe | $dirty1 << 3 & 0x70
         );
      } else {
         $composer.skipToGroupEnd();
      }

      RestartScope endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The restarter lets the runtime re-invoke PaywallContent with the same arguments and the
         // original flag words when only this group needs recomposing.
         endRestartGroup.updateBlock = new PaywallContentRestarter(sizeKey, modifier, shape, contentPadding, typography, colors, interactionSource, isLoading, scrollState, content, _changed, _changed1);
      }
   }

   public static final void PaywallContentDefault(SizeKey sizeKey, ModifierRef modifier, ShapeSpec shape, ConstantPaddingValues contentPadding, TypographySpec typography, ColorSpec colors, InteractionState interactionSource, boolean isLoading, Callback3 content, ComposeScope _composer, int _changed) {
      ComposerImpl $composer = (ComposerImpl)_composer;
      $composer.startRestartGroup(1485410512);
      // Only sizeKey and content are compared here; the other groups are ORed in as constant
      // flags. content's 536870912 or 268435456 sits in bits 28-29 of this same word.
      int $dirty = _changed | ($composer.changed(sizeKey) ? 4 : 2) | 0x6596cb0 | ($composer.changedInstance(content) ? 536870912 : 268435456);
      ModifierRef modifierValue;
      ShapeSpec shapeValue;
      ConstantPaddingValues paddingValue;
      TypographySpec typographyValue;
      ColorSpec colorsValue;
      InteractionState interactionValue;
      if ($composer.shouldExecute($dirty & 1, (306783379 & $dirty) != 306783378)) {
         $composer.startDefaults();
         int $dirtyMasked;
         // When the defaults pass is skipped, the caller's arguments are kept. Otherwise shape,
         // padding (all zeros), interaction state, modifier, typography and colors take default
         // values, and isLoading is set to true.
         if ((_changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            $dirtyMasked = $dirty & 0xfe38fc7f;
            modifierValue = modifier;
            shapeValue = shape;
            paddingValue = contentPadding;
            typographyValue = typography;
            colorsValue = colors;
            interactionValue = interactionSource;
         } else {
            shapeValue = ShapeDefaults.current($composer);
            paddingValue = new ConstantPaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            InteractionContext interactionContext = InteractionContexts.current($composer);
            boolean contextChanged = $composer.changed(interactionContext);
            // The InteractionState is rebuilt only when the interaction context changes or nothing
            // has been cached yet.
            Object value = $composer.rememberedValue();
            if (contextChanged || value == ComposerEmpty.VALUE) {
               value = new InteractionState(interactionContext);
               $composer.updateRememberedValue(value);
            }

            interactionValue = (InteractionState)value;
            $dirtyMasked = $dirty & 0xfe38fc7f;
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            DefaultTypographySpec defaultTypography = ComponentDefaults.typography;
            colorsValue = ComponentDefaults.colors;
            modifierValue = defaultModifier;
            isLoading = true;
            typographyValue = defaultTypography;
         }

         $composer.endDefaults();
         // 0xffffffe clears bit 0 and bits 28-31 of the first word, while >> 27 & 0xe moves
         // content's flag into the second word. So 536870912 becomes 4 and 268435456 becomes 2,
         // matching the _changed1 layout that PaywallContent expects.
         PaywallContent(sizeKey, modifierValue, shapeValue, paddingValue, typographyValue, colorsValue, interactionValue, isLoading, ScrollStates.remember($composer), content, $composer, 0xffffffe & $dirtyMasked, $dirtyMasked >> 27 & 0xe);
      } else {
         $composer.skipToGroupEnd();
         modifierValue = modifier;
         shapeValue = shape;
         paddingValue = contentPadding;
         typographyValue = typography;
         colorsValue = colors;
         interactionValue = interactionSource;
      }

      RestartScope endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateBlock = new PaywallContentDefaultRestarter(sizeKey, modifierValue, shapeValue, paddingValue, typographyValue, colorsValue, interactionValue, isLoading, content, _changed);
      }
   }

   /**
    * Returns flag + 1 for 0 through 12 and 0 for anything else. For example, 5 gives 6, while 13
    * or -1 give 0.
    */
   public static int nextIndexOrZero(int flag) {
      switch (flag) {
         case 0:
            return 1;
         case 1:
            return 2;
         case 2:
            return 3;
         case 3:
            return 4;
         case 4:
            return 5;
         case 5:
            return 6;
         case 6:
            return 7;
         case 7:
            return 8;
         case 8:
            return 9;
         case 9:
            return 10;
         case 10:
            return 11;
         case 11:
            return 12;
         case 12:
            return 13;
         default:
            return 0;
      }
   }
}
