/*
 * Pairs an optional login page with an operation; the defaults are no page and Op.OPEN.
 */
package app.route

import com.selnenor.pulse.ui.login.march.bean.LoginPage
import com.selnenor.pulse.ui.login.march.bean.Op

data class PageAction(
    val page: LoginPage? = null,
    val op: Op = Op.OPEN
)
