package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed-flags update a restarted composable applies before it calls itself again (Compose runtime's), under the names the app's invokers call. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int markChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
