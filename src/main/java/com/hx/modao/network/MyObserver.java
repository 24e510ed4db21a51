/*
 * Gives each API subscriber one switch point: subclasses override onSuccess and onFail, while
 * onCompleted and onError are empty here, so a network or parse error does nothing unless a
 * subclass handles it.
 */
package com.hx.modao.network;

import rx.Subscriber;

/**
 * 按 success 分发到 onSuccess 或 onFail(info)。
 */
public class MyObserver<T extends BaseResult> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            onSuccess(t);
        } else {
            onFail(t.getInfo());
        }
    }

    public void onSuccess(T t) {
    }

    public void onFail(String info) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
