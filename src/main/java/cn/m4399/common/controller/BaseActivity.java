/*
 * Hosts one fragment at a time in a fixed container. onCreate runs initView, applies the
 * SDK-configured orientation, then builds the first fragment from the intent's Schema, gives it
 * the intent extras and shows it. showFragment reads bit flags: 1 clears the back stack, 2 records
 * the change on it, 4 uses the open transition. Back presses go through the shown fragment's
 * isCancelable.
 */
package cn.m4399.common.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.m4399.common.util.ResourceUtil;
import cn.m4399.common.controller.fragment.BaseFragment;
import cn.m4399.operate.OperateSdk;

public abstract class BaseActivity extends FragmentActivity implements FragmentHost {
    
    /**
     * Resolved when the class loads, so ResourceUtil.init must already have run, and initView must
     * set a layout containing this id.
     */
    protected static final int containerId = ResourceUtil.getViewId("fragment_container");
    
    private BaseFragment currentFragment;
    private BaseFragment pendingFragment;

    private boolean stateSaved;
    private int pendingFlags;
    
    protected abstract BaseFragment createFragment(Schema schema);
    
    protected abstract void initView();
    
    private boolean shouldPopBackStack(int flags) {
        return (flags & 1) > 0;
    }

    private boolean shouldAddToBackStack(int flags) {
        return (flags & 2) > 0;
    }

    private boolean useOpenTransition(int flags) {
        return (flags & 4) > 0;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        
        final int orientation = OperateSdk.getInstance().getConfig().getOrientation();
        setRequestedOrientation(orientation);
        
        BaseFragment fragment = createFragment(getSchema());
        
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment, 0);
    }
    
    /**
     * Called when an fragment is about to be displayed.
     */
    public void showFragment(BaseFragment fragment, int flags) {
        currentFragment = fragment;
        // When the fragment is null or stateSaved is set, the fragment and flags are only recorded
        // and no transaction runs.
        if (fragment == null || stateSaved) {
            pendingFragment = fragment;
            pendingFlags = flags;
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (shouldPopBackStack(flags)) {
            // popBackStack is asynchronous, so the count stays fixed during the loop and one pop
            // is queued per entry.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
        }

        FragmentTransaction transaction = fm.beginTransaction();
        int transit = useOpenTransition(flags) ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                : FragmentTransaction.TRANSIT_NONE;
        transaction.setTransition(transit);
        fragment.setHost(this);
        transaction.replace(containerId, fragment);

        if (shouldAddToBackStack(flags)) {
            transaction.addToBackStack(String.valueOf(System.currentTimeMillis()));
        }

        // Commits even after the activity's state was saved, accepting that the change may be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }
    
    protected Schema getSchema() {
        return (Schema)getIntent().getSerializableExtra("schema");
    }

    @Override
    public void finishHost() {
        finish();
        pendingFragment = null;
        currentFragment = null;
    }
    
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Runs queued transactions first so findFragmentById sees the fragment actually in the
        // container.
        fm.executePendingTransactions();
        Fragment shown = fm.findFragmentById(containerId);
        if (shown instanceof BaseFragment) {
            currentFragment = (BaseFragment) shown;
        }
        // A non-cancelable fragment swallows the back press; otherwise one entry is popped, or the
        // activity handles it when the stack is empty.
        if (currentFragment.isCancelable()) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
