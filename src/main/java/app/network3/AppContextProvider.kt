package app.network3

import android.content.Context

/**
 * Each member is read from the application object. If that object does not implement IApp, the
 * cast throws ClassCastException.
 */
object AppContextProvider : IApp {
   val appInstance: IApp
      get() = application as IApp

   override val context: Context
      get() = appInstance.context

   override val baseUrl: String
      get() = appInstance.baseUrl
}
