/*
 * Builds objects on demand, chosen by caseIndex. Index 0 yields Unit, and every other index yields
 * a polymorphic serializer for SocketEvent that covers its three listed subclasses.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer

class SocketEventSerializerFactory(
        val caseIndex: Int
) : () -> Any {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any = when (caseIndex) {
        // In the other branch the two arrays are parallel: each subclass must sit at the same
        // position as its serializer, so adding a subtype means extending both arrays.
        0 -> Unit
        else -> SealedClassSerializer(
            "com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEvent",
            SocketEvent::class,
            arrayOf(
                SocketEvent.MatchGoal::class,
                SocketEvent.MatchGoalCancelled::class,
                SocketEvent.MatchPeriod::class
            ),
            arrayOf(
                SocketEvent.MatchGoal.serializer(),
                SocketEvent.MatchGoalCancelled.serializer(),
                SocketEvent.MatchPeriod.serializer()
            )
        )
    }
}
