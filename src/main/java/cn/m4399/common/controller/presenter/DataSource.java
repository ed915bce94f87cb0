/*
 * Empty generic type used as the source argument of Dispatcher.dispatch.
 */
package cn.m4399.common.controller.presenter;

public interface DataSource<T> {
}
