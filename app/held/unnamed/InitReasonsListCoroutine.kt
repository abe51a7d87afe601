/*
 * Sets reasonItems from the report screen state's ordinal, so reordering that enum changes which
 * branch runs. Ordinals other than 0 and 1 leave reasonItems untouched.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

fun ReportReasonsSubmitVM.initReasonsList() {
    when (args.reportScreenState.ordinal) {
        0 -> {
            // An error response, or a null anywhere in the config chain, gives an empty list.
            val reasons = when (val landaZoResponse = configRepository.getConfig()) {
                is LandaZoResponse.Success -> landaZoResponse.data.shared?.reportReasonsOptions?.reasons
                    ?: emptyList()
                is LandaZoResponse.Error -> emptyList()
            }

            reasonItems.value = reasons.map { reason ->
                ReportReason(
                    reason.reportType,
                    reason.requiredAdditionalInfo,
                    false
                )
            }
        }
        1 -> reasonItems.value = args.reasons ?: emptyList()
    }
}
