/*
 * Subclassing Gson's TypeToken keeps the full List<CategoryBean> type at runtime, so JSON arrays
 * can be deserialized into that list.
 */
package com.selnenor.pulse.ui.social.manager;

import com.google.gson.reflect.TypeToken;
import com.selnenor.pulse.ui.social.setting.bean.CategoryBean;

import java.util.List;

class CategoryTypeToken extends TypeToken<List<CategoryBean>> {
}
