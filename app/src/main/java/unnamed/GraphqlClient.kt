package unnamed

/** The editorial GraphQL operations, as the paginator names them in its failure reports. */
object GraphqlClient {
    enum class Operation {
        DetailLiveBlog,
        MatchList,
        MatchPage,
        MyFeedPageWithoutMatchFor,
        TopCompetitionsPage,
    }
}
