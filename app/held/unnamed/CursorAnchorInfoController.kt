package unnamed

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo
import androidx.annotation.Keep

/**
 * Builds [CursorAnchorInfo] and reports it to the system through the input method connection.
 */
@Keep
internal class CursorAnchorInfoController(
    private val inputScope: Transform,
    connection: AndroidInputMethodBridge
) {
    /**
     * The connection that receives the built [CursorAnchorInfo].
     */
    private val connection: ImeInputCallbacks = connection

    private val lock = Any()

    /**
     * Receives the matrix values before they are mapped and reported.
     */
    var onUpdate: Function1<TransformMatrix, Unit> =
        FloatArrayConsumer.instance

    /**
     * A reused [CursorAnchorInfo.Builder].
     */
    private val builder = CursorAnchorInfo.Builder()

    /**
     * The float array used to send transform / matrix information to the [android.view.inputmethod.InputMethodManager]
     */
    private val matrixValues = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )

    /**
     * A pooled [Matrix] that is allocated once to conserve allocation, and is modified as the object is used
     *  during [updateCursorAnchorInfo]
     */
    private val matrix = Matrix()

    var hasPendingUpdate = false
    var isDirty: Boolean = false
    /**
     * These flags go straight to the builder and choose which parts the reported info carries.
     */
    var includeComposingText = false
    var includeBounds = false
    var includeInsertionMarker = false
    var includeCharacterBounds = false
    var selection: eqfSelectionPlaceholder? = null
    var layout: erfLayoutPlaceholder? = null
    var textFieldValue: vjbValuePlaceholder? = null
    var startLocalRect: RectBounds? = null
    var endLocalRect: RectBounds? = null

    /**
     * Pushes the current [CursorAnchorInfo] through the input method connection, if it is active.
     */
    fun updateCursorAnchorInfo() {
        val callbacks = connection
        // Nothing is built or reported while the connection is inactive, and isDirty is left
        // unchanged.
        if (callbacks.isActive2() == false) return
        val values = matrixValues
        for (i in 0 until 16) values[i] = if (i % 5 == 0) 1f else 0f
        // onUpdate runs before mapPoints, so it sees the values before they are mapped.
        onUpdate(TransformMatrix(matrixCoordinates = values))
        // The mapped result is read back from the same array, which is reused on every call.
        inputScope.mapPoints(values)

        // Copy the mapped values into the android Matrix
        transposeMatrixValues(this.matrix, values)

        // selection, textFieldValue, layout, startLocalRect and endLocalRect must all be set
        // before an active update. Otherwise a !! throws NullPointerException.
        callbacks.updateCursorAnchorInfo2(
            value = CursorAnchorInfoBuilder.buildCursorAnchorInfo(
                builder = builder,
                selection = selection!!,
                textFieldValue = textFieldValue!!,
                layout = layout!!,
                matrix = matrix,
                startRect = startLocalRect!!,
                endRect = endLocalRect!!,
                includeComposingText = includeComposingText,
                includeBounds = includeBounds,
                includeInsertionMarker = includeInsertionMarker,
                includeCharacterBounds = includeCharacterBounds
            )
        )
        // Cleared only after a report is sent. An inactive connection or a throw above leaves it
        // set.
        this.isDirty = false
    }
}
