package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Holds a list of names that can be read at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target()
public annotation class NamedValues(
    /**
     * The names carried by this annotation
     */
    public vararg val names: String,
)
