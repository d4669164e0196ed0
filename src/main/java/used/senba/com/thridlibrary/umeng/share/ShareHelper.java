package used.senba.com.thridlibrary.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.strings.protect.codec.util.StringDecoder;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DebugLog;

import used.senba.com.thridlibrary.R;

public class ShareHelper {
    public static void configurePlatforms() {
        PlatformConfig.setWeixin(StringDecoder.decode(""),
                StringDecoder.decode(""));
        PlatformConfig.setSinaWeibo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        PlatformConfig.setQQZone(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static ShareContent2 createDefaultContent(Context context) {
        String title = context.getString(R.string.share_default_title);
        String content = context.getString(R.string.share_default_content);
        String targeturl = context.getString(R.string.share_default_url);
        String imgurl = context.getString(R.string.share_default_img);
        return new ShareContent2(content, title, imgurl, targeturl);
    }

    public static void share(Activity context, @NonNull ShareContent2 shareContent, ShareContent2 other, UMShareListener shareListener) {
        // fill empty fields from the fallback content
        if (other != null) {
            if (TextUtils.isEmpty(shareContent.title)) shareContent.title = other.title;
            if (TextUtils.isEmpty(shareContent.text)) shareContent.text = other.text;
            if (TextUtils.isEmpty(shareContent.image)) shareContent.image = other.image;
            if (TextUtils.isEmpty(shareContent.targetUrl)) shareContent.targetUrl = other.targetUrl;
        }

        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle(shareContent.title)
                .withText(shareContent.text)
                .withMedia(new UMImage(context, shareContent.image))
                .withTargetUrl(shareContent.targetUrl)
                .setCallback(shareListener).open();
    }

    public static void share(Activity context, @NonNull ShareContent2 shareContent, ShareContent2 other) {
        share(context, shareContent, other, new ShareListener(context));
    }

    public static void share(Activity context, @NonNull ShareContent2 shareContent) {
        share(context, shareContent, createDefaultContent(context), new ShareListener(context));
    }

    public static void share(Activity context, @NonNull ShareContent2 shareContent, UMShareListener listener) {
        share(context, shareContent, createDefaultContent(context), listener);
    }

    public static class ShareContent2 {
        public String text;
        public String title;
        public String image;
        public String targetUrl;

        public ShareContent2() {
        }

        public ShareContent2(String text, String title, String image, String targetUrl) {
            this.text = text;
            this.title = title;
            this.image = image;
            this.targetUrl = targetUrl;
        }
    }


    private static class ShareListener implements UMShareListener {
        Context context;

        public ShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + platform);
            if (platform.name().equals(StringDecoder.decode(""))) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            if (t != null) {
                DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }
}
