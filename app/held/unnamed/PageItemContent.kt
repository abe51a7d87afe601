/*
 * Composes one row of a match list, selected by index. It reads the FollowableMatch at that
 * position, decides whether a banner shows, remembers a follow-click action and picks a highlight
 * indicator. It also picks an alternating background and hands everything to MatchCardItem.render.
 * Change flags for the scope decorator and the index decide whether the body can be skipped. Every
 * step runs inside nested replace groups, and their start and end calls must stay paired.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class PageItemContent(
    items: FollowableMatchList,
    val withDelegate: Boolean,
    val hideIndicator: Boolean,
    onClick: MatchFollowClickHandler,
    onSelect: MatchCardClickHandler,
    val selectionState: MatchesUiState.Loaded.Content.Group.SelectionState
) : ArityLambda(4), ComposableFunction4<ModifierDecorator, Int, Composer, Int, Unit> {
    val items: List<*> = items
    val onClick: Function2<*, *, *> = onClick
    val onSelect: Function1<*, *> = onSelect

    override fun invoke(
        ldaCombinator: ModifierDecorator,
        index: Int,
        composer: Composer,
        m: Int
    ) {
        var mAdj: Int = m
        // The decorator bits (mask 6) get 4 if the decorator changed and 2 if it did not.
        if ((m and 6) == 0) mAdj = mAdj or (if (composer.changed(ldaCombinator)) 4 else 2)

        // The index bits (mask 48) get 32 if the index changed and 16 if it did not.
        if ((m and 48) == 0) mAdj = mAdj or (if (composer.changedInt(index)) 32 else 16)

        // Skipping needs both parameters unchanged (2 and 16) together with the caller's bit 128,
        // because 2 + 16 + 128 = 146.
        if ((mAdj and 147) == 146 && composer.isSkipping()) composer.skipToGroupEnd()
        else {
            // The index must lie within items, and each element must be a FollowableMatch.
            val item = items[index] as FollowableMatch

            composer.startReplaceGroup(-1884515300)

            val card: MatchCard = item.card
            val isFollowable: Boolean = item.isFollowable
            val isFollowed: Boolean = item.isFollowed

            composer.startReplaceGroup(-892075037)
            val empty = Composer.Empty
            val showBanner: Boolean
            if (withDelegate) {
                var delegate: Any? = null
                try {
                    delegate = ServiceRegistry.find(BannerDelegate::class.java)
                } catch (e: Exception) {
                    // without a registered delegate the check runs with null
                }
                composer.startReplaceGroup(-892072261)
                // The default banner check is stored only on first composition and is then reused,
                // so its identity stays stable across recompositions.
                var check: Any? = composer.rememberedValue()
                if (check === empty) {
                    check = DefaultBannerCheck
                    composer.updateRememberedValue(check)
                }
                val bannerCheck = check as Function2<*, *, *>
                composer.endReplaceGroup()
                showBanner = BannerVisibility.isShown(
                    delegate,
                    card,
                    bannerCheck,
                    composer,
                    392
                ) as Boolean
            } else {
                showBanner = false
            }
            composer.endReplaceGroup()
            // Only the last match of the selection gets the highlight; with 5 matches, index 4 is
            // highlighted unless hideIndicator is set.
            val indicatorColor: ColorValue? = if (!hideIndicator && index == selectionState.matches.lastIndex) {
                ColorValue(ColorValue.Highlight)
            } else {
                null
            }
            composer.startReplaceGroup(-892053968)
            val onClick = this.onClick
            val clickChanged: Boolean =
                ((composer.changed(onClick) or composer.changed(card)) or composer.changedBoolean(isFollowable))
            var clickAction: Any? = composer.rememberedValue()
            // The click binding is rebuilt only when the handler, the card or followability
            // changed, so unchanged rows keep the same lambda instance.
            if (clickChanged || clickAction === empty) {
                clickAction = MatchCardClickHandlerBinding(onClick, card, isFollowable)
                composer.updateRememberedValue(clickAction)
            }
            val onFollowClick = clickAction as Function0<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1867224419)
            composer.endReplaceGroup()

            val background: Long
            // Rows alternate backgrounds: index 2 uses the primary background and index 3 the
            // secondary one.
            if (index % 2 == 0) {
                composer.startReplaceGroup(-892046787)
                composer.startReplaceGroup(1225318091)
                val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                composer.endReplaceGroup()
                background = colors.primaryBackground()
            } else {
                composer.startReplaceGroup(-892045244)
                composer.startReplaceGroup(1225318091)
                val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                composer.endReplaceGroup()
                background = colors.secondaryBackground()
            }

            // This closes whichever branch group was opened at the even or odd check.
            composer.endReplaceGroup()

            val itemModifier: Modifier = ItemModifiers.forScope(Modifier, ldaCombinator)
            MatchCardItem.render(
                card,
                indicatorColor,
                onSelect,
                isFollowable,
                isFollowed,
                onFollowClick,
                false,
                false,
                itemModifier,
                background,
                16,
                showBanner,
                composer,
                14155776,
                6,
                0
            )
            // This closes the outer group opened right after the item was read.
            composer.endReplaceGroup()
        }
    }
}
