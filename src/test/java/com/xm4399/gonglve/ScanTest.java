/*
 * Tests the QR scan screen by opening it from MainActivity's more popup, raising its surface by
 * hand and feeding it synthetic camera frames. frame draws a ZXing QRCodeWriter matrix into an
 * NV21 buffer at the camera's preview size. scanUntilAnswered keeps passing that buffer to the
 * preview callback until a dialog appears. The camera is a private field of the CameraManager
 * singleton, reached by reflection, so open must run before frame or camera is used.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.ScanningActivity;
import com.xm4399.gonglve.scan.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	private static final String LINK = "http://m.guidesite.example/xingji/";
	private ActivityController<ScanningActivity> page;

	@Before
	public void up() throws Exception {
		Stand.up();
		// Registers camera 0 with Robolectric. The media provider gives every data source an empty
		// MediaInfo, so playing a sound during the scan does not fail.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Closes the camera again. */
	@After
	public void down() {
		// Relies on open having set page earlier in the test.
		page.pause();
	}

	/** Opens the scan screen from the main screen's "more" popup and lets the surface come up. */
	private ScanningActivity open() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mores).performClick();
		shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu1).performClick();
		// The started intent is used unchanged, so the screen gets whatever extras the main screen
		// put in it.
		page = Robolectric.buildActivity(ScanningActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		ScanningActivity scan = page.get();
		// Robolectric does not create the surface itself, so every registered callback is told by
		// hand that the surface was created.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.surfaceViewBtcScan)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback c : holder.getCallbacks()) {
			c.surfaceCreated(holder);
		}
		return scan;
	}

	/** A preview frame in NV21 of the camera's preview size: the code (or nothing) in the luminance plane, grey chroma. */
	private static byte[] frame(String text) throws Exception {
		Camera.Size size = camera().getParameters().getPreviewSize();
		// NV21 is a full-size luminance plane followed by interleaved chroma at half resolution in
		// both directions, so it takes width*height*3/2 bytes; 640x480, for example, gives 460800.
		byte[] nv21 = new byte[size.width * size.height * 3 / 2];
		// 128 is neutral chroma, which keeps the picture grey. The luminance part is overwritten
		// below.
		Arrays.fill(nv21, (byte) 128);
		BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// 16 and 235 are video-range black and white, so the code's modules come out dark.
				// With no code, every pixel is white.
				nv21[y * size.width + x] = (byte) (code != null && code.get(x, y) ? 16 : 235);
			}
		}
		return nv21;
	}

	private static Camera camera() {
		return ReflectionHelpers.getField(CameraManager.get(), "camera");
	}

	/** Feeds the frame to the camera's preview callback until the scan answers with a dialog. */
	private static Dialog scanUntilAnswered(final byte[] frame) throws Exception {
		// Each poll passes the frame again, so the decoder always has a frame until a dialog
		// appears or Stand.await gives up.
		Stand.await(() -> {
			shadowOf(camera()).invokePreviewCallback(frame);
			return ShadowAlertDialog.getLatestDialog() != null;
		});
		return ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void codeWithLinkOffersToOpenIt() throws Exception {
		ScanningActivity scan = open();
		Dialog dialog = scanUntilAnswered(frame(LINK));
		assertEquals(LINK, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		// A successful decode vibrates for 200 ms.
		assertEquals(200L, shadowOf((Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Confirming opens the decoded text as an ACTION_VIEW intent.
		dialog.findViewById(R.id.confirm).performClick();
		Intent open = shadowOf(scan).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(LINK, open.getDataString());
	}

	@Test
	public void frameWithoutCodeDecodesNothingAndScanGoesOn() throws Exception {
		open();
		shadowOf(camera()).invokePreviewCallback(frame(null));
		// A condition that is always true makes Stand.await a pause for pending work, after which
		// neither a dialog nor a toast may exist.
		Stand.await(() -> true);
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
		Dialog dialog = scanUntilAnswered(frame(LINK));
		assertEquals(LINK, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
	}
}
