package com.hx.modao.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base. The screen sets mView after its initView/initData and then calls onStart;
 * detachView unsubscribes every tracked request.
 */
public abstract class BasePresenter<V> {
    protected V mView;
    protected Subscription mSubscription;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void onStart() {
    }

    public void detachView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
