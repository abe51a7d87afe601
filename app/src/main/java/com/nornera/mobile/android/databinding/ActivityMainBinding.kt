/*
 * Gives typed access to the activity_main layout's root FrameLayout; inflate creates that view,
 * and bind wraps one that already exists.
 */
package com.nornera.mobile.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.nornera.mobile.android.R

/** View binding of res/layout/activity_main.xml. */
class ActivityMainBinding private constructor(
    private val rootView: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            // Inflates with attachToParent set to false so that the addView below decides
            // attachment; a null parent leaves the view unattached.
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast throws ClassCastException if the view is not a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): ActivityMainBinding =
            ActivityMainBinding(view as FrameLayout)
    }
}
