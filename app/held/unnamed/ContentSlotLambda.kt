package unnamed

class ContentSlotLambda(
    content: ComposableContainerLambda,
    val slotFlags: Int
) : ComposableSlot {
    val content: ComposableContainerCallback<ModifierDecorator, Int, SlotComposer, Int, Unit> = content

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ModifierDecorator
        val composer = p2 as SlotComposer
        // The third argument may be any Number; it is truncated to Int before its bits are tested.
        var flags = (p3 as Number).toInt()
        // Record whether the modifier changed unless the caller already did
        if ((flags and 0x0E) == 0) {
            flags = flags or (if (composer.changed(modifier)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((flags and 0x5B) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Only the 0x0E change bits are forwarded, passed alongside this slot's own fixed
            // flags.
            content.invoke(modifier, slotFlags, composer, flags and 0x0E)
        }
        return Unit
    }
}
