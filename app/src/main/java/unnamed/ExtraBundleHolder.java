/*
 * Contract for objects that export themselves as a non-null Bundle and accept a non-null
 * Parcelable payload.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ExtraBundleHolder {
    @NonNull
    Bundle toBundle();

    void setPayload(@NonNull Parcelable payload);
}
