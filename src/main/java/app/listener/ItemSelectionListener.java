/*
 * Callbacks that report the position of an item when it is selected or removed.
 */
package app.listener;

public interface ItemSelectionListener {
    void onItemSelected(int position);
    void onItemRemoved(int position);
}
