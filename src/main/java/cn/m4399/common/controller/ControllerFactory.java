/*
 * Abstract factory that maps a Schema to the BaseFragment to show.
 */
package cn.m4399.common.controller;

import cn.m4399.common.controller.fragment.BaseFragment;

public abstract class ControllerFactory {

    public abstract BaseFragment createFragment(Schema schema);
}
