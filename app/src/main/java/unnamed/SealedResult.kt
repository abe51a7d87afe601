/*
 * Two result cases: a shared singleton default and a no-data case created as a new instance each
 * time.
 */
package unnamed

sealed class SealedResult {
    object DefaultVariant : SealedResult()

    class NoDataVariant : SealedResult()
}
