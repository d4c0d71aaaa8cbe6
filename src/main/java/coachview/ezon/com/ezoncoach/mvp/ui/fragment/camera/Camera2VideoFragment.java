/*
 * Drives a back-camera preview and a timed recording on a TextureView through Camera2 and
 * MediaRecorder. When the texture becomes available, the first back-facing camera is opened and a
 * preview-only session starts. startRecord prepares a recorder and swaps in a session that feeds
 * both the preview and the recorder; a delayed stopRecord ends the clip, and then the preview-only
 * session is rebuilt. mBusy and the button's enabled state allow one recording at a time, and both
 * the success and failure paths reset them. Every callback and timer runs on the main-looper
 * handler.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.camera;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Records a clip of a fixed length with the back camera (Camera2 + MediaRecorder). The record button
 * asks the listener to prepare (its music starts); when the host calls countDown(), 3-2-1 is shown,
 * then the clip is recorded for the given number of seconds and handed to the listener to upload.
 */
public class Camera2VideoFragment extends Fragment implements TextureView.SurfaceTextureListener {
    /**
     * Bundle key for the clip length in seconds. It is read both for the button label and for the
     * stop delay.
     */
    private static final String KEY_TIME = "time";

    /**
     * Main-looper handler. Camera callbacks, the countdown steps and the stop timer are all posted
     * here, so the fields below are touched only from the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraRecordListener mListener;
    private TextureView mTextureView;
    private TextView mTvCountDown;
    private TextView mTvRecord;
    private CameraDevice mCamera;
    private CameraCaptureSession mSession;
    private MediaRecorder mMediaRecorder;
    private String mVideoPath;
    /**
     * True from the record tap until stopRecord or failed() runs; it blocks a second tap while a
     * recording is being prepared or made.
     */
    private boolean mBusy;

    /**
     * Call order: recordPrepare on the tap and recordStart when the countdown ends. recordEnd
     * follows after success or failure, while recordUpload is called only when a clip stops
     * cleanly.
     */
    public interface CameraRecordListener {
        void recordPrepare();

        void recordStart();

        void recordEnd();

        void recordUpload(String videoPath);
    }

