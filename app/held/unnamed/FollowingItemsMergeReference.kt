/*
 * Lets FollowingScreenViewModel.merge be passed where a three-argument function is expected: it
 * casts the first two arguments to lists, ignores the third, and calls merge on the bound view
 * model.
 */
package unnamed

class FollowingItemsMergeReference(viewModel: FollowingScreenViewModel) : AdaptedFunctionReference(
  3,
  viewModel,
  FollowingScreenViewModel::class.java,
  "merge",
  "merge(Ljava/util/List;Ljava/util/List;)Lcom/nornera/android/feature/following/ui/FollowingScreenViewModel\$FollowingScreenItems;",
  4,
), ThreeArgFunction {
  override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
    val list = first as List<*>
    val list1 = second as List<*>
    return (receiver as FollowingScreenViewModel).merge(list, list1)
  }
}
