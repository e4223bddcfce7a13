/*
 * Scroll callbacks decide which feed video should play. When scrolling goes idle, or on small
 * moves, the visible range from the LinearLayoutManager goes to playMostVisible, which picks a
 * position and hands it to playAtPosition, which drives the shared FeedPlayerManager. Item views
 * are mapped to their video view through the findVideoView callback, and only views implementing
 * PlayableFeedItem whose isPlayable is true are candidates. topOffset sets the top edge of the
 * playable area.
 */
package app.social.feedplayer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import playback.PlayableFeedItem

class FeedScrollListener(
    private val feedPlayerManager: FeedPlayerManager,
    private val findVideoView: (View?) -> View?,
) : RecyclerView.OnScrollListener() {

    /**
     * Pixels from the list's top that count as covered; a video whose top is above this line is
     * treated as cut off.
     */
    private var topOffset: Int = 0

    fun setTopOffset(offset: Int) {
        this.topOffset = offset
    }


    /**
     * 当 RecyclerView 滚动状态发生变化时调用
     * 如果滚动停止，则检测并播放可见范围内的视频
     *
     * @param recyclerView RecyclerView 实例
     * @param newState 新的滚动状态
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动停止，检测播放可见视频
            checkVisibleVideos(recyclerView)
        }
    }

    /**
     * 当 RecyclerView 滚动时调用
     * 如果垂直滚动距离不超过 20，则检测并播放可见范围内的视频
     *
     * @param recyclerView RecyclerView 实例
     * @param dx 水平滚动的距离
     * @param dy 垂直滚动的距离
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy <= 20 covers every upward scroll (negative dy) and small downward steps, so fast
        // downward scrolling is only checked once the list goes idle.
        if (dy <= 20) {
            checkVisibleVideos(recyclerView)
        }
    }

    /**
     * 重置播放器状态
     * 该方法会停止并重置播放器，并调用 onScrollStateChanged 方法
     *
     * @param recyclerView RecyclerView 实例
     */
    fun resetPlayback(recyclerView: RecyclerView) {
        feedPlayerManager.stopAndReset()
        // Resetting first makes the same-target check fail, so the idle check that follows
        // re-attaches and resumes even the video that was already playing.
        onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
    }

    /**
     * 解析可见视图
     * 通过 findVideoView 回调函数查找指定视图
     *
     * @param itemView 可见视图
     * @return 解析后的可见视图，如果未找到则返回 null
     */
    fun resolveVisibleView(itemView: View): View? =
        findVideoView.invoke(itemView)

    /**
     * 检测可见视频
     * 获取 RecyclerView 的布局管理器，并调用 playMostVisible 方法播放可见范围内的视频
     *
     * @param recyclerView RecyclerView 实例
     */
    fun checkVisibleVideos(recyclerView: RecyclerView) {
        // With any other layout manager the method returns and playback is left untouched.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        playMostVisible(
            layoutManager,
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition(),
            recyclerView.height
        )
    }

    /**
     * 播放最可见的视频
     * 根据可见范围和各视图位置，选择最合适的视频进行播放
     *
     * @param lm LinearLayoutManager 实例
     * @param start 起始可见项位置
     * @param end 终止可见项位置
     * @param heightRv RecyclerView 的高度
     */
    fun playMostVisible(
        lm: LinearLayoutManager,
        start: Int,
        end: Int,
        heightRv: Int
    ) {
        // Walks positions from i to j in steps of k and returns the first playable one, or -1; it
        // is run forward and backward to get the first and last playable positions.
        fun findVisibleFeed(i: Int, j: Int, k: Int): Int {
            for (pos in IntProgression.fromClosedRange(i, j, k)) {
                val itemView = lm.findViewByPosition(pos) ?: continue
                resolveVisibleView(itemView)?.let { view ->
                    if (view is PlayableFeedItem) {
                        if (view.isPlayable())
                            return pos
                    }
                }
            }
            return -1
        }

        val firstPos = if (start <= end) findVisibleFeed(start, end, 1) else -1
        val lastPos = if (start <= end) findVisibleFeed(end, start, -1) else -1

        var targetPosition = -1

        if (firstPos != -1) {
            // 默认播放可见范围第一个影片
            targetPosition = firstPos
            if (firstPos != lastPos) {
                val firstViewBounds = lm.findViewByPosition(firstPos)
                val lastViewBounds = lm.findViewByPosition(lastPos)
                // Example: with topOffset 100 and the first video's top at 40, its top is cut, so
                // a middle video whose top is at or below 100 wins if one exists.
                if (firstViewBounds == null || firstViewBounds.top < topOffset) {
                    // 第一个影片顶部不在可播放区域，先找中间顶部在可播放区域的影片
                    var middlePos = -1
                    for (pos in firstPos + 1 until lastPos) {
                        val itemView = lm.findViewByPosition(pos) ?: continue
                        val view = resolveVisibleView(itemView)
                        if (view is PlayableFeedItem && view.isPlayable() && view.top >= topOffset) {
                            middlePos = pos
                            break
                        }
                    }
                    // With no such middle video, visible heights are compared: topOffset 100,
                    // first height 300 with top 40 shows 240; last height 300 with bottom 900 in
                    // an 800-tall list shows 200, so the first is kept. If the last video is fully
                    // on screen, or shows more, the last plays.
                    targetPosition = when {
                        middlePos != -1 -> middlePos

                        // 最后一个影片未完全显示，且第一个影片的可见部分不少于最后一个 → 保留第一个
                        lastPos <= end &&
                                (lastViewBounds == null || lastViewBounds.bottom > heightRv) &&
                                (firstViewBounds == null || lastViewBounds == null ||
                                        firstViewBounds.height + firstViewBounds.top - topOffset >=
                                        lastViewBounds.height - (lastViewBounds.bottom - heightRv)) -> firstPos

                        else -> lastPos
                    }
                }
            }
        }

        playAtPosition(lm, targetPosition)
    }


    fun playAtPosition(lm: LinearLayoutManager, pos: Int) {

        // -1 means no playable candidate was found, so playback is stopped.
        when (pos) {
            -1 -> {
                feedPlayerManager.stopAndReset()
            }

            else -> {
                lm.findViewByPosition(pos)?.let { itemView ->
                    resolveVisibleView(itemView)?.let { view ->
                        if (view is PlayableFeedItem) {
                            // Skipping the current target avoids re-attaching and resuming on
                            // every scroll event; a view showing its fallback stops playback
                            // instead of playing.
                            if (view.isPlayable() && !feedPlayerManager.isSameTarget(view.postId, view.playerView)) {
                                if (view.playerView?.isShowingFallback == true) {
                                    feedPlayerManager.stopAndReset()
                                } else {
                                    feedPlayerManager.attach(view.playerView, view.postId)
                                    feedPlayerManager.resumePlayer()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
