/*
 * Composes the body of a slideshow article section. buildAdSection forwards to showAdSection,
 * which remembers a StateMap of per-ad shown flags, derives whether all ads are shown, and hands
 * both to SectionVisibility with a lambda that calls renderAdContent for each slide scope.
 * renderAdContent lays out the optional tag, header, image, title, description, intro, slide list
 * with outro, optional footer and, only when a fragment manager is given, the ad slot. Each
 * function opens a restart group and, on closing it, stores a restart object holding its own
 * arguments so the runtime can rerun just that function.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * Renders a slideshow section of an article, including its ad slot when a fragment host is given.
 */
fun buildAdSection(
    item: ArticleBlock.Slideshow,
    isStandaloneContent: Boolean,
    fragmentManager: androidx.fragment.app.n?,
    getFragment: suspend (String) -> Fragment,
    getPagerId: () -> Int,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-2013169603)
    // The caller's bits for item (0xe), isStandaloneContent (0x70) and getPagerId (0xe000) pass
    // straight through, while the fragmentManager and getFragment slots get the fixed 0x1200 bits
    // instead.
    showAdSection(
        item,
        isStandaloneContent,
        fragmentManager,
        getFragment,
        getPagerId,
        restartComposer,
        (changed and 0xe) or 0x1200 or (changed and 0x70) or (0xe000 and changed)
    )
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // When the runtime returns a scope, the stored object reruns buildAdSection with the same
        // arguments and the original changed value.
        scope.updateBlock =
            BuildAdSectionRestart(item, isStandaloneContent, fragmentManager, getFragment, getPagerId, changed)
    }
}

fun showAdSection(
    item: ArticleBlock.Slideshow,
    isStandaloneContent: Boolean,
    fragmentManager: androidx.fragment.app.n?,
    getFragment: suspend (String) -> Fragment,
    getPagerId: () -> Int,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1927640666)
    restartComposer.startReplaceableGroup(-525382354)
    // The map is created on the first composition only; later passes get the same instance back
    // from the slot table, so entries put into it by the code it is passed to survive
    // recomposition.
    var remembered = restartComposer.rememberedValue()
    if (remembered === Composer.Companion.Empty) {
        remembered = StateMap<Int, Boolean>()
        restartComposer.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val adShownState = remembered as StateMap<Int, Boolean>
    restartComposer.end(false)

    // True when every tracked ad reports as shown, and also when none is tracked yet.
    val allAdsShown = adShownState.valueView.all { it }
    SectionVisibility.show(
        item.style,
        allAdsShown,
        ComposableLambdas.create(1055999147, object : ComposableBlock4 {
            override fun invoke(scope: Any?, slideScope: Any?, composer: Any?, changed: Any?): Any? {
                val position = slideScope as SlideScope
                val innerComposer = composer as Composer
                var dirty = (changed as Number).toInt()
                // If the caller left the slide-scope slot (0x70) empty, the lambda compares
                // position itself and records 32 when it changed, 16 when not.
                if ((dirty and 0x70) == 0) {
                    dirty = dirty or (if (innerComposer.changed(position)) 32 else 16)
                }
                // Mask 0x2d1 reads bit 0 and parts of the 0x70 and 0x380 slots; only the pattern
                // 144 together with a skipping composer skips the slide body.
                if ((dirty and 0x2d1) == 144 && innerComposer.isSkipping()) {
                    innerComposer.skipToGroupEnd()
                } else {
                    renderAdContent(
                        item,
                        allAdsShown,
                        adShownState,
                        isStandaloneContent,
                        position,
                        fragmentManager,
                        getFragment,
                        getPagerId,
                        innerComposer,
                        ((dirty shl 9) and 0xe000) or 0x240180
                    )
                }
                return Unit
            }
        }, restartComposer),
        restartComposer,
        384
    )
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock =
            ShowAdSectionRestart(item, isStandaloneContent, fragmentManager, getFragment, getPagerId, changed)
    }
}

