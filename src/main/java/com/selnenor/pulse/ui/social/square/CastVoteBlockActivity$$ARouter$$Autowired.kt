/*
 * Fills the two block id fields of a CastVoteBlockActivity from Long extras of its launching
 * intent when the router injects it. A target of any other type makes the cast throw
 * ClassCastException.
 */
package com.selnenor.pulse.ui.social.square

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CastVoteBlockActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CastVoteBlockActivity
        // A missing extra keeps the current value of each field.
        substitute.blockId = substitute.intent.getLongExtra("ROUTER_PARAM_PAGE_cast_vote_block_id", substitute.blockId ?: 0L)
        substitute.secondaryBlockId = substitute.intent.getLongExtra("ROUTER_PARAM_PAGE_cast_vote_block_id_id", substitute.secondaryBlockId ?: 0L)
    }
}
