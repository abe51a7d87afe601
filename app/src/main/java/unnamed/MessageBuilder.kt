package unnamed

object MessageBuilder {
    /** The parts written one after another. */
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
