package com.fentatec.used.ui.common.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.strings.crypto.codec.util.StringDecoder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.support.view.ProgressLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BrowserImgActivity extends Activity implements View.OnLongClickListener, PhotoViewAttacher.OnViewTapListener {

    public final static int animDurationMs = 300;
    public static final String keyPosition = StringDecoder.decode("");
    public static final String keyImageUrls = StringDecoder.decode("");
    public static final String keyIsLocalFile = StringDecoder.decode("");
    public static final String keyFullScreen = StringDecoder.decode("");
    public static final String keySelectedUrls = StringDecoder.decode("");
    public static final String keyMode = StringDecoder.decode("");
    public static final String keyMaxCount = StringDecoder.decode("");
    public static final String keyMinCount = StringDecoder.decode("");
    public static final String modeSelect = StringDecoder.decode("");
    public static final String modeView = StringDecoder.decode("");
    public static final String modeDelete = StringDecoder.decode("");
    private static final String keyLocked = StringDecoder.decode("");
    private static WeakReference<ViewerListener> listenerRef;
    public static ImageView fromView;
    public static ImageView currentView;
    static ImageZoomHelper zoomHelper = new ImageZoomHelper(null);
    static boolean isFullScreen = false;
    static Handler uiHandler = new Handler();
    static boolean isOpening = false;

    @BindView(R.id.anim_img)
    ImageView animImg;
    @BindView(R.id.common_vp)
    ViewPager mViewPager;
    @BindView(R.id.rl_title)
    RelativeLayout mTitleContainer;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomContainer;
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.iv_action)
    ImageView mTopActionIv;
    @BindView(R.id.btn_bottom_action)
    TextView mBottomBtn;
    @BindView(R.id.tv_selected_num)
    TextView mSelectedNumTv;
    @BindView(R.id.bg)
    RelativeLayout gb;
    @BindView(R.id.img_out)
    RelativeLayout imgOut;
    @BindView(R.id.tv_browser_postion)
    TextView tv_position;
    @BindView(R.id.tv_browser_total)
    TextView tv_total;
    int screenWidth;
    int screenHeight;
    protected List<String> imageUrls;
    protected List<String> selectedUrls;
    protected int startPosition;
    protected int maxCount = -1;
    protected int minCount = 0;
    ImageView tappedView;
    Bundle savedInstanceState;
    ImagePagerAdapter pagerAdapter;
    boolean[] loadedFlags;
    private boolean isLocalFile = false;
    private String mode = BrowserImgActivity.modeView;

    public static boolean startViewer(final Context ctx, ArrayList<ImageView> previewViews,
                                      final ArrayList<String> imageUrls, final ArrayList<String> selectedUrls,
                                      int minCount, int maxCount, final int position, final ViewerListener listener, String mode) {

        if (previewViews == null && imageUrls != null && imageUrls.size() > 0) {

            // populate previews with nulls
            previewViews = new ArrayList<>(imageUrls.size());
            for (int i = 0; i < imageUrls.size(); i++)
                previewViews.add(null);
        }

        if (previewViews == null || previewViews.size() == 0 || imageUrls == null || imageUrls.size() == 0
                || previewViews.size() != imageUrls.size() || position < 0 || position >= previewViews.size())
            return false;

        // Ignore requests while a viewer is already open
        if (isOpening)
            return false;
        isOpening = true;

        if (listener != null)
            listenerRef = new WeakReference<BrowserImgActivity.ViewerListener>(listener);

        Intent intent = new Intent(ctx, BrowserImgActivity.class);
        intent.putStringArrayListExtra(keyImageUrls, imageUrls);
        intent.putStringArrayListExtra(keySelectedUrls, selectedUrls);
        intent.putExtra(keyMaxCount, maxCount);
        intent.putExtra(keyPosition, position);
        intent.putExtra(keyMode, mode);
        intent.putExtra(keyMinCount, minCount);

        // remember the preview view the viewer opens from
        fromView = previewViews.get(position);

        // Preview views will be used to see how zoom in / zoom out will look
        ImageZoomHelper.setSharedImages(previewViews);

        ctx.startActivity(intent);

        return true;
    }

    public static boolean startViewerSimple(final Context ctx,
                                            final ArrayList<ImageView> previewViews, final ArrayList<String> imageUrls,
                                            final int position) {
        return startViewer(ctx, previewViews, imageUrls, null, 0, -1, position, null, modeView);
    }

    public static boolean startViewerWithListener(final Context ctx, final ArrayList<ImageView> previewViews,
                                                  final ArrayList<String> imageUrls, final ViewerListener listener,
                                                  final int position) {
        return startViewer(ctx, previewViews, imageUrls, null, 0, -1, position, listener, modeDelete);
    }

    public static boolean startViewerWithSelection(final Context ctx, final ArrayList<ImageView> previewViews,
                                                   final ArrayList<String> imageUrls, final ArrayList<String> selectedUrls, int minCount,
                                                   int maxCount, final ViewerListener listener, final int position) {
        return startViewer(ctx, previewViews, imageUrls, selectedUrls, minCount, maxCount, position, listener, modeSelect);
    }

    public static boolean startViewerForView(final Context ctx, final ImageView previewView, final String imageUrl) {
        ArrayList<ImageView> views = new ArrayList<>();
        views.add(previewView);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(imageUrl);
        return startViewerSimple(ctx, views, urls, 0);
    }

    private static ZoomRects buildTransitionData(int position) {
        if (ImageZoomHelper.getSharedImages() == null)
            return null;

        if (position >= ImageZoomHelper.getSharedImages().size() || position < 0)
            return null;

        ImageView mImageView = ImageZoomHelper.getSharedImages().get(position);
        if (mImageView == null)
            return null;

        Rect startBounds = new Rect();
        int statusHeight = SystemUtils.dpToPx(App.instance, 25.0F);
        if (isFullScreen) {
            statusHeight = 0;
        }
        mImageView.getGlobalVisibleRect(startBounds);

        int[] location = new int[2];
        mImageView.getLocationOnScreen(location);

        return new ZoomRects(new ViewBounds(mImageView.getWidth(), mImageView.getHeight(), location[0], location[1] - statusHeight),
                new ViewBounds(startBounds.width(), startBounds.height(), startBounds.left, startBounds.top - statusHeight));
    }

    private Bitmap getCachedBitmap(int position) {
        ArrayList<ImageView> sharedImages = ImageZoomHelper.getSharedImages();
        if (null == sharedImages) {
            return null;
        }
        if (position >= sharedImages.size() || position < 0)
            return null;

        ImageView imageView = sharedImages.get(position);
        return imageView != null ? (imageView.getTag(R.id.browser_bitmap) != null ? (Bitmap) imageView.getTag(R.id.browser_bitmap) : null) : null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        isFullScreen = getIntent().getBooleanExtra(keyFullScreen, false);
        super.onCreate(savedInstanceState);
        if (isFullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_browser_image);
        findContentView(this).setBackgroundResource(R.color.transparent);
        ButterKnife.bind(this);
        screenWidth = SystemUtils.getScreenWidth();
        screenHeight = SystemUtils.getScreenHeight();
        currentView = null;
        this.savedInstanceState = savedInstanceState;
        minCount = getIntent().getIntExtra(keyMinCount, 0);
        setupViewer();

        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(hideSourceRunnable);
            }
        });
    }

    public ViewGroup findContentView(Activity activity) {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    protected void setupViewer() {
        pagerAdapter = new ImagePagerAdapter();

        setupTransition();

        readIntent();

        setupActionView();
        zoomHelper.zoomIn(buildTransitionData(startPosition), getCachedBitmap(startPosition), startPosition);

        String image_total = getResources().getString(R.string.image_total);
        tv_total.setText(String.format(image_total, imageUrls.size()));
        tv_position.setText(String.valueOf(startPosition + 1));

        setupPager();

    }

    private void setupTransition() {
        if (zoomHelper == null)
            zoomHelper = new ImageZoomHelper(animImg);
        zoomHelper.setImageView(animImg);
        zoomHelper.setExiting(false);
        zoomHelper.setContainer(imgOut);
        zoomHelper.setCallback(new ImageZoomHelper.PreviewCallback() {

            @Override
            public void onReset() {
                setChromeVisible(false);
                animateBackground(true, false);
            }

            @Override
            public void onZoomInEnd() {
                setChromeVisible(true);
            }

            @Override
            public void onZoomOutStart(int position) {
                if (ImageZoomHelper.getSharedImages().size() > position && ImageZoomHelper.getSharedImages().get(position) != null) {
                    currentView = ImageZoomHelper.getSharedImages().get(position);
                    if (fromView != null) {
                        if (fromView.equals(currentView)) {
                            currentView = null;
                        } else {
                            fromView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (currentView != null) {
                        currentView.setVisibility(View.INVISIBLE);
                    }
                }
                setChromeVisible(false);
                animateBackground(false, false);
            }

            @Override
            public void onZoomOutEnd(int position, boolean isReset) {
                if (isReset) {
                    finish();
                } else {
                    if (ValidateUtils.getOrNull(ImageZoomHelper.getSharedImages(), position) == null) {
                        if (fromView != null) {
                            fromView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (fromView != null) {
                        if (fromView.getTag(R.id.browser_bitmap) == null) {
                            fromView.setVisibility(View.VISIBLE);
                        }
                    }
                    tv_position.setVisibility(View.GONE);
                    tv_total.setVisibility(View.GONE);
                    animateBackground(false, true);
                }
            }
        });
    }

    private void setupActionView() {
        if (mode.equals(BrowserImgActivity.modeView)) {
            mTopActionIv.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.GONE);
            mSelectedNumTv.setVisibility(View.GONE);
        } else if (mode.equals(BrowserImgActivity.modeDelete)) {
            mTopActionIv.setImageResource(R.drawable.image_delete);
            mTopActionIv.setVisibility(View.VISIBLE);
            mBottomBtn.setVisibility(View.GONE);
            mSelectedNumTv.setVisibility(View.GONE);
        } else if (mode.equals(BrowserImgActivity.modeSelect)) {
            mTopActionIv.setImageResource(R.drawable.selector_image_select);
            mTopActionIv.setVisibility(View.VISIBLE);
            mTopActionIv.setSelected(isPositionSelected(startPosition));
            mBottomBtn.setText(R.string.ok);
            mBottomBtn.setVisibility(View.VISIBLE);
            updateSelectedCount();
        } else {
            mTopActionIv.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.GONE);
            mSelectedNumTv.setVisibility(View.GONE);
        }
    }

    private void setupPager() {
        mViewPager.setAdapter(pagerAdapter);
        if (imageUrls.size() > 1) {
            mViewPager.setCurrentItem(imageUrls.size() * 10000 + startPosition, false);
        }
        if (null != savedInstanceState) {
            boolean locked = savedInstanceState.getBoolean(keyLocked, false);
            ((HackyViewPager) mViewPager).setLocked(locked);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                if (imageUrls.size() != 1) {
                    if (position == 0) {
                        mViewPager.setCurrentItem(imageUrls.size() * 10000, false);
                    } else if (position == imageUrls.size() * 20000 - 1) {
                        mViewPager.setCurrentItem(imageUrls.size() * 10000, false);
                    }
                }

                tv_position.setText(String.valueOf(position % imageUrls.size() + 1));
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onPageChanged(ImageZoomHelper.getSharedImages(), position % imageUrls.size());
                }

                mTopActionIv.setSelected(isPositionSelected(position % imageUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private boolean isPositionSelected(int position) {
        return ValidateUtils.isListEmpty(selectedUrls) ? false : selectedUrls.contains(imageUrls.get(position));
    }

    @OnClick(R.id.iv_action)
    public void topRightClick(View view) {
        if (mode.equals(BrowserImgActivity.modeDelete)) {
            removePage();
        } else if (mode.equals(BrowserImgActivity.modeSelect)) {
            toggleSelect(view);
        }
    }

    @OnClick(R.id.btn_bottom_action)
    public void bottomClick() {
        if (mode.equals(BrowserImgActivity.modeSelect)) {
            if (selectedUrls.size() < minCount) {
                ToastUtils.show(this, getString(R.string.img_chose_at_least_tips, minCount));
                return;
            } else {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onViewerClosed(null, -1);
                }
                finish();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    private void updateSelectedCount() {
        mSelectedNumTv.setText(String.valueOf(selectedUrls.size()));
        mSelectedNumTv.setVisibility(selectedUrls.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void toggleSelect(View view) {
        int currentIndex = mViewPager.getCurrentItem() % imageUrls.size();
        if (view.isSelected()) {
            view.setSelected(false);
            selectedUrls.remove(imageUrls.get(currentIndex));

            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onItemRemoved(currentIndex);
            }
        } else if (maxCount != -1 && selectedUrls.size() >= maxCount) {
            ToastUtils.show(this, getString(R.string.img_chose_limit_tips, maxCount));
        } else {
            view.setSelected(true);
            selectedUrls.add(imageUrls.get(currentIndex));

            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onItemSelected(currentIndex);
            }
        }

        updateSelectedCount();
    }

    private void removePage() {
        int currentIndex = mViewPager.getCurrentItem() % imageUrls.size();
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onItemRemoved(currentIndex);
        }

        /**
         * 剩余一张图片时不允许再删除
         */
        if (imageUrls.size() > 1) {
            imageUrls.remove(currentIndex);
            pagerAdapter.notifyDataSetChanged();
            if (currentIndex == imageUrls.size() && currentIndex != 0) {
                mViewPager.setCurrentItem(currentIndex + imageUrls.size() * 10000 - 1);
            } else {
                mViewPager.setCurrentItem(currentIndex + imageUrls.size() * 10000);
            }

            int cur = mViewPager.getCurrentItem() % imageUrls.size();
            String image_total = getResources().getString(R.string.image_total);
            tv_total.setText(String.format(image_total, imageUrls.size()));
            tv_position.setText(String.valueOf(cur + 1));
        } else {
            finish();
        }
    }

    final Runnable hideSourceRunnable = new Runnable() {

        @Override
        public void run() {
            if (fromView != null)
                fromView.setVisibility(View.INVISIBLE);
        }
    };

    Runnable exitRunnable = new Runnable() {

        @Override
        public void run() {
            if (tappedView != null) {
                int pos = mViewPager.getCurrentItem() % imageUrls.size();
                zoomHelper.zoomOut(buildTransitionData(pos), tappedView, getCachedBitmap(pos), pos);
            } else {
                finish();
            }
        }
    };

    private void readIntent() {
        /**
         * 预览图片的模式,单纯预览，带删除预览,带选择预览
         */
        mode = getIntent().getStringExtra(keyMode);
        imageUrls = getIntent().getStringArrayListExtra(keyImageUrls);
        selectedUrls = getIntent().getStringArrayListExtra(keySelectedUrls);
        loadedFlags = new boolean[imageUrls == null ? 0 : imageUrls.size()];
        isLocalFile = getIntent().getBooleanExtra(keyIsLocalFile, false);

        startPosition = getIntent().getIntExtra(keyPosition, 0);
        maxCount = getIntent().getIntExtra(keyMaxCount, -1);

        if (mode.equals(BrowserImgActivity.modeSelect)) {
            if (null == selectedUrls) {
                selectedUrls = new ArrayList<String>();
            }
        }
    }

    View.OnClickListener tapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BrowserImgActivity.this.onViewTap((View) v.getTag(), 0, 0);
        }
    };

    private void setChromeVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        mViewPager.setVisibility(visibility);
        tv_position.setVisibility(visibility);
        tv_total.setVisibility(visibility);
    }

    private void animateBackground(boolean enter, boolean exit) {
        ObjectAnimator anim = ObjectAnimator.ofObject(gb, StringDecoder.decode(""), new ArgbEvaluator(),
                enter ? 0x00000000 : 0xff000000, enter ? 0xff000000 : 0x00000000);
        anim.setDuration(300);
        if (!enter && exit) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    finish();
                }
            });
        }
        if (Build.VERSION.SDK_INT > 16 && !enter) {
            if (mViewPager.getVisibility() == View.VISIBLE)
                mViewPager.animate().withLayer();
        }

        if (!enter) {
            if (mViewPager.getVisibility() == View.VISIBLE)
                mViewPager.animate().alpha(0).setDuration(300).start();
        }
        anim.start();
    }

    @Override
    public void onViewTap(View view, final float x, final float y) {
        tappedView = (ImageView) view;

        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onPageExit(ImageZoomHelper.getSharedImages(), mViewPager.getCurrentItem() % imageUrls.size(),
                    tappedView);
        }
        uiHandler.postDelayed(exitRunnable, 32);
    }

    @Override
    public void onBackPressed() {
        tappedView = (PhotoView) mViewPager.findViewWithTag(StringDecoder.decode("") + mViewPager.getCurrentItem()).findViewById(R.id.iv_browser_image);

        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onPageExit(ImageZoomHelper.getSharedImages(), mViewPager.getCurrentItem() % imageUrls.size(),
                    tappedView);
        }
        uiHandler.postDelayed(exitRunnable, 32);
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

    private boolean isPagerLocked() {
        return mViewPager != null && mViewPager instanceof HackyViewPager;
    }

    private void loadImage(final PhotoView photoView, final String imageUrl, final Bitmap cached, final ProgressLayout layout, final int position, final View tmpView) {
        tmpView.setVisibility(View.VISIBLE);
        DrawableRequestBuilder requestBuilder;
        if (isLocalFile) {
            Logger.d(StringDecoder.decode("") + imageUrl, new Object[0]);
            requestBuilder = Glide.with(this)
                    .load(new File(imageUrl))
                    .priority(Priority.NORMAL);
        } else {
            requestBuilder = Glide.with(this)
                    .load(imageUrl)
                    .priority(Priority.NORMAL);
        }
        if (cached != null) {
            if (!cached.isRecycled()) {
                requestBuilder.placeholder(new BitmapDrawable(getResources(), cached));
            } else {
                requestBuilder.placeholder((Drawable) null);
            }
        } else {
            requestBuilder.placeholder((Drawable) null);
        }
        layout.showProgress();
        if (isLocalFile) {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE).override(screenWidth, screenHeight)
                    .listener(new RequestListener<File, GlideDrawable>() {

                        @Override
                        public boolean onException(Exception arg0, File arg1, Target<GlideDrawable> arg2,
                                                   boolean arg3) {
                            tmpView.setVisibility(View.INVISIBLE);
                            photoView.setImageDrawable(null);
                            photoView.setVisibility(View.INVISIBLE);
                            layout.showErrorText(StringDecoder.decode(""), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    loadImage(photoView, imageUrl, cached, layout, position, tmpView);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable arg0, File arg1,
                                                       Target<GlideDrawable> arg2, boolean arg3,
                                                       boolean arg4) {
                            tmpView.setVisibility(View.INVISIBLE);
                            Bitmap resourceBitmap = arg0.getCurrent() instanceof GlideBitmapDrawable
                                    ? ((GlideBitmapDrawable) arg0.getCurrent()).getBitmap() : ((GifDrawable) arg0).getFirstFrame();
                            layout.showContent();
                            photoView.setVisibility(View.VISIBLE);
                            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
                            attacher.setOnViewTapListener(BrowserImgActivity.this);
                            photoView.setImageDrawable(new BitmapDrawable(getResources(), resourceBitmap));
                            photoView.setImageBitmap(resourceBitmap);
                            photoView.setZoomable(true);
                            photoView.setEnabled(true);
                            photoView.setTag(R.id.browser_bitmap, resourceBitmap);
                            if (position == startPosition)
                                zoomHelper.setCallbackAndUpdate(resourceBitmap);
                            loadedFlags[position] = true;
                            return true;
                        }
                    }).into(photoView);
        } else {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE).override(screenWidth, screenHeight)
                    .listener(new RequestListener<String, GlideDrawable>() {

                        @Override
                        public boolean onException(Exception arg0, String arg1, Target<GlideDrawable> arg2, boolean arg3) {
                            tmpView.setVisibility(View.INVISIBLE);
                            photoView.setImageDrawable(null);
                            photoView.setVisibility(View.INVISIBLE);
                            layout.showErrorText(StringDecoder.decode(""), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    loadImage(photoView, imageUrl, cached, layout, position, tmpView);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable arg0, String arg1, Target<GlideDrawable> arg2,
                                                       boolean arg3, boolean arg4) {
                            tmpView.setVisibility(View.INVISIBLE);
                            Bitmap resourceBitmap = arg0.getCurrent() instanceof GlideBitmapDrawable
                                    ? ((GlideBitmapDrawable) arg0.getCurrent()).getBitmap() : ((GifDrawable) arg0).getFirstFrame();
                            layout.showContent();
                            photoView.setVisibility(View.VISIBLE);
                            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
                            attacher.setOnViewTapListener(BrowserImgActivity.this);
                            photoView.setImageDrawable(new BitmapDrawable(getResources(), resourceBitmap));
                            photoView.setZoomable(true);
                            photoView.setEnabled(true);
                            if (position == startPosition)
                                zoomHelper.setCallbackAndUpdate(resourceBitmap);
                            loadedFlags[position] = true;
                            return true;
                        }
                    }).into(photoView);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        View[] views = new View[3];
        private LayoutInflater inflater = LayoutInflater.from(BrowserImgActivity.this);

        ImagePagerAdapter() {
        }

        private View obtainRecycledView() {
            int index = -1;
            for (int i = 0; i < views.length; i++) {
                if (views[i] == null) {
                    views[i] = inflater.inflate(R.layout.item_browser_image, null);
                    index = i;
                    break;
                }
                if ((Boolean) views[i].getTag(R.id.id)) {
                    index = i;
                    break;
                }
            }
            View itemView;
            if (index != -1) {
                itemView = views[index];
                itemView.setTag(R.id.id, false);
            } else {
                itemView = inflater.inflate(R.layout.item_browser_image, null);
            }
            return itemView;
        }

        // a large page count lets the pager wrap around in both directions
        @Override
        public int getCount() {
            return imageUrls.size() == 1 ? 1 : imageUrls.size() * 20000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            ((View) object).setTag(R.id.id, true);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View imageLayout = obtainRecycledView();
            assert imageLayout != null;
            final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.iv_browser_image);
            final ProgressLayout layout = (ProgressLayout) imageLayout.findViewById(R.id.browser_layout);
            View tmpContainer = (View) imageLayout.findViewById(R.id.tmp_img);

            layout.setTag(StringDecoder.decode("") + position);
            imageView.setZoomable(false);
            imageView.setEnabled(false);
            PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            attacher.setOnViewTapListener(BrowserImgActivity.this);
            attacher.setOnLongClickListener(BrowserImgActivity.this);
            container.addView(imageLayout, 0);

            tmpContainer.setTag(imageView);
            tmpContainer.setOnLongClickListener(BrowserImgActivity.this);
            tmpContainer.setOnClickListener(tapClickListener);

            loadImage(imageView, imageUrls.get(position % imageUrls.size()), getCachedBitmap(position % imageUrls.size()),
                    layout, position % imageUrls.size(), tmpContainer);
            return imageLayout;
        }


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isPagerLocked()) {
            outState.putBoolean(keyLocked, ((HackyViewPager) mViewPager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (null != zoomHelper) {
            zoomHelper.setImageView((ImageView) null);
            zoomHelper.setContainer((RelativeLayout) null);
            zoomHelper.setCallback((ImageZoomHelper.PreviewCallback) null);
        }
        if (null != fromView) {
            fromView.setVisibility(View.VISIBLE);
        }
        if (currentView != null) {
            currentView.setVisibility(View.VISIBLE);
        }
        tappedView = null;
        fromView = null;
        currentView = null;
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onViewerClosed(ImageZoomHelper.getSharedImages(), mViewPager.getCurrentItem() % imageUrls.size());
        }
        listenerRef = null;
        ImageZoomHelper.setSharedImages((ArrayList<ImageView>) null);
        isOpening = false;
        super.finish();
        overridePendingTransition(0, 0);

    }

    public interface ViewerListener {
        void onViewerClosed(ArrayList<ImageView> previewViews, int selectedIndex);

        void onPageChanged(ArrayList<ImageView> previewViews, int selectedIndex);

        void onPageExit(ArrayList<ImageView> previewViews, int selectedIndex, ImageView imageView);

        void onItemRemoved(int position);

        void onItemSelected(int position);
    }
}
