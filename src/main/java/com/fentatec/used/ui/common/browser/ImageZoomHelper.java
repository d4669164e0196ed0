package com.fentatec.used.ui.common.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentatec.used.App;
import com.fentatec.used.support.utils.SystemUtils;

import java.util.ArrayList;

public class ImageZoomHelper
{
	static final int ANIM_DURATION = 400;

	private int screenWidth;
	private RelativeLayout container;
	private int containerWidth;
	private int containerHeight;
	private int imageWidth;
	private int imageHeight;

	private int screenHeight;
	private ImageView imageView;
	ValueAnimator animator;
	boolean initial = true;
	boolean exiting = false;

	PreviewCallback callback = null;

	private static ArrayList<ImageView> sharedImages = new ArrayList<>(0);

	public ImageZoomHelper(ImageView imageInitial)
	{
		this.imageView = imageInitial;
		initial = true;
		screenWidth = SystemUtils.getScreenWidth();
		updateScreenHeight(false);

		callback = null;
	}

	public static void setSharedImages(ArrayList<ImageView> images)
	{
		if (null == images)
		{
			images = new ArrayList<>(0);
		}
		sharedImages = images;
	}

	public ImageView getImageView()
	{
		return imageView;
	}

	public void setImageView(ImageView imageView)
	{
		this.imageView = imageView;
	}

	public void setExiting(boolean exiting)
	{
		this.exiting = exiting;
	}

	public static ArrayList<ImageView> getSharedImages()
	{
		return sharedImages;
	}

	public RelativeLayout getContainer()
	{
		return container;
	}

	public void setContainer(RelativeLayout container)
	{
		this.container = container;
	}

	public void updateScreenHeight(boolean isLandscape)
	{
		if (isLandscape)
		{
			if (Build.VERSION.SDK_INT >= 19)
			{
				screenHeight = SystemUtils.getScreenHeight();
			} else
			{
				screenHeight = SystemUtils.getScreenHeight() - SystemUtils.dpToPx(App.instance, 25.0F);
			}
		} else
		{
			screenHeight = SystemUtils.getScreenHeight() - SystemUtils.dpToPx(App.instance, 25.0F);
		}
	}

