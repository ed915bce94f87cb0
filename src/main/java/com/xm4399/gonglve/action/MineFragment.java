/*
 * Builds the "mine" tab: avatar and user name, entries for collections, the guide tab and access
 * records, and a grid filled from a guess-you-like request. initUI takes the image helper and
 * database from the application, then sets up views, data and listeners in that order. Login goes
 * through the SDK's login call with a result handler. Login state changes arrive as Integer events
 * over EventBus, which is registered in onCreate and unregistered in onDestroy. getUserInfo sends
 * a signed user-init request after a fresh login.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.adapter.GuideGridAdapter;
import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.bean.Users;
import com.xm4399.gonglve.dialog.AlertPopup;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.dialog.GuideDatabase;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.util.StoragePaths;
import com.xm4399.gonglve.view.MyGridView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener{
	ImageView mImgLogin;
	TextView mUserName;
	List<Guides.Guide> mList;
	GuideGridAdapter mGuideGridAdapter;
	private RelativeLayout mLayoutMyCollection;
	private RelativeLayout mLayoutMyGame;
	private RelativeLayout mLayoutMyAccessRecords;
	private GuideDatabase mDbHelper;
	private MyGridView mMyGridView;
	ImageLoaderHelper mImageHelper;
	private cn.m4399.operate.OperateSdk mOpeCenter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so events reach the fragment for its
		// whole life.
		EventBus.getDefault().register(this);
	}

	@Override
    protected int getLayoutID() {
		return R.layout.fragment_mine;
	}
	
	@Override
    protected void initUI() {
		// The application object supplies the shared image helper and local database; both are set
		// before loadData, which displays the avatar.
		GApplication application = (GApplication) getActivity().getApplicationContext();
		mImageHelper = application.getImageHelper();
		mDbHelper = application.getLocalDb();
		initViews();
		loadData();
	    setListener();
	}

	/**
	 * Hooks answered for BaseFragment: no Wi-Fi or navigation bar needed, loading view wanted, and
	 * 0 for the no-Wi-Fi hint.
	 */
	@Override
    protected boolean isWifiNeed() {
		return false;
	}

	@Override
    protected boolean isNavigateNeed() {
		return false;
	}

	@Override
    protected boolean isloadingNeed() {
		return true;
	}

	@Override
    protected int isNoWifiHintNeed() {
		return 0;
	}

	private void initViews() {
		mImgLogin  = (ImageView) findViewById(R.id.img_login);
		// The avatar is a square a fifth of the screen width, e.g. 1080 / 5 = 216 px, using the
		// width MainActivity stored.
		mImgLogin.getLayoutParams().height = StoragePaths.screenWidth/5;
		mImgLogin.getLayoutParams().width = StoragePaths.screenWidth/5;
		mUserName = (TextView) findViewById(R.id.txt_username);
		mLayoutMyCollection = (RelativeLayout) findViewById(R.id.layout_myCollection);
		mLayoutMyGame = (RelativeLayout) findViewById(R.id.layout_recommendGame);
		mLayoutMyAccessRecords = (RelativeLayout) findViewById(R.id.layout_myAccessRecords);
		mMyGridView = (MyGridView) findViewById(R.id.gridview_mayLike);
		
		mMyGridView.setOnItemClickListener(new MineTabGuideItemClickListener(this));
	}

	private void loadData() {
		// When logged in, the avatar is disabled as a button and shows the user's picture by uid.
		// When logged out, it stays clickable for login.
		if (mySharedPreferences.isUserLoginState()) {
			mImgLogin.setEnabled(false);
			mUserName.setText(mySharedPreferences.getUserName());	
			mImageHelper.display("http://avatar.example/"+mySharedPreferences.getUserUid()+"/middle", mImgLogin,120,103);
		} else {
			mImgLogin.setEnabled(true);	
		}
		mList = new ArrayList<Guides.Guide>();
		mGuideGridAdapter = new GuideGridAdapter(getActivity(), mList,105);
		mMyGridView.setAdapter(mGuideGridAdapter);
		// The list was just created empty, so the guess-you-like request goes out on every
		// loadData call.
		if(mList.size()==0){
			loadMaybeYouLikeData();
		}
	}

	/**
	 * 获取猜你喜欢数据
	 */
	private void loadMaybeYouLikeData(){
		// Shows the loading view, then sends a GET (method 0) whose reply goes to
		// MineTabGuidesResponseListener and whose failure goes to MineNoWifiErrorListener.
		showProgressBar(true);
		JsonObjectRequest request
				= new JsonObjectRequest(0,
				ApiUrls.buildUrl("guesslike"),
				new MineTabGuidesResponseListener(this),
				new MineNoWifiErrorListener(this));
		requestQueue.add(request);
	}

	private void setListener() {
		mImgLogin.setOnClickListener(this);
		mLayoutMyCollection.setOnClickListener(this);
		mLayoutMyGame.setOnClickListener(this);
		mLayoutMyAccessRecords.setOnClickListener(this);
	}

	@Override
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_login:
			userLogin();
			break;
			
		case R.id.layout_myCollection:
			userCollection();
			break;
			
		case R.id.layout_recommendGame:
			MainActivity activity = (MainActivity)getActivity();
			if(activity != null){
			    // The static flag is set before MainActivity is asked to select the guide tab.
			    GuideFragment.TBA_FLAG = 1;
				activity.checkGongLve("guide");
			}
			break;
			
		case R.id.layout_myAccessRecords:
			startActivity(new Intent(getActivity(),MyAccessRecordActivity.class));
			break;

		default:
			break;
		}
	}
	
    /**
     * 跳转到我的收藏
     */
	private void userCollection() {
		// Without login, an AlertPopup of type "needLogin" offers login instead of opening
		// collections.
		if (mySharedPreferences.isUserLoginState()) {
			startActivity(new Intent(getActivity(),MyCollectionActivity.class));
		} else {
			AlertEntity entity = new AlertEntity();
			entity.setType("needLogin");
			entity.setTitle("");
			entity.setContent("您还未登录，不能查看我的收藏,请先登录！");
			entity.setCancelContent("取消");
			entity.setConfirmContent("登录");
			entity.setUrl("");
			new AlertPopup(getActivity(), entity, requestQueue, mySharedPreferences).show();
		}
	}

	/**
     * 跳转到登录界面
     */
	private void userLogin() {
		// If already logged in, this only disables the avatar. Otherwise the SDK singleton's login
		// is started, with MineLoginResultHandler receiving the outcome.
		if (mySharedPreferences.isUserLoginState()) {
			mImgLogin.setEnabled(false);
		} else {
			com.f.a.b.a(getActivity(), "user_login");
			mImgLogin.setEnabled(true);	
			mOpeCenter = cn.m4399.operate.OperateSdk.getInstance();
			mOpeCenter.login(getActivity(), new MineLoginResultHandler(this));//参数2：接收登录回调进行具体处理
		}
	}


