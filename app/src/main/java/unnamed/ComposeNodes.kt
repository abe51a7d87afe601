package unnamed

/** Writes the composite key hash on the current node (the part of a layout's emission that follows a changed hash). */
object ComposeNodes {
    fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: (Any, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any>(value) { block(this, it) }
    }
}
