package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.protect.text.runtime.core.StringDecoder;
import com.umeng.socialize.common.CommonConfig;
import com.umeng.socialize.common.ResourceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ShareUtils {
    protected static final String logTag = StringDecoder.decode("");
    public  static Set<Uri> pendingUris=new HashSet<Uri>();

    public static String getMetaChannel(Context c){

        String channelID = CommonConfig.channel;
        if(TextUtils.isEmpty(channelID)){
            try {
                ApplicationInfo appi = c.getPackageManager().getApplicationInfo(c.getPackageName(),
                        PackageManager.GET_META_DATA);
                if(appi != null){
                    Object obj = appi.metaData.get(StringDecoder.decode(""));
                    if(obj != null){
                        channelID = obj.toString();
                    } else {
                        DebugLog.logInfo(StringDecoder.decode(""),StringDecoder.decode(""));
                    }
                }
            } catch (Exception e) {
                DebugLog.logInfoException(StringDecoder.decode(""),StringDecoder.decode(""),e);
            }

        }
        return channelID;
    }

    public static void dismissSafely(Dialog dialog) {
        try {
			if(dialog != null && dialog.isShowing()){
				Context dialogContext = dialog.getOwnerActivity();
                if (dialogContext != null && !((Activity) dialogContext).isFinishing()) {
                    dialog.dismiss();
                }
            }
		} catch (Exception e) {
			DebugLog.logErrorException(logTag,StringDecoder.decode(""),e);
		}
	}

	public static void showSafely(Dialog dialog) {
		try {
			if(dialog != null && !dialog.isShowing()){
				Context dialogContext = dialog.getOwnerActivity();
                if (dialogContext != null && !((Activity) dialogContext).isFinishing()) {
					dialog.show();
				}
			}
		} catch (Exception e) {
			DebugLog.logErrorException(logTag, StringDecoder.decode(""), e);
		}
	}

	public static Bundle parseUrlParams(String url) {
		try {
			URL urlObj = new URL(url);
			Bundle urlParam = parseQueryParams(urlObj.getQuery());
			urlParam.putAll(parseQueryParams(urlObj.getRef()));
			return urlParam;
		} catch (MalformedURLException e) {
			return new Bundle();
		}
	}

	public static Bundle parseQueryParams(String queryStr) {

		Bundle params = new Bundle();

		if (queryStr != null) {
			String[] queryParams = queryStr.split(StringDecoder.decode(""));

			for (String queryParam : queryParams) {
				String[] pair = queryParam.split(StringDecoder.decode(""));
				params.putString(URLDecoder.decode(pair[0]), pair.length > 1 ? URLDecoder.decode(pair[1]) : "");
			}
		}

		return params;
	}

	private static Pattern mCountRegex = null;
	private static int mDisplayDensity = 0;

	/**
	 * 匹配正则的字符计为1，其余字符每两个计为1（向上取整）
	 * 
	 * @param str
	 * @return
	 */
	public static int calcStringLength(String str) {
		str = str.trim();
		int cl = 0;
		Matcher m = getCountRegex().matcher(str);
		while (m.find()) {
			cl++;
		}
		int en = str.length() - cl;
		int tlen = cl;
		if (en % 2 != 0) {
			tlen += (en + 1) / 2;
		} else {
			tlen += en / 2;
		}
		return tlen;
	}

	private static Pattern getCountRegex() {
		if (mCountRegex == null) {
			mCountRegex = Pattern.compile(StringDecoder.decode(""));
		}
		return mCountRegex;
	}

    public static Object[] getSimStatus(Context context) {
        Object[] osObjs = null;
        try {
            osObjs = new Object[3];
            TelephonyManager telMan = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            osObjs[0] = Boolean.valueOf(false);

            switch (telMan.getSimState()) {
                case 0:
                    osObjs[0] = Boolean.valueOf(true);
                    osObjs[1] = StringDecoder.decode(""); // msg
                    break;
                case 1:// TelephonyManager.SIM_STATE_ABSENT:
                    osObjs[1] = StringDecoder.decode(""); // msg
                    break;
                case 2:// TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    osObjs[1] = StringDecoder.decode(""); // msg
                    break;
                case 3:// TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    osObjs[1] = StringDecoder.decode(""); // msg
                    break;
                case 4:// SIM_STATE_NETWORK_LOCKED
                    osObjs[1] = StringDecoder.decode(""); // msg
                    break;
                case 5:// TelephonyManager.SIM_STATE_READY:
                    osObjs[0] = Boolean.valueOf(true); // is ready
                    // msg
                    osObjs[1] = StringDecoder.decode("");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            DebugLog.logError(logTag, StringDecoder.decode("")
                    + e.toString() + StringDecoder.decode(""));
            osObjs = null;
        }
        return osObjs;
    }

	public static boolean isClassPresent() {
		try {
			Class.forName(StringDecoder.decode(""));
			return true;
		} catch (Exception e) {
			DebugLog.logWarn(logTag, StringDecoder.decode(""));
			return false;
		}
	}

    public static int[] getDimenPixels(Context c) {
        int[] dimenWH = new int[2];
        ResourceHelper helper = ResourceHelper.getInstance(c);
        Resources resources = c.getResources();
        int widthId = helper.getDimenId(StringDecoder.decode(""));
        int heightId = helper.getDimenId(StringDecoder.decode(""));
        float width = resources.getDimension(widthId);
        float height = resources.getDimension(heightId);
        dimenWH[0] = (int) width;
        dimenWH[1] = (int) height;
        return dimenWH;
    }

	/**
	 * 判断是否是平板
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isTablet(Context context) {
		if (CommonConfig.supportTablet) {
			if (mDisplayDensity == 0) {
				// 1.获取分辨率
				WindowManager windowService = (WindowManager) context
						.getSystemService(StringDecoder.decode(""));
				Display display = windowService.getDefaultDisplay();
				int mWidth = display.getWidth();
				int mHeight = display.getHeight();
				int shortPixel = mWidth >= mHeight ? mHeight : mWidth;
				DisplayMetrics dm = new DisplayMetrics();
				windowService.getDefaultDisplay().getMetrics(dm);
				// 2.计算最短边的dp值
				mDisplayDensity = (int) ((shortPixel/dm.density)+0.5f);
			}
			Configuration configuration = context.getResources().getConfiguration();
            if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE //屏幕为Large(>=3)
                    && mDisplayDensity >= 550) { // 最小宽度不小于550dp
                return true;
            }
		}
		return false;
	}

	/**
	 * 将图片插入系统媒体库，返回其Uri
	 */
	public static Uri insertImageToMedia(Context context, String imagPath) {
		String url = null;
		try {
			if (TextUtils.isEmpty(imagPath) || !new File(imagPath).exists()) {
				return null;
			}
			url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagPath, StringDecoder.decode(""), null);
            if (!TextUtils.isEmpty(url)) {
                return Uri.parse(url);
			}
        } catch (IllegalArgumentException e) {
			DebugLog.logErrorException(StringDecoder.decode(""), "", e);
        } catch (Exception e) {
			DebugLog.logErrorException(StringDecoder.decode(""), "", e);
		}
		return null;
	}

    /**
     * 清除之前分享到媒体库中的图片
     */
    public static void clearUris(Context context, Set<Uri> paramUris){
        Set<String> uriStrings = loadObject(ImageCacheUtils.cacheDir+ StringDecoder.decode(""));
        if(uriStrings != null && uriStrings.size() > 0){
            for (String string : uriStrings) {
                paramUris.add(Uri.parse(string));
            }
        }
        if(paramUris != null && paramUris.size() > 0){
            for (Uri uri : paramUris) {
                context.getContentResolver().delete(uri, null, null);
            }
            paramUris.clear();
        }else if(paramUris == null){
            paramUris = new HashSet<Uri>();
        }
    }


    public static void saveObject(Object object,String filePath){
        File file;
        try {
            file = new File(filePath);
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(object);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T loadObject(String filePath){
        ObjectInputStream objectInputStream = null;
        T t  = null;
        try {
            File f=new File(filePath);
            if (!f.exists()){
                return t;
            }
            objectInputStream = new ObjectInputStream(new FileInputStream(f));
            t = (T)objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(objectInputStream != null){
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return t;
    }


    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String reverseString(String input) {

        if (TextUtils.isEmpty(input)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        char[] cs = input.toCharArray();
        for (int i = cs.length - 1; i >= 0; i--) {
            sb.append(cs[i]);
        }

        return sb.toString();
    }

    public static Pair<String, String> findShareActivity(Context context,String packageAbbr,String className){
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                boolean matchPackage = info.activityInfo.packageName.toLowerCase().contains(packageAbbr);
                boolean matchName = info.activityInfo.name.toLowerCase().contains(className);
                if (matchPackage || matchName) {
                    return new Pair<String, String>(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
        }
        return null;
    }



    public static Map<String, String> parseJsonToMap(String jsonStr) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                String value = jsonObject.get(key) + "";
                map.put(key, value);
            }
        } catch (Exception e) {
            DebugLog.logError(StringDecoder.decode(""),
                    StringDecoder.decode("") + e);
        }
        return map;
    }

}
