package unnamed

/**
 * Pairs a key with its composable transition; being a data class, two items are equal only when
 * both fields match.
 */
data class SlideInSlideOutAnimationItem<T>(
    val key: T,
    val transition: TriFunction<(Composer, Int) -> Unit, Composer, Int, Unit>
)
