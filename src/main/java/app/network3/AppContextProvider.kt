package app.network3

/**
 * The application object as an AppEnvironment. If that object does not implement AppEnvironment,
 * the cast throws ClassCastException.
 */
object AppContextProvider {
   @JvmStatic
   fun getAppInstance(): AppEnvironment = AppUtils.getApplication() as AppEnvironment
}
