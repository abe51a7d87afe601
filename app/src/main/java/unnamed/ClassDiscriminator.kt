/*
 * Runtime-visible class annotation carrying one discriminator string.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClassDiscriminator(val discriminator: String)
