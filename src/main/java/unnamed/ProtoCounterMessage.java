/*
 * Message with an int status and a long duration, whose static setters write the fields directly.
 * dynamicMethod maps its argument through ProtoMethodSwitch.ORDINAL_MAP to return a new instance,
 * a builder, schema info, the shared default, a lazily built parser or the byte 1.
 */
package unnamed;

public final class ProtoCounterMessage extends MessageBase {
   private int status_;
   private long durationMillis_;
   private static final ProtoCounterMessage DEFAULT_INSTANCE = new ProtoCounterMessage();

   public static void setStatus(ProtoCounterMessage message, int status) {
      message.status_ = status;
   }

   public static void setDurationMillis(ProtoCounterMessage message, long durationMillis) {
      message.durationMillis_ = durationMillis;
   }

   public static ProtoCounterBuilder newBuilder() {
      return (ProtoCounterBuilder)(DEFAULT_INSTANCE.newMutableInstance());
   }

   @Override
   public final Object dynamicMethod(int method) {
      // method must be at least 1, since it indexes ORDINAL_MAP at method - 1.
      switch(ProtoMethodSwitch.ORDINAL_MAP[method - 1]) {
      case 1:
         return new ProtoCounterMessage();
      case 2:
         return new ProtoCounterBuilder(DEFAULT_INSTANCE);
      case 3:
         return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         ProtoParser parser = PARSER;
         if (parser == null) {
            // Double-checked locking on the volatile PARSER builds one parser even when threads
            // race.
            synchronized(ProtoCounterMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoParserImpl();
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 6:
         return (byte)1;
      default:
         // Unmapped values throw NullPointerException.
         throw null;
      }
   }

   public final int getStatus() {
      return this.status_;
   }

   public final long getDurationMillis() {
      return this.durationMillis_;
   }

   private static volatile ProtoParser PARSER;

   static {
      MessageBase.registerDefaultInstance(ProtoCounterMessage.class, DEFAULT_INSTANCE);
   }
}
