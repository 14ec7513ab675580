/*
 * Packs many small one-argument functions into one class: the byte id chosen at construction picks
 * a branch in invoke, which casts the argument to the type that branch expects. Each branch then
 * either builds and returns a value or changes the argument in place and returns the shared unit
 * value sl7.a. Examples are turning map entries into key:value text, two-number lists into r34 or
 * s54 pairs, configuring lv3 flags or an OkHttp builder, and choosing a Clip's hash. A wrong
 * argument type for the id fails with ClassCastException.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import kotlin.collections.CollectionsKt;

public final class ActionInvoker implements d23 {
  /**
   * Read on every invoke; any value outside 0 to 28 falls through to the default Clip-hash branch.
   */
  public final byte $id;

  /**
   * Both arguments are discarded and the id is fixed at 10, so invoke always takes the nn5 branch
   * and returns the unit value.
   */
  public ActionInvoker(int $id, TextLayoutWrapper layout) {
    super();
    this.$id = 10;
  }

  public ActionInvoker(byte $id) {
    super();
    this.$id = $id;
  }

  // Each id selects the behaviour of one of the merged function objects.
  @Override
  public final Object invoke(Object object) {
    // Stays null except in case 16, where it holds the cache hit.
    ev4 entry = null;
    sl7 unit = sl7.a;
    switch (this.$id) {
      case 0: {
        object = (Map.Entry) object;
        // getClass serves as a null check, throwing NullPointerException before the key and value
        // are read.
        object.getClass();

        String key = (String)((Map.Entry) object).getKey();
        yv3 value = (yv3)((Map.Entry) object).getValue();

        StringBuilder sb = new StringBuilder();
        // The result is whatever dy6.a appends for the key, then ':', then the value's string
        // form.
        dy6.a(key, sb);
        sb.append(':');
        sb.append(value);
        return sb.toString();
      }
      case 1: {
        lv3 config = (lv3) object;
        config.getClass();
        // All four flags end up true whatever they held before.
        config.a = true;
        config.d = true;
        config.g = true;
        config.h = true;
        return unit;
      }
      case 2: {
        ((w14) object).f0 = true;
        return unit;
      }
      case 3: {
        return unit;
      }
      case 4: {
        // The list needs at least two Number elements; intValue truncates, so [3, 7.9] gives
        // r34(3, 7).
        object = (List) object;
        return new r34(
                ((Number) ((List) object).get(0)).intValue(),
                ((Number) ((List) object).get(1)).intValue()
        );
      }
      // Ids 5 to 7 only null-check the Integer and return a constant regardless of its value.
      case 5: {
        ((Integer) object).getClass();
        return CollectionsKt.emptyList();
      }
      case 6: {
        ((Integer) object).getClass();
        return Integer.valueOf(-1);
      }
      case 7: {
        ((Integer) object).getClass();
        return null;
      }
      case 8: {
        return unit;
      }
      case 9: {
        object = (List) object;
        return new s54(
                ((Number) ((List) object).get(0)).intValue(),
                ((Number) ((List) object).get(1)).intValue()
        );
      }
      case 10: {
        nn5 item = (nn5) object;
        return unit;
      }
      case 11: {
        return unit;
      }
      case 12: {
        return unit;
      }
      case 13: {
        return unit;
      }
      case 14: {
        return unit;
      }
      case 15: {
        dj5 node = (dj5) object;
        // Does nothing unless p() is true and node.b.P is false.
        if (node.p() && !node.b.P) {
          d23 callback = node.a.f();
          // A non-null e() wins: O0 runs without clearing any of the I, J or H fields.
          if (node.a.e() != null) {
            node.b.O0();
          } else if (callback == null) {
            object = node.b;
            ((pe4) object).I = null;
            ((pe4) object).J = null;
            ((pe4) object).H = null;
            node.b.O0();
          } else {
            object = node.b;
            ((pe4) object).I = null;
            ((pe4) object).J = null;
            // B0 runs before H is assigned, so during that call H still holds its earlier value.
            node.b.B0(
                    node,
                    9223372034707292159L,
                    0L
            );
            node.b.H = callback;
          }
        }
        return unit;
      }
      case 16: {
        object = (dj5) object;
        if (((dj5) object).p() == true) {
          cd3 key = ((dj5) object).c;
          if (key != null) {
            pe4 owner = ((dj5) object).b;
            dv4 cache = owner.S;
            if (cache != null) {
              // A null cache leaves entry null, so the branch ends without touching the owner.
              entry = (ev4) cache.g(key);
            }
            if (entry != null) {
              v7 observer = owner.R;
              if (observer != null) {
                // The observer is told about the key before the entry is passed to M0 and then b
                // is called on it.
                observer.r(key);
              }
              owner.M0(entry);
              entry.b();
            }
          }
        }
        return unit;
      }
      case 17: {
        return unit;
      }
      case 18: {
        object = (ic5) object;
        return w04.g(((ic5) object).b, ((ic5) object).c, "[", ", ", ")");
      }
      case 19: {
        return ((zd6) object).a;
      }
      case 20: {
        object = ((pz4) object).a;
        if (object != null) {
          ((zm3) object).invoke();
        }

        return unit;
      }
      case 21: {
        object = (c05) object;
        w14 graphViewScope = ((c05) object).V;

        try {
          if (((c05) object).p() == true) {
            ((c05) object).B1(true);
          }

          return unit;
        } catch (Throwable e) {
          graphViewScope.Z(e);
          throw null;
        }
      }
      case 22: {
        // u0 may be null, in which case nothing is called.
        object = ((c05) object).u0;
        if (object != null) {
          ((x83) object).c();
        }
        return unit;
      }
      case 23: {
        return unit;
      }
      case 24: {
        object = (x25) object;
        if (((x25) object).p() == true) {
          ((x25) object).a.d0();
        }

        return unit;
      }
      case 25: {
        object = (OkHttpClient.Builder) object;
        ((OkHttpClient.Builder) object).getClass();

        ((OkHttpClient.Builder) object).i = false;
        ((OkHttpClient.Builder) object).j = false;
        ((OkHttpClient.Builder) object).f = true;

        return unit;
      }
      case 26: {
        object = (OkHttpClient) object;
        ((OkHttpClient) object).getClass();
        return unit;
      }
      case 27: {
        object = (hg6) object;
        // Registers a fresh rb4 under the key eg6.k on every call.
        gg6 key = eg6.k;
        ((hg6) object).a(
                key,
                new rb4()
        );
        return unit;
      }
      case 28: {
        object = (Clip) object;
        ((Clip) object).getClass();
        // Boxes the boolean into a Boolean.
        return
                ((Clip) object).isImage();
      }
      default: {
        object = (Clip) object;
        ((Clip) object).getClass();

        String str = ((Clip) object).getImageHash();
        // When the image hash is empty, the content hash is returned instead.
        if (str.length() == 0) {
          return ((Clip) object).getContentHash();
        }

        return str;
      }
    }
  }
}
