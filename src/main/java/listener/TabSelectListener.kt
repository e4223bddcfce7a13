package listener

/** A tap on one chain tab; [data] is the chain name. */
interface TabSelectListener {
    fun onTabSelected(index: Int, data: String)
}
