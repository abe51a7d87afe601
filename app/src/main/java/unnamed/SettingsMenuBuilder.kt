/*
 * Builds the settings menu: four fixed entries first, then entries enabled by remote config or by
 * the user's club and email, then every item from each extra provider.
 */
package unnamed

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class SettingsMenuBuilder(
    private val remoteConfig: RemoteConfig,
    private val clubInfo: ClubInfo,
    private val viewModel: TextInputController,
    private val menuItems: List<Fetchable<List<MatchItem>>>
) : Fetchable<PersistentList<MatchItem>> {
    override fun get(): PersistentList<MatchItem> {
        val mutableList = persistentListOf(
          MatchItem(MatchModel.DarkLightMode),
          MatchItem(MatchModel.PrimaryTab),
          MatchItem(MatchModel.ContactUs),
          MatchItem(MatchModel.Legal)
        ).builder()
        // With contact info enabled and developer options shown, six entries come before any
        // provider items; with neither, four do.
        if (remoteConfig.contactInfoPageEnabled) {
            mutableList.add(MatchItem(MatchModel.ContactInfo))
        }
        val mutableList2 = mutableList.build().builder()
        // A null value or email counts as no match, so developer options then depend only on the
        // club being a favorite.
        if (clubInfo.isFavorite || viewModel.valueFlow.value?.email?.endsWith(
            "@company.example"
          ) == true
        ) {
            mutableList2.add(MatchItem(MatchModel.DeveloperOptions))
        }
        val persistentList = mutableList2.build()
        val arrayList = ArrayList<MatchItem>()
        // Provider items are gathered in list order and appended after the built-in entries.
        for (next in menuItems) {
            arrayList.addAll(next.get())
        }
        return persistentList.addAll(arrayList)
    }
}
