/*
 * Callback that receives a single non-null Result2 through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback8<R extends Result2, T> {
	void onResult(@NonNull Result2 result);
}
