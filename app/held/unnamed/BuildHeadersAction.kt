/*
 * Appends header's entries, then tokenSource's default policy, into a HeadersBuilder.
 */
package unnamed

class BuildHeadersAction(
    val header: DefaultsProvider,
    val tokenSource: BaseContentSource
) : LambdaBase(1), (HeadersBuilder) -> Unit {
    override fun invoke(receiver: HeadersBuilder) {
        receiver.appendAllFrom(header)
        receiver.appendAllFrom(tokenSource.getDefaultPolicy())
    }
}
