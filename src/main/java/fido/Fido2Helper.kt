/*
 * Hands out the Play services FIDO2 API client for a context.
 */
package fido

import android.content.Context
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient

object Fido2Helper {
    @JvmStatic
    fun getFido2ApiClient(context: Context): Fido2ApiClient = Fido.getFido2ApiClient(context)
}
