package com.hx.modao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hx.modao.ui.adapter.IBaseAdapter;

/**
 * Row holder for BaseAdapter. The adapter reads getLayoutId from a throw-away instance, so
 * constructors may only look up views.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(View view, int position, T item);

    public void onBindViewHolderWithLisen(View view, int position, T item, IBaseAdapter.ClickListener lisener) {
        onBindViewHolder(view, position, item);
    }
}
