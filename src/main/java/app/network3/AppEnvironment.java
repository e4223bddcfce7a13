/*
 * Supplies an Android context and a base URL to the code that uses it.
 */
package app.network3;

import android.content.Context;

public interface AppEnvironment {
    Context getContext();

    String getBaseUrl();
}
