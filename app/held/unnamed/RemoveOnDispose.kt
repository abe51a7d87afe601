package unnamed

/** Removes [key] from [map] and from [animationHolder] when disposed. */
internal class RemoveOnDispose(
    val map: TeamList,
    val key: Any,
    val animationHolder: androidx.compose.animation.j,
) : Disposable {
    /**
     * Drops the key from both holders so neither keeps an entry after disposal.
     */
    override fun dispose() {
        map.remove(key)
        animationHolder.d.g(key)
    }
}
