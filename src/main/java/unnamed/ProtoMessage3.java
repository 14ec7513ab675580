/*
 * A message class that registers a shared default instance with qvc when the class loads. It
 * answers each request through v, which remaps the code with ch1.A and then returns a marker byte,
 * a schema, a new instance, a ptc wrapping the default, the default itself, or a parser created
 * once and cached.
 */
package unnamed;

public final class ProtoMessage3 extends qvc {
   // Fields are read through the message schema built in v(), not directly.
   private int flags;
   private int value;
   private int sz;
   private String name = "";
   private uvc numbers = rvc.e;
   private xvc items = dxc.e;
   private zuc data = zuc.b;
   /**
    * Assigned once in the static initializer, and then passed to exc, ptc and pvc.
    */
   private static final ProtoMessage3 DEFAULT_INSTANCE;
   /**
    * Volatile so a thread that reads a non-null value without the lock sees a fully built parser.
    */
   private static volatile axc parser;

   static {
      ProtoMessage3 instance = new ProtoMessage3();
      DEFAULT_INSTANCE = instance;
      qvc.t(ProtoMessage3.class, instance);
   }

   @Override
   public final Object v(int method, qvc argument) {
      // After remapping, code 1 and any code that matches no branch reach throw null, which raises
      // a NullPointerException.
      method = ch1.A(method);
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     if (method != 6) {
                        throw null;
                     } else {
                        // Lazily create the shared parser with double-checked locking.
                        axc result = parser;
                        if (result == null) {
                           synchronized(ProtoMessage3.class) {
                              result = parser;
                              // The value is read a second time inside the lock, so two racing
                              // threads never build two parsers.
                              if (result == null) {
                                 result = new pvc(DEFAULT_INSTANCE);
                                 parser = result;
                              }
                           }
                        }

                        return result;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ptc(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoMessage3();
            }
         } else {
            Object[] schemaObjects = new Object[]{"", "", "", "", "", "", yzc.class, ""};
            return new exc(DEFAULT_INSTANCE, "", schemaObjects);
         }
      } else {
         // Code 0 returns the byte 1.
         return (byte)1;
      }
   }
}
