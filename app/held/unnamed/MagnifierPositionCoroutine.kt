package unnamed

// Animates the magnifier position to the given target.
suspend fun magnifierPositionCoroutine(
    animatable: Animatable<Offset, AnimationVector2D>,
    target: Offset,
) {
    // Suspends until the animation finishes or is cancelled.
    animatable.animateTo(target, positionSpec)
}
