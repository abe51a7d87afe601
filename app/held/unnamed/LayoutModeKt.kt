/*
 * Combines two tests into a code from 0 to 3, adding 1 when h is Bold or heavier and 2 when
 * FontStyleSpan.isSame(v, 1) holds.
 */
package unnamed

public fun selectSubjectClassify(h: TextWeight, v: Int): Int {
    var factor = if (h < TextWeight.Bold) { 0 } else { 1 }
    var isCoefEnabled = FontStyleSpan.isSame(v, 1);
    var layout = if (factor != 0 && isCoefEnabled) { 3 } else { if (factor != 0){ 1 }else{ if (isCoefEnabled) { 2 }else{  0 } } }
    return layout
}
