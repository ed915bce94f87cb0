/*
 * Subtype of Dispatcher that adds no members of its own.
 */
package cn.m4399.common.controller.presenter;

public interface ActionDispatcher<T> extends Dispatcher<T> {
}
