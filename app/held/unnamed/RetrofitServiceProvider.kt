/*
 * On each get, builds a CommentApi2 through the provided object's b call, passes it to vrf.d, and
 * returns it.
 */
package unnamed

class RetrofitServiceProvider(
    val module: PlaceholderState,
    val retrofitProvider: yuc<ied>
) : yuc<CommentApi2> {

    override fun get(): CommentApi2 {
        val commentApi = retrofitProvider.get().b(CommentApi2::class.java) as CommentApi2
        vrf.d(commentApi)
        return commentApi
    }
}
