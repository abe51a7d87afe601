package unnamed

/** Compose's error for a node emitted under an applier of another kind. */
object ComposeErrors {
    fun invalidApplier(): Nothing = error("Invalid applier")
}
