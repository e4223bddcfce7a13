/*
 * Sends the social backend requests behind these screens: each function builds a query or body
 * map, fires the request, and reports the parsed result only through the caller's callbacks,
 * returning nothing. Three calls use the ApiRequest builder with a relative path; translation
 * instead uses HttpRequests with a full URL and a private callback adapter.
 */
package com.selnenor.pulse.ui.social.manager

import app.net.callback.CommonResponseCallback
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.ui.social.bean.TranslateBean
import com.selnenor.pulse.ui.social.bean.UserCastsListBean
import com.selnenor.pulse.ui.social.square.vote.bean.ChallengeResultBean
import app.config.ApiConfig
import app.http.HttpRequests
import app.util2.JsonUtils
import app.util4.LocaleUtil
import app.user.UserManager

object SocialRepository {

    /**
     * Adapts two lambdas to CommonResponseCallback: business errors go to onFail, the response
     * JSON is parsed into TranslateBean, and onSuccess receives the bean while the response code
     * is dropped.
     */
    private class TranslateCallback(
        private val onFail: (SelnenorException) -> Unit,
        private val onSuccess: (TranslateBean) -> Unit
    ) : CommonResponseCallback<TranslateBean>() {

        override fun handleBusinessError(exception: SelnenorException) {
            onFail(exception)
        }

        override fun onSuccess(data: TranslateBean, code: Int) {
            onSuccess(data)
        }

        override fun parseData(json: String): TranslateBean {
            return JsonUtils.fromJson(json, TranslateBean::class.java)
        }
    }

    fun submitChallengeVote(
        postId: Long,
        subType: String,
        reason: String?,
        onSuccess: (ChallengeResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // A null reason is sent as an empty string, so the body always carries all three keys; the
        // parsed ChallengeResultBean goes to onSuccess and any error to onFail.
        ApiRequest.post("pulse-social/cast/vote/challenge/submit")
            .body(
                mapOf(
                    "postId" to postId,
                    "reason" to (reason ?: ""),
                    "subType" to subType
                )
            )
            .responseType(ChallengeResultBean::class.java)
            .onSuccess { bean ->
                onSuccess(bean!!)
            }
            .onError { error ->
                onFail(error!!)
            }
            .build()
            .execute()
    }

    fun fetchContentList(
        itemKey: String,
        location: Long,
        callback: SelnenorCallback<*>?
    ) {
        // The callback may be null and is passed to the builder unchanged. The _t value taken from
        // the current time makes the query string differ on each call, and lang is the app
        // language.
        ApiRequest.get("pulse-activity/contents/list")
            .params(mapOf(
                "location" to location.toString(),
                "itemKey" to itemKey,
                "lang" to LocaleUtil.getAppLanguage(),
                "_t" to System.currentTimeMillis().toString()
            ))
            .responseType(THomeBannerResp::class.java)
            .callback(callback)
            .build()
            .execute()
    }

    fun translatePost(
        postId: Long,
        onSuccess: (TranslateBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val params = HashMap<String, String>()
        params["postId"] = postId.toString()
        // Translation targets the system language, whereas fetchContentList sends the app
        // language.
        params["targetLanguage"] = LocaleUtil.getSystemLanguage()

        // HttpRequests needs the full URL, so the relative path is expanded through ApiConfig
        // here.
        val fullUrl = ApiConfig.getApiUrl("pulse-social/public/data/translate")
        HttpRequests.getWithParams(fullUrl, params, TranslateCallback(onFail, onSuccess))
    }

    fun queryUserCasts(
        targetUid: Int,
        type: String,
        nextToken: String,
        callback: SelnenorCallback<*>
    ) {
        // Values are typed Any because the uid is an Int while type and nextToken are strings.
        val params = mutableMapOf<String, Any>()
        // Only another user's casts need an explicit target uid
        if (targetUid != UserManager.currentUserInfo.userId) {
            params["targetUid"] = targetUid
        }
        params["type"] = type
        params["nextToken"] = nextToken

        // The response is parsed as UserCastsListBean and delivered through the caller's callback.
        ApiRequest.post("pulse-social/im/post/user/home/query")
            .body(params)
            .responseType(UserCastsListBean::class.java)
            .callback(callback)
            .build()
            .execute()
    }

}
