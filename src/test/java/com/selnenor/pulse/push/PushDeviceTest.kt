package com.selnenor.pulse.push

import app.info.AppInfoManager
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.third.adjust.AdjustSdkManager
import com.selnenor.pulse.online
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** J55 with the real app start (DeviceApi's Retrofit service takes its host from PulseApplication). */
@RunWith(AppTestRunner::class)
class PushDeviceTest {
    @get:Rule val backend = Backend()

    /** J55: once the Adjust id is known, it is registered as an "adjust" push device and the device fingerprint is sent. */
    @Test
    fun adjustIdIsRegisteredAsPushDevice() {
        val update = "pulse-activity/public/push-device/adjust/update"
        val fingerprint = "pulse-user/device/fingerprint"
        online()
        backend.on(update).on(fingerprint)
        AppInfoManager.getInstance().saveAdjustId("adid-1")
        AdjustSdkManager.fetchAdid()
        waitFor("device uploads") { backend.calls(update).isNotEmpty() && backend.calls(fingerprint).isNotEmpty() }
        // the app's interceptor sends the form fields as JSON
        val fields = JSONObject(backend.last(update).body.readUtf8())
        assertEquals("adjust", fields.getString("source"))
        assertEquals("adid-1", fields.getString("deviceId"))
        assertEquals("ANDROID", fields.getString("platform"))
        assertEquals("Pulse", fields.getString("appName"))
        assertEquals("POST", backend.last(fingerprint).method)
    }
}
