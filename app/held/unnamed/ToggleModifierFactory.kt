/*
 * Modifier transform that attaches a pointer-input handler reporting toggles to onToggle. A
 * remembered listener ties the toggle callback to a remembered state delegate.
 */
package unnamed

class ToggleModifierFactory(private val onToggle: (Boolean) -> Unit) : TriFunction<androidx.compose.ui.e, Composer, Any?, androidx.compose.ui.e> {
    override fun apply(e: androidx.compose.ui.e, composer: Composer, i: Any?): androidx.compose.ui.e {
        (i as Number).toInt()
        // The two replace groups are nested, so the inner one must end before the outer one.
        composer.startReplaceGroup(-1300243935)
        val rememberStateDelegate = DirectiveEvaluator.rememberStateDelegate(null, composer)
        composer.startReplaceGroup(-1332559960)
        // The listener is rebuilt when either the state delegate or onToggle changes, or when
        // nothing has been remembered yet.
        val ch = composer.changed(rememberStateDelegate) or composer.changed(onToggle)
        var current = composer.rememberedValue()
        if (ch || current === Composer.Empty) {
            val toggleStateListener = ToggleStateListener(rememberStateDelegate, onToggle)
            composer.updateRememberedValue(toggleStateListener)
            current = toggleStateListener
        }
        val function1 = current as Function1<Boolean, Unit>
        composer.endReplaceGroup()
        // The returned modifier is e with pointer input keyed on Unit. UserTouchPositionCollector
        // receives false, the listener and null.
        var phoneSection = SuspendPointerInputs.pointerInput(e, Unit, UserTouchPositionCollector(false, function1, null))
        composer.endReplaceGroup()
        return phoneSection
    }
}
