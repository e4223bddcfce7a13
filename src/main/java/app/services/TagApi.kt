package app.services

import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.tag.TagAiGenerateGalleryListBean
import com.calnotro.lib.model.tag.TagAiGeneratePopupBean
import com.calnotro.lib.model.tag.TagNFTMintSignatureBean
import com.calnotro.lib.model.tag.TagUserStateCodeBean
import com.calnotro.lib.model.user.SocialUserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The AI tag / avatar service. Its paths sit under the social prefix.
 */
interface TagApi {

    /** Sets the user's avatar to [avatarUrl]; answers the updated profile. */
    @FormUrlEncoded
    @POST("pulse-social/user/avatar/update")
    suspend fun fetchAvatar(@Field("avatarUrl") avatarUrl: String?): ApiResponse<SocialUserInfo>

    /** Sets an AI tag image as the user's avatar; answers the updated profile. */
    @FormUrlEncoded
    @POST("pulse-social/user/avatar/update")
    suspend fun updateUserAvatar(@Field("avatarUrl") avatarUrl: String): ApiResponse<SocialUserInfo>

    /** The one-time code that links the user's tag to an outside wallet page. */
    @GET("pulse-social/tag/user/state/code")
    suspend fun fetchConnectWalletState(): ApiResponse<TagUserStateCodeBean>

    @FormUrlEncoded
    @POST("pulse-social/tag/ai/share")
    suspend fun submitShareAction(
        @Field("imageId") imageId: String?,
        @Field("channel") channel: String,
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("pulse-social/tag/nft/mint/signature")
    suspend fun tagNftMintSignature(
        @Field("imageId") imageId: String,
        @Field("chainName") chainName: String?,
        @Field("walletAddress") walletAddress: String?,
        @Field("contractAddress") contractAddress: String,
    ): ApiResponse<TagNFTMintSignatureBean>

    /** Null values are left out of the form. */
    @FormUrlEncoded
    @POST("pulse-social/tag/nft/mint/status")
    suspend fun tagNftMintUpdateStatus(
        @Field("mintId") mintId: Int?,
        @Field("status") status: Int?,
    ): ApiResponse<Any>

    @GET("pulse-social/tag/ai/gallery")
    suspend fun getAiGenerateGallery(
        @Query("targetUserId") targetUserId: Int?,
        @Query("type") type: String,
    ): ApiResponse<TagAiGenerateGalleryListBean>

    @GET("pulse-social/tag/ai/popup")
    suspend fun generatePopup(): ApiResponse<TagAiGeneratePopupBean>
}
