/*
 * Abstract activity that sets a shell layout and places the fragment from createFragment into its
 * R.id.id_fragment container. The fragment is added only when none is there already. After the
 * activity is recreated, the fragment manager's restored fragment is kept, and createFragment is
 * not called for a second one.
 */
package com.xm4399.gonglve.action_base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.xm4399.gonglve.R;

/**
 * 此类意在将需要包装布局的Fragment装入框架中 使使用该Fragment显示界面的Activity实现代码更加简洁
 * 有了本类，使用的Activity不再需要包装视图，有了Fragment，不需要在Activity中书写生命周期函数
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
	protected abstract Fragment createFragment();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 填装外壳布局，供Fragment替换
		setContentView(View.inflate(this, R.layout.activity_fragment, null));
		// 得到一个Fragment事务管理器
		FragmentManager fm = getSupportFragmentManager();
		// 填装Fragment至外壳布局
		if (fm.findFragmentById(R.id.id_fragment) == null) {
			fm.beginTransaction().add(R.id.id_fragment, createFragment())
					.commit();
		}
	}
}
