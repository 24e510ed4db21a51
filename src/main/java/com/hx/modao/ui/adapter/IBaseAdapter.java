/*
 * Binds each row by handing the holder its view, position, item and the shared ClickListener
 * through onBindViewHolderWithLisen, so the holder decides which of the two callbacks a tap fires.
 */
package com.hx.modao.ui.adapter;

import android.content.Context;

import com.hx.modao.base.BaseAdapter;
import com.hx.modao.base.BaseViewHolder;

import java.util.List;

/**
 * BaseAdapter whose rows also get a ClickListener (onBindViewHolderWithLisen). Set the listener
 * before the rows are bound.
 */
public class IBaseAdapter<T> extends BaseAdapter<T> {
    /**
     * Null until setListener is called; rows bound earlier keep the null they were given.
     */
    private ClickListener<T> mListener;

    public IBaseAdapter(List<T> list, Context context) {
        super(list, context);
    }

    public void setListener(ClickListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.onBindViewHolderWithLisen(holder.itemView, position, mList.get(position), mListener);
    }

    public interface ClickListener<T> {
        void iClick(int position, T item);

        void iItemClick(int position, T item);
    }
}
