/*
 * Hosts the app's four bottom tabs (news, guide, video, mine) and the top bar with its "more"
 * popup and search button. onCreate either finishes an instance brought to the front, or it sets
 * up the shared request queue, preferences and local database. In that second case it also starts
 * a network request (user info when logged in, associated words otherwise), registers a
 * connectivity receiver, records the screen size in StoragePaths and builds the tab views.
 * onDestroy of such an instance undoes that setup and ends the process. Network replies go to
 * listener classes that are given this activity.
 */
package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.Users;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.dialog.GuideDatabase;
import com.xm4399.gonglve.dialog.UpdateChecker;
import com.xm4399.gonglve.helper.ShadowConfig;
import com.xm4399.gonglve.helper.ShadowHelper;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.util.StoragePaths;
import com.fenlatec.devtool.widget.fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Name：主界面
 */
public class MainActivity extends FragmentActivity{

	/**
	 * Time in ms of the last back press that showed the exit toast; the value 0 makes the first
	 * press always show it.
	 */
	private long exitTime = 0L;
	private View navigationBar;
	View moreBtn, searchBtn;
	private RadioGroup mRadioGroup;
	private List<Fragment> fragments;
	private FragmentSwitcher tabAdapter;
	private BroadcastReceiver mBroadcastReceiver;
	/**
	 * True only for an instance that finished itself in onCreate; onDestroy reads it to skip the
	 * app-wide teardown.
	 */
	private boolean isRestart = false;
	protected AppPreferences mySharedPreferences;
	PopupWindow navMoreWindow;
	protected RequestQueue mRequestQueue;
	cn.m4399.operate.OperateSdk mOpeCenter;
	private GuideFragment mGuideFragment;

	private MineFragment mMineFragment;

	@SuppressLint("HandlerLeak")
    Handler updateHandler = new UpdateHandler(this);
	Runnable updateVerRun = new SplashWaitRunnable(this);
	GApplication app;


