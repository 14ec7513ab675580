/*
 * A protobuf enum of trigger kinds whose wire numbers are the constructor values. UNRECOGNIZED
 * (-1) stands for any number this enum does not know.
 */
package unnamed;

public enum TriggerType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_TRIGGER(0),
    APP_LAUNCH(1),
    ON_FOREGROUND(2),
    UNRECOGNIZED(-1);
    
    public final int value;

    TriggerType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no wire number, so this call throws IllegalArgumentException and the
        // return after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwIllegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }
}
