/*
 * Lists the rows of a swap detail screen. It registers six row delegates and picks one for each
 * position from the viewType of that position's SwapWrapUIData.
 */
package app.nortevex

import android.content.Context
import app.wallet.model.SwapWrapUIData
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter

class NorteVexAdapter(context: Context) : DelegateAdapter(context) {

    init {
        registerDelegate(NorteVexHeadDelegate())
        registerDelegate(NorteVexBodyDelegate())
        registerDelegate(NorteVexDetailItemDelegate())
        registerDelegate(NorteVexStepRouteDelegate())
        registerDelegate(NorteVexRouteDelegate())
        registerDelegate(NorteVexErrorTipsDelegate())
    }

    override fun resolveItemViewType(position: Int): Int {
        // Every item in mData must be a SwapWrapUIData, or the cast throws. For example, viewType
        // 2 is the type that NorteVexBodyDelegate reports.
        return (mData[position] as SwapWrapUIData).viewType
    }
}
