package unnamed

/** Whether LiveIndicatorLayout's snap-back animation runs (a drag starts only without one). */
enum class AnimationType { NO_ANIMATION, ANIMATION_IN_PROGRESS }
