/*
 * Each invocation sends an ENGINE_STATUS event through viewModel.D0().e, built with z0() as
 * postId, eventName as targetType and MONETIZATION_VIEW.
 */
package unnamed

import landaZo.core.domain.appenum.analytics.EngineStatus

internal class MonetizationViewEventTracker(
    val viewModel: BaseConversationViewModel,
    val eventName: String,
) {
    suspend operator fun invoke() {
        viewModel.D0().e(
            xc.ENGINE_STATUS,
            c1e.a(
                postId = viewModel.z0(),
                targetType = eventName,
                itemType = EngineStatus.MONETIZATION_VIEW,
            ),
        )
    }
}
