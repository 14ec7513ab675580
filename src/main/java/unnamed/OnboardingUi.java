/*
 * Defines three composable UI pieces: a full-width selectable card, a status label and a bullet
 * row. Each one opens a restart group on the composer and builds change flags from its arguments.
 * It then either emits its content or skips when nothing changed. Last, it registers a block that
 * re-runs the same call with the same arguments on recomposition. Colours come from the theme
 * value read through h21.a, so every piece follows the current colour scheme.
 */
package unnamed;

import android.content.Context;

import com.ralrofen.ship.clipboard.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class OnboardingUi {

  public static final void SelectionCard(boolean active, b23 onClick, w61 composeScope, int changed) {
    p33 composerImpl = (p33) composeScope;
    composerImpl.Y(719320782);
    // Each argument adds 4 or 2, and 32 or 16, depending on whether the composer reports it as
    // changed. A call where both are unchanged therefore yields 2|16 = 18 under mask 19.
    int iUpdateChangedFlags = (composerImpl.g(active) ? 4 : 2) | changed | (composerImpl.h(onClick) ? 32 : 16);
    // Content is emitted unless both arguments are unchanged and bit 1 is clear. In that case Q
    // skips the group and keeps the previous output.
    if (composerImpl.N(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 19) != 18)) {
      cr4 companion = cr4.a;
      float borderWidth = 1.0f;
      fr4 modifierFillMaxWidth = rp6.c(companion, 1.0f);
      g66 shape = h66.b(18.0f);
      l72 contextKey = h21.a;
      long containerColor = ColorsKt.containerColor((f21) composerImpl.j(contextKey), composerImpl);
      long borderColor;
      // An active card gets a 30% border from colour field A at width 1.0. An inactive card uses
      // field a at 50% with a heavier width, so active=false draws a 1.2-wide border.
      if (active) {
        // W and p(false) bracket each branch in its own keyed group, so the two branches keep
        // separate composer slots.
        composerImpl.W(1693931584);
        borderColor = x11.b(0.3f, ((f21) composerImpl.j(contextKey)).A);
        composerImpl.p(false);
      } else {
        composerImpl.W(1694020864);
        borderColor = x11.b(0.5f, ((f21) composerImpl.j(contextKey)).a);
        composerImpl.p(false);
        borderWidth = 1.2f;
      }
      x07.a(modifierFillMaxWidth, shape, containerColor, 0L, 0.0f, 0.0f, sod.a(borderWidth, borderColor), bxd.c(-2099752301, new SelectionCardBlock(onClick, active), composerImpl), composerImpl, 12582918, 56);
    } else {
      composerImpl.Q();
    }
    // r() closes the restart group. A non-null scope receives a block that calls SelectionCard
    // again with the original arguments when it must recompose.
    kw5 scopeUpdateEndRestartGroup = composerImpl.r();
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.d = new SelectionCardBlock(active, onClick, changed);
    }
  }

  public static final void StatusText(String text, boolean active, w61 composeScope, int changed) {
    p33 composerImpl = (p33) composeScope;
    composerImpl.Y(1275440348);
    int iUpdateChangedFlags = (composerImpl.f(text) ? 4 : 2) | changed;
    // The active bits are computed only when the caller left bits 48 empty, meaning it has not
    // already stated whether active changed.
    if ((changed & 48) == 0) {
      iUpdateChangedFlags |= composerImpl.g(active) ? 32 : 16;
    }
    if (composerImpl.N(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 19) != 18)) {
      long containerColor;
      long contentColor;
      // Active status uses primary container and secondary content colours. Inactive status uses
      // colour field a at 12% alpha with the normal text colour.
      if (active) {
        composerImpl.W(-932167380);
        l72 contextKey = h21.a;
        containerColor = ColorsKt.primaryColor((f21) composerImpl.j(contextKey), composerImpl);
        composerImpl.p(false);
        composerImpl.W(-931988851);
        contentColor = ColorsKt.secondaryColor((f21) composerImpl.j(contextKey), composerImpl);
        composerImpl.p(false);
      } else {
        composerImpl.W(-932103551);
        l72 contextKey = h21.a;
        containerColor = x11.b(0.12f, ((f21) composerImpl.j(contextKey)).a);
        composerImpl.p(false);
        composerImpl.W(-931926572);
        contentColor = ColorsKt.textColor((f21) composerImpl.j(contextKey), composerImpl);
        composerImpl.p(false);
      }
      x07.a(null, h66.a, containerColor, 0L, 0.0f, 0.0f, null, bxd.c(1693463201, new StatusTextContent(text, contentColor), composerImpl), composerImpl, 12582912, 121);
    } else {
      composerImpl.Q();
    }
    kw5 scopeUpdateEndRestartGroup = composerImpl.r();
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.d = new StatusTextBlock(changed, active, text);
    }
  }

  public static final void BulletItem(String text, w61 composeScope, int changed) {
    p33 composerImpl = (p33) composeScope;
    composerImpl.Y(2026085514);
    int iUpdateChangedFlags = changed | (composerImpl.f(text) ? 4 : 2);
    // Only the text argument contributes flags here, so mask 3 against 2 tests whether it is
    // unchanged.
    if (composerImpl.N(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 3) != 2)) {
      fr4 modifierFillMaxWidth = rp6.c(cr4.a, 1.0f);
      y80 verticalAlignment = xq4.L;
      p66 rowPolicy = o66.a(new pt(8.0f, true, new ae()), verticalAlignment, composerImpl, 54);
      int iHashCode = Long.hashCode(composerImpl.T);
      hg5 currentCompositionLocalScope = composerImpl.l();
      fr4 modifierMaterialize = oxd.d(composerImpl, modifierFillMaxWidth);
      composerImpl.a0();
      // While the composer is inserting, a new layout node is created; otherwise the existing node
      // is reused. The policy, local scope, hash key and modifier are then written into it in that
      // order.
      if (composerImpl.S) {
        composerImpl.k(w14.t0);
      } else {
        composerImpl.j0();
      }
      qyd.d(composerImpl, kd4.J, rowPolicy);
      qyd.d(composerImpl, kd4.I, currentCompositionLocalScope);
      qyd.d(composerImpl, kd4.M, Integer.valueOf(iHashCode));
      qyd.c(composerImpl);
      qyd.d(composerImpl, kd4.f, modifierMaterialize);
      l72 typographyKey = fk7.a;
      ia7 bulletStyle = ((dk7) composerImpl.j(typographyKey)).k;
      ey2 fontWeight = ey2.L;
      l72 colorKey = h21.a;
      TextStyleHolder.unused();
      // The bullet glyph is drawn first in colour field a, then the text in body colour. Both use
      // typography style k, and the text call receives only the text's change bits (flags & 14).
      f97.d("\u2022", null, ((f21) composerImpl.j(colorKey)).a, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, bulletStyle, composerImpl, 1572870, 0, 131002);
      ia7 textStyle = ((dk7) composerImpl.j(typographyKey)).k;
      f97.d(text, null, ColorsKt.bodyColor((f21) composerImpl.j(colorKey), composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, iUpdateChangedFlags & 14, 0, 131066);
      // p(true) ends the node group opened by a0 above.
      composerImpl.p(true);
    } else {
      composerImpl.Q();
    }
    kw5 scopeUpdateEndRestartGroup = composerImpl.r();
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.d = new StringBlock(text, changed, (byte) 8);
    }
  }
}
