/*
 * Generic RecyclerView adapter that keeps rows in a protected list and leaves row details to
 * subclasses through three hooks: getViewType, getLayoutId and bindItem. To create a holder,
 * createItemViewHolder inflates the hook's layout and wraps it in a CommonViewHolder tagged with
 * the view type. On bind, the base fetches the item, calls bindItem with that stored type, then
 * attaches the optional click listeners. The add, replace, remove and clear methods change the
 * list and then fire the matching notify call, so rows changed through them refresh on screen.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器
 */

public abstract class CommRecyclerBaseAdater<T> extends RecyclerView.Adapter {

    protected Context context;

    private LayoutInflater inflater;

    /**
     * Shared with subclasses. It starts empty, so getItemCount is 0 until rows are added.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Optional, and read only at bind time, so it reaches only rows bound after setItemListener is
     * called.
     */
    private ItemClickListener<T> listener;

    public CommRecyclerBaseAdater(@NonNull Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface ItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);

        void onItemLongClick(View itemView, T item, int position);
    }

    public void setItemListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder here returns the CommonViewHolder built by
        // createItemViewHolder.
        bindViewHolder((CommonViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CommonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
       View itemView = inflater.inflate(layoutId, parent, false);
        // Every inflated row gets the recycler_item_selector background, which replaces any
        // background set in the item layout.
        itemView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.recycler_item_selector));
        return new CommonViewHolder(context, itemView, viewType);
    }

    public void bindViewHolder(CommonViewHolder holder, int position) {
        // Passes the type stored on the holder when it was created rather than calling getViewType
        // again, so each row binds with the type its layout was inflated for.
        bindItem(holder, getItem(position), position, holder.getViewType());

        bindClickListeners(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    public T getItem(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException, as List.get does.
        return this.items.get(position);
    }

    /**
     * 首位添加一条
     */
    public void addItemFirst(T item) {
        this.items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * 尾部添加一条
     */
    public void addItem(T item) {
        this.items.add(item);
        // After the add, the new row's index is size-1; with three rows already present, it is
        // inserted at 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 追加多条
     */
    public void addAllItems(List<T> items) {
        // A null list is ignored. A non-null list refreshes every row, not just the appended
        // range.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 替换全部内容
     */
    public void replaceAllItems(List<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 首部添加多条
     */
    public void addAllItemsFirst(List<T> items) {
        if (items != null) {
            // The rows go in order at the front, so adding [a, b] to [c] gives [a, b, c].
            this.items.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除一条
     */
    public void removeItem(int position) {
        // remove(int) removes by index, and a position out of range throws before any notify call.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取数据类型
     */
    public abstract int getViewType(int position);

    /**
     * 给itemView设置数据
     */
    public abstract void bindItem(CommonViewHolder holder, T item, int position, int viewType);

    /**
     * 获取item的layoutId
     * @return int
     */
    @LayoutRes
    public abstract int getLayoutId(int viewType);

    /**
     * 绑定ItemView点击事件
     */
    private void bindClickListeners(final CommonViewHolder holder, final T item) {
        if (listener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects moves since
                    // binding, while item is the one captured at bind time.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.getItemView(), item, position);
                }
            });
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.getItemView(), item, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
