/*
 * Returns the KnownSource for the last evaluator element whose key is in KnownSource.byKey, or
 * null if none matches.
 */
package unnamed

object LoggerSource {

    fun lookup(evaluator: LazyEvaluator): KnownSource? {
        val map = KnownSource.byKey

        val logger =
            evaluator.elements()
                .findLast { it.key() in map.keys }
                ?.key()

        return map[logger]
    }
}
