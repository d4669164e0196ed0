package com.fentatec.used.ui.my;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.fentatec.used.R;

public class UnoauthTipPopup extends RelativePopupWindow {

  public UnoauthTipPopup(Context context) {
    setContentView(LayoutInflater.from(context).inflate(R.layout.popup_mine_unoauth_tip, null));
    // Set content width and height
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Closes the popup window when touch outside of it - when looses focus
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    if(Build.VERSION.SDK_INT >= 21){
      setAnimationStyle(0);
    }
  }


  @Override
  public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y) {
    super.showOnAnchor(anchor, vertPos, horizPos, x, y);
    if(Build.VERSION.SDK_INT >= 21){
      startCircularReveal(anchor);
    }
  }

  @TargetApi(21)
  private void startCircularReveal(final @NonNull View anchor){
    final View contentView = getContentView();

    contentView.post(new Runnable() {
      @Override
      public void run() {
        int [] contentViewPos = new int [2];
        int [] anchorPos = new int [2];
        contentView.getLocationOnScreen(contentViewPos);
        anchor.getLocationOnScreen(anchorPos);
        int centerX = anchorPos[0] - contentViewPos[0] + anchor.getWidth()/ 2;
        int centerY = anchorPos[1] - contentViewPos[1] + anchor.getHeight()/ 2;

        contentView.measure(0,0);

        float radius = (float)Math.hypot(Math.max(centerX, contentView.getMeasuredWidth() - centerX),
                Math.max(centerY, contentView.getMeasuredHeight()- centerY));
        Animator animator = ViewAnimationUtils.createCircularReveal(contentView,
                centerX,
                centerY,
                0, radius);

        animator.setDuration(500);
        animator.start();
      }
    });

  }

}
