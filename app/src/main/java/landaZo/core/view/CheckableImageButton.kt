/*
 * Image button that keeps a checked state, which each click flips and which Checkable, the
 * drawable state and a listener expose. Every change goes through setChecked, which refreshes the
 * drawable state, sends an accessibility event and then notifies the listener. While checkable is
 * false, setChecked ignores every change, including those from clicks and restores. The flag
 * survives configuration changes through SavedState, which writes the parent state followed by the
 * flag.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageButton
import unnamed.CheckableImageButtonAccessibilityDelegate
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState

internal class CheckableImageButton : AppCompatImageButton, Checkable {
    private var checked = false
    /**
     * While false, setChecked, and so toggle and click, change nothing; changing this value fires
     * an accessibility event.
     */
    var checkable = true
        set(value) {
            if (field != value) {
                field = value
                sendAccessibilityEvent(0)
            }
        }
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    internal interface OnCheckedChangeListener {
        fun onCheckedChanged(button: CheckableImageButton, checked: Boolean)
    }

    @Suppress("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs,
        R.attr.imageButtonStyle
    ) {
        ViewCompat.setAccessibilityDelegate(
            this,
            CheckableImageButtonAccessibilityDelegate(this)
        )
    }

    override fun isChecked() = checked

    /**
     * Asks the parent for one extra slot, which mergeDrawableStates fills with state_checked so a
     * StateListDrawable can pick its checked image; refreshDrawableState in setChecked triggers
     * this.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (checked) {
            mergeDrawableStates(
                super.onCreateDrawableState(extraSpace + 1),
                CHECKED_STATE_SET
            )
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    /**
     * State not built by this class passes through untouched; the restored flag goes through
     * setChecked, so it is dropped if checkable is false at that moment.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setChecked(state.checked)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // With no parent state to wrap, nothing is saved and the checked flag is lost.
        val superState = super.onSaveInstanceState() ?: return null
        val ss = SavedState(superState)
        ss.checked = checked
        return ss
    }

    override fun performClick(): Boolean {
        // Every click toggles; the result reports whether a click listener ran.
        val handled = super.performClick()
        toggle()
        return handled
    }

    /**
     * Acts only on a real change, so setting the current value fires no event or listener.
     */
    override fun setChecked(checked: Boolean) {
        if (checkable && this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
            onCheckedChangeListener?.onCheckedChanged(this, checked)
        }
    }

    /**
     * Tints through both the color filter and the current drawable; on Android Q and later each
     * child of a StateListDrawable is tinted too, since stateCount and getStateDrawable are public
     * only from that level.
     */
    fun setTintColor(tint: Int) {
        setColorFilter(tint)
        drawable?.apply {
            setTint(tint)
            setTintMode(PorterDuff.Mode.SRC_IN)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (drawable as? StateListDrawable)?.apply {
                for (i in 0 until this.stateCount) {
                    getStateDrawable(i)?.apply {
                        setTint(tint)
                        setTintMode(PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    internal class SavedState : AbsSavedState {
        var checked = false

        internal constructor(superState: Parcelable) : super(superState)

        /**
         * Reads in the order writeToParcel writes: parent state first, then the flag as an int
         * where any nonzero value means checked.
         */
        internal constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            checked = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()

            internal class SavedStateCreator :
                Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
