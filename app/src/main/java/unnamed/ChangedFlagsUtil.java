package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed-flags update a restarted composable applies before it calls itself again (Compose runtime's). */
public final class ChangedFlagsUtil {
    private ChangedFlagsUtil() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
