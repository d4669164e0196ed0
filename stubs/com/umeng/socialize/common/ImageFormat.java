/*
 * Stand-in for com.umeng.socialize.common.ImageFormat of the Umeng share SDK, which is not
 * served: tells an image's format from its first bytes.
 */
package com.umeng.socialize.common;

public class ImageFormat {

    public static final String[] FORMATS = {"jpeg", "gif", "png", "bmp"};

    /** The format's name from FORMATS, or null when the bytes are none of them. */
    public static String checkFormat(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        int b0 = data[0] & 0xff, b1 = data[1] & 0xff, b2 = data[2] & 0xff, b3 = data[3] & 0xff;
        if (b0 == 0xff && b1 == 0xd8) {
            return FORMATS[0];
        }
        if (b0 == 'G' && b1 == 'I' && b2 == 'F') {
            return FORMATS[1];
        }
        if (b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G') {
            return FORMATS[2];
        }
        if (b0 == 'B' && b1 == 'M') {
            return FORMATS[3];
        }
        return null;
    }
}
