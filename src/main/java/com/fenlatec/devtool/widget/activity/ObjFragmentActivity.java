/*
 * FragmentActivity counterpart of ObjActivity: resources, version queries and in-package activity
 * starts go to an application whose direct superclass name contains "ObjApplication", the update
 * path and service calls to any application class other than android.app.Application, and
 * everything else to the platform. It has no transition override and no alternating flags. When
 * the superclass test passes, each in-package start for result is handed to ObjApplication, which
 * calls back startActivityForResultSuper when it has no mirror.
 */
package com.fenlatec.devtool.widget.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**   
 * @Title: ObjFragmentActivity  
 */

public class ObjFragmentActivity extends FragmentActivity{


	@Override
	public Resources getResources() {
		Application application = this.getApplication();
		
		// A null application falls back to the activity's own resources, as does an application
		// whose class is ObjApplication itself, since its superclass is android.app.Application.
		if(application != null && application.getClass().getSuperclass().getName().contains("ObjApplication")){
			return application.getResources();
		}
		return super.getResources();  
	}  
	
	/**
	 * 更新包路径
	 */
	protected String getUpdatePkgPath(){
		
		Application application = this.getApplication();
		// Any non-base application class is cast; a failed cast is logged and null returned.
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
		// Returns 0 unless the superclass test passes and ObjApplication supplies a value.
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
		Application application = this.getApplication();
		// Same test as getVersionCode; null when it fails.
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
	 * 系统的action或别的应用的Activity直接启动，否则Application继承ObjApplication时交给Application启动
	 */
	@Override  
	public void startActivity(Intent intent) {  
		// Same first-match order as ObjActivity.startActivity: matching actions, or a component
		// class name lacking this package name, go to the platform.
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
			super.startActivity(intent);
		}else{
		
			Application application = this.getApplication();
			String superClassName = application.getClass().getSuperclass().getName();
			
			// FLAG_ACTIVITY_NEW_TASK is required because the application, not an activity,
			// performs the start.
			if(superClassName.contains("ObjApplication")){
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(intent);
			}else{
				super.startActivity(intent);
			}
			
		}
		
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		Application application = this.getApplication();

		// Checks and order match startActivity, with platform starts going through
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
				&& intent.getComponent().getClassName() != null
				&& !intent.getComponent().getClassName().contains(getPackageName())){
			startActivityForResultSuper(intent, requestCode);
		}else{

			if(application.getClass().getSuperclass().getName().contains("ObjApplication")){
		
				// Without a mirror, ObjApplication calls startActivityForResultSuper on this
				// activity, so the platform start carries this flag.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((ObjApplication)application).startActivityForResult(this, intent, requestCode);
			
			}else{
				// Calls the platform directly, without the log line that
				// startActivityForResultSuper prints.
				super.startActivityForResult(intent, requestCode);
			}
		}

	}
	/**
	 * 直接调用系统的startActivityForResult
	 */
	public void startActivityForResultSuper(Intent intent, int requestCode) {
		System.out.println("-----调用super");
		// Public so ObjApplication can reach the platform start past the override above.
		super.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public ComponentName startService(Intent service) {
		Application application = this.getApplication();
		// Any application class other than android.app.Application takes the call; ObjApplication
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
