/*
 * Runnable that chooses its work by kind. Kind 0 casts the target to Fragment and passes it to
 * Fragment.g. Any other kind treats the target as a Context and calls
 * androidx.profileinstaller.c.d with a new ea4 and c.a.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class DeferredTask3 implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Fragment.g((Fragment) obj);
                return;
            default:
                androidx.profileinstaller.c.d((Context) obj, new ea4(), androidx.profileinstaller.c.a, false);
                return;
        }
    }
}
