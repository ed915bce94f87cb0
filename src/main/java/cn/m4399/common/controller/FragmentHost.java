package cn.m4399.common.controller;

/**
 * Interface to communicate between {@link FragmentActivity} and {@link BaseFragment}
 */
public interface FragmentHost {

    /**
     * Closes the host. BaseActivity also drops its fragment references.
     */
    void finishHost();

    void onBackPressed();

}
