/*
 * Builds a ListTriple from three string lists as a four-argument function whose trailing
 * continuation argument is ignored.
 */
package unnamed

object ListTripleFactory : (List<String>, List<String>, List<String>,kotlin.coroutines.Continuation<*>?) -> ListTriple, FunctionReferenceImpl(4, ListTriple::class.java, "<init>", "<init>(Ljava/util/List;Ljava/util/List;Ljava/util/List;)V", 4) {
    override fun invoke(p1: List<String>, p2: List<String>, p3: List<String>,p4:kotlin.coroutines.Continuation<*>?): ListTriple {
        return ListTriple(p1, p2, p3)
    }
}
