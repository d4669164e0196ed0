/*
 * Stand-in for com.hyphenate.util.PathUtil of the Hyphenate (Easemob) IM SDK, which is not
 * served. The folder where the SDK keeps the signed-in user's chat images, under the app's
 * files folder.
 */
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(new File(EMClient.getInstance().getContext().getFilesDir(), "hyphenate"),
                (user == null ? "" : user) + File.separator + "image");
        dir.mkdirs();
        return dir;
    }
}
