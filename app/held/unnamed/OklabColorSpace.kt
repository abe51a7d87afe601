/*
 * Converts colours between a linear RGB source space and Oklab. The forward path multiplies by
 * linearRgbToLmsMatrix, takes cube roots, then multiplies by lmsToLabMatrix. The reverse paths
 * clamp L to [0, 1] and a, b to [-0.5, 0.5], apply inverseLmsToLabMatrix, cube the result, then
 * apply inverseLinearRgbToLmsMatrix. Each flat 3x3 array is read by columns, so output component i
 * uses indices i, i+3 and i+6.
 */
package unnamed

class OklabColorSpace(id: String, model: Long, i: Int) : ColorModel(id, model, i)
{
    /**
     * Works in place: v's contents are replaced by the Oklab result, and the same array is
     * returned.
     */
    override fun toOklab(v: FloatArray): FloatArray
    {
        transform(linearRgbToLmsMatrix, v)
        v[0] = cubeRoot(v[0])
        v[1] = cubeRoot(v[1])
        v[2] = cubeRoot(v[2])
        transform(lmsToLabMatrix, v)
        return v
    }

    /**
     * Treats r, g, b as Oklab L, a, b and converts them to the source space. It returns red and
     * green packed together, and getLinearBlue produces blue with the same steps.
     */
    override fun fromLinearRgb(r: Float, g: Float, b: Float): Long
    {
        // The clamps match getMinValue and getMaxValue: L 1.3 becomes 1.0, and a -0.7 becomes
        // -0.5.
        val rXYZ = r.coerceAtLeast(0.0f).coerceAtMost(1.0f)
        val gXYZ = g.coerceAtLeast(-0.5f).coerceAtMost(0.5f)
        val bXYZ = b.coerceAtLeast(-0.5f).coerceAtMost(0.5f)

        // oklab to lms
        val l_ = rXYZ * inverseLmsToLabMatrix[0] + gXYZ * inverseLmsToLabMatrix[3] +
                bXYZ * inverseLmsToLabMatrix[6]
        val m_ = rXYZ * inverseLmsToLabMatrix[1] + gXYZ * inverseLmsToLabMatrix[4] +
                bXYZ * inverseLmsToLabMatrix[7]
        val s_ = rXYZ * inverseLmsToLabMatrix[2] + gXYZ * inverseLmsToLabMatrix[5] +
                bXYZ * inverseLmsToLabMatrix[8]

        // Cubing undoes the cube root taken in convertTo and toOklab.
        val l = l_ * l_ * l_
        val m = m_ * m_ * m_
        val s = s_ * s_ * s_

        // lms back to the source space
        val r_ = l * inverseLinearRgbToLmsMatrix[0] + m * inverseLinearRgbToLmsMatrix[3] +
                s * inverseLinearRgbToLmsMatrix[6]
        val g_ = l * inverseLinearRgbToLmsMatrix[1] + m * inverseLinearRgbToLmsMatrix[4] +
                s * inverseLinearRgbToLmsMatrix[7]
        // Red's raw bits fill the high 32 bits and green's fill the low 32. The mask stops sign
        // extension of a negative green from overwriting red. For example, 1.0f and 0.5f pack to
        // 0x3f8000003f000000.
        return (r_.toRawBits().toLong() shl 32) or (g_.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Follows the same steps as fromLinearRgb, but in place on v, and returns all three components
     * in that array.
     */
    override fun toLinearRgb(v: FloatArray): FloatArray
    {
        v[0] = v[0].coerceAtLeast(0.0f).coerceAtMost(1.0f)
        v[1] = v[1].coerceAtLeast(-0.5f).coerceAtMost(0.5f)
        v[2] = v[2].coerceAtLeast(-0.5f).coerceAtMost(0.5f)

        transform(inverseLmsToLabMatrix, v)

        v[0] = v[0] * v[0] * v[0]
        v[1] = v[1] * v[1] * v[1]
        v[2] = v[2] * v[2] * v[2]

        transform(inverseLinearRgbToLmsMatrix, v)

        return v
    }

    /**
     * Third-row twin of fromLinearRgb, using indices 2, 5 and 8, so changes to one must be made to
     * both.
     */
    override fun getLinearBlue(r: Float, g: Float, b: Float): Float
    {
        val rXYZ = r.coerceAtLeast(0.0f).coerceAtMost(1.0f)
        val gXYZ = g.coerceAtLeast(-0.5f).coerceAtMost(0.5f)
        val bXYZ = b.coerceAtLeast(-0.5f).coerceAtMost(0.5f)

        // oklab to lms
        val l_ = rXYZ * inverseLmsToLabMatrix[0] + gXYZ * inverseLmsToLabMatrix[3] +
                bXYZ * inverseLmsToLabMatrix[6]
        val m_ = rXYZ * inverseLmsToLabMatrix[1] + gXYZ * inverseLmsToLabMatrix[4] +
                bXYZ * inverseLmsToLabMatrix[7]
        val s_ = rXYZ * inverseLmsToLabMatrix[2] + gXYZ * inverseLmsToLabMatrix[5] +
                bXYZ * inverseLmsToLabMatrix[8]

        val l = l_ * l_ * l_
        val m = m_ * m_ * m_
        val s = s_ * s_ * s_

        // lms back to the source space
        return l * inverseLinearRgbToLmsMatrix[2] + m * inverseLinearRgbToLmsMatrix[5] +
                s * inverseLinearRgbToLmsMatrix[8]
    }

    /**
     * Unlike the reverse paths, this one does not clamp its input. L, A, B and alpha are passed to
     * pack together with dest.
     */
    override fun convertTo(r: Float, g: Float, b: Float, a: Float, dest: ColorModel): Long
    {
        // source space to lms
        val l_ = r * linearRgbToLmsMatrix[0] + g * linearRgbToLmsMatrix[3] +
                b * linearRgbToLmsMatrix[6]
        val m_ = r * linearRgbToLmsMatrix[1] + g * linearRgbToLmsMatrix[4] +
                b * linearRgbToLmsMatrix[7]
        val s_ = r * linearRgbToLmsMatrix[2] + g * linearRgbToLmsMatrix[5] +
                b * linearRgbToLmsMatrix[8]

        val l = cubeRoot(l_)
        val m = cubeRoot(m_)
        val s = cubeRoot(s_)

        // lms to oklab
        val L = l * lmsToLabMatrix[0] + m * lmsToLabMatrix[3] + s * lmsToLabMatrix[6]
        val A = l * lmsToLabMatrix[1] + m * lmsToLabMatrix[4] + s * lmsToLabMatrix[7]
        val B = l * lmsToLabMatrix[2] + m * lmsToLabMatrix[5] + s * lmsToLabMatrix[8]

        return pack(L, A, B, a, dest)
    }

    /**
     * Component 0 is L. Every other index, out-of-range ones included, reports the a/b bound.
     */
    override fun getMinValue(component: Int): Float
    {
        return when (component)
        {
            0 -> 0f
            else -> -0.5f
        }
    }

    /**
     * Mirrors getMinValue: 1 for L and 0.5 for any other index.
     */
    override fun getMaxValue(component: Int): Float
    {
        return when (component)
        {
            0 -> 1f
            else -> 0.5f
        }
    }

    companion object
    {
        // lms matrix combined with a Bradford adaptation between the two white points
        @JvmField
        val linearRgbToLmsMatrix = floatArrayOf(
            0.8189330101f, 0.0329845436f, 0.0482003018f,
            0.3618667424f, 0.9293118715f, 0.2643662691f,
            -0.1288597137f, 0.0361456387f, 0.6338517070f
        ).times(
            whitePointMatrix(
                ChromaticAdaptation.Bradford.transform,
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
            )
        )

        @JvmField
        val lmsToLabMatrix = floatArrayOf(
            0.2104542553f, 1.9779984951f, 0.0259040371f,
            0.7936177850f, -2.4285922050f, 0.7827717662f,
            -0.0040720468f, 0.4505937099f, -0.8086757660f
        )

        // Inverse matrices
        @JvmField
        val inverseLinearRgbToLmsMatrix = linearRgbToLmsMatrix.invert()

        // The inverses are derived from the forward matrices during companion initialisation. They
        // must stay declared after those matrices, because declared earlier they would read a
        // still-null array.
        @JvmField
        val inverseLmsToLabMatrix = lmsToLabMatrix.invert()
    }
}
