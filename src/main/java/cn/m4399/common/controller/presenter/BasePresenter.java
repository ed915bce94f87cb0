/*
 * Pairs a data source with a dispatcher: start passes this presenter and the source to
 * dispatcher.dispatch, so dispatcher must be set first.
 */
package cn.m4399.common.controller.presenter;

import android.content.Context;

public abstract class BasePresenter<T> {
    protected DataSource<T> source;

    protected Dispatcher<T> dispatcher;
    protected Context context;

    public BasePresenter(DataSource<T> source) {
        this.source = source;
    }

    public void start() {
        dispatcher.dispatch(this, source);
    }
}
