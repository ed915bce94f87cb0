/*
 * Base DialogFragment that calls the subclass's initViews from onCreate, before any view exists,
 * and holds the FragmentHost given through setHost until onDestroy clears it.
 */
package cn.m4399.common.controller.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import cn.m4399.common.controller.FragmentHost;

/**
 * All sub-fragment class should inherit from this class.
 */
public abstract class BaseFragment extends DialogFragment {

  protected View rootView;
  public FragmentHost host;

  public BaseFragment() {
  }

  public void setHost(FragmentHost host) {
    this.host = host;
  }

  /**
   * Set up the fragment; called from onCreate.
   */
  protected abstract void initViews();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The host reference is not kept beyond the fragment's life, so code using it must run before
    // onDestroy.
    this.host = null;
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
