/*
 * Holds the static selection tree for a match-row item, with matchRowSelections as its root. The
 * image field selects url. The match field selects a MatchRow fragment plus the competition id and
 * the round name. The sponsorship field selects its text, its position, a logo with dark and light
 * urls, and a link with url and __typename. In every CompiledField, the last argument carries the
 * nested selections, and scalar leaves pass an empty list there.
 */
package unnamed

object SelectionSets {
    private val componentInfo = CommonTypes.stringDescriptor

    /**
     * A leaf set: url is a scalar, so its nested selection list is empty.
     */
    val urlSelections = listOf(
        CompiledField(
            "url",
            SelectionFactory.createSelection(componentInfo, "url", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    val idSelections = listOf(
        CompiledField(
            "id",
            SelectionFactory.createSelection(componentInfo, "id", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    val nameSelections = listOf(
        CompiledField(
            "name",
            SelectionFactory.createSelection(componentInfo, "name", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * Combines a fragment on MatchRow, whose fields come from MatchFragments.matchFields, with two
     * object fields that each select a single scalar.
     */
    val widgetSelections = CollectionUtils.createListChecked(
        FragmentDefinition(
            "MatchRow",
            FragmentTypes.possibleTypes("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
            emptyList(),
            MatchFragments.matchFields,
        ),
        CompiledField(
            "competition",
            ObjectFieldBuilder.createObjectSelection(CompetitionType.competition, "competition", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            idSelections,
        ),
        CompiledField(
            "round",
            ObjectFieldBuilder.createObjectSelection(RoundType.round, "round", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            nameSelections,
        ),
    )

    /**
     * darkSelections and lightSelections are identical url-only sets, one for each logo theme.
     */
    val darkSelections = listOf(
        CompiledField(
            "url",
            SelectionFactory.createSelection(componentInfo, "url", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    val lightSelections = listOf(
        CompiledField(
            "url",
            SelectionFactory.createSelection(componentInfo, "url", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    val logoThemeSelections = CollectionUtils.createListChecked(
        CompiledField("dark", ImageTypes.IMAGE, null, emptyList(), emptyList(), darkSelections),
        CompiledField("light", ImageTypes.IMAGE, null, emptyList(), emptyList(), lightSelections),
    )

    /**
     * __typename is selected along with url, so the response also names the link's concrete type.
     */
    val urlLinkSelections = CollectionUtils.createListChecked(
        CompiledField(
            "url",
            SelectionFactory.createSelection(componentInfo, "url", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        CompiledField(
            "__typename",
            SelectionFactory.createSelection(componentInfo, "__typename", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * sponsorText and textPosition are leaves. logo and urlLink nest the theme and link sets
     * declared above.
     */
    val sponsorshipSelections = CollectionUtils.createListChecked(
        CompiledField("sponsorText", componentInfo, null, emptyList(), emptyList(), emptyList()),
        CompiledField("textPosition", SponsorTextPosition.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField(
            "logo",
            BigMatchSponsorshipIcon.BIG_MATCH_SPONSORSHIP_LOGO,
            null,
            emptyList(),
            emptyList(),
            logoThemeSelections,
        ),
        CompiledField(
            "urlLink",
            UrlLinkType.urlLink,
            null,
            emptyList(),
            emptyList(),
            urlLinkSelections,
        ),
    )

    /**
     * The vals of an object are initialised from top to bottom. Each child set must therefore stay
     * above the set that uses it, or it would still be null when this list is built.
     */
    val matchRowSelections = CollectionUtils.createListChecked(
        CompiledField(
            "image",
            ObjectFieldBuilder.createObjectSelection(ImageTypes.IMAGE, "image", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            urlSelections,
        ),
        CompiledField(
            "match",
            ObjectFieldBuilder.createObjectSelection(MatchRowSpecs.matchRow, "match", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            widgetSelections,
        ),
        CompiledField(
            "sponsorship",
            BigMatchSponsorshipHolder.bigMatchSponsorship,
            null,
            emptyList(),
            emptyList(),
            sponsorshipSelections,
        ),
    )
}
