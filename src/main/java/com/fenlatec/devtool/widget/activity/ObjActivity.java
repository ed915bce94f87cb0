/*
 * Routes an activity's resource lookups, version queries, activity starts, transitions and service
 * calls to its Application when that application qualifies, and to the platform otherwise. Two
 * tests recur: whether the application's direct superclass name contains "ObjApplication", and
 * whether its class is anything other than android.app.Application. Intents with
 * android.intent.action or com.android actions, and components outside this package, go straight
 * to the platform. The public ...Super methods let ObjApplication reach the platform behavior past
 * these overrides. Two boolean flags alternate each call between delegating and calling the
 * platform.
 */
package com.fenlatec.devtool.widget.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

/**   
 * @Title: ObjActivity  
 */

public class ObjActivity extends Activity{

	/**
	 * Only the application's direct superclass name is tested: for a class MyApp extends
	 * ObjApplication the name contains "ObjApplication" and the application's resources are used,
	 * but a plain ObjApplication instance has superclass android.app.Application and gets the
	 * activity's own resources.
	 */
	@Override  
	public Resources getResources() {  
		Application application = this.getApplication();
		// With no application yet, the activity's own resources are used.
		if(application == null){
			return super.getResources();
		}
		String superClassName = application.getClass().getSuperclass().getName();
		if(superClassName.contains("ObjApplication")){
			return application.getResources();
		}
		return super.getResources();  
	}  

	/**
	 * 更新包路径
	 */
	protected String getUpdatePkgPath(){

		Application application = this.getApplication();
		// Any Application subclass passes this name test, not only ObjApplication descendants; a
		// failed cast is caught and logged, and null is returned.
		if(!application.getClass().getName().equals("android.app.Application")){
			try {
				return ((ObjApplication)application).getUpdatePkgPath();
			} catch (Exception e) {
				System.out.println("---------getUpdatePkgPath失败 你的Application可能没有继承ObjApplication");
			}
		}
		return null;
	}

	/**
	 * 获取版本号
	 */
	protected int getVersionCode(){
		// Returns 0 unless the superclass test passes; ObjApplication.getVersionCode itself yields
		// 0 when its own lookup fails.
		Application application = this.getApplication();
		String superClassName = application.getClass().getSuperclass().getName();
		if(superClassName.contains("ObjApplication")){
			try {
				return ((ObjApplication)application).getVersionCode();
			} catch (Exception e) {
				System.out.println("---------getUpdatePkgPath失败 你的Application可能没有继承ObjApplication");
			}
		}
		return 0;
	}

