/*
 * Encodes a SessionData into an EncoderContext as three named fields: two objects through add and
 * the sampling rate through addValue.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Dispatcher2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final aj2 PERFORMANCE_KEY;
    public static final aj2 CRASHLYTICS_KEY;
    public static final aj2 SAMPLING_RATE_KEY;

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        SessionData sessionData = (SessionData)object;
        EncoderContext encoderContext = (EncoderContext)object2;
        encoderContext.add(PERFORMANCE_KEY, sessionData.performance);
        encoderContext.add(CRASHLYTICS_KEY, sessionData.crashlytics);
        encoderContext.addValue(SAMPLING_RATE_KEY, sessionData.samplingRate);
    }

    static {
        // The keys are built once when the class loads and are shared by every encode call through
        // INSTANCE.
        PERFORMANCE_KEY = aj2.c("performance");
        CRASHLYTICS_KEY = aj2.c("crashlytics");
        SAMPLING_RATE_KEY = aj2.c("sessionSamplingRate");
    }
}
