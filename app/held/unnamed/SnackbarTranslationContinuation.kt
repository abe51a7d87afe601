/*
 * Animates the receiver with the given spec to snackbarHeight when visible or to 0 when hidden,
 * then calls onAnimationFinished after animateTo returns.
 */
package unnamed

internal suspend fun AnimatableSupport<Float, FloatVector>.animateSnackbarTranslation(
    isVisible: Boolean,
    snackbarHeight: Float,
    spacerHeightSF: AnimationSpec<Float>,
    onAnimationFinished: () -> Unit,
) {
    val targetValue = if (isVisible) snackbarHeight else 0f
    this.animateTo(
        targetValue = targetValue,
        animationSpec = spacerHeightSF,
    )
    onAnimationFinished()
}
