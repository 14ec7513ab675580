package unnamed;

import java.util.List;

/**
 * Describes a JSON object as a String-to-JsonElement map, with two elements named "0" and "1".
 */
public final class JsonObjectDescriptor implements Snapshot {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final KeyValueDescriptor delegate = Serializers.mapSerializer(StringValueSerializer.INSTANCE, JsonElementValueSerializer.INSTANCE).descriptor;

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final int getElementsCount() {
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        // The delegate is called with the index, but the answer is always false.
        this.delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate is called with the index, but the result is always the empty list.
        this.delegate.getElementAnnotations(index);
        return EmptyLists.EMPTY;
    }

    @Override
    public final Snapshot getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final int getElementIndex(String name) {
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.EMPTY;
    }

    @Override
    public final DescriptorKind getKind() {
        return StructureKinds.MAP;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }
}
