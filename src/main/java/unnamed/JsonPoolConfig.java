package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = NumberParser.parseIntOrNull(property);
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        Integer num = (Integer) (result instanceof ResultFailure ? null : result);
        // Any failure while reading or parsing the property, or a null result, falls back to
        // 2097152.
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
