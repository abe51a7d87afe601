package unnamed

internal class ConversationTriggerChecker(private val sdkManager: LandaZoSdk2) {

  fun isOnRootActivity() = sdkManager.logLevel == TriggerMode.ON_ROOT_ACTIVITY

  fun isEveryPreConversationInteraction() =
      sdkManager.logLevel == TriggerMode.EVERY_PRE_CONVERSATION_INTERACTION

  // The first mode turns the interaction mode off, the other two turn it on.
  fun isConversationInteractionMode() = when (sdkManager.logLevel.ordinal) {
    // Relies on ordinal order, so reordering TriggerMode changes results; ordinals above 2 throw.
    0 -> false
    1, 2 -> true
    else -> throw NoWhenBranchMatchedException()
  }
}
