package app.search

/**
 * The screen that holds the search pages. Pages ask it to run the search again, to load the next
 * page of one tab, or to switch tabs; position is the asking page's tab.
 */
interface PageHost {
    fun onRefresh(position: Int)

    fun onLoadMore(position: Int)

    fun selectTab(position: Int)
}
