/*
 * Marker annotation for classes and type uses, readable through reflection.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class RuntimeTypeAnnotation
