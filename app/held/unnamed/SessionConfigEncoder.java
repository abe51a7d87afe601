/*
 * Encoder that writes a DataCollectionConfig as three named fields: the performance and
 * crashlytics collection statuses, and the session sampling rate as a double. One shared INSTANCE
 * is used, and the field keys are created once as static constants.
 */
package unnamed;

import java.io.IOException;

public final class SessionConfigEncoder implements Encoder {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    public static final FieldKey PERFORMANCE = FieldKey.of("performance");
    public static final FieldKey CRASHLYTICS = FieldKey.of("crashlytics");
    public static final FieldKey SESSION_SAMPLING_RATE = FieldKey.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DataCollectionConfig config = (DataCollectionConfig) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        CollectionStatus performance = config.performance;
        dataWriter.add(PERFORMANCE, performance);
        dataWriter.add(CRASHLYTICS, config.crashlytics);
        dataWriter.addDouble(SESSION_SAMPLING_RATE, config.sessionSamplingRate);
    }
}
