/*
 * Maps a schema's integer type to a new fragment: 1 gives the web login page, 2 the gbox
 * authorization step, 3 the web register page and 4 the no-network page.
 */
package cn.m4399.operate.controller;

import cn.m4399.common.controller.ControllerFactory;
import cn.m4399.common.controller.Schema;
import cn.m4399.common.controller.fragment.BaseFragment;
import cn.m4399.operate.controller.fragment.GboxOauthFragment;
import cn.m4399.operate.controller.fragment.NetworkErrorFragment;
import cn.m4399.operate.controller.fragment.WebOauthFragment;
import cn.m4399.operate.controller.fragment.WebRegisterFragment;

/**
 * Factory class to create fragments.
 */
public class FragmentFactory extends ControllerFactory {
    public BaseFragment createFragment(Schema schema) {
        BaseFragment fragment;

        switch (schema.getSchemaType()) {
            case 1:
                fragment = new WebOauthFragment();
                break;

            case 2:
                fragment = new GboxOauthFragment();
                break;

            case 3:
                fragment = new WebRegisterFragment();
                break;

            case 4:
                fragment = new NetworkErrorFragment();
                break;

            // Any other type, such as 0 or 5, throws an IllegalArgumentException instead of
            // returning null, so a caller always gets a fresh fragment or an exception.
            default:
                throw new IllegalArgumentException("Unexpected schmea value: " +
                        schema.getSchemaType());
        }

        return fragment;
    }
}
