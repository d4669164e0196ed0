/*
 * Stand-in for lib_zxing's com.uuzuche.lib_zxing.activity.CaptureActivity (the library is not
 * served): the scan screen. There is no camera here; the device stand-in is frameSeen(Bitmap),
 * which hands the screen the next camera frame (a test or the runner calls it). When the screen
 * is resumed with a frame waiting, it decodes the frame with CodeUtils.analyzeBitmap and finishes
 * with RESULT_OK and a bundle holding CodeUtils.RESULT_TYPE (RESULT_SUCCESS or RESULT_FAILED)
 * and CodeUtils.RESULT_STRING, as the library does. Without a frame it waits; going back
 * returns RESULT_CANCELED.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CaptureActivity extends Activity {

    private static Bitmap pendingFrame;

    /** The camera stand-in: the frame the scan screen sees next. */
    public static synchronized void frameSeen(Bitmap frame) {
        pendingFrame = frame;
    }

    private static synchronized Bitmap takeFrame() {
        Bitmap frame = pendingFrame;
        pendingFrame = null;
        return frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preview is a plain black layout; the library's scan screen shows the live camera
        // picture and viewfinder here.
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bitmap frame = takeFrame();
        if (frame != null) {
            CodeUtils.analyzeBitmap(frame, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    finishWith(CodeUtils.RESULT_SUCCESS, result);
                }

                @Override
                public void onAnalyzeFailed() {
                    finishWith(CodeUtils.RESULT_FAILED, "");
                }
            });
        }
    }

    private void finishWith(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, text);
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
