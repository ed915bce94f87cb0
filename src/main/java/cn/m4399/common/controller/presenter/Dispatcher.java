/*
 * Declares one operation that takes a BasePresenter and a DataSource sharing type T.
 */
package cn.m4399.common.controller.presenter;

public interface Dispatcher<T> {

    void dispatch(BasePresenter<T> presenter, DataSource<T> source);
}