	/**
	 * 获取版本名
	 */
	protected String getVersionName(){
		// Same superclass-name test as getVersionCode; null when the test fails or the call
		// throws.
		Application application = this.getApplication();
		String superClassName = application.getClass().getSuperclass().getName();
		if(superClassName.contains("ObjApplication")){
			try {
				return ((ObjApplication)application).getVersionName();
			} catch (Exception e) {
				System.out.println("---------getUpdatePkgPath失败 你的Application可能没有继承ObjApplication");
			}
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * False means the next call to overridePendingTransition delegates to ObjApplication; true
	 * means it goes to the platform.
	 */
	private boolean isCallSuperOPT = false;

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {

		Application application = this.getApplication();
		if(!application.getClass().getName().equals("android.app.Application")){
			try {
				// A call with the flag clear sets it and hands the transition to ObjApplication;
				// the next call, including one made back into this method while the application
				// handles the first, goes to the platform and clears the flag. Example: successive
				// calls A, B, C run application, platform, application.
				if(!isCallSuperOPT){
					isCallSuperOPT = true;
					((ObjApplication)application).overridePendingTransition(this, enterAnim, exitAnim);
				}else{
					isCallSuperOPT = false;
					super.overridePendingTransition(enterAnim, exitAnim);	
				}
			} catch (Exception e) {
				// Any exception, such as a failed cast when the application is some other
				// subclass, is only logged, so no transition is applied.
				System.out.println("---------overridePendingTransition失败 你的Application可能没有继承ObjApplication");

			}
		}else{
			super.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	/**
	 * 直接调用系统的overridePendingTransition
	 */
	public void overridePendingTransitionSuper(int enterAnim, int exitAnim) {
		// Leaves isCallSuperOPT untouched, so ObjApplication can apply the platform transition
		// without re-entering the override above.
		super.overridePendingTransition(enterAnim, exitAnim);
	}

	/**
	 * 系统的action或别的应用的Activity直接启动，否则Application继承ObjApplication时交给Application启动
	 */
	@Override
	public void startActivity(Intent intent) {
		// The checks run in order and the first match wins. An action starting with
		// android.intent.action (such as android.intent.action.VIEW) or com.android goes to the
		// platform, as does a component whose class name lacks this app's package name, e.g. class
		// a.other.Screen when the package is a.mine. Only intents left after these checks can
		// reach the application.
		if (intent != null
				&& intent.getAction() != null
				&& intent.getAction().startsWith("android.intent.action")) {
			//android 系统的action
			super.startActivity(intent);
		}else if(intent != null
				&& intent.getAction() != null 
				&& intent.getAction().startsWith("com.android")){
			//com.android 开头的系统action
			super.startActivity(intent);
		}else if(intent != null
				&& intent.getComponent() !=null 
				&& intent.getComponent().getClassName() != null
				&& !intent.getComponent().getClassName().contains(getPackageName())){
			//跳转到别的应用
			super.startActivity(intent);
		}else{

			Application application = this.getApplication();
			String superClassName = application.getClass().getSuperclass().getName();

			// The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
			// non-activity context such as the Application, so the flag is added before handing
			// over.
			if(superClassName.contains("ObjApplication")){
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(intent);
			}else{
				super.startActivity(intent);
			}
		}
	}

	/**
	 * Same alternation as isCallSuperOPT, applied to startActivityForResult.
	 */
	private boolean isCallSuperSAFR = false;

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		Application application = this.getApplication();

		// The routing order matches startActivity, except that every platform start goes through
		// startActivityForResultSuper.
		if(intent != null 
				&& intent.getAction() != null
				&& intent.getAction().startsWith("android.intent.action")){
			startActivityForResultSuper(intent, requestCode);
		}else if(intent != null
				&& intent.getAction() != null 
				&& intent.getAction().startsWith("com.android")){
			//com.android 开头的系统action
			startActivityForResultSuper(intent, requestCode);
		}else if(intent != null
				&& intent.getComponent() !=null 
				&& !intent.getComponent().getClassName().contains(getPackageName())){
			startActivityForResultSuper(intent, requestCode);
		}else{
			// An application without the ObjApplication superclass name gets the platform start
			// directly.
			if(!application.getClass().getSuperclass().getName().contains("ObjApplication")){
				startActivityForResultSuper(intent, requestCode);
			}else{
				try {
					// The first call sets the flag, adds FLAG_ACTIVITY_MULTIPLE_TASK and hands
					// this activity to ObjApplication, which without a mirror calls
					// startActivityForResultSuper; since that leaves the flag set, the following
					// call goes to the platform and clears it.
					if(!isCallSuperSAFR){
						isCallSuperSAFR = true;
						ObjApplication oooApplication = (ObjApplication)application;
						intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						oooApplication.startActivityForResult(this, intent, requestCode);
					}else{
						isCallSuperSAFR = false;
						startActivityForResultSuper(intent, requestCode);
					}
				} catch (Exception e) {
					System.out.println("---------getUpdatePkgPath失败 你的Application可能没有继承ObjApplication");
					// Clearing the flag first lets the next call delegate again; checked
					// exceptions are wrapped in RuntimeException so the caller still sees the
					// failure.
					isCallSuperSAFR = false;
					if (e instanceof RuntimeException) {
						throw (RuntimeException) e;
					}
					throw new RuntimeException(e);
				}
				
			}
		}

	}
	/**
	 * 直接调用系统的startActivityForResult
	 */
	public void startActivityForResultSuper(Intent intent, int requestCode) {
		// Skips the routing and the isCallSuperSAFR flag; ObjApplication calls this when it has no
		// mirror.
		System.out.println("-----调用super");
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public ComponentName startService(Intent service) {
		Application application = this.getApplication();
		// Any non-base application class takes the service call; ObjApplication's override
		// forwards it to its mirror or to the platform.
		if(!application.getClass().getName().equals("android.app.Application")){
			return application.startService(service);
		}
		return super.startService(service);
	}

	@Override
	public boolean stopService(Intent name) {
		Application application = this.getApplication();
		if(!application.getClass().getName().equals("android.app.Application")){
			return application.stopService(name);
		}
		return super.stopService(name);
	}

}
