/*
 * Keeps two maps from class to adapter: defaults, preloaded with String, Boolean and Date
 * adapters, and custom ones added by registerTypeAdapter. Each put into one map removes the class
 * from the other, so a class has at most one entry across both, and a custom registration replaces
 * a default. Registration returns this, so calls can be chained.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements PrimitiveRegistry {
   public static final DefaultAdapterFactory DEFAULT_FACTORY = new DefaultAdapterFactory((byte) 0);
   public static final ValueAdapter STRING_ADAPTER = new ValueAdapter((byte) 0);
   public static final ValueAdapter BOOLEAN_ADAPTER = new ValueAdapter((byte) 1);
   public static final DateAdapter DATE_ADAPTER = new DateAdapter();
   public final HashMap customAdapters;
   public final HashMap defaultAdapters;
   public final DefaultAdapterFactory defaultFactory;
   public boolean locked;

   public TypeAdapterRegistry() {
      this.customAdapters = new HashMap();
      this.defaultAdapters = new HashMap();
      this.defaultFactory = DEFAULT_FACTORY;
      this.locked = false;
      this.defaultAdapters.put(String.class, STRING_ADAPTER);
      this.customAdapters.remove(String.class);
      this.defaultAdapters.put(Boolean.class, BOOLEAN_ADAPTER);
      this.customAdapters.remove(Boolean.class);
      this.defaultAdapters.put(Date.class, DATE_ADAPTER);
      this.customAdapters.remove(Date.class);
   }

   @Override
   public final PrimitiveRegistry registerTypeAdapter(Class cls, ObjectAdapter adapter) {
      this.customAdapters.put(cls, adapter);
      this.defaultAdapters.remove(cls);
      return this;
   }
}
