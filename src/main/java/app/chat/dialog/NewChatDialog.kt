/*
 * Shows a dialog with three ways to start a conversation. One opens the new-chat search screen by
 * router path, one opens the create-group sheet, and one runs the caller's onScanQRClick callback.
 * The create-group entry is shown only while the user owns fewer than two groups, and every entry
 * dismisses the dialog when clicked.
 */
package app.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import app.ext.ActivityUtils
import app.ext.ViewUtils2
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogNewChatBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.dialog.CreateGroupDialog
import com.selnenor.pulse.ui.social.manager.SocialManager
import numeric.ViewClickBinder

class NewChatDialog(context: Context, private val onScanQRClick: () -> Unit) : BaseViewBindingDialog<DialogNewChatBinding>(context) {


    public override fun createBinding(): DialogNewChatBinding {
        return DialogNewChatBinding.inflate(LayoutInflater.from(context))
    }

    public override fun bindViews(view: View) {

        // Missing user info counts as zero owned groups, so the entry stays visible. For example,
        // a count of 1 shows it and 2 hides it.
        val ownedGroupCount = SocialManager.getInstance().getUserInfo()?.ownedGroupCount ?: 0
        ViewUtils2.setVisibleIf(binding.layoutCreateGroup) { hasFewGroups(ownedGroupCount) }

        ViewClickBinder.bindClick(binding.layoutNewChat) {
            dismiss()
            ARouter.getInstance().build("/search/SearchObjectToNewChatActivity").navigation()
        }
        ViewClickBinder.bindClick(binding.layoutCreateGroup) {
            dismiss()
            val activity = ActivityUtils.getActivity(context)
            // The group sheet needs a fragment manager, so it is shown only when the context
            // resolves to a BaseActivity; otherwise the click just dismisses.
            if (activity is BaseActivity) {
                val sheet = CreateGroupDialog.newInstance()
                sheet.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.BottomSheetDialog
                )
                sheet.show(activity.supportFragmentManager, "CreateGroupDialog")
            }
        }
        ViewClickBinder.bindClick(binding.layoutScanQR) {
            // The callback runs before dismiss, unlike the other two entries.
            onScanQRClick.invoke()
            dismiss()
        }
    }

    private fun hasFewGroups(ownedGroupCount: Int):Boolean {
        return ownedGroupCount < 2
    }
}
