/*
 * Declares one named measurement flag through k09.c.e, passing false with its key.
 */
package unnamed;

public final class MeasurementFlags {
    public static final zpd updateWithAnalyticsFix = k09.c.e("measurement.collection.service.update_with_analytics_fix", false);
}
