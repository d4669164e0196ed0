package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.umeng.fb.util.FileUtils;

public class BitmapCache{
    private static BitmapCache instance;
    private LruCache<String, Bitmap> memoryCache;
    private Handler handler;
    private static final String TAG=BitmapCache.class.getName();

    private BitmapCache(){
        initCache();
    }

    public static BitmapCache getInstance(){
        if(instance==null)
            synchronized(BitmapCache.class){
                if(instance==null)
                    instance=new BitmapCache();
            }
        return instance;
    }

	/**
	 * 把整个程序可用最大内存的1/8作为缓存大小
	 */
    private void initCache(){
        int maxMem = (int) Runtime.getRuntime().maxMemory();
        memoryCache=new LruCache<String, Bitmap>(maxMem/8){
            @Override
            protected int sizeOf(String key, Bitmap value){
                return sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(String key, Bitmap value){
                return value.getRowBytes()*value.getHeight();
            }
        };

		/**
		 * 在主线程中设置图片
		 */
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg){
                BitmapMessage bitmapMessage=(BitmapMessage)msg.obj;
                Bitmap bitmap=bitmapMessage.bitmap;
                ImageView view=bitmapMessage.view;
                String key=bitmapMessage.key;
                ViewGroup.LayoutParams params=bitmapMessage.view.getLayoutParams();
                params.height=bitmap.getHeight();
                params.width=bitmap.getWidth();
                view.setLayoutParams(params);
                if(view.getTag().toString().equals(key))
                    view.setImageBitmap(bitmap);
            }
        };
    }

    /**
     * 展示图片
     * @param key
     * @param view
     */
    public void display(final String key, final ImageView view,int requemstsize){
        if(key==null||!FileUtils.fileExists(key)||view==null)
            return;
        view.setTag(key);
        Bitmap bitmap=getCachedBitmap(key);
        if(bitmap!=null){
            postBitmap(key, view, bitmap);
        }else{
            loadAsync(key, view, requemstsize);
        }
    }

    /**
     * 异步载入图片放至缓存
     * @param key
     * @param view
     */
    private void loadAsync(final String key,final ImageView view,final int requestsize){
        new Thread(new Runnable(){
            @Override
            public void run(){
                Bitmap bitmap=decodeSampled(key,requestsize);
                if(bitmap!=null){
                    cacheBitmap(key,bitmap);
                    postBitmap(key,view,bitmap);
                }
                
            }
        }).start();
    }

	/**
	 * get sampled bitmap
	 * @param key
	 * @param res
	 * @return
	 */
    private Bitmap decodeSampled(final String key,final int res){
    	Bitmap bitmap=BitmapLoader.loadSampledBitmap(key, res);
    	return bitmap;
    }

	/**
	 * 把结果返给 handler 去执行在 class 内定义的 handlemessage
	 * @param key
	 * @param view
	 * @param bitmap
	 */
    private void postBitmap(final String key,final ImageView view,final Bitmap bitmap){
    	Message msg=Message.obtain();
        BitmapMessage bitmapMessage=new BitmapMessage();
        bitmapMessage.bitmap=bitmap;
        bitmapMessage.key=key;
        bitmapMessage.view=view;
        msg.obj=bitmapMessage;
        handler.sendMessage(msg);
    }

    private void cacheBitmap(String key, Bitmap bitmap){
        if(getCachedBitmap(key)==null&&bitmap!=null)
            memoryCache.put(key, bitmap);
    }

    private Bitmap getCachedBitmap(String key){
        Bitmap bitmap=memoryCache.get(key);
        return bitmap;
    }

    private class BitmapMessage{
        Bitmap bitmap;
        ImageView view;
        String key;
    }
}
