package unnamed

/** Remembers [map] of [value], mapped again when [value] changes (compiled form of `remember(value) { map(value) }`). */
object Remembers {
    fun <T, R> rememberMapped(value: T, map: (T) -> R, composer: Composer, changed: Int): R {
        composer.startReplaceableGroup(-1_913_380_427)
        val isChanged = composer.changed(value)
        var remembered = composer.rememberedValue()
        if (isChanged || remembered === Composer.Empty) {
            remembered = map(value)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        return remembered as R
    }
}
