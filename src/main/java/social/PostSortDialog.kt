/*
 * Bottom dialog fragment that shows a sort-mode picker for posts, preselects the mode passed in
 * its arguments and reports the user's pick through onSortPicked before dismissing itself.
 * onCreateView styles the window and creates the picker view; onViewCreated then configures that
 * view, so it relies on onCreateView having run first.
 */
package social

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.bean.PostChooseSortMode
import com.selnenor.pulse.ui.social.group.cast.dialog.view.CastPostChooseSortModeView
import com.selnenor.pulse.ui.social.group.cast.dialog.view.PostChooseSortModePickListener

class PostSortDialog : DialogFragment() {
    private var sortView: CastPostChooseSortModeView? = null

    /**
     * Set by the caller before the dialog is shown; if it is null, a pick only dismisses the
     * dialog.
     */
    var onSortPicked: ((PostChooseSortMode) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates its dialog before calling onCreateView, which these non-null
        // assertions rely on.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window!!
        val decorView = window.decorView
        // Clearing the decor padding and setting an empty ColorDrawable below let the content span
        // the full width at the bottom edge.
        decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        with(attributes) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
        }
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable())
        sortView = CastPostChooseSortModeView(requireContext(), null)
        return sortView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key falls back to the trending type; any other stored value, not
        // only the release-time type, selects RELEASE_TIME_DESC.
        val post_choose_sort_mode =
            arguments?.getInt("router_param_post_choose_sort_mode")
                ?: PostChooseSortMode.MY_GROUP_TRENDING.type
        val sortMode = if (post_choose_sort_mode == PostChooseSortMode.MY_GROUP_TRENDING.type) {
            PostChooseSortMode.MY_GROUP_TRENDING
        } else {
            PostChooseSortMode.RELEASE_TIME_DESC
        }
        sortView?.setMode(sortMode)
        sortView?.setOnPostChooseSortModePickListener(object :
            PostChooseSortModePickListener {
            override fun onPicked(type: PostChooseSortMode) {
                onSortPicked?.invoke(type)
                dismiss()
            }
        })
    }

}
