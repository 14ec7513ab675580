package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ComposeUtils {

   public static final byte markerA[]={0x30, 0x31, 0x35, 0x00};

   public static final byte markerB[]={0x30, 0x31, 0x30, 0x00};

   public static final byte markerC[]={0x30, 0x30, 0x39, 0x00};

   public static final byte markerD[]={0x30, 0x30, 0x35, 0x00};

   public static final byte markerE[]={0x30, 0x30, 0x31, 0x00};

   public static final byte markerF[]={0x30, 0x30, 0x31, 0x00};

   public static final byte markerG[]={0x30, 0x30, 0x32, 0x00};

   /**
    * Emits one layout node with the given modifier and layout, then composes content inside it.
    * content is passed on but never compared for skipping.
    */
   public static final void RenderLayout(final fr4 modifier, final o51 content, final am4 layout, final w61 context, final int changed) {
      final p33 composer = (p33) context;
      composer.Y(-1663319424);
      // Modifier gets 4 if changed, else 2; layout gets 256 if changed, else 128. For example, a
      // changed modifier with an unchanged layout gives 132, OR'd with changed.
      final int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.f(layout) ? 256 : 128);
      // The body is skipped only when the bits under 0x93 equal 0x92, meaning every compared
      // argument is marked unchanged. For example, 0x92 skips and 0x96 runs.
      if (composer.N(dirty & 1, (dirty & 0x93) != 0x92)) {
         final int hashCode = Integer.hashCode(Long.hashCode(composer.T));
         final fr4 materialized = oxd.d(composer, modifier);
         final hg5 locals = composer.l();
         composer.a0();
         // A new node is created only while composer.S is set; otherwise j0 reuses the existing
         // node.
         if (composer.S) {
            composer.k(w14.t0);
         } else {
            composer.j0();
         }
         p61.k.getClass();
         qyd.d(composer, kd4.J, layout);
         qyd.d(composer, kd4.I, locals);
         final qw3 setter = new qw3((byte) 2);
         if (composer.S) {
            final n97 update = new n97(setter, (byte) 3);
            composer.b(sl7.a, update);
         }
         qyd.c(composer);
         qyd.d(composer, kd4.f, materialized);
         final Integer compositeKey = hashCode;
         qyd.d(composer, kd4.M, compositeKey);
         gn1.l(6, content, composer, true);
      } else {
         composer.Q();
      }
      // When a restart scope exists, it gets a callback with the same arguments so this call can
      // be re-run on its own.
      final kw5 scope = composer.r();
      if (scope != null) {
         scope.d = new mj(modifier, content, layout, changed);
      }
   }

   /**
    * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
    * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than
    * placeholders, the unmatched arguments will be appended to the end of the formatted message in
    * square braces.
    *
    * @param template a non-null string containing 0 or more {@code %s} placeholders.
    * @param args the arguments to be substituted into the message template. Each argument is
    *     replaced in place by its string form; null becomes {@code "null"}, and an argument whose
    *     {@code toString()} throws is logged and shown by its class name and identity hash.
    */
   public static String formatMessage(String template, Object... args) {
      // args is overwritten in place with string forms, so the caller's array is changed.
      for (int index = 0; index < args.length; index++) {
         Object arg = args[index];
         String text;
         if (arg == null) {
            text = "null";
         } else {
            try {
               text = arg.toString();
            } catch (Exception e) {
               String objectToString = new StringBuilder(arg.getClass().getName()).append('@')
                     .append(Integer.toHexString(System.identityHashCode(arg))).toString();
               Logger.getLogger("com.google.common.base.Strings")
                     .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                     "Exception during lenientFormat for ".concat(objectToString), e);
               text = ch1.p("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
            }
         }
         args[index] = text;
      }

      // start substituting the arguments into the '%s' placeholders
      StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
      int templateStart = 0;
      int i = 0;
      while (i < args.length) {
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }
         builder.append(template, templateStart, placeholderStart);
         builder.append(args[i++]);
         // Skips the two characters of "%s".
         templateStart = placeholderStart + 2;
      }
      builder.append(template, templateStart, template.length());

      // if we run out of placeholders, append the extra args in square braces
      if (i < args.length) {
         builder.append(" [");
         builder.append(args[i++]);
         while (i < args.length) {
            builder.append(", ");
            builder.append(args[i++]);
         }
         builder.append(']');
      }

      return builder.toString();
   }

   public static final void launchUndispatched(rh1 scope, fn9 target, r23 block) {
      // These calls fail fast with a NullPointerException on a null scope or target.
      scope.getClass();
      target.getClass();
      final xa0 task = new xa0(target, block, null, (byte) 16);
      // Starts block without dispatching, so it runs on the caller's thread until its first
      // suspension.
      apd.a(scope, null, uh1.UNDISPATCHED, task, 1);
   }
}
