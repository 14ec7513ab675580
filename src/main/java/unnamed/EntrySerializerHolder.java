/*
 * Hands out the shared EntrySerializer instance, typed as a DataSerializer.
 */
package unnamed;

public final class EntrySerializerHolder {
   public final DataSerializer serializer() {
      return EntrySerializer.INSTANCE;
   }
}
