/*
 * Holds one author's id, name, editorial team and optional image url for a GraphQL result.
 */
package unnamed

data class AuthorFragment(
    val id: String,
    val name: String,
    val editorialTeam: String,
    val image: Image?,
    val __typename: String
) : GraphQlOperation.OperationData {

    data class Image(
        val url: String
    )
}