    /**
     * @param time length of the clip in seconds
     */
    public static Camera2VideoFragment newInstance(int time) {
        Camera2VideoFragment fragment = new Camera2VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TIME, time);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before the button is tapped, because every callback path calls mListener
     * directly.
     */
    public Camera2VideoFragment setmListener(CameraRecordListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera2_video, container, false);
        mTextureView = view.findViewById(R.id.texture);
        mTvCountDown = view.findViewById(R.id.tv_count_down);
        mTvRecord = view.findViewById(R.id.tv_record);
        mTvRecord.setText(getString(R.string.str_record_seconds, getArguments().getInt(KEY_TIME)));
        mTvRecord.setOnClickListener(v -> {
            if (mBusy) return;
            // mCamera stays null until onOpened and goes back to null after a disconnect or error,
            // so a tap outside that window only shows an error.
            if (mCamera == null) {
                Toasty.error(getActivity().getApplicationContext(), getString(R.string.str_camera_unavailable)).show();
                return;
            }
            mBusy = true;
            mTvRecord.setEnabled(false);
            // Recording does not start here; it starts only when the host calls countDown.
            mListener.recordPrepare();
        });
        mTextureView.setSurfaceTextureListener(this);
        return view;
    }

    /** Shows 3, 2, 1, then records. */
    public void countDown() {
        // Posts 3, 2 and 1 at 0, 1000 and 2000 ms; for example, i = 1 gives n = 2, shown after
        // 1000 ms. n is a fresh local in each pass, so each lambda keeps its own value.
        for (int i = 0; i < 3; i++) {
            int n = 3 - i;
            mHandler.postDelayed(() -> mTvCountDown.setText(String.valueOf(n)), i * 1000L);
        }
        // Recording starts at 3000 ms, one second after 1 appears.
        mHandler.postDelayed(this::startRecord, 3000);
    }

    private void startRecord() {
        mTvCountDown.setText("");
        mListener.recordStart();
        // An IOException from prepare, or any runtime error from a setter or from startSession,
        // ends in failed(), which resets the button.
        try {
            File dir = new File(FileConstants.DIR_BITMAP_CACHES);
            if (!dir.exists()) dir.mkdirs();
            // The file is named from the current time to the second, with an .mp4 suffix, inside
            // the folder created above.
            mVideoPath = FileConstants.DIR_BITMAP_CACHES + File.separator
                    + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".mp4";
            // The setters must come in this order: sources, then output format, then file and
            // encoder settings, then prepare. MediaRecorder throws IllegalStateException
            // otherwise.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // With a SURFACE video source, frames reach the recorder through getSurface(), which
            // is usable only after prepare().
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mVideoPath);
            // 4 * 1024 * 1024 = 4,194,304 bits per second, for 1280x720 video at 30 fps.
            mMediaRecorder.setVideoEncodingBitRate(4 * 1024 * 1024);
            mMediaRecorder.setVideoFrameRate(30);
            mMediaRecorder.setVideoSize(1280, 720);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The 90-degree hint is stored in the file for players; the frames themselves are not
            // rotated.
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.prepare();
            Surface recorder = mMediaRecorder.getSurface();
            // The new session targets both the preview and the recorder, so the screen keeps
            // showing frames while recording.
            startSession(Arrays.asList(previewSurface(), recorder), recorder, () -> {
                // start() runs only after the session is configured and its repeating request is
                // set. The stop timer is posted at the same point, so the clip length counts from
                // here and not from the tap.
                mMediaRecorder.start();
                mHandler.postDelayed(this::stopRecord, getArguments().getInt(KEY_TIME) * 1000L);
            });
        } catch (IOException | RuntimeException e) {
            failed();
        }
    }

    private void stopRecord() {
        try {
            // stop() throws a RuntimeException when no valid data was recorded; in that case the
            // clip is not uploaded.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            failed();
            return;
        }
        // The recorder is released before the listener hears recordEnd, and the preview session is
        // rebuilt last.
        mMediaRecorder.release();
        mMediaRecorder = null;
        mBusy = false;
        mTvRecord.setEnabled(true);
        mListener.recordEnd();
        mListener.recordUpload(mVideoPath);
        // Switches back to a preview-only session; startSession closes the recording session
        // first.
        startPreview();
    }

    /**
     * Shared failure path: it releases any recorder, clears the busy flag, re-enables the button,
     * tells the listener that recording ended and shows an error. No upload happens.
     */
    private void failed() {
        if (mMediaRecorder != null) mMediaRecorder.release();
        mMediaRecorder = null;
        mBusy = false;
        mTvRecord.setEnabled(true);
        mListener.recordEnd();
        Toasty.error(getActivity().getApplicationContext(), getString(R.string.str_record_fail)).show();
    }

    private Surface previewSurface() {
        // Each call wraps the TextureView's current texture in a new Surface, so it needs the
        // texture to be available.
        return new Surface(mTextureView.getSurfaceTexture());
    }

    private void startPreview() {
        Surface preview = previewSurface();
        // The null callback marks a preview session: startSession then uses the preview template
        // and reports no failure.
        startSession(Arrays.asList(preview), preview, null);
    }

    private void startSession(List<Surface> surfaces, Surface target, Runnable started) {
        try {
            // Closes the previous session before it is replaced.
            if (mSession != null) mSession.close();
            // started also selects the mode: null picks TEMPLATE_PREVIEW and non-null picks
            // TEMPLATE_RECORD.
            CaptureRequest.Builder request = mCamera.createCaptureRequest(started == null ? CameraDevice.TEMPLATE_PREVIEW : CameraDevice.TEMPLATE_RECORD);
            for (Surface s : surfaces) request.addTarget(s);
            mCamera.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // Kept so the next startSession or onDestroyView can close it.
                    mSession = session;
                    try {
                        // The repeating request streams frames to every target until the session
                        // closes; no per-frame listener is attached.
                        session.setRepeatingRequest(request.build(), null, mHandler);
                        if (started != null) started.run();
                    } catch (CameraAccessException | IllegalStateException e) {
                        // Only record sessions report failure; a preview that fails leaves the
                        // screen without frames and shows no message.
                        if (started != null) failed();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    if (started != null) failed();
                }
            }, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            if (started != null) failed();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // Skips cameras that report no facing or are not back-facing. The first back
                // camera found is opened and the loop returns, so at most one camera is opened.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) continue;
                manager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        mCamera = camera;
                        // Preview can start as soon as the device opens, because opening is only
                        // begun from onSurfaceTextureAvailable, when the texture already exists.
                        startPreview();
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        // Clearing mCamera makes later record taps show the unavailable message
                        // instead of using a closed device.
                        camera.close();
                        mCamera = null;
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        // An error is handled like a disconnect; the error code is not inspected.
                        onDisconnected(camera);
                    }
                }, mHandler);
                return;
            }
        } catch (CameraAccessException | SecurityException e) {
            // Without permission or camera access the device stays null; it also stays null when
            // no back camera exists and the loop ends.
            mCamera = null;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending countdown, start and stop tasks are dropped first, so none of them runs on a
        // recorder or device that is being released.
        mHandler.removeCallbacksAndMessages(null);
        // Release order is recorder, then session, then camera.
        if (mMediaRecorder != null) mMediaRecorder.release();
        if (mSession != null) mSession.close();
        if (mCamera != null) mCamera.close();
        mCamera = null;
    }
}
