/*
 * Serial descriptor for a JSON object, described as a map from String keys to JsonElement values
 * under a fixed serial name. Per-element descriptor and index lookups go to the descriptor of a
 * map serializer built from those two serializers. Kind, annotations, optionality, inline and
 * nullable answers are fixed in this class.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonObjectDescriptor implements SerialDescriptor {
    /**
     * Shared instance, so callers need not build their own descriptor.
     */
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    /**
     * Built once per instance from MapSerializer over StringSerializer and JsonElementSerializer;
     * element descriptor and index lookups read it.
     */
    public final SerialDescriptor delegate = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).getDescriptor();

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final int getElementsCount() {
        // Two elements, matching a map descriptor's key and value slots.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        // The name is the index as text, so index 1 gives "1"; no range check is made here.
        return String.valueOf(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        // The delegate is still called, but its answer is discarded and false is returned for
        // every index; getElementAnnotations below follows the same pattern with an empty list.
        this.delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        this.delegate.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final int getElementIndex(String name) {
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialKind getKind() {
        return StructureKind.MAP.INSTANCE;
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
