/*
 * Cross-fades from one painter to another over a fixed duration, drawing each scaled by a
 * ContentScale and centered in the draw area. Every drawContent call measures uptime since the
 * first frame and splits the alpha set through applyAlpha between the outgoing and incoming
 * painter. Until the end it changes an int state on each frame. After that it drops the start
 * painter and draws only the end painter from then on.
 */
package unnamed

import android.os.SystemClock
import kotlin.math.max
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class AnimatedPainter(
    var startPainter:Painter?,
    val endPainter:Painter?,
    val interpolator:ContentScale,
    private val durationMillis:Int,
    private val reversed:Boolean,
    private val useFallback:Boolean
) : Painter() {
    private val progress = FloatStateFactory.mutableFloatStateOf(1f)
    private val colorFilter2 = StateFactory3.mutableStateOf<ColorFilter2?>(null, StructuralEquality,)
    private var finished = false
    private val progressCounter = SdkFlagProvider.mutableIntStateOf(0)
    private var startTimeMillis = -1L
    override val size:Long get() = calculateAnimatedSize(startPainter?.size ?: 0L, endPainter?.size ?: 0L)
    override fun applyAlpha(alpha:Float):Boolean {
        progress.value = alpha
        return true
    }
    override fun applyColorFilter(colorFilter:ColorFilter2?):Boolean {
        colorFilter2.value = colorFilter
        return true
    }
    /**
     * Example: start 100x50 and end 80x120 give 100x120. If either equals the sentinel
     * 9205357640488583168L, useFallback returns the other size (start first), or else the
     * sentinel. A null painter contributes 0L, which is not the sentinel.
     */
    private fun calculateAnimatedSize(start:Long, end:Long):Long {
        val startSpecified = start != 9205357640488583168L
        val endSpecified = end != 9205357640488583168L
        return when {
            !startSpecified || !endSpecified -> {
                when {
                    useFallback && startSpecified -> start
                    useFallback && endSpecified -> end
                    else -> 9205357640488583168L
                }
            }
            else -> {
                val width = max(PackedSize.width(start), PackedSize.width(end))
                val height = max(PackedSize.height(start), PackedSize.height(end))
                SizeFactory.create(width, height)
            }
        }
    }
    override fun drawContent(drawHelper: DrawScope) {
        if (finished) { drawPainter(drawHelper, endPainter, progress.value); return }
        val uptimeMillis = SystemClock.uptimeMillis()
        // The first frame fixes the timeline origin, so elapsed time counts from the first draw,
        // not from construction.
        if (startTimeMillis == -1L) startTimeMillis = uptimeMillis
        val animatedProgressRaw = (uptimeMillis - startTimeMillis) / durationMillis.toFloat()
        val animatedProgress = animatedProgressRaw.coerceIn(0f, 1f)
        // Example: durationMillis 300, 150 ms elapsed and alpha 1 give inProgress 0.5, and
        // outProgress 0.5 when reversed, else 1.
        val inProgress = progress.value * animatedProgress
        val outProgress = if (reversed) progress.value - inProgress else progress.value
        finished = animatedProgressRaw >= 1f
        drawPainter(drawHelper, startPainter, outProgress)
        drawPainter(drawHelper, endPainter, inProgress)
        // Clearing startPainter means the finished branch never draws it again.
        if (finished) startPainter = null else progressCounter.value++
    }
    private fun drawPainter(drawHelper:DrawScope, painter:Painter?, alpha:Float) {
        if (painter == null || alpha <= 0f) return
        val boxSize = drawHelper.drawSize()
        val painterSize = painter.size
        val scaledPainterSize = when {
            painterSize == 9205357640488583168L || PackedSize.isEmpty(painterSize) -> boxSize
            boxSize == 9205357640488583168L || PackedSize.isEmpty(boxSize) -> boxSize
            else -> {
                val dstSize = interpolator.computeScaleFactor(painterSize, boxSize)
                PackedFloatUtils.scaleSize(painterSize, dstSize)
            }
        }
        // Centering insets both sides by half the leftover space, e.g. box 100x100 and scaled size
        // 50x80 give dx 25 and dy 10.
        if (boxSize == 9205357640488583168L || PackedSize.isEmpty(boxSize)) {
            painter.draw(drawHelper, scaledPainterSize, alpha, colorFilter2.value)
        } else {
            val dx = (PackedSize.width(boxSize) - PackedSize.width(scaledPainterSize)) / 2f
            val dy = (PackedSize.height(boxSize) - PackedSize.height(scaledPainterSize)) / 2f
            drawHelper.drawContext().transform.inset(dx, dy, dx, dy)
            painter.draw(drawHelper, scaledPainterSize, alpha, colorFilter2.value)
            // The negated inset restores the transform so the next painter is not offset.
            drawHelper.drawContext().transform.inset(-dx, -dy, -dx, -dy)
        }
    }
}
