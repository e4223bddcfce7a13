package delegate;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.ItemDelegate;

/**
 * An ItemDelegate whose rows are view bindings: a subclass gives the view type, inflates its
 * binding in createViewBinding and fills it in bindData. Java, so subclasses may declare the
 * parameters nullable or not.
 */
public abstract class BaseBindingDelegate extends ItemDelegate<Object> {

    public abstract void bindData(ViewBinding binding, Object data);

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public abstract ViewBinding createViewBinding(ViewGroup parent);

    @Override
    public void convert(BaseViewHolder2 holder, Object model) {
        bindData(holder.binding, model);
    }
}
