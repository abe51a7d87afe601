/*
 * Runs one of three unrelated jobs picked by kind, casting target and payload to the types that
 * job expects, so a mismatched pairing throws ClassCastException. Kind 0 notifies a token
 * listener, kind 1 applies an ExoPlayer playback info update, and any other kind feeds a Firestore
 * remote stream.
 */
package unnamed

import java.util.Arrays

class MultiTaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Forwards the token to the runner's listener with the fixed code 3.
                val runner = target as DelayedTokenRunner
                val token = payload as ItemIdHolder
                runner.tokenListener.onTokenChanged(token, 3)
            }
            1 -> {
                // Applies a playback info update once no operation acknowledgements are pending.
                val player = target as com.google.android.exoplayer2.k
                val update = payload as com.google.android.exoplayer2.m.d
                // G is reduced by update.c, and H and J are still taken from this update when its
                // d or f flag is set. The timeline and position work waits until G reaches 0.
                player.G -= update.c
                val pendingAcks = player.G
                var positionDiscontinuity = true
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (update.f) {
                    player.J = update.g
                }
                if (pendingAcks == 0) {
                    val newTimeline: com.google.android.exoplayer2.f0 = update.b.timeline
                    if (!player.g0.timeline.q() && newTimeline.q()) {
                        player.h0 = -1
                        player.i0 = 0L
                    }
                    if (!newTimeline.q()) {
                        val timelines = Arrays.asList(*(newTimeline as CompositeTimeline).childTimelines)
                        // Each child timeline is assigned by index to the entry at the same index
                        // in o, so the two counts must match or checkState fails.
                        Checks.checkState(timelines.size == player.o.size)
                        for (i in 0 until timelines.size) {
                            (player.o.get(i) as com.google.android.exoplayer2.k.d).b =
                                timelines.get(i) as com.google.android.exoplayer2.f0
                        }
                    }
                    val startPositionUs: Long
                    if (player.I) {
                        // There is no discontinuity only when both the period id and the requested
                        // position equal the current g0 state.
                        if (update.b.periodId.equals(player.g0.periodId) &&
                            update.b.requestedPositionUs == player.g0.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.q() && !update.b.periodId.isAd()) {
                                val info = update.b
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period: com.google.android.exoplayer2.f0.b = player.n
                                newTimeline.h(periodUid, period)
                                // For example, a requestedPositionUs of 5000 and a period.e of
                                // 200, after the period is resolved into n, give 5200.
                                startPositionUs = requestedPositionUs + period.e
                            } else {
                                startPositionUs = update.b.requestedPositionUs
                            }
                        } else {
                            startPositionUs = -9223372036854775807L
                        }
                    } else {
                        startPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    player.I = false
                    player.v0(update.b, 1, player.J, positionDiscontinuity, player.H, startPositionUs, -1, false)
                }
            }
            else -> {
                val stream = (target as com.google.firebase.firestore.remote.a.c).`this$0`
                val simpleName = stream.javaClass.simpleName
                // Logs the stream's class name, its identity hash in hex and the payload, then
                // passes the payload to stream.e.
                LogUtil.debug(simpleName, "(%x) Stream received: %s", System.identityHashCode(stream), payload)
                stream.e(payload)
            }
        }
    }
}
