/*
 * Wraps whatever adapter is set in a WrapAdapter, which places header views, the real data rows,
 * footer views and one load-more row in that order and routes view creation and binding by
 * position. An idle-scroll check decides when to ask the LoadingListener for more. The mLoading
 * and mNoMore flags, together with the load-more text row, track that paging state. Changes in the
 * wrapped adapter are forwarded as full refreshes.
 */
package com.hx.modao.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hx.modao.view.listener.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that wraps its adapter with header rows, footer rows and a last load-more row.
 * Positions given to the item click listener count the header rows. When the list comes to rest
 * with its last data row visible, the loading listener's onLoadMore runs, until loadMoreComplete
 * or noMoreLoading; noMoreLoading stops it until reset.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Header and footer view types are these bases plus the view's index, so the wrapped adapter's
     * own view types must stay below 100000, or they would be taken for header, footer or
     * load-more types.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;
    private static final int TYPE_LOAD_MORE = 300000;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    /**
     * One shared row is enough because the list has only one load-more position.
     */
    private final FrameLayout mLoadMoreRow;
    private final TextView mLoadMoreText;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private RecyclerItemClickListener.OnItemClickListener mItemClickListener;
    private boolean mLoadingMoreEnabled = true;
    /**
     * True from the onLoadMore call until loadMoreComplete, which blocks repeated requests in the
     * meantime.
     */
    private boolean mLoading;
    private boolean mNoMore;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadMoreRow = new FrameLayout(context);
        mLoadMoreText = new TextView(context);
        mLoadMoreText.setGravity(Gravity.CENTER);
        mLoadMoreText.setPadding(0, 24, 0, 24);
        mLoadMoreText.setVisibility(GONE);
        mLoadMoreRow.addView(mLoadMoreText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call wraps the new adapter and registers a fresh observer on it; header and footer
        // lists belong to this view, so they carry over.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setOnItemClickListener(RecyclerItemClickListener.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void loadMoreComplete() {
        mLoading = false;
        // Hides the text while more data may come, or shows the end text once noMoreLoading has
        // set mNoMore.
        showLoadMoreText(mNoMore ? "没有更多了" : null);
    }

    public void noMoreLoading() {
        mNoMore = true;
        loadMoreComplete();
    }

    public void reset() {
        mNoMore = false;
        loadMoreComplete();
    }

    private void showLoadMoreText(String text) {
        mLoadMoreText.setText(text);
        mLoadMoreText.setVisibility(text == null ? GONE : VISIBLE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The check goes further only for a list at rest, with a listener, a wrapped adapter,
        // loading enabled, and no load running or finished. GridLayoutManager passes the
        // instanceof test because it extends LinearLayoutManager.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !mLoadingMoreEnabled || mLoading || mNoMore || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // With 2 headers and 5 data rows the last data row is position 6, so reaching position 6
        // or beyond, into the footers or the load-more row, starts a load. With no headers and no
        // data this is -1, and findLastVisibleItemPosition returns -1 when nothing is shown, so a
        // load still starts.
        int lastData = mHeaderViews.size() + mWrapAdapter.mAdapter.getItemCount() - 1;
        if (((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= lastData) {
            // The flag is set before the listener is called, so a scroll during the load cannot
            // start a second one.
            mLoading = true;
            showLoadMoreText("加载中...");
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Every change, however small, is forwarded as a full refresh, because wrapped
            // positions are shifted by the header count.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the load-more row: 2 headers, 5 data rows and 1 footer give 9
            // positions, and the load-more row is at position 8.
            return mHeaderViews.size() + mAdapter.getItemCount() + mFootViews.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            int data = mAdapter.getItemCount();
            if (position < headers) {
                return TYPE_HEADER + position;
            } else if (position < headers + data) {
                return mAdapter.getItemViewType(position - headers);
            } else if (position < headers + data + mFootViews.size()) {
                // In that example, position 7 maps to 200000 + 7 - 2 - 5 = 200000, the first
                // footer.
                return TYPE_FOOTER + position - headers - data;
            }
            return TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType >= TYPE_LOAD_MORE) {
                view = mLoadMoreRow;
            } else if (viewType >= TYPE_FOOTER) {
                view = mFootViews.get(viewType - TYPE_FOOTER);
            } else if (viewType >= TYPE_HEADER) {
                view = mHeaderViews.get(viewType - TYPE_HEADER);
            } else {
                // Only data rows get this click handler. It reports the wrapper's adapter
                // position, so with 2 headers the first data row reports 2, and it skips holders
                // that have no adapter position.
                final ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                            mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                        }
                    }
                });
                return holder;
            }
            // Header, footer and load-more views get full-width, wrap-height layout params unless
            // they already have their own.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only data rows are bound, with the position shifted back by the header count;
            // header, footer and load-more rows keep whatever their views already show.
            int index = position - mHeaderViews.size();
            if (index >= 0 && index < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, index);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers, footers and the load-more row span the whole grid row, while
                        // data rows take one span; this is set only if a GridLayoutManager is
                        // already in place when the adapter attaches.
                        return getItemViewType(position) >= TYPE_HEADER ? manager.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
