package listener

/** A tap on one chain tab; [data] is the chain name. */
interface TabSelectListener {
    fun onSelected(position: Int, data: String)
}
