package unnamed

class ContactUsViewModel(
        private val contactRepository: CoroutineDispatchers,
        private val navigator: ResultFetcher,
        private val nameUseCase: InputValidator2,
        private val emailUseCase: InputValidator2,
        private val messageUseCase: InputValidator2,
        private val analytics: CompositionKey,
        private val validator: Validator,
        private val resources: LanguageRepository,
) : ClosableViewModel() {

    /**
     * Each public property is the same object as its private holder, not a read-only view of it.
     */
    private val _email = SentinelValues.wrapNullable("")
    val email = _email

    private val _subject = SentinelValues.wrapNullable("")
    val subject = _subject

    private val _message = SentinelValues.wrapNullable("")
    val message = _message

    /**
     * No attachment starts as null, while its status still starts Valid.
     */
    private val _attachment = SentinelValues.wrapNullable<ContactAttachment?>(null)
    val attachment = _attachment

    // region Validations
    private val _nameStatus =
            SentinelValues.wrapNullable<ValidationResult>(ValidationResult.Valid)
    /**
     * All four statuses start Valid before any validation has run.
     */
    val nameStatus = _nameStatus

    private val _emailStatus =
            SentinelValues.wrapNullable<ValidationResult>(ValidationResult.Valid)
    val emailStatus = _emailStatus

    private val _messageStatus =
            SentinelValues.wrapNullable<ValidationResult>(ValidationResult.Valid)
    val messageStatus = _messageStatus

    private val _attachmentStatus =
            SentinelValues.wrapNullable<ValidationResult>(ValidationResult.Valid)
    val attachmentStatus = _attachmentStatus

    /**
     * Only these four statuses feed the combined value, so a new status must also be added here.
     */
    val formValidity = CombinedValidityFlow(
            arrayOf<SuspendingEmitter<ValidationResult>>(nameStatus, emailStatus, messageStatus, attachmentStatus),
    )

    /**
     * Emits whether every combined status currently equals [ValidationResult.Invalid].
     */
    class CombinedValidityFlow(
        private val flows: Array<SuspendingEmitter<ValidationResult>>
    ) : SuspendingEmitter<Boolean>{

        override suspend fun emit(
            collector: ValueCollector<Boolean>
        ) {
            // Emits true only when every status is Invalid. For example, name Invalid with the
            // other three Valid emits false.
            collector.combineValues(flows, { arrayOfNulls<ValidationResult>(flows.size) }) { values ->
                accept(values.all { it == ValidationResult.Invalid })
            }
        }
    }

    private val _submitStatus = SentinelValues.wrapNullable<ContactUsStatus>(ContactUsStatus.Inactive)
    val submitStatus = _submitStatus

    private val _eventChannel = EventChannel<LoadState2>()
    val eventFlow = _eventChannel.asFlow()
}
