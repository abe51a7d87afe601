/*
 * Holds shared animation values: a Float spec with stiffness 400 and the shared MaxFloatProvider.
 */
package unnamed

object AnimationDefaults {
    val defaultSpringSpec = rq.d<Float>(
        stiffness = 400f
    )

    val maxValueProvider = MaxFloatProvider.instance
}
