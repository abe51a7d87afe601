package unnamed

import android.content.Context

data class MatchPageFcTab(
    override val name: ItemName.Label,
    val data: MatchPageTab,
    override val id: String = name.toString()
) : NamedEntity

/** A match page tab as its tab row shows it: the tab type's name. */
fun toFcTab(tab: MatchPageTab, context: Context): MatchPageFcTab = MatchPageFcTab(ItemName.Label(tab.type.name), tab)
