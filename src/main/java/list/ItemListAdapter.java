/*
 * Shows a list of items in BaseItemView rows. Subclasses create the holders; each bind tags the
 * row with its position and passes the item, the shared mode value and the position to the view's
 * bindData. setData swaps in a new list and refreshes every row.
 */
package list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.player.tx.player.ui.view.base.BaseItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public int mode = 0;
    /**
     * setData may set this to null; getItemCount then reports zero rows, so no bind reads from it.
     */
    public List items = new ArrayList();

    public abstract ItemViewHolder createItemHolder();

    public void bindItem(ItemViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ((BaseItemView) holder.view).bindData(items.get(position), mode, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem((ItemViewHolder) holder, position);
    }

    public void setData(List data) {
        this.items = data;
        notifyDataSetChanged();
    }
}
