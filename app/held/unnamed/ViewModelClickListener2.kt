/*
 * On any click, posts OnCloseAction to the fragment view model's events; that view model must be a
 * CommentViewModel2.
 */
package unnamed

import android.view.View

class ViewModelClickListener2(private val fragment: CommentCreationFragment2) : View.OnClickListener {

    override fun onClick(view: View) {
        (fragment.viewModel as CommentViewModel2).events()
                .post(CommentCreationEvent.OnCloseAction)
    }

}
