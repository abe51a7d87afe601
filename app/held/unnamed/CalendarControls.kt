/*
 * Composable top bar for a calendar screen: a back button that shows live status, plus a slot
 * holding calendar and search buttons. Each function builds a change mask for its parameters and
 * skips its body when every slot reads unchanged and the composer allows skipping. Each function
 * also registers a restart block, so the same call can be replayed with its original arguments
 * when its scope is invalidated.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R
import kotlin.Unit
import androidx.compose.runtime.Composer

fun CalendarIconButton(onClick: () -> Unit, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1687193832)
    // When the caller left the onClick slot (bits 1–3) undetermined, the composer decides: 4 if
    // the lambda instance changed, 2 if it did not.
    val dirty = if (changed and 0xe == 0) {
        (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // Mask 0xb keeps the onClick slot plus bit 0; a result of 2 means unchanged with no forced
    // recomposition, so dirty 0b010 skips and 0b100 redraws.
    if (dirty and 0xb == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Shifting left by 3 and masking with 0x70 moves the onClick slot from bits 1–3 into bits
        // 4–6 of iconButton's mask, e.g. 4 becomes 32.
        iconButton(
            R.drawable.ic_calendar,
            dirty shl 3 and 0x70,
            24,
            0L,
            restartComposer,
            null,
            stringResource(R.string.component_accessibility_calendar, restartComposer),
            onClick
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the caller's original changed value, not dirty, so the
        // comparisons run again on replay.
        scope.block = CalendarIconButtonRestart(onClick, changed)
    }
}

fun CalendarTopBar(
    state: LiveStatus,
    onBack: () -> Unit,
    onCalendar: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-667230317)
    var dirty = if (changed and 0xe == 0) {
        (if (restartComposer.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onBack)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCalendar)) 256 else 128)
    }
    // 0x2db covers the three parameter slots plus bit 0; 146 is 2+16+128, meaning state, onBack
    // and onCalendar all read unchanged.
    if (dirty and 0x2db == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        TopBarWithDefaults(
            ComposableContentHolder.composableContent,
            contentLambda(-1327996482, { navComposer: Composer, navChanged: Int ->
                if (navChanged and 0xb == 2 && navComposer.skipping) {
                    navComposer.skipToGroupEnd()
                } else {
                    LiveButton(state, onBack, navComposer, 0)
                }
            }, restartComposer),
            contentLambda(1130427367, object : ScopedContent<LayoutScope, Composer, Int, Unit> {
                override fun apply(scope: LayoutScope, composer: Composer, changed: Int) {
                    if (changed and 0x51 == 16 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        CalendarIconButton(onCalendar, composer, 0)
                        searchButtonWithState(false, null, composer, 0, 3)
                    }
                }
            }, restartComposer),
            true,
            restartComposer,
            3510,
            0
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Replay repeats this call with the same state and callbacks, and the original mask.
        scope.block = CalendarTopBarRestart(state, onBack, onCalendar, changed)
    }
}
