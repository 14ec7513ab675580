/*
 * Wraps the descriptor of a map serializer with String keys and JsonElement values. It returns the
 * delegate's answers for getElementIndex and getElementDescriptor. For annotations and optionality
 * it still calls the delegate but discards the result. Kind is fixed to map and the element count
 * to 2, annotations are always empty, and the shape is neither nullable nor inline.
 */
package unnamed;

import java.util.List;

// Describes a JSON object as a map shape under the JsonObject serial name
public final class JsonObjectLayout implements ShapeDescriptor {
   public static final JsonObjectLayout INSTANCE = new JsonObjectLayout();
   public static final String JSON_OBJECT_SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
   public final MapShapeDescriptor delegate;

   public JsonObjectLayout() {
      super();
      // The delegate comes from the map serializer, so index and child-descriptor lookups behave
      // as for an ordinary map of String to JsonElement.
      this.delegate = CollectionSerializers.mapSerializer(StringCodec.instance, JsonElementCodec.instance).descriptor;
   }

   @Override
   public boolean isNullable() {
      this.delegate.getClass();
      return false;
   }

   @Override
   public int getElementIndex(String name) {
      return this.delegate.getElementIndex(name);
   }

   @Override
   public ShapeKind getKind() {
      this.delegate.getClass();
      return StructureKinds.map;
   }

   @Override
   public int getElementsCount() {
      this.delegate.getClass();
      // Two elements correspond to the key and value positions of a map descriptor.
      return 2;
   }

   @Override
   public String getElementName(int index) {
      this.delegate.getClass();
      // Names are the index as a decimal string, so index 0 is "0" and index 1 is "1".
      return String.valueOf(index);
   }

   @Override
   public List getElementAnnotations(int index) {
      this.delegate.getElementAnnotations(index);
      return EmptyLists.instance;
   }

   @Override
   public List getAnnotations() {
      this.delegate.getClass();
      return EmptyLists.instance;
   }

   @Override
   public ShapeDescriptor getElementDescriptor(int index) {
      return this.delegate.getElementDescriptor(index);
   }

   @Override
   public String getSerialName() {
      return JSON_OBJECT_SERIAL_NAME;
   }

   @Override
   public boolean isInline() {
      this.delegate.getClass();
      return false;
   }

   @Override
   public boolean isElementOptional(int index) {
      this.delegate.isElementOptional(index);
      return false;
   }
}
