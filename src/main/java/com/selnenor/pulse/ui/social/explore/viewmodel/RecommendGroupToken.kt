/*
 * Gives Gson a TypeToken that carries the GroupByCategory type.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.ui.social.explore.bean.GroupByCategory

class RecommendGroupToken : TypeToken<GroupByCategory>()
