/*
 * Declares a paged Flow of stored data and a suspending save of one SocialUserInfo record.
 */
package app.social.dao;

import com.calnotro.lib.model.user.SocialUserInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SocialRepository {
    Flow observePage(int page, int pageSize);

    Object saveUserInfo(SocialUserInfo socialUserInfo, Continuation<? super kotlin.Unit> continuation);
}
