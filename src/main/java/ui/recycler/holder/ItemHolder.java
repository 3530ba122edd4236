/*
 * Base holder that finds its views through initViews when created and fills them through bindData.
 */
package ui.recycler.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHolder<T> extends RecyclerView.ViewHolder{
    public ItemHolder(View itemView){
        super(itemView);
        // initViews runs before the subclass's field initializers, which may overwrite what it
        // assigns.
        initViews(itemView);
    }

    public abstract void initViews(View itemView);

    public abstract void bindData(T data);

}
