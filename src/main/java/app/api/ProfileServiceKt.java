/*
 * Keeps one lazily built ImGroupApi service, created by the shared API client factory against the
 * configured base URL. The synchronized lazy makes concurrent first calls to getInstance build it
 * once; createInstance itself builds a new one per call.
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import network.PulseApiClient;

import com.calnotro.common.util.ktx.AppConfigKtKt;

public abstract class ProfileServiceKt {
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> createInstance());

    public static final ImGroupApi getInstance() {
        return (ImGroupApi) lazyInstance.getValue();
    }

    public static final ImGroupApi createInstance() {
        return PulseApiClient.Companion.getApiClientFactory().createService(ImGroupApi.class, AppConfigKtKt.getBaseUrlOrEmpty());
    }
}
