package com.selnenor.pulse.manager.chat

import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2

/**
 * IM 群聊管理逻辑封装
 */
object PulseTimManager {

    /**
     * 禁言用户
     * @param groupId 腾讯群ID
     * @param targetUserId 被禁言的用户ID
     * @param onSuccess 操作成功回调
     * @param onFail 操作失败回调
     */
    fun banMember(
        groupId: String,               // 腾讯群ID
        targetUserId: String,          // 被禁言的用户ID
        onSuccess: () -> Unit,     // 操作成功回调
        onFail: (SelnenorException) -> Unit         // 操作失败回调（携带错误信息）
    ) {
        // The String response is discarded, so onSuccess only means the request succeeded.
        ApiRequest2.post("pulse-social/tencent/im/group/ban/member") // 构建请求
            .body(mapOf(                // 设置请求参数
                "tencentGroupId" to groupId,    // 腾讯群ID
                "tencentImUserId" to targetUserId  // 被禁言用户ID
            ))
            .responseType(String::class.java)    // 指定返回类型为String
            .onSuccess { onBanSuccess(onSuccess, it) }     // 请求成功回调
            .onError { onBanFailure(onFail, it) }          // 请求失败回调
            .build()                    // 构建请求
            .execute()                  // 立即执行请求
    }



    /**
     * 查询指定用户是否在禁言列表中
     * @param groupId 腾讯群ID
     * @param targetUserId 用户id,查自己就填自己
     * @param onSuccess 回调，传递是否有被禁言用户的布尔值
     * @param onFail 回调，传递异常信息
     */
    fun isInBanList(
        groupId: String,              // 腾讯群ID
        targetUserId: String,         // 用户id,查自己就填自己
        onSuccess: (Boolean) -> Unit,    // 查询结果回调（是否有被禁言用户）
        onFail: (SelnenorException) -> Unit        // 查询失败回调（携带错误信息）
    ) {
        // The anonymous TypeToken subclass keeps the generic List<String> type, which erasure
        // would otherwise lose.
        val type = object : TypeToken<List<String>>() {}.type // 定义返回类型

        // The query names one user, so any entry in the returned list is read as that user being
        // banned.
        ApiRequest2.get("pulse-social/tencent/im/group/ban/member/list")  // 构建请求
            .params(mapOf(               // 设置请求参数
                "tencentGroupId" to groupId,
                "tencentImUserId" to targetUserId    //查自己就填自己
            ))
            .responseType(type)        // 指定返回类型
            .onSuccess { onBanListResult(onSuccess, it as List<String>?) }     // 请求成功回调
            .onError { onBanListFailure(onFail, it) }         // 请求失败回调
            .build()                    // 构建请求
            .execute()                  // 立即执行请求
    }

    /**
     * 解禁用户
     * @param groupId 腾讯群ID
     * @param targetUserId 被解禁的用户ID
     * @param onSuccess 操作成功回调
     * @param onFail 操作失败回调
     */
    fun unbanMember(
        groupId: String,               // 腾讯群ID
        targetUserId: String,          // 被撤回禁言的用户ID
        onSuccess: () -> Unit,     // 操作成功回调
        onFail: (SelnenorException) -> Unit         // 操作失败回调
    ) {
        // Same parameters as banMember. The response body is ignored, so onSuccess only means the
        // call completed without error.
        ApiRequest2.post("pulse-social/tencent/im/group/unban/member")  // 构建请求
            .body(mapOf(                // 设置请求参数
                "tencentGroupId" to groupId,
                "tencentImUserId" to targetUserId   // 解除禁言用户ID
            ))
            .responseType(String::class.java)     // 指定返回类型
            .onSuccess { onUnbanSuccess(onSuccess, it) }     // 请求成功回调
            .onError { onUnbanFailure(onFail, it) }          // 请求失败回调
            .build()                    // 构建请求
            .execute()                  // 立即执行请求
    }


    /**
     * 禁言用户成功回调
     */
    private fun onBanSuccess(onSuccess: () -> Unit, unused: String) {
        onSuccess.invoke()
    }

    /**
     * 禁言用户失败回调
     */
    private fun onBanFailure(onFail: (SelnenorException) -> Unit, t: SelnenorException) {
        onFail.invoke(t)
    }

    /**
     * 查询禁言用户列表回调
     */
    private fun onBanListResult(onResult: (Boolean) -> Unit, list: List<String>?) {
        // Null or empty gives false and any entry gives true; the entries are not compared with
        // targetUserId.
        onResult.invoke(!list.isNullOrEmpty())
    }

    /**
     * 查询禁言用户列表失败回调
     */
    private fun onBanListFailure(onFail: (SelnenorException) -> Unit, t: SelnenorException) {
        // Errors are passed on unchanged, so callers receive the original SelnenorException.
        onFail.invoke(t)
    }

    /**
     * 解禁用户成功回调
     */
    private fun onUnbanSuccess(onSuccess: () -> Unit, unused: String) {
        onSuccess.invoke()
    }

    /**
     * 解禁用户失败回调
     */
    private fun onUnbanFailure(onFail: (SelnenorException) -> Unit, t: SelnenorException) {
        onFail.invoke(t)
    }

}
