package unnamed

/** Sets [value] on the current node through [block] when it is new or differs from the remembered one (Compose's Updater.set). */
object ComposeUpdater {
    fun <V> set(composer: Composer, value: V, block: (Any, V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<V, Any>(value) { block(this, it) }
        }
    }
}
