package unnamed

class OwnerContentLambda(val owner: ComposableOwner, val content: ComposableLambda2) : Function2<Any?, Any?, Any?>, LambdaBase(2) {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // p1 must be a GroupComposer and p2 a Number, or the casts throw.
        val composer = p1 as GroupComposer
        val changed = (p2 as Number).toInt()
        // Skip only when the change flags say nothing changed and the composer allows skipping
        if ((changed and 0xb) xor 2 != 0 || !composer.canSkip()) {
            // On every non-skipped call the owner renders before the content.
            owner.render(composer, 8)
            content(composer, 6)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

}
