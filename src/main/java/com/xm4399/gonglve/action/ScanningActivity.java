/*
 * Runs a QR code scan screen. The camera opens only once its preview surface exists: onResume
 * opens it at once if the surface is already known, otherwise it registers for surface callbacks
 * and surfaceCreated opens it. initCamera then creates a ScanHandler for this activity, and
 * decoded results arrive in handleDecode, which beeps or vibrates and offers to open the text as a
 * link through an AlertPopup. onPause stops the handler and closes the camera driver, while
 * onDestroy shuts down the inactivity timer and releases the beep player.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.scan.camera.CameraManager;
import com.xm4399.gonglve.dialog.AlertPopup;
import com.xm4399.gonglve.util.CommonUtils;

import com.xm4399.gonglve.scan.capture.InactivityTimer;
import com.xm4399.gonglve.scan.capture.ScanHandler;
import com.xm4399.gonglve.scan.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class ScanningActivity extends GFragmentActivity implements SurfaceHolder.Callback {

	private ViewfinderView viewfinderView;
	/**
	 * True from surfaceCreated until surfaceDestroyed; it lets onResume skip waiting for a new
	 * surface and stops surfaceCreated from opening the camera twice.
	 */
	private boolean hasSurface;
	/**
	 * 解码格式的集合
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private static final long VIBRATE_DURATION = 200L;
	private boolean vibrate;
	/**
	 * Null until the camera opens, and reset to null in onPause; getHandler returns null in those
	 * periods.
	 */
	private ScanHandler handler;

	@Override
	protected int getLayoutId() {
		return R.layout.include_btc_scan;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		showProgressBar(false);
			// CameraManager.get() in later lifecycle methods relies on this init having run first.
			CameraManager.init(getApplication());
			viewfinderView = (ViewfinderView) findViewByIdGFragmentActivity(R.id.viewfinderViewBtcScan);
			setNavigateBarTitle("二维码扫描");
			hasSurface = false;
			inactivityTimer = new InactivityTimer(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b.a(this);
		if (handler != null) {
			// The handler is quit before the driver closes, and set to null so the next initCamera
			// builds a new one.
			handler.quit();
			handler=null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.f.a.b.b(this);
		SurfaceView surfaceView = (SurfaceView) findViewByIdGFragmentActivity(R.id.surfaceViewBtcScan);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			/** 开启相机，并配置相机属性*/
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Reset on every resume, so each new ScanHandler receives null formats and a null
		// character set.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; silent and vibrate modes suppress it, while
		// vibration stays on regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
		
	}

	/**
	 * If the camera fails to open, a toast says so and no handler is created, so no decoding starts.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException e) {
			CommonUtils.showToast(this, "打开相机失败!");
			return;
		} catch (RuntimeException e) {
			CommonUtils.showToast(this, "打开相机失败!");
			return;
		}

		if (handler == null) {
			handler = new ScanHandler(this, decodeFormats, characterSet);
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera a second time if onResume already opened it while the
		// surface existed.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * A valid barcode has been found, so give an indication of success and show
	 * the results.
	 * 
	 * @param result
	 *            The contents of the barcode.
	 */
	public void handleDecode(Result result) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String resultString = result.getText();
		// An empty decode shows a failure toast and no popup; any non-empty text, link or not, is
		// offered in the popup.
		if (resultString.equals("")) {
			CommonUtils.showToast(this, "扫描失败!");
		}else {
			
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);
			intent.putExtras(bundle);
			
			AlertEntity mAlertEntity=new AlertEntity();
			mAlertEntity.setType("browser");
			mAlertEntity.setTitle("是否打开该链接");
			mAlertEntity.setContent(resultString);
			mAlertEntity.setCancelContent("取消");
			mAlertEntity.setConfirmContent("打开");
			mAlertEntity.setUrl(resultString);
			new AlertPopup(this, mAlertEntity).show();
		}
	}

	/**
	 * 加载声音
	 */
	private void initBeepSound() {
		// The player is created at most once and kept across resumes until onDestroy releases it;
		// it is skipped entirely while the ringer is not normal.
		if (playBeep && mediaPlayer == null) {
			//设置音频流，当前创建的媒体播放器绑定到该音频流
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			//设置该媒体播放器的音频流类型
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			//该多媒体播放完后抓取onComplete回调，可以用来回收资源或者处理其他
			mediaPlayer.setOnCompletionListener(beepListener);
				AssetFileDescriptor file = this.getResources().openRawResourceFd(
						R.raw.beep);
				try {
					mediaPlayer.setDataSource(file.getFileDescriptor(),
							file.getStartOffset(), file.getLength());
					// The descriptor is closed right after setDataSource, and prepare loads the
					// clip synchronously before the first beep.
					file.close();
					mediaPlayer.prepare();
				} catch (IOException e) {
					// On failure the player is released and cleared, so playBeepSoundAndVibrate
					// skips the sound but still vibrates.
					mediaPlayer.release();
					mediaPlayer = null;
				}
		}
	}
	
	/**
	 * 需要时播放提示音并震动设备
	 */
	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}
	
	/**
	 * Field initializers run at construction, so this is set before onResume calls initBeepSound,
	 * even though it is declared last.
	 */
	private final MediaPlayer.OnCompletionListener beepListener=new RewindOnCompletionListener(this);
}
