/*
 * Builds the compiled GraphQL selection tree for a paged news query. `newsSelections` selects
 * `news` using `id` and `pageNumber` variables. Its items select `cards` and an optional `link` to
 * a page. Each list uses lists declared above it, and object properties start in declaration
 * order. Moving a list below a list that uses it would leave that user pointing at null during
 * setup.
 */
package unnamed

internal object SelectionSets2 {
  val pageSelections: List<CompiledSelection2> = listOf(
      CompiledField.Builder(
          name = "id", type = IdDescriptors.idDescriptor.notNull()
      ).build(),
      CompiledField.Builder(
          name = "slug", type = CommonTypes.stringDescriptor
      ).build(),
      CompiledField.Builder(
          name = "pageType", type = BettingTier.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "__typename", type = CommonTypes.stringDescriptor.notNull()
      ).build(),
  )

  /**
   * Spreads the article fields only for objects of type Card, and always asks for
   * `disqusThreadId`.
   */
  val cardSelections: List<CompiledSelection2> = listOf(
      CompiledFragment.Builder(
          typeCondition = "Card", possibleTypes = listOf("Card")
      ).selections(ArticleFragmentSelections.articleSelections).build(),
      CompiledField.Builder(
          name = "disqusThreadId", type = CommonTypes.stringDescriptor.notNull()
      ).build(),
      CompiledField.Builder(
          name = "__typename", type = CommonTypes.stringDescriptor.notNull()
      ).build(),
  )

  /**
   * `link` has no `notNull`, so it can be absent, while `cards` is required.
   */
  val linkSelections: List<CompiledSelection2> = listOf(
      CompiledField.Builder(
          name = "cards", type = CardSchemaHolder.cardSchema.notNull()
      ).selections(cardSelections).build(),
      CompiledField.Builder(
          name = "link", type = LinkEntity.LINK_KEY_SPEC
      ).selections(pageSelections).build(),
  )

  /**
   * The operation must supply both variables. They are passed by name, not as inline values.
   */
  val newsSelections: List<CompiledSelection2> = listOf(
      CompiledField.Builder(
          name = "news", type = CardGroupDefaults.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder("id", Variable("id")).build(),
          CompiledArgument.Builder("pageNumber", Variable("pageNumber")).build(),
      )).selections(linkSelections).build(),
  )
}
