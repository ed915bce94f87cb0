/*
 * Each message comes from CameraManager.requestPreviewFrame: arg1 is the width, arg2 the height
 * and obj the YUV frame bytes. The outcome goes back as DECODE_SUCCEEDED with the Result, or as
 * DECODE_FAILED.
 */
package com.xm4399.gonglve.scan.capture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/** Decodes preview frames on the decode thread and reports each outcome to the ScanHandler. */
final class DecodeHandler extends Handler {
	private final ScanHandler scanHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Looper looper, ScanHandler scanHandler, Map<DecodeHintType, Object> hints) {
		super(looper);
		this.scanHandler = scanHandler;
		// The hints are set once here. decodeWithState reuses them for every frame, which is why
		// the reader is kept as a field.
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		int width = message.arg1;
		int height = message.arg2;
		// The crop runs from 0,0 over the full width and height, so the whole frame is searched.
		// false means the image is not mirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, width, height,
				0, 0, width, height, false);
		try {
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			scanHandler.obtainMessage(ScanHandler.DECODE_SUCCEEDED, result).sendToTarget();
		} catch (ReaderException e) {
			// ReaderException covers frames where no code is found or the code cannot be read. Any
			// other exception is not caught here.
			scanHandler.sendEmptyMessage(ScanHandler.DECODE_FAILED);
		} finally {
			// reset runs after every frame, whether it decoded or not, so state from one frame
			// does not carry into the next.
			reader.reset();
		}
	}
}
