/*
 * Generic RecyclerView adapter over the caller's own list, where every row uses one BaseViewHolder
 * subclass built by reflection.
 */
package com.hx.modao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Adapter over a live list; rows are built from the holder class given to setViewHolder, which
 * needs a public (View) constructor.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /**
     * The caller's list, held without copying. Changes the caller makes show up after a notify
     * call.
     */
    protected List<T> mList;
    protected Context mContext;
    private Class<? extends BaseViewHolder<T>> mViewHolder;

    public BaseAdapter(List<T> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setViewHolder(Class<? extends BaseViewHolder<T>> viewHolder) {
        mViewHolder = viewHolder;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Throws if setViewHolder was never called or the class lacks a public (View)
            // constructor. Every such failure is rethrown as a RuntimeException.
            Constructor<? extends BaseViewHolder<T>> constructor = mViewHolder.getConstructor(View.class);
            // A holder built on a blank View is used only to read its layout id, so the real
            // holder can then be built on the inflated row.
            int layoutId = constructor.newInstance(new View(parent.getContext())).getLayoutId();
            // attachToRoot is false because RecyclerView adds the row itself.
            return constructor.newInstance(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.onBindViewHolder(holder.itemView, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }
}
