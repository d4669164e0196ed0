/*
 * Wraps a list of uploaded-image entries; each entry extends BaseModel and adds an id, a group, a
 * url and a path, while the wrapper itself does not.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class UploadImgData {

    public List<UploadImgBean> data;

    public static class UploadImgBean extends BaseModel {

        public int id;
        public String group;
        public String url;
        public String path;
    }

}
