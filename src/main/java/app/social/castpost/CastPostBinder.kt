/*
 * Switches the post editor between a red-packet share mode and a normal image mode, chosen by the
 * runtime type of the extra info.
 */
package app.social.castpost

import android.view.View
import app.ext.setEnabledWithAlpha
import com.selnenor.pulse.databinding.ActivitySocialCastPostBinding
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.bean.PostExtraInfo
import com.selnenor.pulse.ui.social.group.cast.bean.RedPacketPostExtraInfo
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo

class CastPostBinder(private val binding: ActivitySocialCastPostBinding) {

    fun bindExtraInfo(extraInfo: PostExtraInfo?, setImages: ((List<EditImageBean>) -> Unit)?) {
        // Red-packet mode hides the image list, fills the text and share card, and dims the three
        // picture inputs to half alpha so no media can be added.
        if (extraInfo is RedPacketPostExtraInfo) {
            binding.imagesRecycler.visibility = View.GONE
            binding.layoutSendShareRp.visibility = View.VISIBLE
            binding.etContent.setText(extraInfo.content)
            binding.shareRpView.bindRedPacketShare(extraInfo.redPacketShareInfo.toRedPacketShareBean())

            binding.ivTakePicture.setEnabledWithAlpha(false, 0.5f)
            binding.ivCamera.setEnabledWithAlpha(false, 0.5f)
            binding.ivGif.setEnabledWithAlpha(false, 0.5f)
        } else {
            // Any other info, including null, restores image mode; only a shared-image info seeds
            // the list, through the optional callback, with its single image.
            if (extraInfo is ShareImagePostExtraInfo) {
                setImages?.invoke(listOf(extraInfo.image))
            }

            binding.layoutSendShareRp.visibility = View.GONE
            binding.imagesRecycler.visibility = View.VISIBLE

            binding.ivTakePicture.setEnabledWithAlpha(true)
            binding.ivCamera.setEnabledWithAlpha(true)
            binding.ivGif.setEnabledWithAlpha(true)
        }
    }
}
