package unnamed

/**
 * Factory definition that resolves [Api] and [ContentHolder5] from the scope and
 * combines them into [SearchComponents].
 */
val InitializeInvoker: CoroutineLambda<SearchComponents> = {
    SearchComponents(
        searchApi       = get(null, Api::class, null),
        tableRepository = get(null, ContentHolder5::class, null),
    )
}