	/**
	 * Empty body with no call to super, so no fragment or view state is saved; onCreate builds new
	 * tab fragments each time.
	 */
	@Override
    protected void onSaveInstanceState(Bundle outState) {
		// 不保存界面状态
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// With FLAG_ACTIVITY_BROUGHT_TO_FRONT set, this instance marks itself a restart and
		// finishes without creating the receiver or touching the shared helpers.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            isRestart = true;
            super.onResume();
            finish();
        } else {
        	mRequestQueue = ((GApplication) getApplication()).getRequestQueue();
        	mySharedPreferences = AppPreferences.getInstance(this);
			mDbHelper = ((GApplication) getApplicationContext()).getLocalDb();
        	//开始获取用户信息
			if (mySharedPreferences.isUserLoginState()) {
				getUserInfo();
			} else {
				//获取关键词
				loadAssociatedWordData();
			}
        	initReceiver();
        	registerBorReceiver();
        	app = (GApplication) getApplication();
        	//获取屏幕的宽高
        	DisplayMetrics dm = new DisplayMetrics();  
        	getWindowManager().getDefaultDisplay().getMetrics(dm);  
        	// Written before initMainView; the popup sizing below and MineFragment's avatar sizing
        	// both read these statics.
        	StoragePaths.screenWidth=dm.widthPixels;
        	StoragePaths.screenHeight=dm.heightPixels;
        	initMainView();
		}
	}

	@Override
    protected void onPause() {
		super.onPause();
		com.f.a.b.a("MainActivity");
		com.f.a.b.a(this);
	}


	@Override
    protected void onResume() {
		super.onResume();
		com.f.a.b.b("MainActivity");
		com.f.a.b.b(this);
	}

	@Override
    public void onDestroy() {
    	 // A self-finished instance only clears the flag, leaving the receiver, database and image
    	 // cache alone.
    	 if (isRestart) {  
             isRestart = false;  
         } else {
        	// Teardown order: unregister the receiver, close the local database, clear the image
        	// cache, release helpers, then System.exit(0) ends the whole process.
        	unRegisterBorReceiver();
         	if (app.getLocalDb() != null) {
 				app.getLocalDb().close();
 			}
         	if (app.getImageHelper() != null) {
            	app.getImageHelper().clearCache();
            }
         	app.releaseHelpers();
         	System.exit(0);
         }
		super.onDestroy();
	}

	/**
	 * 初始化主界面布局
	 */
	private void initMainView(){
		navigationBar =  findViewById(R.id.title_bar);
		moreBtn = navigationBar.findViewById(R.id.mores);
		moreBtn.setOnClickListener(new MenuButtonClickListener(this));
		searchBtn = navigationBar.findViewById(R. id.search);
		searchBtn.setOnClickListener(new SearchClickListener(this));
		mRadioGroup  = (RadioGroup) findViewById(R.id.rg_bottom_bar);
		fragments = new ArrayList<Fragment>();
        fragments.add(new NewsFragment());
        mGuideFragment =  new GuideFragment();
        fragments.add(mGuideFragment);
        fragments.add(new VideoFragment());
        mMineFragment       =  new MineFragment();
        fragments.add(mMineFragment);
        // The fragment list order is news, guide, video, mine; the switcher receives it together
        // with the bottom radio group and the content frame id, and MainCheckedChangeListener gets
        // its change callbacks.
        tabAdapter = new FragmentSwitcher(this,fragments,R.id.fl_content,mRadioGroup);
        tabAdapter.setAnimEnabled(false);
        tabAdapter.setListener(new MainCheckedChangeListener(this));
       
	}
    /** 
     * 为指定Activity添加这个广播接收器 
     */
    private void initReceiver()
    {
        // Created here but registered only in registerBorReceiver, which onCreate calls right
        // after.
        mBroadcastReceiver = new NetworkChangeReceiver(this);
    }
  
    /** 
     * 动态注册广播 
     */ 
    private void registerBorReceiver() 
    {
        IntentFilter filter = new IntentFilter();
        // Listens only for connectivity changes; the receiver is unregistered in onDestroy.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        registerReceiver(mBroadcastReceiver, filter);
    }
    private void unRegisterBorReceiver() {
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
	}

    /**
     * 检查app更新
     */
    final void updateVersion(){
    	// Update check runs on the shared queue, and UpdateChecker is given the APK file name.
    	UpdateChecker checker = new UpdateChecker(this, 
				"xm4399_game_guide.apk",mRequestQueue);
		checker.checkUpdate();
    }

	/**
	 * 获取关键词
	 */
	final void loadAssociatedWordData(){
		//1、联网
		JsonObjectRequest request
				= new JsonObjectRequest(0,
				ApiUrls.buildUrl("searchrelated"),
				new HotWordsResponseListener(this),
				new MainHotWordsErrorListener(this));
		// Method 0 is a GET; HotWordsResponseListener takes the reply and
		// MainHotWordsErrorListener takes a failure.
		mRequestQueue.add(request);

	}

	/**
	 * 获取 搜索的热门词
	 */
	final void loadSearchHotWordData(){
		JsonObjectRequest request
				= new JsonObjectRequest(0,
				ApiUrls.buildUrl("searchrecommend"),
				new SearchRecommendResponseListener(this),
				new MainLogErrorListener(this));
		// The hot search words reply goes to SearchRecommendResponseListener, and failures go to
		// MainLogErrorListener.
		mRequestQueue.add(request);
	}
	
	
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {  
        // Any touch while the more popup is open dismisses it, makes the more button unclickable
        // and runs ExitDelayRunnable on a new thread. The touch still reaches super, so the
        // touched view receives it too.
        if (navMoreWindow != null && navMoreWindow.isShowing()) {
        	navMoreWindow.dismiss();
        	moreBtn.setClickable(false);
        
			new Thread(new ExitDelayRunnable(this)).start();
		}
        return super.dispatchTouchEvent(ev);
    } 
	
	/**
	 * 选中指定的底部标签（攻略或资讯）
	 */
	public void checkGongLve(String tabIndex){
	    RadioButton radioButton = null;
	    // Only "guide" and "news" select a button; performClick simulates a tap, so the radio
	    // group's checked-change path does the tab switch.
	    if(tabIndex.equals("guide")){
			radioButton = (RadioButton)mRadioGroup.findViewById(R.id.rb_guide);
		}else if(tabIndex.equals("news")){
			radioButton = (RadioButton)mRadioGroup.findViewById(R.id.rb_news);
		}
	    radioButton.performClick();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret=false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Two back presses within 2000 ms exit. With exitTime 0, a press at 10000 ms gives
			// 10000 > 2000, so the toast shows and exitTime becomes 10000. A press at 11500 ms
			// then gives 1500, so super handles back. On the toast path ret stays false.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				CommonUtils.showToast(
						this.getApplicationContext(),
						"再按一次退出");
				exitTime = System.currentTimeMillis();
			} else {
				ret=super.onKeyDown(keyCode, event);
			}
			break;
		default:
			ret=super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
	
	//获取已登录用户的信息
	protected void getUserInfo() {
		// The signing secret is decrypted first; if decryption throws, the stack trace is printed
		// and the request is still built.
		DesCipher des = new DesCipher("DES_KEY_PLACEHOLDER");//自定义密钥
		String passportSecretKey="";
		try {
			passportSecretKey = des.decryptHexString("2cb920b612b7bee949ed2d159ecacb8defab939482d3dc82605fb4ce1b64d620a85a88588da3b364");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String nowTime=CommonUtils.currentTimeMillis()+"";
		// The signature is the MD5 of access token, "|", current time in ms, "|", then uid and
		// secret concatenated. The same nowTime string is sent alongside, so both come from one
		// clock reading.
		String md5=Md5Util.md5(mySharedPreferences.getUserAccessToken()+"|"+nowTime+"|"+mySharedPreferences.getUserUid()+passportSecretKey);
		// Method 1 is a Volley POST.
		MainRequest request=new MainRequest(MainActivity.this,1, ApiUrls.buildUrl("userinit"),
				new MainUsersResponseListener(this),
				new MainAssociatedWordErrorListener(this),nowTime,md5);
		mRequestQueue.add(request);
	}
	
	/**
	 * 初始化PopupWindow
	 */
	public void initmPopupWindowView() {
		// 获取自定义布局的视图
		View customView = View.inflate(this, R.layout.popup_main, null);
		ShadowConfig config = new ShadowConfig()
				.setColor(0x77000000)
				.setDy(CommonUtils.dpToPx(this, 0.5f))
				.setRadius(CommonUtils.dpToPx(this, 3.0f));
		ShadowHelper.create(config, customView);

		// The popup is sized from the screen size saved in onCreate. On a 1080×1920 screen,
		// 1080/2.7 gives 400 px wide, and 1920/3.7 ≈ 518.9 is cast to 518 px tall.
		customView.setLayoutParams(new ViewGroup.LayoutParams((int)(StoragePaths.screenWidth/2.7),
				(int)(StoragePaths.screenHeight/3.7)));
		// 创建PopupWindow实例
		navMoreWindow = new PopupWindow(customView, (int)(StoragePaths.screenWidth/2.7),
				(int)(StoragePaths.screenHeight/3.7));
		// 设置动画效果 [R.style.AnimationFade
		// 是自己事先定义好的]
		navMoreWindow.setAnimationStyle(R.style.AnimationFade);
		// The "new" badge is hidden when the stored newest version equals this build's version
		// code, and shown when that value parses to a larger number. It is hidden when the value
		// cannot be parsed; a smaller number leaves the layout's default visibility.
		if (mySharedPreferences.getNewestVersion().equals(""+CommonUtils.getVersionCode(this))) {
			customView.findViewById(R.id.app_new).setVisibility(View.GONE);
		}else{
			try {
				if (Integer.parseInt(mySharedPreferences.getNewestVersion())>CommonUtils.getVersionCode(this)) {
					customView.findViewById(R.id.app_new).setVisibility(View.VISIBLE);
				}
			} catch (NumberFormatException e) {
				Log.d("TAG", "字符串转化为数字出错");
				customView.findViewById(R.id.app_new).setVisibility(View.GONE);
			}
			
		}
		// 菜单项的点击事件
		customView.findViewById(R.id.menu1).setOnClickListener(new MenuScanClickListener(this));

		customView.findViewById(R.id.menu2).setOnClickListener(new MenuSetClickListener(this));
		// Login state picks the background and label of the account item; menu4 uses one listener
		// for both states.
		if (mySharedPreferences.isUserLoginState()) {
			customView.findViewById(R.id.shadowLayout).setBackgroundResource(R.drawable.shape_rect_circle_logouted);
			((TextView) customView.findViewById(R.id.user_state)).setText("退出");

		} else {
			customView.findViewById(R.id.shadowLayout).setBackgroundResource(R.drawable.shape_rect_circle_loginguided);
			((TextView) customView.findViewById(R.id.user_state)).setText("登录/注册");
		}
		
		customView.findViewById(R.id.menu4).setOnClickListener(new MenuLoginClickListener(this));
		
	}
	
	/**
	 * Set in onCreate from the application's local database, so insert and delete need onCreate to
	 * have run.
	 */
	private GuideDatabase mDbHelper;
	 /**
		 *  插入一条信息
		 */
	   final boolean insert(Context context,Users.User user){
			// Returns saveObject's result for the given user row.
			return mDbHelper.saveObject(user);
	   }
		 /**
			 * 清空表
			 */
		   final void delete(Context context){
				// Removes every Users.User row.
				mDbHelper.delete(Users.User.class);
		   }	
		
	
}
