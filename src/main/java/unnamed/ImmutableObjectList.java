/*
 * Immutable list backed by an object array whose first count slots hold the elements. It exposes
 * that array through internalArray for bulk copies and views. The array is stored without copying,
 * so callers must not change it after construction.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {

   public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int count;

   public ImmutableObjectList(Object[] elements, int count) {
      super();
      this.elements = elements;
      this.count = count;
   }

   @Override
   public int copyIntoArray(int offset, Object[] target) {
      Object[] elements = this.elements;
      int count = this.count;
      System.arraycopy(elements, 0, target, offset, count);
      return offset + count;
   }

   @Override
   public Object[] internalArray() {
      return this.elements;
   }

   @Override
   public int internalArrayEnd() {
      return this.count;
   }

   @Override
   public int internalArrayStart() {
      return 0;
   }

   @Override
   public boolean isPartialView() {
      return false;
   }

   @Override
   public Object get(int i) {
      RangeChecks.checkElementIndex(i, this.count);
      Object obj = this.elements[i];
      // Null slots are rejected with NullPointerException, so every element below count is
      // expected to be non-null.
      Objects.requireNonNull(obj);
      return obj;
   }

   @Override
   public int size() {
      return this.count;
   }
}
