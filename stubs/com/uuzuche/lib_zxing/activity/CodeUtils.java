/*
 * Stand-in for lib_zxing's com.uuzuche.lib_zxing.activity.CodeUtils (the library is not served):
 * the keys and values of the scan result, the callback of a bitmap decode, and analyzeBitmap,
 * which decodes a barcode or QR code from a Bitmap with zxing core's MultiFormatReader.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.camera.BitmapLuminanceSource;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.util.Hashtable;
import java.util.Vector;

public class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    public static void analyzeBitmap(Bitmap mBitmap, AnalyzeCallback analyzeCallback) {
        Vector<BarcodeFormat> formats = new Vector<>();
        formats.addAll(DecodeFormatManager.ONE_D_FORMATS);
        formats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        formats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result = null;
        if (mBitmap != null) {
            try {
                result = reader.decodeWithState(
                        new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(mBitmap))));
            } catch (NotFoundException e) {
                result = null;
            }
        }
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(mBitmap, result.getText());
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
