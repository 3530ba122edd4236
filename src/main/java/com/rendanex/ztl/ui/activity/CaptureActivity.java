/*
 * Runs a camera preview beside a single-thread decode executor. The camera opens from
 * surfaceCreated, and again from onResume when the surface still exists; it closes on pause or
 * when the surface goes. Frames are requested one at a time: each is decoded on the executor by
 * the synchronized decode, and the outcome is posted to the UI thread, which either delivers it or
 * asks for the next frame. Picked images take the same decode path, and deliver sets done, so only
 * the first result is used and the camera stops.
 */
package com.rendanex.ztl.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR code scanner. Camera preview frames are decoded one at a time on a worker thread; the title
 * bar's "相册" decodes a picked image instead. The result goes back in the extras: result_type 1
 * with the text in result_string, or result_type 2 when a picked image holds no code.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
    /**
     * onActivityResult ignores results carrying any other request code.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Picked images are decoded at no more than about this many pixels on the longer side.
     */
    public static final int MAX_DECODE_SIZE = 1024;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    public SurfaceView surfaceView;
    public Camera camera;
    /**
     * Lets onResume reopen the camera only when a preview surface exists; on the first resume
     * surfaceCreated does it instead.
     */
    public boolean surfaceReady = false;
    /**
     * Set when a result has been delivered; later frames are ignored.
     */
    public volatile boolean done = false;
    /**
     * One thread, so camera frames and picked images are decoded one after another and never at
     * the same time.
     */
    public ExecutorService decodeExecutor;
    /**
     * Shared by both decode paths and reset after each attempt, which is why decode is
     * synchronized.
     */
    public final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        // The hints limit the reader to QR codes and read their bytes as UTF-8; they are set
        // before any decode can run.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void initData() {
        // StatusBarUtils pads again on each call, so this must run only once for the title bar.
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("扫一扫");
        ClickImageView ivBack = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);
        ivBack.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvAlbum = (TextView) LayoutInflater.from(this).inflate(R.layout.common_header_right_text, titleBar, false);
        tvAlbum.setText("相册");
        titleBar.setRightView(tvAlbum);
        tvAlbum.setOnClickListener(new DebounceClickListener(v -> {
            // The chosen image comes back as a Uri in onActivityResult.
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        }));

        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (surfaceReady) {
            startCamera(surfaceView.getHolder());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause; onResume reopens it if the surface survived.
        stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued decodes and interrupts the one that is running.
        decodeExecutor.shutdownNow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }

    /**
     * Opens the default (back) camera in portrait. Without a usable camera only the album works.
     */
    public final void startCamera(SurfaceHolder holder) {
        // Keeps the camera from being opened twice, e.g. when surfaceCreated and onResume both
        // fire, and from reopening after a result.
        if (camera != null || done) {
            return;
        }
        try {
            // Opens the first back-facing camera; returns null when the device has none.
            camera = Camera.open();
            if (camera == null) {
                showToast("无法打开相机，请从相册选择二维码");
                return;
            }
            Camera.Parameters params = camera.getParameters();
            // Continuous focus is used only where supported; otherwise the camera's default focus
            // mode stays.
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            // Only the on-screen preview is rotated; the frame bytes passed to decode keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases a camera that opened before a later step failed, e.g. setPreviewDisplay
            // throwing.
            stopCamera();
            showToast("无法打开相机，请从相册选择二维码");
        }
    }

    public final void stopCamera() {
        if (camera == null) {
            return;
        }
        try {
            // Clearing the callback first keeps any frame from arriving once the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if stopPreview threw, so the camera is always given back.
        camera.release();
        camera = null;
    }

    /**
     * Asks for one preview frame; each frame that holds no code asks for the next one.
     */
    public final void requestFrame() {
        if (camera == null || done) {
            return;
        }
        // A one-shot callback delivers a single frame per request, so frames never queue up while
        // one is being decoded.
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size;
            try {
                // Throws if the camera was released in the meantime; the frame loop then ends
                // there.
                size = cam.getParameters().getPreviewSize();
            } catch (Exception e) {
                return;
            }
            final int width = size.width;
            final int height = size.height;
            decodeExecutor.execute(() -> {
                // Reads the luminance plane at the start of the default NV21 preview buffer, using
                // the whole frame as the scan area.
                String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
                // deliver and requestFrame touch the camera and the activity, so they run on the
                // UI thread.
                runOnUiThread(() -> {
                    if (text != null) {
                        deliver(RESULT_SUCCESS, text);
                    } else {
                        // requestFrame returns at once if the camera was stopped meanwhile;
                        // startCamera restarts the loop after the next resume.
                        requestFrame();
                    }
                });
            });
        });
    }

    /**
     * The decoded text, or null when the image holds no QR code.
     */
    public final synchronized String decode(LuminanceSource source) {
        try {
            // Uses the QR-only hints set in initView.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            // Any failure, including no code found, becomes null.
            return null;
        } finally {
            // Runs on success and on failure, so leftover state never carries into the next frame
            // or image.
            reader.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        decodeExecutor.execute(() -> {
            String text = decodeImage(uri);
            // A picked image always ends the scan, with RESULT_FAILED when no code was found.
            runOnUiThread(() -> deliver(text != null ? RESULT_SUCCESS : RESULT_FAILED, text));
        });
    }

    public final String decodeImage(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample size until the longer side fits, e.g. 4000x3000 goes 4000, 2000,
            // then 1000 at sample 4, giving about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            // Fresh options, so this second pass decodes the real pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            // The stream is reopened because the first pass consumed the previous one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Only the pixel array is needed from here on, so the bitmap is freed before decoding.
            bitmap.recycle();
            return decode(new RGBLuminanceSource(width, height, pixels));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void deliver(int type, String text) {
        // Drops a late result, e.g. a frame decode that ends after a picked image was delivered.
        if (done) {
            return;
        }
        done = true;
        stopCamera();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, type);
        // A failed pick carries null text, which is stored as an empty string.
        bundle.putString(RESULT_STRING, text == null ? "" : text);
        Intent result = new Intent();
        result.putExtras(bundle);
        // RESULT_OK is set in both cases; callers tell success from failure by result_type.
        setResult(RESULT_OK, result);
        close();
    }
}
