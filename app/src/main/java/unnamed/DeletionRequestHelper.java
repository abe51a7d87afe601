/*
 * Constructs a DeletionRequest.Builder from the ad-services measurement API and discards it.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestHelper {
    public static void createBuilder() {
        new DeletionRequest.Builder();
    }
}
