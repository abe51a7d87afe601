/*
 * Applies a fixed CDN base address to a Config2's headers.
 */
package unnamed

class CdnUrlConfigurator : Function1<Config2, Unit> {
    override fun invoke(it: Config2) {
        it.headers.takeFrom("https://cdn2.content.example/")
    }
}
