package unnamed

/** The editorial GraphQL operations, as the paginator names them in its failure reports. */
object GraphqlClient {
    enum class Operation {
        ArticleDetail,
        DetailLiveBlog,
        MatchList,
        MatchPage,
        MyFeedPageWithoutMatchFor,
        NewsArchivePage,
        PlayerPage,
        CompetitionPage,
        TeamPage,
        TopCompetitionsPage,
        Trending,
    }
}
