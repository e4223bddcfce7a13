/*
 * Two callbacks: one with source and target positions, one with a single position.
 */
package app.picker;

public interface OnItemChangeListener {
    /**
     * onItemMoved 移动位置
     */
    void onItemMoved(int from, int to);

    /**
     * onPageSelected 位置切换
     */
    void onPageSelected(int position);
}
