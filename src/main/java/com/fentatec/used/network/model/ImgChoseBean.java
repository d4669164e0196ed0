/*
 * Groups the results of an image choice: a camera Uri, a picked Uri and a list of picture strings
 * for multiple selection, all set once by the constructor and left public.
 */
package com.fentatec.used.network.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

public class ImgChoseBean implements Serializable {

    public Uri cameraUri;
    public Uri picUri;
    public ArrayList<String> picMulti;

    public ImgChoseBean(Uri cameraUri, Uri picUri, ArrayList<String> picMulti) {
        this.cameraUri = cameraUri;
        this.picUri = picUri;
        this.picMulti = picMulti;
    }
}
