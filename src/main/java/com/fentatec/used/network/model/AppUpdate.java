/*
 * Holds the result of an update check. The JSON key for the new version is new, which is reserved
 * in Java, so @SerializedName maps it onto the field newX. Gson leaves newX null when the response
 * has no such key, so getNewX can return null.
 */
package com.fentatec.used.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * 检查更新的结果, 新版本信息在 "new" 中
 */
public class AppUpdate {

    @SerializedName("new")
    private NewBean newX;

    public NewBean getNewX() {
        return newX;
    }

    /**
     * 新版本: 版本号, 说明, 是否强制更新 (1 为强制), 下载地址与文件 md5
     */
    public static class NewBean {

        private String versionCode;
        private String des;
        private int unCancel;
        private String url;
        private String md5;

        public String getVersionCode() {
            return versionCode;
        }

        public String getDes() {
            return des;
        }

        public int getUnCancel() {
            return unCancel;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }
    }
}
