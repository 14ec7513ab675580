package unnamed;

public final class MaxIntrinsicWidthFunction extends FunctionRef implements TwoArgFunction {
    public static final MaxIntrinsicWidthFunction INSTANCE = new MaxIntrinsicWidthFunction(2, MeasurableItem.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MeasurableItem measurable = (MeasurableItem) obj;
        return measurable.maxIntrinsicWidth(((Number) obj2).intValue());
    }

    public MaxIntrinsicWidthFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
