/*
 * Stand-in for com.umeng.socialize.media.UMediaObject of the Umeng share SDK, which is not
 * served: what every shared media object (image, video, web page, music) offers. The members
 * carry the names the project's copy of the SDK's media classes (BaseMediaObject, UMImage, ...)
 * gives them.
 */
package com.umeng.socialize.media;

import java.util.Map;

public interface UMediaObject {

    enum MediaType {IMAGE, VEDIO, MUSIC, TEXT, TEXT_IMAGE, WEBPAGE}

    String getTitle();

    boolean hasTitle();

    MediaType getMediaType();

    Map<String, Object> toParams();

    byte[] getBytes();

    boolean isValid();
}
