package unnamed

class UiStateHolder(
    val repository: InputValidator2,
    val dispatcher: InputValidator2
) {
    constructor() : this(DefaultRepositoryValidator(), DefaultDispatcherValidator())

    /**
     * Reads loadingState, which is a separate state from the public loading property; setting one
     * leaves the other unchanged.
     */
    val isLoading: Boolean
        get() = loadingState


    val lazyScope = derivedStateOf(LazyScopeFunction(this, 0))

    /**
     * Writable only inside this class; getMessage is its read-only view.
     */
    private var message: String by mutableStateOf("")
    val getMessage: String
        get() = message

    private var errorState by mutableStateOf<ValidationResult>(ValidationResult.Valid)
    private var sortOrderState by mutableStateOf<ValidationResult>(ValidationResult.Valid)
    private var loadingState by mutableStateOf(false)

    var searchQueryState by mutableStateOf("")
        private set

    var loadStatusState by mutableStateOf<ValidationResult>(ValidationResult.Valid)
        private set

    var selectedIdState by mutableStateOf("")
        private set

    var loading by mutableStateOf(false)
        private set
}
