package unnamed

data class MatchPageFcTab(
    override val name: ItemName.Label,
    val data: MatchPageTab,
    override val id: String = name.toString()
) : NamedEntity
