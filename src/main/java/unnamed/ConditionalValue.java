/*
 * Holds a fixed value. mapIf keeps this instance when the predicate accepts the value, and
 * otherwise returns a ConditionalValueImpl built from the value, key, factory and lookup.
 */
package unnamed;

public final class ConditionalValue extends ConditionalBase {
   public final Object value;
   public final ValueLookup lookup;
   public final ValueFactory2 factory;

   public ConditionalValue(Object value, ValueLookup lookup, ValueFactory2 factory) {
      this.value = value;
      this.lookup = lookup;
      this.factory = factory;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public ConditionalBase mapIf(String key, Callback3 transform) {
      Object value = this.value;
      if ((Boolean)transform.invoke(value)) {
         return this;
      } else {
         // The factory comes before the lookup here, the reverse of this class's constructor.
         return new ConditionalValueImpl(value, key, this.factory, this.lookup);
      }
   }
   }
