/*
 * Callback that receives the new AuthType when the auth type changes.
 */
package user.auth;

import com.selnenor.pulse.manager.user.item.AuthType;

public interface AuthTypeListener {
    void onAuthTypeChanged(AuthType authType);
}
