/*
 * Inverts a 4x4 float matrix by cofactor expansion, and as a ValueProvider2 returns zzov.zza().
 * invertMatrix builds twelve 2x2 minors, forms the determinant from them and scales each cofactor
 * by its reciprocal.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzov

class MatrixInverter : ValueProvider2 {

    companion object {

        // Inverts a 4x4 matrix into aInv; returns false when the matrix is singular.
        @JvmStatic
        fun invertMatrix(a: FloatArray, aInv: FloatArray): Boolean {

            // Both arrays need at least 16 entries; every read precedes the first write, so a and
            // aInv may be the same array.
            val a0 = a[0]
            val a1 = a[1]
            val a2 = a[2]
            val a3 = a[3]

            val a4 = a[4]
            val a5 = a[5]
            val a6 = a[6]
            val a7 = a[7]

            val a8 = a[8]
            val a9 = a[9]
            val a10 = a[10]
            val a11 = a[11]

            val a12 = a[12]
            val a13 = a[13]
            val a14 = a[14]
            val a15 = a[15]

            // b00 to b05 are 2x2 minors from a0..a7, b06 to b11 the complementary ones from
            // a8..a15.
            val b00 = a0 * a5 - a1 * a4
            val b01 = a0 * a6 - a2 * a4
            val b02 = a0 * a7 - a3 * a4

            val b03 = a1 * a6 - a2 * a5
            val b04 = a1 * a7 - a3 * a5
            val b05 = a2 * a7 - a3 * a6

            val b06 = a8 * a13 - a9 * a12
            val b07 = a8 * a14 - a10 * a12
            val b08 = a8 * a15 - a11 * a12

            val b09 = a9 * a14 - a10 * a13
            val b10 = a9 * a15 - a11 * a13
            val b11 = a10 * a15 - a11 * a14

            // For the identity, b00 and b11 are 1 and every other minor 0, so det is 1.
            val det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06

            // Only an exact zero is rejected, and then aInv is left unchanged.
            if (det == 0.0f) {
                return false
            }

            val invDet = 1.0f / det

            // For the identity, aInv[0] = a5 * b11 = 1 and aInv[1] = 0, giving the identity back.
            aInv[0] = (a5 * b11 - a6 * b10 + a7 * b09) * invDet
            aInv[1] = (-a1 * b11 + a2 * b10 - a3 * b09) * invDet
            aInv[2] = (a13 * b05 - a14 * b04 + a15 * b03) * invDet
            aInv[3] = (-a9 * b05 + a10 * b04 - a11 * b03) * invDet

            aInv[4] = (-a4 * b11 + a6 * b08 - a7 * b07) * invDet
            aInv[5] = (a0 * b11 - a2 * b08 + a3 * b07) * invDet
            aInv[6] = (-a12 * b05 + a14 * b02 - a15 * b01) * invDet
            aInv[7] = (a8 * b05 - a10 * b02 + a11 * b01) * invDet

            aInv[8] = (a4 * b10 - a5 * b08 + a7 * b06) * invDet
            aInv[9] = (-a0 * b10 + a1 * b08 - a3 * b06) * invDet
            aInv[10] = (a12 * b04 - a13 * b02 + a15 * b00) * invDet
            aInv[11] = (-a8 * b04 + a9 * b02 - a11 * b00) * invDet

            aInv[12] = (-a4 * b09 + a5 * b07 - a6 * b06) * invDet
            aInv[13] = (a0 * b09 - a1 * b07 + a2 * b06) * invDet
            aInv[14] = (-a12 * b03 + a13 * b01 - a14 * b00) * invDet
            aInv[15] = (a8 * b03 - a9 * b01 + a10 * b00) * invDet

            return true
        }
    }

    override fun createMeasurementValue(): Any? {
        return zzov.zza()
    }
}
