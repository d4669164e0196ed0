/*
 * Stand-in for lib_zxing's com.uuzuche.lib_zxing.decoding.DecodeFormatManager (the library is
 * not served): the groups of barcode formats a scan may look for.
 */
package com.uuzuche.lib_zxing.decoding;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Vector;

public final class DecodeFormatManager {

    public static final Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<>(Arrays.asList(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8));
    public static final Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<>(PRODUCT_FORMATS);
    public static final Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<>(Arrays.asList(BarcodeFormat.QR_CODE));
    public static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<>(Arrays.asList(BarcodeFormat.DATA_MATRIX));

    static {
        ONE_D_FORMATS.addAll(Arrays.asList(
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF));
    }

    private DecodeFormatManager() {
    }
}
