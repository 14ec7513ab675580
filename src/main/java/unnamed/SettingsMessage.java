/*
 * Serves the base class's requests through handle, keyed by operation number: 1 reads
 * memoizedState, 3 to 6 return a MessageInfo, a fresh instance, a builder and the shared default
 * instance, and any other number records in memoizedState whether the message passed in was null.
 * The static block registers the default instance with LiteMessage when the class initializes.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
   private boolean enabled_ ;
   private int count_;
   private double ratio_ ;
   private OptionsMessage options_;
   private ConfigMessage config_;
   /**
    * Starts at 2, a value handle never writes: numbers outside 1 and 3 to 6 set it to 0 for a null
    * message and 1 otherwise.
    */
   private byte memoizedState = 2;
   /**
    * Static initializers run in text order, so this is assigned before the static block below
    * registers it; moving that block above this line would register null.
    */
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

   // Answers the base class's requests by operation number.
   @Override
   public final Object handle(int method, LiteMessage message) {
      switch (method) {
         case 1: {
            return this.memoizedState;
         }
         case 3: {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         }
         case 4: {
            return new SettingsMessage();
         }
         case 5: {
            return new SettingsMessageBuilder(DEFAULT_INSTANCE);
         }
         case 6: {
            return DEFAULT_INSTANCE;
         }
      }
      this.memoizedState = message == null ? (byte)0 : (byte)1;
      return null;
   }

   public final OptionsMessage getOptions() {
      // Never returns null: when no options are set, the OptionsMessage default instance stands
      // in.
      return this.options_ == null ? OptionsMessage.getDefaultInstance() : this.options_;
   }

   static {
      LiteMessage.registerDefault(SettingsMessage.class, DEFAULT_INSTANCE);
   }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
