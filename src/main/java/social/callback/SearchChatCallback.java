/*
 * Callback receiving a search state code and the chat search result.
 */
package social.callback;

import com.selnenor.pulse.ui.social.group.search.bean.SearchChatResultBean;

public interface SearchChatCallback {
    void onSearchResult(int state, SearchChatResultBean resultBean);
}
