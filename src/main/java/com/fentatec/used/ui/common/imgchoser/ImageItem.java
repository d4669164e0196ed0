package com.fentatec.used.ui.common.imgchoser;

import com.app.strings.codec.runtime.StringDecoder;

public class ImageItem {

    private String path;
    private String url;
    private String name;
    private int count;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        int i = this.path.lastIndexOf(StringDecoder.decode("fQ=="));
        name = this.path.substring(i);

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }



}
