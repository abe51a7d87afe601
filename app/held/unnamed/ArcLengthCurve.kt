/*
 * Evaluates one or more 2D paths over a parameter split at knots. In each interval, every
 * coordinate pair is joined to the matching pair at the next knot by either a straight line or a
 * quarter-ellipse arc, and each arc is traversed at constant speed along its length. The
 * constructor turns each interval's kind code into a mode and builds one CurveSegment per pair.
 * computePoint writes positions, extrapolating linearly outside the knots, and computeClampedPoint
 * writes rates of change. Both call setProgress, which stores sinAngle and cosAngle on a segment
 * before those fields are read.
 */
package unnamed

import kotlin.math.hypot

/**
 * Expects at least two ascending knots, one kinds entry per interval, and points[i] holding x,y
 * pairs for knot i. Each points[i] must have even length and points[i + 1] must be at least as
 * long, or building the segments throws an index error.
 */
class ArcLengthCurve(kinds: IntArray, knots: FloatArray, points: Array<FloatArray>) {
    /**
     * Indexed [interval][pair], and every inner array of one interval shares that interval's
     * xStart and xEnd.
     */
    val segments: Array<Array<CurveSegment>>

    init {
        // Remembers the last orientation chosen by kinds 1, 2 and 3 so kind 3 can alternate;
        // starting at 1 makes a first kind 3 pick mode 2.
        var lastVelocityY = 1
        var mode = 1
        val segYs = points
        val n = knots.size - 1
        val outer = Array(n) { emptyArray<CurveSegment>() }

        for (i in 0 until n) {
            // Kind 0 becomes mode 3, which CurveSegment always builds as a line; a kind outside
            // 0..5 keeps the previous interval's mode, or 1 for the first.
            when (kinds[i]) {
                0 -> {
                    mode = 3
                }
                1 -> {
                    lastVelocityY = 1
                    mode = lastVelocityY
                }
                2 -> {
                    lastVelocityY = 2
                    mode = lastVelocityY
                }
                3 -> {
                    // Kinds 3, 3, 3 give modes 2, 1, 2, and kinds 2, 3 give modes 2, 1.
                    mode = if (lastVelocityY == 1) 2 else 1
                    lastVelocityY = mode
                }
                4 -> {
                    mode = 4
                }
                5 -> {
                    mode = 5
                }
            }

            val yCount = segYs[i].indices.step(2).count()

            outer[i] = Array(yCount) {
                val segY1 = segYs[i]
                val segYAt1 = segYs[i + 1]
                val index = it * 2
                CurveSegment(
                    mode,
                    knots[i],
                    knots[i + 1],
                    segY1[index],
                    segY1[index + 1],
                    segYAt1[index],
                    segYAt1[index + 1]
                )
            }
        }

        segments = outer
    }

    /**
     * Writes x and y for each pair into consecutive out entries, so out must hold twice the
     * inner-array size. Outside the knot range the result is the position at the nearer end plus
     * that end's rate times the distance past it.
     */
    fun computePoint(out: FloatArray, f: Float) {
        var x3 = segments[0][0].xStart
        if (f < x3 || f > segments[segments.size - 1][0].xEnd) {
            // outside the curve: extrapolate linearly from the nearest end
            val i: Int
            if (f > segments[segments.size - 1][0].xEnd) {
                i = segments.size - 1
                x3 = segments[segments.size - 1][0].xEnd
            } else {
                i = 0
            }
            // With knots 0 and 2, f = 3 gives x3 = 2 and f2 = 1, while f = -1 gives x3 = 0 and f2
            // = -1.
            val f2 = f - x3

            var j = 0
            var i2 = 0
            while (j < out.size) {
                val cSegment = segments[i][i2]
                if (cSegment.linear) {
                    val x1 = cSegment.xStart
                    val inv = cSegment.invRange
                    val ctrlX = cSegment.controlX
                    val y1 = cSegment.yStart
                    // hv is 0 at the first interval's start and 1 at the last interval's end; for
                    // a line, originX and originY hold slope per unit of f.
                    val hv = (x3 - x1) * inv

                    out[j] = MathUtil.hermite(ctrlX, y1, hv, y1) + (cSegment.originX * f2)
                    val ctrlY = cSegment.controlY
                    val y2 = cSegment.yEnd

                    out[j + 1] = MathUtil.hermite(ctrlY, y2, hv, y2) + (cSegment.originY * f2)
                } else {
                    // Sets the angle at the end point, so the following lines read the end
                    // position and scale the end rate by f2.
                    cSegment.setProgress(x3)

                    var nXTmp = segments[i][i2]

                    var nX = (nXTmp.dirX * nXTmp.sinAngle) + nXTmp.originX
                    val nDX = nXTmp.derivativeX() * f2

                    out[j] = (nX + nDX)
                    var nYTmp = segments[i][i2]
                    val nY = (nYTmp.dirY * nYTmp.cosAngle) + nYTmp.originY
                    val nDY = nYTmp.derivativeY() * f2
                    out[j + 1] = (nY + nDY)
                }

                i2++
                j += 2
            }
        } else {

            val f2 = f
            var i4 = 0
            // Takes the first interval whose xEnd is at least f, so a shared knot belongs to the
            // earlier one: with knots 0, 1, 3, f = 1 uses interval 0 at its end and f = 2 uses
            // interval 1.
            for (curveSegment in segments) {
                var i6 = 0
                var i7 = 0
                while (i7 < out.size) {
                    val cSegment2 = curveSegment[i6]
                    if (f2 <= cSegment2.xEnd) {
                        if (cSegment2.linear) {
                            val x12 = cSegment2.xStart
                            val inv2 = cSegment2.invRange
                            val ctrlX2 = cSegment2.controlX
                            val y1 = cSegment2.yStart

                            out[i7] = MathUtil.hermite(ctrlX2, y1, (f2 - x12) * inv2, y1)
                            val ctrlY2 = cSegment2.controlY
                            val y2 = cSegment2.yEnd

                            out[i7 + 1] = MathUtil.hermite(ctrlY2, y2, (f2 - x12) * inv2, y2)
                        } else {
                            cSegment2.setProgress(f2)
                            var nX = curveSegment[i6]
                            out[i7] = (nX.dirX * nX.sinAngle) + nX.originX
                            var nY = curveSegment[i6]
                            out[i7 + 1] = (nY.dirY * nY.cosAngle) + nY.originY
                        }
                        // The flag is never cleared, so the method returns after the first
                        // matching interval has filled all its pairs.
                        i4 = 1
                    }
                    i7 += 2
                    i6++
                }
                if (i4 != 0) {
                    return
                }
            }
        }
    }

