/*
 * Compares two tokens' chain enums; if either token is null, the result is false.
 */
package app.swap.confirm

import com.selnenor.pulse.ui.social.wallet.bean.TokenBean

internal object TokenUtils {

    @JvmStatic
    fun isSameChain(t1: TokenBean?, t2: TokenBean?): Boolean {
        return !(t1 == null || t2 == null) && t1.chainNameEnum == t2.chainNameEnum
    }

}
