/*
 * These tests cover how LayerRegistry keeps the operation pop-ups, using the Backend rule as the
 * server. requestLayers fetches the list, and the test callback passes the returned rows to
 * updateLayers. saveLayer stores one layer's show counters. A new LayerRegistry reads the stored
 * layers back, which is how a restart is checked. When an id returns in a later list, its counters
 * are kept; ids that are absent from the new list are dropped.
 */
package com.selnenor.pulse.start

import app.core.AppContext
import app.net.callback.SelnenorCallback
import app.operation.layer.LayerRegistry
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.operation.layer.bean.LayerResponseBean
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Operation pop-ups: the available list comes from the backend, keeps local show counters and survives a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OperationLayersTest {
    @get:Rule val backend = Backend()
    private val path = "pulse-activity/public/dialog/available/list"

    /**
     * Both outcomes set done, so a failed request ends the wait at once and the assertions that
     * follow fail instead.
     */
    private fun refresh(registry: LayerRegistry) {
        var done = false
        val callback = object : SelnenorCallback<LayerResponseBean> {
            override fun onFailure(error: SelnenorException) { done = true }
            override fun onSuccess(data: LayerResponseBean) { registry.updateLayers(data.rows); done = true }
        }
        registry.requestLayers(callback)
        registry.requestLayers(callback) // ignored while the first one is pending
        waitFor("layers") { done }
    }

    /**
     * Builds one layer whose id is used both as the layer id and as its dialogPlan id, with plan
     * times 1 to 2 and English template.
     */
    private fun layer(id: Int) = """{"id":$id,"dialogPlan":{"id":$id,"startTime":1,"endTime":2},"template":{"language":"en"}}"""

    @Test
    fun layersKeepCountersAndPersist() {
        AppContext.application = RuntimeEnvironment.getApplication()
        // Two answers in order: the first refresh gets layers 1 and 2, the second gets layers 2
        // and 3.
        backend.on(path, """{"rows":[${layer(1)},${layer(2)}]}""").on(path, """{"rows":[${layer(2)},${layer(3)}]}""")
        val registry = LayerRegistry()
        refresh(registry)
        assertEquals(listOf(1L, 2L), registry.layers.map { it.id })
        assertEquals("ANDROID", backend.last(path).requestUrl!!.queryParameter("platform"))
        // Index 1 is layer 2. It is marked as shown twice at 1000 and saved, so its counters can
        // be checked after the next refresh.
        val shown = registry.layers[1].apply { todayShowTimes = 2; lastShowDateTime = 1_000L }
        registry.saveLayer(shown)

        refresh(registry)
        // Only two requests in total, so the second requestLayers call in each refresh sent
        // nothing.
        assertEquals(2, backend.calls(path).size)
        assertEquals(listOf(2L, 3L), registry.layers.map { it.id })
        // Layer 2, now first in the list, keeps the counters saved for it; layer 1 is gone and
        // layer 3 is new.
        assertEquals(2, registry.layers[0].todayShowTimes)
        assertEquals(1_000L, registry.layers[0].lastShowDateTime)

        // A new registry reads the stored layers without a request.
        val restarted = LayerRegistry()
        assertEquals(listOf(2L, 3L), restarted.layers.map { it.dialogPlan.id }.sorted())
        assertEquals(2, restarted.layers.first { it.dialogPlan.id == 2L }.todayShowTimes)
    }
}
