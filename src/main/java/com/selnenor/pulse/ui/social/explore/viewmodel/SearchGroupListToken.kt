/*
 * Gives Gson a TypeToken that carries the GroupListBean type.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.ui.social.bean.GroupListBean

class SearchGroupListToken : TypeToken<GroupListBean>() {
}
