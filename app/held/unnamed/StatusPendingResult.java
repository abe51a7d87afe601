/*
 * Pending result bound to an API client; a failed call resolves to the given Status itself, with
 * no wrapping.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult
{
    @Override
    public final @NonNull Result2 createFailedResult(@NonNull Status status) {
        return status;
    }

    public StatusPendingResult(com.google.android.gms.common.api.c client)
    {
        super(client);
    }
}
