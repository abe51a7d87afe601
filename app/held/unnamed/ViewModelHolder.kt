package unnamed

object ViewModelHolder {
    /**
     * The four FollowingViewModel dependencies are resolved by type from the scope.
     */
    val factory = buildModule {
        viewModel {
            FollowingViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
