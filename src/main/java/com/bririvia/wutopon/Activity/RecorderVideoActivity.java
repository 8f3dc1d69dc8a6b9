/*
 * Holds the camera from onResume to onPause and shows its preview on the SurfaceView once the
 * surface reports its size. recordVideo switches between startRecording and stopRecording,
 * depending on whether recorder is null, and each stop is followed by a send-or-cancel dialog.
 * sendVideo shows a progress dialog and connects a MediaScannerConnection whose MediaScanListener
 * carries on from there. videoPath is set when a recording starts and stays set afterwards, which
 * makes Back ask about sending.
 */
package com.bririvia.wutopon.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.android.appcommonlib.util.log.LogUtil;
import com.android.appcommonlib.util.sdCard.SdCardUtils;
import com.android.appcommonlib.util.time.TimeUtils;
import com.bririvia.wutopon.org.R;

import java.io.IOException;

/**
 * 录制视频并把视频交回调用方：相机预览，点一下开始录制，再点一下停止并询问是否发送；发送时先让媒体库
 * 收录视频，再以 "uri" 交回。Back with a recording asks whether to send, discard or keep it.
 */
public class RecorderVideoActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * A new connection is created on each sendVideo call.
     */
    MediaScannerConnection mediaScanner;

    /**
     * Set by startRecording and not cleared in this class, so once a recording has been attempted
     * onBackPressed asks what to do with it instead of leaving.
     */
    String videoPath;

    ProgressDialog progressDialog;

    private SurfaceView surfaceView;
    private TextView recordButton;
    private Camera camera;
    /**
     * Non-null only while a recording runs, so recordVideo, onPause and onBackPressed use it as
     * the recording flag.
     */
    private MediaRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recorder_video_layout);
        surfaceView = (SurfaceView) findViewById(R.id.recorder_preview);
        surfaceView.getHolder().addCallback(this);
        recordButton = (TextView) findViewById(R.id.recorder_start);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() takes the first back-facing camera, and onPause releases it again so other
        // apps can use it.
        camera = Camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A running recording is stopped first, because stopRecording calls camera.lock() and
        // needs the camera before it is released below.
        if (recorder != null) {
            stopRecording();
        }
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /** The preview starts once the surface has its size. */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // This runs on every surface size change, so the preview is attached and restarted
            // each time. A failure is only logged, and the preview stays blank.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            LogUtil.error("RecorderVideoActivity", "preview", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** The record button: starts a recording, or stops it and asks whether to send it. */
    public void recordVideo(View view) {
        // A null recorder means the screen is idle, so the first tap starts a recording and the
        // next one stops it.
        if (recorder == null) {
            startRecording();
            return;
        }
        stopRecording();
        // The dialog opens only after the stop, so the MP4 file is finished before
        // SendVideoDialogListener acts on it.
        new AlertDialog.Builder(this).setMessage("是否发送这段视频？")
                .setPositiveButton("发送", new SendVideoDialogListener(this))
                .setNegativeButton("取消", new RecorderCancelListener(this)).show();
    }

    private void startRecording() {
        // The file name is the current time string plus .mp4, placed by SdCardUtils.getFilePath,
        // so recordings started at different times get separate files.
        videoPath = SdCardUtils.getFilePath(this, TimeUtils.getTimeString() + ".mp4");
        // The camera must be unlocked before MediaRecorder.setCamera so the recorder can take it
        // over. It is locked again after the recorder is released.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // MediaRecorder needs its setup in this order: sources, then output format, then encoders
        // and output file, then prepare. Setting an encoder before the format throws
        // IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(videoPath);
        recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        // If prepare fails, the recorder is released, recorder goes back to null and the camera is
        // locked again, so the next tap can try again. videoPath keeps the unused name.
        try {
            recorder.prepare();
        } catch (IOException e) {
            LogUtil.error("RecorderVideoActivity", "prepare", e);
            recorder.release();
            recorder = null;
            camera.lock();
            return;
        }
        recorder.start();
        recordButton.setText("停止");
    }

    private void stopRecording() {
        // Releasing the recorder and locking the camera reverse startRecording's unlock and hand
        // the camera back to this activity for the preview.
        recorder.stop();
        recorder.release();
        recorder = null;
        camera.lock();
        recordButton.setText("录制");
    }

    /** Shows the progress while the media library takes in the video; MediaScanListener returns it. */
    public void sendVideo(View view) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在处理视频…");
        progressDialog.show();
        // connect() returns at once, and MediaScanListener is called back after the scanner
        // service is bound.
        mediaScanner = new MediaScannerConnection(this, new MediaScanListener(this));
        mediaScanner.connect();
    }

    @Override
    public void onBackPressed() {
        // A running recording is stopped before the check, so the dialog always refers to a
        // finished file.
        if (recorder != null) {
            stopRecording();
        }
        if (videoPath == null) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this).setMessage("是否发送录制的视频？")
                .setPositiveButton("发送", new ConfirmSendVideoListener(this))
                .setNeutralButton("保留并退出", new RecorderCloseListener(this))
                .setNegativeButton("放弃", new RecorderDiscardListener(this)).show();
    }
}
