package unnamed

/**
 * Returns the tertiary color of the global theme of the fragment's view model; the cast throws if
 * the view model is not a HasGlobalTheme.
 */
internal class ViewModelBinding(
    private val fragment: CommentThreadFragment
) : Function0<Color> {

    override operator fun invoke(): Color {
        return (this.fragment.viewModel as HasGlobalTheme).globalTheme().tertiaryColor
    }
}
