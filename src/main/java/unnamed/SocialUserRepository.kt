/*
 * Serves a user's profile from the local database while refreshing it from the network in the
 * background. observeUserInfo launches a fetch on an IO scope and returns the DAO's observePage
 * result at once, without waiting for that fetch. A successful fetch is saved through the same
 * DAO. One repository is shared through getInstance, built from the application context.
 */
package unnamed

import android.content.Context
import api.SocialApiFactory
import com.calnotro.common.util.ktx.intToString
import com.calnotro.lib.model.user.SocialUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
* <p>
* 用户数据仓库
*
* */
class SocialUserRepository(private val context: Context) {

    /**
     * Getting the DAO here means the first repository created also creates the shared database
     * through DatabaseProvider.
     */
    private val socialUserDao = DatabaseProvider.getDatabase(context).getWalletDao()
    //结构化并发 Scope
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        @Volatile
        private var INSTANCE: SocialUserRepository? = null

        // Same double-checked locking as DatabaseProvider: the check inside the lock keeps
        // concurrent first callers from creating two repositories.
        fun getInstance(context: Context): SocialUserRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SocialUserRepository(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    /*
    * <p>
    * 观察指定用户的个人信息
    * */
    fun observeUserInfo(loginUserId: Int, userId: Int): Flow<SocialUserInfo?> {
        // 异步同步，不阻塞返回
        scope.launch {
            // The launched job is not tied to the caller; SupervisorJob keeps a failure in one job
            // from cancelling the scope's other jobs.
            syncUserInfo(loginUserId,userId)
        }
        //返回本地数据的 Flow
        @Suppress("UNCHECKED_CAST")
        return socialUserDao.observePage(loginUserId,userId) as Flow<SocialUserInfo?>
    }

    /*
    * <p>
    * 同步用户信息
    * */
    private suspend fun syncUserInfo(loginUserId: Int, userId: Int) {
        fetchAndSaveUserInfo(loginUserId, userId)

    }

    private suspend fun fetchAndSaveUserInfo(loginUserId: Int, userId: Int) {
        // Any exception, including a network failure, is printed and swallowed, so a failed
        // refresh leaves only the data already stored.
        try {
            //调用API接口获取网络数据
            SocialApiFactory.createApi()
                .getUserInfo(userId.intToString())
                .let { response ->
                if (response.isSuccess) {
                   // Only a successful response with non-null data is saved, and the row is first
                   // tagged with loginUserId, the same id observeUserInfo passes to observePage.
                   response.data?.also { social->
                       social.loginUserId = loginUserId
                       //保存用户信息到本地DB
                       socialUserDao.saveUserInfo(social)
                   }
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

}
