package unnamed

/** Closes the current replaceable group and opens the next one under [key], returning its remembered value. */
object GroupHelpers {
    fun nextRememberedValue(composer: Composer, key: Int): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