/**
 *  插入一条信息
 */
   final boolean insert(Context context,Users.User user){
		// Saves the user through the shared database and returns its result.
		return mDbHelper.saveObject(user);
   }
	
	@Subscribe
    public void onEvent(Integer isLogin){
		// Integer events are unboxed and compared by value. 301103 restores the logged-out text,
		// clickable avatar and default icon; 301301 shows the stored name and avatar; any other
		// value is ignored.
		if(isLogin == 301103){
			mUserName.setText("登录后可以查看自己的收藏");	
			mImgLogin.setEnabled(true);
			mImgLogin.setImageResource(R.drawable.user_icon);
		}else if(isLogin == 301301){
			mUserName.setText(mySharedPreferences.getUserName());	
			mImgLogin.setEnabled(false);
			mImageHelper.display("http://avatar.example/"+mySharedPreferences.getUserUid()+"/middle", mImgLogin,120,103);	
		}
	} 
	
	protected void getUserInfo(cn.m4399.operate.data.UserInfo userInfo) {
		// The secret is decrypted the same way as in MainActivity; a failure prints a stack trace
		// and the request still goes out.
		DesCipher des = new DesCipher("DES_KEY_PLACEHOLDER");//自定义密钥
		String passportSecretKey="";
		try {
			passportSecretKey = des.decryptHexString("2cb920b612b7bee949ed2d159ecacb8defab939482d3dc82605fb4ce1b64d620a85a88588da3b364");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String nowTime=CommonUtils.currentTimeMillis()+"";
		// Signed with the token and uid from the fresh login result rather than from preferences:
		// MD5 of token, "|", time, "|", then uid plus secret.
		String md5=Md5Util.md5(userInfo.getAccessToken()+"|"+nowTime+"|"+userInfo.getUid()+passportSecretKey);
		// Method 1 is a POST; the login result is handed to the request along with the time and
		// signature.
		MineUserInfoRequest request=new MineUserInfoRequest(this, 1, ApiUrls.buildUrl("userinit"),
				new MineUsersResponseListener(this),
				new MineErrorLogListener(this),userInfo,nowTime,md5);
		requestQueue.add(request);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b.b("MineFragment"); //统计页面
	}

	@Override
	public void onResume() {
		super.onResume();
		com.f.a.b.a("MineFragment"); //统计页面
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
