/*
 * Base for paged list screens. Subclasses supply the request, the row holder and how a response
 * fills the list, while this class runs the requests and keeps page, refresh and load-more state
 * in step. Both reloadData and onLoadMore subscribe to getObservble, and mPage is set before each
 * call so the request reads the right page. Results arrive on the main thread, and a failed next
 * page steps mPage back. All list requests are unsubscribed in onDestroy.
 */
package com.hx.modao.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.view.listener.RecyclerItemClickListener;
import com.hx.modao.view.widget.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Paged list screen. initView sets up the list (R.id.xrcv), initData loads page 1 through
 * getObservble. mPage is 1-based; subclasses turn it into an offset. Loading more asks for
 * mPage + 1. Click positions count the header rows.
 * The type variable R hides com.hx.modao.R here, so resources are written out in full.
 */
public abstract class BaseListActivity<P extends BasePresenter, T, R extends BaseResult> extends BaseActivity<P>
        implements XRecyclerView.LoadingListener, RecyclerItemClickListener.OnItemClickListener {
    protected XRecyclerView mXRcv;
    /**
     * The page that getObservble should ask for. It is 1 after reloadData, goes up by one per
     * load-more, and comes back down if that request fails.
     */
    protected int mPage = 1;
    protected BaseAdapter<T> mAdapter;
    /**
     * The single list the adapter shows. dealData and dealNextPage change it in place, so the
     * adapter never has to be replaced.
     */
    protected ArrayList<T> mArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Tracks list requests separately from the presenter, so they end with the screen even when
     * there is no presenter.
     */
    private final CompositeSubscription mListSubscriptions = new CompositeSubscription();

    /**
     * 1 is a vertical list, 2 a grid of two columns.
     */
    public abstract int getLayoutType();

    /**
     * The class needs a public constructor taking a View, because BaseAdapter builds rows from it
     * by reflection.
     */
    public abstract Class<? extends BaseViewHolder<T>> getViewHolder();

    /**
     * Called on every reload and load-more after mPage is set, so the request must be built from
     * mPage each time.
     */
    public abstract Observable<R> getObservble();

    /**
     * Runs on the main thread after the refresh has stopped. The subclass puts the response into
     * the list, for example through dealData.
     */
    public abstract void onReloadSuccess(R response);

    /**
     * Runs on the main thread after load-more completes. At that point mPage already counts the
     * page just loaded.
     */
    public abstract void onNextPageSuccess(R response);

    @Override
    public int getLayoutId() {
        return com.hx.modao.R.layout.base_list_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mXRcv = (XRecyclerView) findViewById(com.hx.modao.R.id.xrcv);
        // Any value other than 2 gives a vertical list.
        mXRcv.setLayoutManager(getLayoutType() == 2 ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        mXRcv.setLoadingMoreEnabled(setLoadMoreEnable());
        mXRcv.setLoadingListener(this);
        mXRcv.setOnItemClickListener(this);
        // The swipe layout is optional. Without R.id.base_swr, only the retry dialog reloads the
        // list.
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.hx.modao.R.id.base_swr);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(setRefreshEnable());
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reloadData();
                }
            });
        }
        setAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested during onCreate, before mPresenter is attached.
        reloadData();
    }

    public void setAdapter() {
        mAdapter = new BaseAdapter<>(mArrayList, mContext);
        mAdapter.setViewHolder(getViewHolder());
        mXRcv.setAdapter(mAdapter);
    }

    public Boolean setRefreshEnable() {
        return true;
    }

    public Boolean setLoadMoreEnable() {
        return true;
    }

    public void reloadData() {
        // Reset before getObservble is built so the request asks for page 1.
        mPage = 1;
        mListSubscriptions.add(getObservble().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<R>() {
                    @Override
                    public void onSuccess(R response) {
                        super.onSuccess(response);
                        stopRefreshing();
                        mXRcv.reset();
                        onReloadSuccess(response);
                        // Also closes a net-error dialog left from an earlier failed reload.
                        onStateSuccess();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        stopRefreshing();
                        onStateFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopRefreshing();
                        // A network error shows the retry dialog, whose button runs reloadData
                        // again through onNetErrorClick.
                        onStateNetError();
                    }
                }));
    }

    @Override
    public void onLoadMore() {
        // Raised before getObservble so the request asks for the next page. For example, with
        // pages 1 and 2 shown, mPage becomes 3.
        mPage++;
        mListSubscriptions.add(getObservble().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<R>() {
                    @Override
                    public void onSuccess(R response) {
                        super.onSuccess(response);
                        mXRcv.loadMoreComplete();
                        onNextPageSuccess(response);
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        // Undoes the increment so the next load-more asks for the same page. For
                        // example, a failed page 3 leaves mPage at 2.
                        mPage--;
                        mXRcv.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPage--;
                        mXRcv.loadMoreComplete();
                    }
                }));
    }

    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Replaces the shown rows with the first page (null counts as empty).
     */
    public void dealData(List<T> list) {
        // Cleared in place because the adapter holds this same list.
        mArrayList.clear();
        if (list != null) {
            mArrayList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // An empty first page switches to the no-data state, whose base hooks are empty for
        // subclasses to fill.
        if (mArrayList.isEmpty()) {
            showNoData();
        } else {
            hideNoData();
        }
    }

    public void dealNextPage(List<T> list) {
        // A null list throws here, unlike in dealData.
        mArrayList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mXRcv.loadMoreComplete();
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, with one header, a click at position 1 maps to index 0. A click on the
        // header gives -1, and a click past the last row also gets a null item.
        int index = position - mXRcv.getHeadersCount();
        onItemClickEvent(view, index >= 0 && index < mArrayList.size() ? mArrayList.get(index) : null, position, mArrayList);
    }

    /**
     * position counts the header rows; item is the clicked row's data, or null for a header.
     */
    public void onItemClickEvent(View view, T item, int position, ArrayList<T> list) {
        // Header and footer clicks stop here, so only data rows reach the three-argument version.
        if (item != null) {
            onItemClickEvent(view, item, position);
        }
    }

    public void onItemClickEvent(View view, T item, int position) {
    }

    @Override
    protected void onNetErrorClick() {
        // Retrying reloads from page 1.
        reloadData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super so that late responses do not touch the views of a destroyed
        // screen.
        mListSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
