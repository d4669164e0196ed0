package com.umeng.fb.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.encoded.strings.codec.util.StringDecoder;
import com.umeng.fb.fragment.FeedbackFragment;
import com.umeng.fb.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader{
	private static final String TAG=BitmapLoader.class.getName();

	/**
	 * 返回压缩过的bitmap
	 * @param key
	 * @param requestSize
	 * @return
	 */
	public static Bitmap loadSampledBitmap(String key,int requestSize){
		BitmapFactory.Options options=new BitmapFactory.Options();
		options.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(key,options);
		int sampleSize=calculateSampleSize(options,requestSize);
		options.inSampleSize=sampleSize;
		options.inJustDecodeBounds=false;
		Bitmap bitmap=BitmapFactory.decodeFile(key,options);
		return bitmap;
	}

	/**
	 * 计算bitmap的压缩比率
	 * @param options
	 * @param requestSize
	 * @return
	 */
	public static int calculateSampleSize(BitmapFactory.Options options,int requestSize){
		int actualHeight=options.outHeight;
		int actualWeight=options.outWidth;
		int actualSize=actualHeight>actualWeight?actualHeight:actualWeight;
		float scaledSize=requestSize*0.36f;//压缩大小为view大小的0.36*0.36
		int sampleSize=(int)(actualSize/scaledSize);
		return sampleSize;
	}
	
	private static void recycleBitmap(Bitmap bitmap){
        if(bitmap!=null&&!bitmap.isRecycled())
            bitmap.recycle();
    }

	/**
	 * 压缩并保存
	 * @param context
	 * @param uri
	 * @param output
	 */
	public static void saveImageInBackground(final Context context,final Uri uri,final String output) {
			new AsyncTask<Void, Void, Boolean>() {
				@Override
				protected Boolean doInBackground(Void... params) {
					return runCompression(params);
				}

				protected Boolean runCompression(Void... params) {
					return compressAndSave(context, uri, output);
				}

				protected void onPostExecute(Boolean result) {
					onSaved(result);
				}

				protected void onSaved(Boolean result) {
					if (result) {
						Message msg = new Message();
						msg.what = 4;
						msg.obj = output;
						FeedbackFragment.getHandler().sendMessage(msg);
					}
				}
			}.execute();

	}

	/**
	 * compress and save file
	 * @param context
	 * @param uri
	 * @param out
	 * @return
	 */
	private static boolean compressAndSave(Context context,Uri uri,String out){
		boolean result=true;
		String path=FileUtils.getSubPath(context, out);
		File outFile=new File(path);
		FileOutputStream saveToFile=null;
		Bitmap subedBitmap=null;
		try{
			subedBitmap=scaleDown(decodeUri(context, uri));
			saveToFile=new FileOutputStream(outFile);
			if(subedBitmap!=null)
				subedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveToFile);
		}catch(Exception e){
			outFile.delete();
			result=false;
			e.printStackTrace();
		}finally{
			recycleBitmap(subedBitmap);
			try{
				if(saveToFile!=null)
					saveToFile.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 超过15MB的bitmap缩小为一半
	 */
	public static Bitmap scaleDown(Bitmap bitmap){
	    if(bitmap==null)
            return null;
        int bytes=bitmap.getHeight()*bitmap.getRowBytes();
        int thousandBytes=bytes/1024;
        int millionBytes=thousandBytes/1024;
        int minbytes=15;
        if(millionBytes>minbytes){
            Matrix matrix=new Matrix();
            matrix.postScale(0.5f, 0.5f);
            int orPixelHeight=bitmap.getHeight();
            Bitmap sizedBitmap=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),orPixelHeight,matrix,true);
            recycleBitmap(bitmap);
            bitmap=sizedBitmap;
        }
        return bitmap;
    }
    
	private synchronized static Bitmap decodeUri(Context context,Uri uri) throws IOException{
        Bitmap bitmap=null;
        ContentResolver resolver=context.getContentResolver();
        InputStream input=resolver.openInputStream(uri);
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        
        int width=options.outWidth;
        int hight=options.outHeight;
        if(width==-1||hight==-1)
            return bitmap;
        int weightSize=width>hight?width:hight;
        int displaySize=getScreenMaxSize(context);
        int sampleSize=1;
        if(weightSize>displaySize)
            sampleSize=weightSize/displaySize;
        options.inJustDecodeBounds=false;
        options.inSampleSize=sampleSize;
        input=resolver.openInputStream(uri);
        bitmap=BitmapFactory.decodeStream(input,null,options);
        input.close();
        return bitmap;
	}
	/**
	 * 获得屏幕最大边长
	 * @param context
	 * @return
	 */
	private static int getScreenMaxSize(Context context){
		DisplayMetrics dm=new DisplayMetrics();
		int maxSize=0;
		WindowManager wm=(WindowManager)context.getSystemService(StringDecoder.decode(""));
		Display display=wm.getDefaultDisplay();
		display.getMetrics(dm);
		maxSize=dm.heightPixels>dm.widthPixels?dm.heightPixels:dm.widthPixels;
		return maxSize;
	}

    public static boolean isDecodable(Context context,Uri uri){
        Bitmap pic=null;
        boolean flag=false;
        ContentResolver resolver=context.getContentResolver();
        try{
            InputStream input=resolver.openInputStream(uri);
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds=false;
            options.inSampleSize=4;
            pic=BitmapFactory.decodeStream(input, null, options);
            input.close();
            if(options.outWidth==-1)
                return flag;
            if(options.outHeight==-1)
                return flag;
        }catch(Exception e){
            return flag;
        }finally{
            recycleBitmap(pic);
        }
        return true;
    }
}
