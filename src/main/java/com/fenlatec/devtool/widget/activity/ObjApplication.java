/*
 * Forwards resources, update path, version info, pending transitions, activity starts and service
 * calls to the object in mirrorApp, by looking up same-named methods on the class named in
 * CLASS_MIRROR through reflection. When mirrorApp is null, most calls fall back to the platform,
 * to the package manager for version data, or to the calling activity's ...Super method. Most
 * failures are printed and swallowed, leaving a null, zero or false result; startActivity rethrows
 * runtime exceptions. Resources fetched from the mirror are cached in a static field shared by
 * every instance.
 */
package com.fenlatec.devtool.widget.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;

import com.fenlatec.devtool.Anim;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjApplication extends Application {

	/**
	 * Target of each reflective call; when null, each forwarding method takes its fallback
	 * instead.
	 */
	private Object mirrorApp;

	/**
	 * Static, so resources fetched from the mirror once are returned by every instance afterwards;
	 * platform resources are never stored here.
	 */
	private static Resources resources;

	private final String CLASS_MIRROR="com.xm4399.mirror.core.MirrorApplication";


	@Override
	public Resources getResources() {
		// Once cached, the mirror is not asked again; if the first reflective call fails, the
		// exception is printed and null is returned.
		if (resources != null) {
			return resources;
		}
		try {
			if (mirrorApp != null) {
				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("getResources");
				mMethod.setAccessible(true);
				resources = (Resources) mMethod.invoke(mirrorApp);
			}else {
				return super.getResources();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return resources;
	}

	public String getUpdatePkgPath(){
		// Stays null when there is no mirror.
		String path=null;
		try {
			if (mirrorApp != null) {
				Class<?> mClass = Class.forName(CLASS_MIRROR);
				// getDeclaredMethod finds the method only if CLASS_MIRROR declares it itself,
				// private ones included, and setAccessible permits calling those; a null result
				// makes toString throw, which the catch turns into a null return.
				Method mMethod = mClass.getDeclaredMethod("getUpdatePkgPath");
				mMethod.setAccessible(true);
				path = mMethod.invoke(mirrorApp).toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	public int getVersionCode(){
		int versionCode=0;
		try {
			if (mirrorApp != null) {
				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("getVersionCode");
				mMethod.setAccessible(true);
				// The result goes through its string form, so an Integer 42 and a String "42" both
				// give 42; an unparsable value throws NumberFormatException, caught below, leaving
				// 0.
				versionCode=Integer.parseInt(mMethod.invoke(mirrorApp).toString());
			}else{
				// Without a mirror, this package's own versionCode is read from the package
				// manager.
				versionCode=  this.getPackageManager().getPackageInfo(getPackageName(), 1).versionCode;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public String getVersionName(){
		String versionName =null;
		try {
			if (mirrorApp != null) {
				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("getVersionName");
				mMethod.setAccessible(true);
				// A non-String result throws ClassCastException, and null is returned.
				versionName = (String) mMethod.invoke(mirrorApp);
			}else {
				versionName =this.getPackageManager().getPackageInfo(getPackageName(), 1).versionName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}



	public void overridePendingTransition(Activity context, int enterAnim, int exitAnim){
		try {
			// The mirror takes animation names rather than resource ids, so the ids are mapped
			// back to the names of Anim's fields; without a mirror the context must be an
			// ObjActivity, and a failed cast is only printed.
			if (mirrorApp != null) {
				// 根据动画资源id查找对应的字段名
				Field[] fields = Anim.class.getDeclaredFields();
				String enterString = "";
				String exitString="";
				// Each field is read as a static int; one that is not throws and aborts the whole
				// call through the catch. Example: if enterAnim equals Anim.slide_right_in's
				// value, enterString becomes "slide_right_in". Equal ids give both strings the
				// same name.
				for (Field field : fields) {
					if (field.getInt(null) == enterAnim) {
						enterString=field.getName();
					}
					if (field.getInt(null)==exitAnim) {
						exitString=field.getName();
					}
					if (!enterString.equals("") && !exitString.equals("")) {
						break;
					}
				}
				// If either id matches no field, the mirror is not called and no transition is
				// applied.
				if (!enterString.equals("") && !exitString.equals("")) {
					Class<?>[] pTypes = new Class[]{Activity.class,String.class,String.class};
					Object[] pObjects = new Object[]{context,enterString,exitString};
					Class<?> clzss = Class.forName(CLASS_MIRROR);
					Method mMethod = clzss.getMethod("overridePendingTransition",pTypes);
					mMethod.setAccessible(true);
					mMethod.invoke(mirrorApp,pObjects);
				}
			}else {
				((ObjActivity)context).overridePendingTransitionSuper(enterAnim, exitAnim);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override  
	public void startActivity(Intent intent) {  
		try {
			if (mirrorApp != null) {

				Class<?>[] pTypes = new Class[]{Intent.class};
				Object[] pObjects = new Object[]{intent};

				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("startActivity",pTypes);
				mMethod.setAccessible(true);
				mMethod.invoke(mirrorApp,pObjects);
			}else {
				super.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Method.invoke wraps the mirror's own exceptions in InvocationTargetException, so the
			// cause is unwrapped: a RuntimeException from the mirror or the platform call reaches
			// the caller unchanged, while checked exceptions are only printed.
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
		}
	} 
	
	public void startActivityForResult(final Activity from, final Intent intent,int requestCode){
		try {
			// Without a mirror, from is an ObjFragmentActivity or an ObjActivity, whose platform
			// method is called.
			if (mirrorApp != null) {

				// The int.class entry means the mirror's method must take a primitive int; invoke
				// unboxes requestCode from the Object array.
				Class<?>[] pTypes = new Class[]{Activity.class,Intent.class,int.class};
				Object[] pObjects = new Object[]{from,intent,requestCode};

				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("startActivityForResult",pTypes);
				mMethod.setAccessible(true);
				mMethod.invoke(mirrorApp,pObjects);
			}else if (from instanceof ObjFragmentActivity) {
				((ObjFragmentActivity)from).startActivityForResultSuper(intent, requestCode);
			}else {
				((ObjActivity)from).startActivityForResultSuper(intent, requestCode);
			}
		} catch (Exception e) {
			// Failures are only printed, so the calling activity sees no error.
			e.printStackTrace();
		}
	}
	@Override  
	public ComponentName startService(Intent service) {  
		try {
			ComponentName componentName=null;
			if (mirrorApp != null) {
				Class<?>[] pTypes = new Class[]{Intent.class};
				Object[] pObjects = new Object[]{service};
				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("startService",pTypes);
				mMethod.setAccessible(true);
				// The mirror's result is cast to ComponentName; any failure yields null.
				componentName = (ComponentName) mMethod.invoke(mirrorApp,pObjects);
			}else {
				componentName=super.startService(service);
			}
			return componentName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}  

	@Override  
	public boolean stopService(Intent name) {  
		try {
			boolean isSucess=false;
			if (mirrorApp != null) {
				Class<?>[] pTypes = new Class[]{Intent.class};
				Object[] pObjects = new Object[]{name};
				Class<?> clzss = Class.forName(CLASS_MIRROR);
				Method mMethod = clzss.getMethod("stopService",pTypes);
				mMethod.setAccessible(true);
				// Unboxing throws if the mirror returns null, and the catch turns that into false.
				isSucess = (Boolean) mMethod.invoke(mirrorApp,pObjects);
			}else {
				isSucess =  super.stopService(name);
			}
			return isSucess;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}  

}
