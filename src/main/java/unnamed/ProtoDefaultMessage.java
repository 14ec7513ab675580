/*
 * Message whose dynamicMethod switches on method - 1 directly, returning the byte 1, schema info,
 * a new instance, a builder or the shared default.
 */
package unnamed;

public final class ProtoDefaultMessage extends LiteMessageBase {
   private double ratioA_;
   private double ratioB_;
   private int count_;
   private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();

   @Override
   public final Object dynamicMethod(int method, LiteMessageBase other) {
      // For example, method 4 gives case 3 and a new instance, while method 2 and values outside 1
      // to 6 return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            return new LiteRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new ProtoDefaultMessage();
         case 4:
            return new DefaultBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      LiteMessageBase.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
   }
}
