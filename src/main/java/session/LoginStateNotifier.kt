package session

import app.chat2.SendbirdManager
import app.user.SessionController

/** Tells the session and the chat client that a login has just finished. */
object LoginStateNotifier {

    /** [isRegister]: the account was created by this login. */
    fun onLoginFinished(isRegister: Boolean) {
        SessionController.sessionInit()
        SendbirdManager.setNotifyMode(isRegister)
    }
}
