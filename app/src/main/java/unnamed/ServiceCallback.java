/*
 * Binder interface that receives start, stop, pause and resume notifications, each carrying a
 * Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onStart(final Bundle bundle);

    void onStop(final Bundle bundle);

    void onPause(final Bundle bundle);

    void onResume(final Bundle bundle);
}
