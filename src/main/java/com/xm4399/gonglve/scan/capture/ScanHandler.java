/*
 * Drives one barcode scan on the main thread. The constructor starts a decode thread, the camera
 * preview, the first frame request and the auto-focus loop. handleMessage then asks for another
 * frame after each DECODE_FAILED and re-arms auto-focus while scanning is true. On
 * DECODE_SUCCEEDED it stops scanning and passes the Result to the activity. quit must be called to
 * stop the preview and the thread.
 */
package com.xm4399.gonglve.scan.capture;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.xm4399.gonglve.action.ScanningActivity;
import com.xm4399.gonglve.scan.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs a scan on the main thread: starts the preview, feeds frames to the decode thread until one
 * decodes, keeps the camera focusing meanwhile, and gives the result to the activity.
 */
public final class ScanHandler extends Handler {
	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;
	private static final int AUTO_FOCUS = 4;

	private final ScanningActivity activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	/**
	 * Set false by a result or by quit; the auto-focus loop only re-arms while this is true.
	 */
	private boolean scanning;

	public ScanHandler(ScanningActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// A null or empty format list adds no POSSIBLE_FORMATS hint, so no format restriction is
		// passed to the decoder.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
		CameraManager.get().startPreview();
		// Set before the first focus request, so the AUTO_FOCUS answer finds scanning on and
		// requests again.
		scanning = true;
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case AUTO_FOCUS:
			if (scanning) {
				CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			}
			break;
		case DECODE_SUCCEEDED:
			scanning = false;
			activity.handleDecode((Result) message.obj);
			break;
		case DECODE_FAILED:
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			break;
		}
	}

	/** Stops the preview and the decode thread; no result is delivered afterwards. */
	public void quit() {
		scanning = false;
		CameraManager.get().stopPreview();
		decodeThread.quit();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Drops messages already queued, such as a DECODE_SUCCEEDED posted before the thread
		// stopped, so handleDecode is not called after quit.
		removeCallbacksAndMessages(null);
	}
}
