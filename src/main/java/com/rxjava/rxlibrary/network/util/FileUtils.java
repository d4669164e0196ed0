/*
 * Copies an input stream into a file, replacing any old content, after creating missing parent
 * directories, and closes both streams whether the copy succeeds or fails.
 */
package com.rxjava.rxlibrary.network.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 把输入流全部写入文件 (覆盖原文件, 按需创建父目录), 写完后关闭两端的流
     */
    public static void writeFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        // The last exists check lets the call continue when mkdirs failed only because the
        // directory appeared in between; the input is closed here because the finally below is not
        // reached.
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            in.close();
            throw new IOException("cannot create directory " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            // The nested finally still closes the input if closing the output throws.
            try {
                out.close();
            } finally {
                in.close();
            }
        }
    }
}
