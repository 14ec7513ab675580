/*
 * A message type holding an optional origin plus a latitude and longitude. A shared default
 * instance is created and registered when the class loads. The framework obtains builders, new
 * instances and schema info through the dispatch method i.
 */
package unnamed;

public final class LocationPoint extends GeneratedMessageLite {
    private static final LocationPoint DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsMessage2 origin_;
    private double latitude;
    private double longitude;

    static {
        LocationPoint locationPoint = new LocationPoint();
        DEFAULT_INSTANCE = locationPoint;
        GeneratedMessageLite.registerDefaultInstance(LocationPoint.class, locationPoint);
    }

    public static LocationPointBuilder newBuilder() {
        return (LocationPointBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setOrigin(LocationPoint locationPoint, SettingsMessage2 settingsMessage2) {
        locationPoint.origin_ = settingsMessage2;
        // Bit 0 of bitField0 records that origin_ has been set.
        locationPoint.bitField0 |= 1;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object i(int methodToInvoke, GeneratedMessageLite other) {
        // The incoming code is shifted down by one. Code 1 answers 1, 3 schema info, 4 a new empty
        // message, 5 a builder and 6 the default instance; any other code returns null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i == 3) {
            return new LocationPoint();
        }
        if (i == 4) {
            return new LocationPointBuilder(DEFAULT_INSTANCE);
        }
        if (i != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
