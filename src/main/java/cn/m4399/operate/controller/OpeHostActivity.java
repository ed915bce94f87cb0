/*
 * Host activity that sets the m4399loginsdk_activity_base layout as its content and hands fragment
 * creation for a Schema to a new FragmentFactory.
 */
package cn.m4399.operate.controller;

import cn.m4399.common.controller.BaseActivity;
import cn.m4399.common.controller.Schema;
import cn.m4399.common.controller.fragment.BaseFragment;
import cn.m4399.common.util.ResourceUtil;

/**
 * Hosts the login fragment chosen by the "schema" extra.
 */
public class OpeHostActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment(Schema schema) {
        return new FragmentFactory().createFragment(schema);
    }

    @Override
    protected void initView() {
        setContentView(ResourceUtil.getLayoutId("m4399loginsdk_activity_base"));
    }
}