	public void zoomIn(final ZoomRects zoomRects, final Bitmap bitmap, final int position)
	{
		if (null != callback)
		{
			callback.onReset();
		}
		if (null == bitmap || null == zoomRects)
		{
			if (callback != null)
			{
				callback.onZoomInEnd();
				initial = false;
			}
			return;
		}

		initial = true;

		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();

		containerParams.leftMargin = zoomRects.containerBounds.left;
		containerParams.topMargin = zoomRects.containerBounds.top;
		containerParams.width = zoomRects.containerBounds.width;
		containerParams.height = zoomRects.containerBounds.height;

		containerWidth = zoomRects.containerBounds.width;
		containerHeight = zoomRects.containerBounds.height;

		imageParams.leftMargin = zoomRects.imageBounds.left - containerParams.leftMargin;
		imageParams.topMargin = zoomRects.imageBounds.top - containerParams.topMargin;
		imageParams.width = zoomRects.imageBounds.width;
		imageParams.height = zoomRects.imageBounds.height;

		imageWidth = zoomRects.imageBounds.width;
		imageHeight = zoomRects.imageBounds.height;

		container.setLayoutParams(containerParams);
		imageView.setLayoutParams(imageParams);

		imageView.setImageBitmap(bitmap);
		imageView.setVisibility(View.VISIBLE);

		int scaleHeight;
		int scaleWidth;
		float scale = (float) bitmap.getWidth() / (float) bitmap.getHeight();
		if (bitmap.getWidth() > bitmap.getHeight())
		{
			scaleWidth = screenWidth;
			scaleHeight = (int) ((float) screenWidth / scale);
		} else
		{
			if ((float) screenHeight / (float) screenWidth >= (float) bitmap.getHeight() / (float) bitmap.getWidth())
			{
				scaleWidth = screenWidth;
				scaleHeight = (int) ((float) screenWidth / scale);
			} else
			{
				scaleHeight = screenHeight;
				scaleWidth = (int) (scale * screenHeight);
			}
		}

		final int widthTarget = scaleWidth;
		final int heightTarget = scaleHeight;
		final int leftTarget = (screenWidth - scaleWidth) / 2;
		final int topTarget = (screenHeight - scaleHeight) / 2;

		animator = ValueAnimator.ofFloat(0, 1).setDuration(ANIM_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				float value = (float) animation.getAnimatedValue();

				RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
				containerParams.width = (int) (containerWidth + (widthTarget - containerWidth) * value);
				containerParams.height = (int) (containerHeight + (heightTarget - containerHeight) * value);

				containerParams.leftMargin = (int) (zoomRects.containerBounds.left + (leftTarget - zoomRects.containerBounds.left) * value);
				containerParams.topMargin = (int) (zoomRects.containerBounds.top + (topTarget - zoomRects.containerBounds.top) * value);

				containerParams.rightMargin = screenWidth - containerParams.leftMargin - containerParams.width;
				containerParams.bottomMargin = screenHeight - containerParams.topMargin - containerParams.height;

				container.setLayoutParams(containerParams);

				RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
				imageParams.width = (int) (imageWidth + (widthTarget - imageWidth) * value);
				imageParams.height = (int) (imageHeight + (heightTarget - imageHeight) * value);

				imageParams.leftMargin = (int) (zoomRects.imageBounds.left + (leftTarget - zoomRects.imageBounds.left) * value);
				imageParams.topMargin = (int) (zoomRects.imageBounds.top + (topTarget - zoomRects.imageBounds.top) * value);

				imageParams.rightMargin = screenWidth - imageParams.leftMargin - imageParams.width - containerParams.rightMargin;
				imageParams.bottomMargin = screenHeight - imageParams.topMargin - imageParams.height - containerParams.bottomMargin;

				imageParams.leftMargin -= containerParams.leftMargin;
				imageParams.topMargin -= containerParams.topMargin;

				imageView.setLayoutParams(imageParams);
			}
		});
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				initial = false;
				if (imageView != null)
				{
					imageView.setVisibility(View.INVISIBLE);
				}

				if (callback != null)
				{
					callback.onZoomInEnd();
				}
			}
		});
		imageView.post(new Runnable()
		{
			@Override
			public void run()
			{
				animator.start();
			}
		});
	}

	public void zoomOut(final ZoomRects zoomRects, ImageView imageView, Bitmap bitmap, final int position)
	{
		if (exiting) return;

		exiting = true;

		if (imageView.getDrawable() == null && !initial)
		{
			if (null != callback)
			{
				callback.onZoomOutEnd(position, false);
			}
			return;
		}

		if (null == bitmap)
		{
			if (null != callback)
			{
				callback.onZoomOutEnd(position, false);
			}
			return;
		}

		if (null == zoomRects)
		{
			if (null != callback)
			{
				callback.onZoomOutEnd(position, false);
			}
			return;
		}

		if (isOffScreen(zoomRects))
		{
			if (null != callback)
			{
				callback.onZoomOutEnd(position, false);
			}
			return;
		}

		// Get current state

		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) this.imageView.getLayoutParams();
		RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) this.container.getLayoutParams();

		float left = 0, top = 0, bottom = 0, right = 0;

		if (!initial)
		{
			Matrix m = imageView.getImageMatrix();
			float values[] = new float[9];
			m.getValues(values);

			Rect drawableBounds = imageView.getDrawable().getBounds();
			float drawableWidth = drawableBounds.width();
			float drawableHeight = drawableBounds.height();

			float globalScaleX = values[Matrix.MSCALE_X];
			float dx = values[Matrix.MTRANS_X];
			float dy = values[Matrix.MTRANS_Y];

			left = dx;
			top = dy;
			right = left + drawableWidth * globalScaleX;
			bottom = top + drawableHeight * globalScaleX;
		}

		final float initialContainerLeftMargin, initialContainerTopMargin, initialImageLeftMargin, initialImageTopMargin;

		if (!initial)
		{
			containerParams.width = (int) (right - left);
			containerParams.height = (int) (bottom - top);

			containerParams.leftMargin = (int) left;
			containerParams.topMargin = (int) top;

			containerParams.rightMargin = (int) (screenWidth - right);
			containerParams.bottomMargin = (int) (screenHeight - bottom);

			initialContainerLeftMargin = left;
			initialContainerTopMargin = top;

			this.container.setLayoutParams(containerParams);

			imageParams.width = (int) (right - left);
			imageParams.height = (int) (bottom - top);

			imageParams.leftMargin = ((int) left) - containerParams.leftMargin;
			imageParams.topMargin = ((int) top) - containerParams.topMargin;

			imageParams.rightMargin = (int) (screenWidth - right) - containerParams.rightMargin;
			imageParams.bottomMargin = (int) (screenHeight - bottom) - containerParams.bottomMargin;

			initialImageLeftMargin = ((int) left);
			initialImageTopMargin = ((int) top);

			this.imageView.setLayoutParams(imageParams);

			this.imageView.setImageBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
		} else
		{
			if (null != animator)
			{
				animator.removeAllListeners();
				animator.cancel();
				animator = null;
			}

			initialContainerLeftMargin = containerParams.leftMargin + left;
			initialContainerTopMargin = containerParams.topMargin + top;

			initialImageLeftMargin = containerParams.leftMargin + imageParams.leftMargin;
			initialImageTopMargin = containerParams.topMargin + imageParams.topMargin;
		}

		this.imageView.setVisibility(View.VISIBLE);

		containerWidth = zoomRects.containerBounds.width;
		containerHeight = zoomRects.containerBounds.height;

		imageWidth = zoomRects.imageBounds.width;
		imageHeight = zoomRects.imageBounds.height;

		final int deltaContainerWidth, deltaContainerHeight;
		final float deltaImageLeftMargin, deltaImageTopMargin;
		final float startImageLeftMargin, startImageTopMargin;
		final int startImageWidth, startImageHeight;

		final float deltaContainerLeftMargin = zoomRects.containerBounds.left - initialContainerLeftMargin;
		final float deltaContainerTopMargin = zoomRects.containerBounds.top - initialContainerTopMargin;

		deltaContainerWidth = containerParams.width;
		deltaContainerHeight = containerParams.height;

		deltaImageLeftMargin = zoomRects.imageBounds.left - (initial ? initialImageLeftMargin : initialContainerLeftMargin);
		deltaImageTopMargin = zoomRects.imageBounds.top - (initial ? initialImageTopMargin : initialContainerTopMargin);

		startImageLeftMargin = initial ? initialImageLeftMargin : initialContainerLeftMargin;
		startImageTopMargin = initial ? initialImageTopMargin : initialContainerTopMargin;

		startImageWidth = imageParams.width;
		startImageHeight = imageParams.height;

		if (null != callback)
		{
			callback.onZoomOutStart(position);
		}

		imageView.setImageResource(android.R.color.transparent);

		ValueAnimator zoomAnimator = ValueAnimator.ofFloat(0, 1).setDuration(ANIM_DURATION);
		zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				float value = (float) animation.getAnimatedValue();

				RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
				containerParams.width = (int) (containerWidth + (deltaContainerWidth - containerWidth) * (1 - value));
				containerParams.height = (int) (containerHeight + (deltaContainerHeight - containerHeight) * (1 - value));
				containerParams.leftMargin = (int) (initialContainerLeftMargin + deltaContainerLeftMargin * value);
				containerParams.topMargin = (int) (initialContainerTopMargin + deltaContainerTopMargin * value);
				containerParams.rightMargin = screenWidth - containerParams.leftMargin - containerParams.width;
				containerParams.bottomMargin = screenHeight - containerParams.topMargin - containerParams.height;

				container.setLayoutParams(containerParams);

				RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) ImageZoomHelper.this.imageView.getLayoutParams();

				imageParams.width = (int) (imageWidth + (startImageWidth - imageWidth) * (1 - value));
				imageParams.height = (int) (imageHeight + (startImageHeight - imageHeight) * (1 - value));
				imageParams.leftMargin = (int) (startImageLeftMargin + deltaImageLeftMargin * value);
				imageParams.topMargin = (int) (startImageTopMargin + deltaImageTopMargin * value);
				imageParams.rightMargin = screenWidth - imageParams.leftMargin - imageParams.width - containerParams.rightMargin;
				imageParams.bottomMargin = screenHeight - imageParams.topMargin - imageParams.height - containerParams.bottomMargin;

				imageParams.leftMargin -= containerParams.leftMargin;
				imageParams.topMargin -= containerParams.topMargin;

				ImageZoomHelper.this.imageView.setLayoutParams(imageParams);
			}
		});
		zoomAnimator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				if (null != callback)
				{
					callback.onZoomOutEnd(position, true);
				}
			}
		});
		zoomAnimator.start();
	}

	public void setCallbackAndUpdate(Bitmap bitmap)
	{
		if (initial && imageView != null)
		{
			imageView.setImageBitmap(bitmap);
		}
	}

	public boolean isOffScreen(ZoomRects zoomRects)
	{
		return !(zoomRects.containerBounds.left < screenWidth
				&& (zoomRects.containerBounds.left + zoomRects.containerBounds.width) > 0
				&& zoomRects.containerBounds.top < screenHeight
				&& (zoomRects.containerBounds.top + zoomRects.containerBounds.height) > 0);
	}

	public void setCallback(PreviewCallback callback)
	{
		this.callback = callback;
	}

	public interface PreviewCallback
	{
		void onReset();

		void onZoomOutStart(int position);

		void onZoomOutEnd(int position, boolean fromZoom);

		void onZoomInEnd();
	}

}
