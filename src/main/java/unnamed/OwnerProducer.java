package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The view-model store owner the producer gives (the ownerProducer of androidx viewModels()). */
public final class OwnerProducer implements Function0<ViewModelStoreOwner> {
    public final Function0<?> producer;
    public final byte kind;

    public OwnerProducer(Function0<?> producer, byte kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
