/*
 * Shows a dialog with two moderation actions for one group member: mute or unmute, and ban or
 * unban, each picked from the member's state when the dialog binds. bindViews builds the two rows
 * and a click listener that dispatches by row type to one of four action methods. Mute and unmute
 * go through GroupManagerPresenter with an IUIKitCallback, while ban and unban go through
 * PulseTimManager with success and error lambdas. Every action calls showLoading first and
 * cancelLoading on either outcome. Success dismisses the dialog and shows a success snackbar,
 * while failure shows the error in the dialog and leaves it open.
 */
package chat.useroperation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.chat.PulseTimManager
import com.sendbird.uikit.databinding.DialogImUserOperationBinding
import com.sendbird.uikit.databinding.ItemImUserOperationBinding
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.presenter.GroupManagerPresenter

class UserOperationDialog(
    context: Context,
    private val groupId: String,
    private val userInfo: V2TIMGroupMemberFullInfo,
    private val banned: Boolean,
    private val showLoading: () -> Unit,
    private val cancelLoading: () -> Unit,
) : BaseViewBindingDialog<DialogImUserOperationBinding>(context) {

    // for mute and unmute
    private val presenter = GroupManagerPresenter()
    /**
     * Holds the two rows built in bindViews.
     */
    private val adapter = OperationAdapter(context)

    override fun createBinding(): DialogImUserOperationBinding {
        return DialogImUserOperationBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Loading stays visible until one of the two lambdas below runs.
     */
    private fun ban() {
        showLoading()
        PulseTimManager.banMember(
            groupId,
            userInfo.userID,
            {
                onBanSuccess()
            },
            {
                onBanError(it)
            }
        )
    }

    /**
     * Closes the dialog, then shows the message through the helper not bound to this dialog, and
     * hides loading last.
     */
    private fun onBanSuccess() {
        dismiss()
        SnackbarHelper.showInfoRes(R.string.pulse_success)
        cancelLoading()
    }

    /**
     * The dialog stays open, so its rows can be tapped again, and the error is shown through a
     * builder tied to this dialog.
     */
    private fun onBanError(e: SelnenorException) {
        SnackbarHelper.builderForDialog(this).showError(e.errorMsg)
        cancelLoading()
    }

    private fun mute() {
        showLoading()
        // Inside the anonymous callback, this means the callback object, so the dialog is
        // referenced as this@UserOperationDialog below.
        presenter.muteGroupMember(groupId, userInfo.userID, object : IUIKitCallback<Void>() {
            override fun onSuccess(data: Void?) {
                dismiss()
                SnackbarHelper.showInfoRes(R.string.pulse_success)
                cancelLoading()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // A null errMsg is replaced with an empty string, since showError is given a
                // non-null value here.
                SnackbarHelper.builderForDialog(this@UserOperationDialog).showError(errMsg ?: "")
                cancelLoading()
            }
        })
    }

    /**
     * Same flow as ban, using unbanMember and its own success and error handlers.
     */
    private fun unban() {
        showLoading()
        PulseTimManager.unbanMember(
            groupId,
            userInfo.userID,
            {
                onUnbanSuccess()
            },
            {
                onUnbanError(it)
            }
        )
    }


    private fun onUnbanSuccess() {
        dismiss()
        SnackbarHelper.showInfoRes(R.string.pulse_success)
        cancelLoading()
    }

    private fun onUnbanError(e: SelnenorException) {
        SnackbarHelper.builderForDialog(this).showError(e.errorMsg)
        cancelLoading()
    }

    /**
     * Same flow as mute, but it cancels the mute through cancelMuteGroupMember.
     */
    private fun unmute() {
        showLoading()
        presenter.cancelMuteGroupMember(groupId, userInfo.userID, object : IUIKitCallback<Void>() {
            override fun onSuccess(data: Void?) {
                dismiss()
                SnackbarHelper.showInfoRes(R.string.pulse_success)
                cancelLoading()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                SnackbarHelper.builderForDialog(this@UserOperationDialog).showError(errMsg ?: "")
                cancelLoading()
            }
        })
    }

    /**
     * Wires the list, then picks each row from the member's state as passed in at construction.
     */
    override fun bindViews(view: View?) {
        binding.rvMemberList.layoutManager = SelnenorLinearLayoutManager(context)
        binding.rvMemberList.addItemDecoration(SpacingItemDecoration2(context, 20))
        binding.rvMemberList.adapter = adapter

        // muteUntil is in seconds
        val muteItem = if (userInfo.muteUntil > System.currentTimeMillis() / 1000) {
            // Example: now is 5,000,500 ms, which is 5,000 s, and muteUntil is 5,060, so the
            // member counts as muted and the row offers UNMUTE.
            Item(
                UNMUTE,
                R.drawable.custom_ic_unmute,
                context.getString(R.string.pulse_unmute_user),
                context.getString(R.string.pulse_unmute_user_desc)
            )
        } else {
            // A muteUntil at or before now, including 0, means not muted, so the row offers MUTE.
            Item(
                MUTE,
                R.drawable.custom_ic_mute,
                context.getString(R.string.pulse_mute_user),
                context.getString(R.string.pulse_mute_desc)
            )
        }

        // banned is a constructor value and is not re-checked, so the row shows the state known
        // when the dialog was created.
        val banItem = if (banned) {
            Item(
                UNBAN,
                R.drawable.custom_ic_unban,
                context.getString(R.string.pulse_unban_user),
                context.getString(R.string.pulse_unban_user_desc)
            )
        } else {
            Item(
                BAN,
                R.drawable.custom_ic_ban,
                context.getString(R.string.pulse_ban_user),
                context.getString(R.string.pulse_ban_user_dec)
            )
        }

        // This order puts the mute row first and the ban row second.
        adapter.data = listOf(muteItem, banItem)
        // The cast assumes every row is an Item. The when has no else branch, so a type other than
        // the four constants does nothing.
        adapter.setOnItemClickListener { _, item ->
            when ((item as Item).type) {
                MUTE -> mute()
                BAN -> ban()
                UNMUTE -> unmute()
                UNBAN -> unban()
            }
        }
    }


    /**
     * Builds one row view per Item and fills it from that Item's fields.
     */
    private class OperationAdapter(private val context: Context) :
        ViewBindingAdapter<ItemImUserOperationBinding, Item>(context) {
        override fun onCreateViewBinding(parent: ViewGroup): ItemImUserOperationBinding {
            // attachToRoot is false because the list adds the row view itself.
            return ItemImUserOperationBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindHolder(binding: ItemImUserOperationBinding, data: Item) {
            binding.tvTitle.setText(data.title)
            binding.tvDesc.setText(data.desc)
            binding.ivIcon.setImageResource(data.icon)
        }
    }

    /**
     * type is one of the four companion constants, icon is a drawable resource id, and title and
     * desc are already-resolved strings.
     */
    data class Item(
        val type: Int,
        val icon: Int,
        val title: String,
        val desc: String
    )

    /**
     * The row types are compared only in the click listener in bindViews.
     */
    companion object {
        private const val MUTE = 0
        private const val UNMUTE = 1
        private const val BAN = 2
        private const val UNBAN = 3
    }

}
