/*
 * Declares Retrofit calls for device registration: a form-encoded POST that reports the push
 * device with its platform, app and language, and a fingerprint upload that sends no body.
 */
package app.api

import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.tag.TagNFTMintSignatureBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeviceApi {

    @FormUrlEncoded
    @POST("pulse-activity/public/push-device/adjust/update")
    suspend fun updatePushDevice(
        @Field("source") source: String,
        @Field("deviceId") deviceId: String,
        @Field("userId") userId: Int?,
        @Field("platform") platform: String,
        @Field("appName") appName: String,
        @Field("lang") lang: String,
    ): ApiResponse<TagNFTMintSignatureBean>

    @POST("pulse-user/device/fingerprint")
    suspend fun uploadDeviceFingerprint(): ApiResponse<Any>
}
