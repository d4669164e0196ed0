/*
 * Starts image selection in three ways, each with its own request code: a system gallery pick, a
 * request aimed at a caller-supplied URI, and the app's multi-image chooser. parseResult turns the
 * matching onActivityResult data into an ImgChoseBean. The Context overloads cast to Activity, so
 * they need an Activity. The URI request keeps its URI in static pendingImageUri, which
 * parseResult reads and then clears. A second URI request made before parsing therefore overwrites
 * the first.
 */
package com.fentatec.used.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.strings.codec.runtime.core.StringDecoder;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.common.imgchoser.ImgChoseActivity;

import java.util.ArrayList;

public class ImagePicker {
  /**
   * The request codes let parseResult tell which launch a result belongs to, so they must stay
   * distinct from any other request codes the calling screen uses.
   */
  public static final int REQUEST_GALLERY = 10086;
  public static final int REQUEST_IMAGE_URI = 20086;
  public static final int REQUEST_MULTI_IMAGE = 30086;
  /**
   * Set by requestImageAtUri and cleared by every parseResult call, whatever the result.
   */
  static Uri pendingImageUri;

  public static void pickFromGallery(Context context) {
    // Uses a decoded intent action aimed at the external images content URI; the result comes back
    // under REQUEST_GALLERY.
    Intent getAlbum = new Intent(StringDecoder.decode(""),MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    ((Activity) context).startActivityForResult(getAlbum,REQUEST_GALLERY);
  }

  public static void pickFromGallery(BaseFragment fragment) {
    Intent getAlbum = new Intent(StringDecoder.decode(""),MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    fragment.startActivityForResult(getAlbum,REQUEST_GALLERY);
  }

  public static void pickImages(Context context,int maxNumber) {
    ImgChoseActivity.launch(context,maxNumber,REQUEST_MULTI_IMAGE);
  }

  public static void pickImages(BaseFragment fragment,int maxNumber) {
    ImgChoseActivity.launch(fragment,maxNumber,REQUEST_MULTI_IMAGE);
  }

  public static void pickImagesFromList(Context context,ArrayList<String> pickedImages,int maxNumber) {
    // Defaults the chooser's bucket index to 1.
    pickImagesFromList(context,pickedImages,1,maxNumber);
  }

  public static void pickImagesFromList(Context context,ArrayList<String> pickedImages,int defaultBucketIndex,int maxNumber) {
    ImgChoseActivity.launchWithSelection(context,defaultBucketIndex,maxNumber,pickedImages,REQUEST_MULTI_IMAGE);
  }

  public static void pickImagesFromList(BaseFragment fragment,ArrayList<String> pickedImages,int maxNumber) {
    pickImagesFromList(fragment,pickedImages,1,maxNumber);
  }

  public static void pickImagesFromList(BaseFragment fragment,ArrayList<String> pickedImages,int defaultBucketIndex,int maxNumber) {
    ImgChoseActivity.launchWithSelection(fragment,defaultBucketIndex,maxNumber,pickedImages,REQUEST_MULTI_IMAGE);
  }

  public static void requestImageAtUri(Context context,Uri uri) {
    pendingImageUri = uri;
    Intent imageIntent = new Intent(StringDecoder.decode(""));
    // The target URI is both remembered here and sent as a decoded-key extra. parseResult later
    // reports the remembered URI, not anything from the returned intent.
    imageIntent.putExtra(StringDecoder.decode(""),pendingImageUri);
    ((Activity) context).startActivityForResult(imageIntent,REQUEST_IMAGE_URI);
  }

  public static void requestImageAtUri(BaseFragment fragment,Uri uri) {
    pendingImageUri = uri;
    Intent imageIntent = new Intent(StringDecoder.decode(""));
    imageIntent.putExtra(StringDecoder.decode(""),pendingImageUri);
    fragment.startActivityForResult(imageIntent,REQUEST_IMAGE_URI);
  }

  public static ImgChoseBean parseResult(int requestCode,int resultCode,Intent data) {
    ImgChoseBean resultBean = null;
    // A cancelled or failed result, or an unknown request code, yields null.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_GALLERY) {
        // For a gallery result, the chosen item's URI is the result intent's data, placed in the
        // bean's second slot.
        resultBean = new ImgChoseBean(null,data.getData(),null);
      } else if (requestCode == REQUEST_IMAGE_URI) {
        resultBean = new ImgChoseBean(pendingImageUri,null,null);
      } else if (requestCode == REQUEST_MULTI_IMAGE) {
        // For a multi-pick result, a list of path strings read from a decoded-key extra fills the
        // bean's third slot.
        resultBean = new ImgChoseBean(null,null,data.getStringArrayListExtra(StringDecoder.decode("")));
      }
    }
    // Cleared on every call so that a stale URI cannot be reported for a later request.
    pendingImageUri = null;
    return resultBean;
  }
}
