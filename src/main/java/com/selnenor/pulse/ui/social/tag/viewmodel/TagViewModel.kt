/*
 * Wraps several backend calls, made through the reporter returned by PushStateReporterHolder, as
 * requests run by the inherited launchRequest. Each public method passes launchRequest a
 * showLoading flag, its own private MutableLiveData and a block that makes one reporter call.
 * Screens observe the read-only LiveData paired with that method, and separate methods share no
 * state.
 */
package com.selnenor.pulse.ui.social.tag.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.services.PushStateReporterHolder
import com.calnotro.common.base.BaseViewModel
import com.calnotro.common.network.ApiResponse as ApiResponse2
import com.calnotro.lib.model.tag.TagAiGenerateGalleryListBean
import com.calnotro.lib.model.tag.TagNFTMintSignatureBean

@Keep
class TagViewModel : BaseViewModel() {

    /**
     * Only this class can write the mutable backing fields, and the public getters expose them as
     * LiveData so observers cannot post values.
     */
    private val _aiGenerateGallery = MutableLiveData<ApiResponse2<TagAiGenerateGalleryListBean>>()
    
    val aiGenerateGallery: LiveData<ApiResponse2<TagAiGenerateGalleryListBean>>
        get() = _aiGenerateGallery

    /**
     * The star projection lets a response with any payload type be posted here.
     */
    private val _shareAction = MutableLiveData<ApiResponse2<*>>()

    val shareAction: LiveData<ApiResponse2<*>>
        get() = _shareAction

    private val _tagNftMintSignature = MutableLiveData<ApiResponse2<TagNFTMintSignatureBean>>()

    val tagNftMintSignature: LiveData<ApiResponse2<TagNFTMintSignatureBean>>
        get() = _tagNftMintSignature

    private val _tagNftMintUpdateStatus = MutableLiveData<ApiResponse2<*>>()

    val tagNftMintUpdateStatus: LiveData<ApiResponse2<*>>
        get() = _tagNftMintUpdateStatus

    private val _avatarUrl = MutableLiveData<ApiResponse2<*>>()

    val avatarUrl: LiveData<ApiResponse2<*>>
        get() = _avatarUrl

    companion object {
        const val TAG = "TagViewModel"
    }

    // 用户分享行为
    fun submitShareAction(imageId: String?,channel :String) {
        // The reporter is fetched inside the block on every call rather than being held in a
        // field.
        launchRequest(
            showLoading = true,
            liveData = _shareAction
        ) {
            PushStateReporterHolder.getReporter().submitShareAction(imageId,channel)
        }
    }

    fun tagNftMintSignature(imageId: String,chainName :String?,walletAddress:String?,contractAddress:String) {
        launchRequest(
            showLoading = true,
            liveData = _tagNftMintSignature
        ) {
            PushStateReporterHolder.getReporter().tagNftMintSignature(imageId,chainName,walletAddress,contractAddress)
        }
    }

    fun tagNftMintUpdateStatus(mintId :Int?,status:Int?) {
        // This is the only request here that always passes showLoading as false.
        launchRequest(
            showLoading = false,
            liveData = _tagNftMintUpdateStatus
        ) {
            PushStateReporterHolder.getReporter().tagNftMintUpdateStatus(mintId,status)
        }
    }


    fun updateUserAvatar(avatarUrl:String) {
        launchRequest(
            showLoading = true,
            liveData = _avatarUrl
        ) {
            PushStateReporterHolder.getReporter().updateUserAvatar(avatarUrl)
        }
    }

    /**
     * The type parameter has no default, so a call must either name it or also pass showLoading by
     * position. targetUserId defaults to null.
     */
    fun getAiGenerateGallery(showLoading: Boolean = false, type : String, targetUserId: Int? = null) {
        launchRequest(
            showLoading = showLoading,
            liveData = _aiGenerateGallery
        ) {
            // The reporter takes targetUserId before type, which is the reverse of this method's
            // parameter order.
            PushStateReporterHolder.getReporter().getAiGenerateGallery(targetUserId, type)
        }
    }
}