    /**
     * Writes dx/df and dy/df, not positions, for each pair after clamping f into the knot range,
     * so beyond either end it gives that end's rate.
     */
    fun computeClampedPoint(out: FloatArray, f: Float) {
        var f = f
        var i3 = 0
        val f3 = segments[0][0].xStart
        if (f < f3) {
            f = f3
        } else if (f > segments[segments.size - 1][0].xEnd) {
            f = segments[segments.size - 1][0].xEnd
        }
        for (curveSegment in segments) {
            var i5 = 0
            var i6 = 0
            while (i5 < out.size) {
                val cSegment = curveSegment[i6]
                if (f <= cSegment.xEnd) {
                    if (cSegment.linear) {
                        out[i5] = cSegment.originX
                        out[i5 + 1] = cSegment.originY
                    } else {
                        // Must run before derivativeX and derivativeY, which read the angle it
                        // stores.
                        cSegment.setProgress(f)
                        out[i5] = curveSegment[i6].derivativeX()
                        out[i5 + 1] = curveSegment[i6].derivativeY()
                    }
                    i3 = 1
                }
                i5 += 2
                i6++
            }
            if (i3 != 0) {
                return
            }
        }
    }

    /**
     * yStart and yEnd are the x and y of the starting pair, and controlX and controlY are those of
     * the ending pair. i is the mode: 3 always gives a line, and 1, 4 and 5 can set reversed.
     */
    class CurveSegment(
        i: Int,
        val xStart: Float,
        val xEnd: Float,
        val yStart: Float,
        val yEnd: Float,
        val controlX: Float,
        val controlY: Float
    ) {
        val dirX: Float
        val dirY: Float
        val arcTable: FloatArray
        val invRange: Float
        val linear: Boolean
        val originX: Float
        val originY: Float
        val scale: Float
        var sinAngle: Float = 0.toFloat()
        val reversed: Boolean
        var cosAngle: Float = 0.toFloat()
        val totalLength: Float

        class ArcSampleTable private constructor() {
            companion object {
                /**
                 * One array is shared by every segment, and each arc's constructor refills and
                 * normalizes it before building its own arcTable.
                 */
                val sampleCache: FloatArray
                    get() {
                        val table = cachedSamples
                        return if (table != null) {
                            table
                        } else {
                            val SAMPLE_COUNT = 91
                            val sampleCache = FloatArray(SAMPLE_COUNT)
                            cachedSamples = sampleCache
                            sampleCache
                        }
                    }

                var cachedSamples: FloatArray? = null
            }
        }

        init {
            val dx = controlX - yStart
            val dy = controlY - yEnd
            reversed = when (i) {
                1 -> true
                4 -> dy > 0.0f
                5 -> dy < 0.0f
                else -> false
            }
            invRange = 1.0f / (xEnd - xStart)
            val cont = 3 == i
            // Mode 3, or an offset under 0.001 on either axis, gives a straight line whose originX
            // and originY hold slope per unit of f.
            if (cont || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f) {
                val h = hypot(dy.toDouble(), dx.toDouble()).toFloat()
                this.totalLength = h
                this.scale = h * invRange
                this.originX = dx / (xEnd - xStart)
                this.originY = dy / (xEnd - xStart)
                this.arcTable = FloatArray(101)
                dirX = Float.NaN
                dirY = Float.NaN
                linear = true
            } else {
                this.arcTable = FloatArray(101)
                // At angle 0 the position is (yStart, yEnd), and at a quarter turn it is
                // (controlX, controlY). reversed swaps these ends, matching setProgress measuring
                // from xEnd.
                dirX = (if (reversed) -1 else 1) * dx
                dirY = dy * (if (reversed) 1 else -1)
                originX = if (reversed) controlX else yStart
                originY = if (reversed) yEnd else controlY

                val nextY: Float = yEnd - controlY
                val table = ArcSampleTable.sampleCache
                var controlY0 = 0.0f
                var controlX0 = 0.0f
                var lastDistance = 0.0f

                // cumulative length along a quarter ellipse
                for (i2 in table.indices) {
                    val radiansPerStep = Math.toRadians(((i2 * 90.0) / (table.size - 1)).toDouble()).toFloat()
                    val sinValue = kotlin.math.sin(radiansPerStep.toDouble()).toFloat()
                    val cosValue = kotlin.math.cos(radiansPerStep.toDouble()).toFloat()
                    val segmentX = sinValue * dx
                    val segmentY = cosValue * nextY

                    if (i2 > 0) {
                        val dx0 = (segmentX - controlX0).toDouble()
                        val dy0 = (segmentY - controlY0).toDouble()
                        lastDistance += hypot(dx0, dy0).toFloat()
                        table[i2] = lastDistance
                    }

                    controlX0 = segmentX
                    controlY0 = segmentY
                }

                totalLength = lastDistance

                for (i in table.indices) {
                    table[i] = table[i] / lastDistance
                }

                // maps evenly spaced arc length to angle progress
                for (index in arcTable.indices) {
                    val ratio = index.toFloat() / (arcTable.size - 1)
                    val sampleCache = ArcSampleTable.sampleCache
                    val searchResult = sampleCache.binarySearch(ratio, 0, sampleCache.size)
                    if (searchResult >= 0) {
                        arcTable[index] = searchResult.toFloat() / (table.size - 1)
                        continue
                    } else if (searchResult == -1) {
                        arcTable[index] = 0.0f
                    } else {
                        // A result of -46 gives insertionPoint 46 and prev 44; a ratio halfway
                        // between table[44] and table[45] then yields 44.5 / 90.
                        val insertionPoint = -searchResult
                        val prev = insertionPoint - 2
                        val delta01 = table[insertionPoint - 1] - table[prev]
                        val indexOffset = (ratio - table[prev]) / delta01
                        arcTable[index] = (prev + indexOffset) / (table.size - 1)
                    }
                }

                scale = totalLength * invRange
                linear = false
            }
        }

        /**
         * Returns the ellipse's unit tangent times scale, so an arc moves at totalLength per unit
         * of f everywhere; the result is negated when reversed, because progress then runs from
         * the end.
         */
        fun derivativeX(): Float {
            val qx = dirX * cosAngle
            val qy = dirY * -sinAngle
            val denom = hypot(qx.toDouble(), qy.toDouble()).toFloat()
            val base = scale / denom
            return (if (reversed) -qx else qx) * base
        }

        fun derivativeY(): Float {
            val qx = dirX * cosAngle
            val qy = dirY * -sinAngle
            val denom = hypot(qx.toDouble(), qy.toDouble()).toFloat()
            val factor = scale / denom
            val signedDy = -qy
            return if (reversed) signedDy * factor else qy * factor
        }

        fun setProgress(f: Float) {
            val normalized = (if (reversed) xEnd - f else f - xStart) * invRange

            val angleRadians = if (normalized <= 0.0f) {
                0.0f
            } else if (normalized >= 1.0f) {
                1.0f
            } else {
                // normalized 0.257 gives scaledProgress 25.7, tableIndex 25 and fraction 0.7.
                // normalized is below 1 here, so tableIndex + 1 is at most 100.
                val scaledProgress = (arcTable.size - 1) * normalized
                val tableIndex = scaledProgress.toInt()
                val currentSample = arcTable[tableIndex]
                val nextSample = arcTable[tableIndex + 1]
                val segment = scaledProgress - tableIndex
                MathUtil.hermite(nextSample, currentSample, segment, currentSample)
            }

            // scaled to a quarter turn
            val totalAngle = (angleRadians * 1.5707964f).toDouble()
            sinAngle = kotlin.math.sin(totalAngle).toFloat()
            cosAngle = kotlin.math.cos(totalAngle).toFloat()
        }
    }
}
