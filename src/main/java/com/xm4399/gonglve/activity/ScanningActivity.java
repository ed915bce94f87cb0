/*
 * Runs a camera barcode scan screen built on ZXing-based helpers. initData initialises
 * CameraManager and the inactivity timer. Each onResume opens the camera right away if the preview
 * surface exists, or registers for SurfaceHolder callbacks so that surfaceCreated opens it later.
 * A CaptureActivityHandler is created only after the driver opens, and handleDecodeResult takes a
 * decoded Result: it beeps and vibrates, then either reports an empty result or asks whether to
 * open the text as a link. onPause stops the handler and closes the driver. onDestroy shuts down
 * the timer and releases the beep player.
 */
package com.xm4399.gonglve.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.dialog.ConfirmDialog;
import com.xm4399.gonglve.widget.zxing.camera.CameraManager;
import com.xm4399.gonglve.widget.zxing.decoding.CaptureActivityHandler;
import com.xm4399.gonglve.widget.zxing.decoding.InactivityTimer;
import com.xm4399.gonglve.widget.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫一扫ScanningActivity
 */

public class ScanningActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Null until the camera driver opens, and reset to null in onPause so that the next resume
     * builds a fresh one.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume reads it to decide whether
     * to open the camera now or wait for the callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null on every resume and passed unchanged into the handler's constructor.
     */
    private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on each resume from the ringer mode; vibrate, by contrast, is always set back to
     * true.
     */
    private boolean playBeep;
    private boolean vibrate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("扫一扫");

        // 初始化 CameraManager
        CameraManager.init(getApplication());
        // Kept so that the public accessors below can hand the viewfinder to other objects.
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected boolean hasRightButton() {
        return false;
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera is
        // opened here. Otherwise this activity registers as the holder's callback and opens the
        // camera from surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer type is what older platform versions need for a camera preview surface;
            // newer versions set it automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent or vibrate ringer mode turns the beep off for this resume. For example, a phone
        // on vibrate scans without sound but still vibrates.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // initBeep builds a player only when beeping is on and no player exists yet. A player left
        // from an earlier resume is reused, and playBeep still decides whether it plays.
        initBeep();
        vibrate = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped before the driver closes, then nulled so that initCamera creates
        // a new one after the next open.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        // The driver is closed on every pause and reopened through initCamera on the next resume
        // or surfaceCreated.
        CameraManager.get().closeDriver();

    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the timer and the player are released while the activity
        // is still in place.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * If the driver fails to open with an IOException or RuntimeException, a toast is shown and no
     * handler is created, so nothing is decoded until a later open succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(ScanningActivity.this, "Camera unavailable!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The null check keeps one handler even if initCamera runs twice before a pause.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * 显示打开链接的确认对话框
     *
     * @param url 要打开的链接
     */
    private void showOpenLinkDialog(final String url) {
        // Both buttons dismiss the dialog and finish the activity, so one scan result ends the
        // screen whichever button is chosen.
        final ConfirmDialog confirmDialog = new ConfirmDialog(ScanningActivity.this);
        confirmDialog.setTitle("是否打开该链接");
        confirmDialog.setMessage(url);
        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Any non-empty scanned text is parsed as a URI. If no installed app handles the
                // VIEW intent, ActivityNotFoundException is caught and a toast is shown instead.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ScanningActivity.this, "No app can open this content!", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                finish();
            }
        });
        // The back key and outside touches cannot close the dialog, so the user must press one of
        // its two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while paused or after a failed camera open, because handler is only set after a
     * successful openDriver.
     */
    public Handler getHandler() {
        return handler;
    }

    public void handleDecodeResult(com.google.zxing.Result rawResult, Bitmap barcode) {
        // The timer is told about the activity and the beep and vibration run before the text is
        // examined, so even an empty result gives feedback.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String result = rawResult.getText();
        // An empty result only shows a toast and leaves the screen open; any other text goes to
        // the confirmation dialog.
        if (result.equals("")) {
            Toast.makeText(ScanningActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            showOpenLinkDialog(result);
        }
    }

    private void initBeep() {
        if (playBeep && mediaPlayer == null) {
            // Lets the volume keys adjust the music stream, which is the stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw beep resource is read through a file descriptor with its offset and length,
            // because the resource sits inside the package file.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Plays at 10% volume on both channels, and prepare is synchronous, so the player
                // is ready when this method returns.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On an IOException the player is released and nulled, and playBeepAndVibrate then
                // skips the sound.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 ms per decoded result.
            vibrator.vibrate(200L);
        }
    }

    /**
     * Rewinds the player when a beep finishes, so the next start plays from the beginning. The
     * field is set at construction, before onResume can call initBeep.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the camera from being opened twice if the callback repeats while the
        // surface is still known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for surfaceCreated instead of opening on a
        // destroyed surface.
        hasSurface = false;

    }

    /**
     * Size and format changes are ignored; the camera stays as opened.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }
}
