/*
 * Makes the row view its own click listener and sends each click to the subclass's onItemClick,
 * bracketed by instrumentation enter and exit calls.
 */
package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View view;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // view and itemView refer to the same object.
        view = itemView;
        view.setOnClickListener(this);

    }

    public abstract void onItemClick(View view);

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        onItemClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