fun renderAdContent(
    item: ArticleBlock.Slideshow,
    allAdsShown: Boolean,
    adShownState: StateMap<Int, Boolean>,
    isStandaloneContent: Boolean,
    slideScope: SlideScope,
    fragmentManager: androidx.fragment.app.n?,
    getFragment: suspend (String) -> Fragment,
    getPagerId: () -> Int,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(540830781)
    val tag = item.tag
    restartComposer.startReplaceableGroup(-1014493891)
    val modifier = androidx.compose.ui.e.a.b
    val style = item.style
    // The replaceable group is opened and closed even when tag is null, so the slot layout stays
    // the same whether or not the label is drawn.
    if (tag != null) {
        TagLabel.render(
            StyledValue(TextTone.Primary(style.colorScheme), tag, isStandaloneContent, 4),
            androidx.compose.foundation.layout.g.h(modifier, 0.0f, 12f, 1),
            null,
            null,
            restartComposer,
            48,
            12
        )
    }
    restartComposer.end(false)
    val itemBits = changed and 0xe
    // Shifting right by 3 moves each slot down one parameter: isStandaloneContent at 0x1c00 lands
    // in 0x380, the header's third slot, and allAdsShown at 0x70 lands in 0xe, FooterSection's
    // first slot.
    val shifted = changed shr 3
    SlideshowHeader.render(
        item,
        allAdsShown,
        isStandaloneContent,
        null,
        restartComposer,
        itemBits or (changed and 0x70) or (shifted and 0x380),
        8
    )
    SlideshowImage.render(item.image, null, null, restartComposer, 0, 6)
    val horizontalPadding = Dimens.horizontalPadding
    SlideshowTitle.render(
        item,
        androidx.compose.foundation.layout.g.h(modifier, horizontalPadding, 0.0f, 2),
        restartComposer,
        itemBits or 0x30,
        0
    )
    val descriptionModifier = androidx.compose.foundation.layout.g.h(modifier, horizontalPadding, 0.0f, 2)
    SlideshowDescription.render(item.description, descriptionModifier, restartComposer, 48, 0)
    val intro = StyledValue(TextTone.Primary(style.colorScheme), item.intro, isStandaloneContent, 4)
    val spacing = 32f
    StyledTextBlock.render(
        intro,
        androidx.compose.foundation.layout.g.b(0.0f, spacing, 0.0f, 0.0f, 13),
        restartComposer,
        48,
        0
    )
    restartComposer.startReplaceableGroup(-1014459316)
    // The spacer, slide list and secondary-tone outro appear only when the slideshow has slides;
    // with an empty list none of them is drawn.
    if (!item.slides.isEmpty()) {
        SpacerBlock.render(androidx.compose.foundation.layout.i.e(modifier, 24f), restartComposer)
        // Shifting left by 6 moves allAdsShown (0x70) to 0x1c00, adShownState (0x380) to 0xe000
        // and isStandaloneContent (0x1c00) to 0x70000, matching SlideList's fourth to sixth
        // parameters, while slideScope (0xe000) moves down by 6 to 0x380.
        val shiftedUp = changed shl 6
        SlideList.render(
            item.slides,
            item.style,
            slideScope,
            allAdsShown,
            adShownState,
            isStandaloneContent,
            item.sectionId,
            null,
            restartComposer,
            ((changed shr 6) and 0x380) or (shiftedUp and 0x1c00) or (0xe000 and shiftedUp) or (shiftedUp and 0x70000),
            128
        )
        StyledTextBlock.render(
            StyledValue(TextTone.Secondary(style.colorScheme), item.outro, isStandaloneContent, 4),
            androidx.compose.foundation.layout.g.a(0.0f, spacing, 1),
            restartComposer,
            48,
            0
        )
    }
    restartComposer.end(false)
    val footerInfo = item.content.footerInfo
    restartComposer.startReplaceableGroup(-1014434945)
    // The footer is drawn only when footerInfo exists, with its palette read from
    // ThemeLocals.appTheme at this point in the tree.
    if (footerInfo != null) {
        FooterSection.render(
            allAdsShown,
            item.style,
            footerInfo,
            (restartComposer.consume(ThemeLocals.appTheme) as AppTheme).palette,
            restartComposer,
            shifted and 0xe
        )
    }
    restartComposer.end(false)
    // Without a fragment manager no ad slot is composed. The flags keep isStandaloneContent at
    // 0x1c00 and shift getPagerId down by 6, from 0x1c00000 to 0x70000, AdSlot's sixth slot.
    if (fragmentManager != null) {
        AdSlot.render(
            fragmentManager,
            item.adSlot,
            item.adKey,
            isStandaloneContent,
            getFragment,
            getPagerId,
            restartComposer,
            0x8008 or (changed and 0x1c00) or ((changed shr 6) and 0x70000)
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RenderAdContentRestart(
            item,
            allAdsShown,
            adShownState,
            isStandaloneContent,
            slideScope,
            fragmentManager,
            getFragment,
            getPagerId,
            changed
        )
    }
}
