/*
 * Launches a coroutine in the captured scope when invoked. Variant 1 starts a ScrollStateJob, but
 * only if the scroll state can scroll. Variant 0 always starts a SettingsRefreshJob for the bottom
 * sheet controller. The constructor overload that is used sets the variant, and the shared Object
 * field then holds either a ScrollState or a BottomSheetController.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineTask implements Function0 {
    public final int variant;
    public final CoroutineContextProvider $coroutineScope$inlined;
    public final Object $scrollState$inlined;

    public CoroutineTask(final ScrollState $scrollState$inlined, final CoroutineContextProvider $coroutineScope$inlined) {
        this.variant = 1;
        this.$scrollState$inlined = $scrollState$inlined;
        this.$coroutineScope$inlined = $coroutineScope$inlined;
    }

    public CoroutineTask(final BottomSheetController $scrollState$inlined, final CoroutineContextProvider $coroutineScope$inlined) {
        this.variant = 0;
        this.$coroutineScope$inlined = $coroutineScope$inlined;
        this.$scrollState$inlined = $scrollState$inlined;
    }

    @Override
    public final Object invoke() {
        final CoroutineContextProvider $coroutineScope$inlined = this.$coroutineScope$inlined;
        final int variant = this.variant;
        // The cast below depends on the variant matching the constructor that stored this object.
        // A mismatch would throw ClassCastException.
        final Object $scrollState$inlined = this.$scrollState$inlined;
        switch (variant) {
            case 1: {
                final ScrollState scrollState = (ScrollState) $scrollState$inlined;
                // A max value of 0 means there is nothing to scroll, so no job is launched.
                if (scrollState.getMaxValue() > 0) {
                    final CoroutineContextProvider coroutineContextProvider = $coroutineScope$inlined;
                    CoroutineSupport.startAsyncWithDefaults(coroutineContextProvider, null, null, new ScrollStateJob(scrollState, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                final BottomSheetController bottomSheetController = (BottomSheetController) $scrollState$inlined;
                // Unlike variant 1, this variant has no precondition and launches on every invoke.
                CoroutineSupport.startAsyncWithDefaults($coroutineScope$inlined, null, null, new SettingsRefreshJob(bottomSheetController, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
