/*
 * Draws a vertical strip of 27 fixed strings, each in an equal band of the view's height, and maps
 * touches to a band index. dispatchTouchEvent turns the touch y into an index and stores it in
 * choose to highlight it during down and move. It reports the string and position to a single
 * listener. On up it clears choose and the background flag and reports a clamped result.
 * touchToStr lets outside code report a string through the same listener.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.protect.strings.runtime.codec.StringDecoder;
import com.fentatec.used.support.utils.SystemUtils;

public class SlideBar extends View {

    /**
     * Shared static table; its length sets both the band size in onDraw and the index scale in
     * dispatchTouchEvent.
     */
    public static String[] letters = {
            StringDecoder.decode("cQ=="), StringDecoder.decode("Ew=="), StringDecoder.decode("EA=="),
            StringDecoder.decode("EQ=="), StringDecoder.decode("Fg=="), StringDecoder.decode("Fw=="),
            StringDecoder.decode("FA=="), StringDecoder.decode("FQ=="), StringDecoder.decode("Gg=="),
            StringDecoder.decode("Gw=="), StringDecoder.decode("GA=="), StringDecoder.decode("GQ=="),
            StringDecoder.decode("Hg=="), StringDecoder.decode("Hw=="), StringDecoder.decode("HA=="),
            StringDecoder.decode("HQ=="), StringDecoder.decode("Ag=="), StringDecoder.decode("Aw=="),
            StringDecoder.decode("AA=="), StringDecoder.decode("AQ=="), StringDecoder.decode("Bg=="),
            StringDecoder.decode("Bw=="), StringDecoder.decode("BA=="), StringDecoder.decode("BQ=="),
            StringDecoder.decode("Cg=="), StringDecoder.decode("Cw=="), StringDecoder.decode("CA==")};//右侧触摸监听sideBar

    private Paint paint = new Paint();
    /**
     * Starts true, is set on down and cleared on up.
     */
    private boolean showBg = true;
    private int choose = -1;

    public SlideBar(Context context) {
        super(context);
    }


    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取焦点改变背景颜色.
        int eachH = getWidth(); //获取宽度
        // Integer division leaves any remainder unused below the last band: 550px / 27 gives 20px
        // bands and 10px spare.
        int perChar = getHeight() / letters.length; //获取每一个字母的高度

        if (showBg) {
            canvas.drawColor(Color.parseColor(StringDecoder.decode("cWFqVnFxZmNy"))); //绘制背景
        }

        for (int i = 0; i < letters.length; i++) { //绘制字母列表
            paint.setColor(Color.parseColor(StringDecoder.decode("cWIZVQR1Yg==")));
            paint.setAntiAlias(true);//抗锯齿
            paint.setTextSize(SystemUtils.dpToPx(getContext(),12));
            if (i == choose) { //点击颜色变化
                paint.setColor(Color.parseColor(StringDecoder.decode("cWIZVQR1Yg==")));
                paint.setFakeBoldText(true);
            }
            float x = eachH / 2 - paint.measureText(letters[i]) / 2;//x坐标等于中间-字符串宽度的一半.
            // y is the text baseline, so each string sits at the bottom of its band: 20px for band
            // 0 and 40px for band 1 with 20px bands.
            float y = perChar * i + perChar;
            canvas.drawText(letters[i], x, y, paint);
            // Resetting clears the bold flag so it does not carry into the next string.
            paint.reset();//重置画笔
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();//当前按压的y值
        final int oldChoose = choose; //记录上次按的值
        final float height = getHeight();
        // Scales by the full height: y 300 on a 540px view gives (int)(300/540*27) = 15. A touch
        // below the view gives an index at or beyond the length.
        final int i = (int) (y / height * letters.length);//当前字母所在索引

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBg = true;
                // The highlight changes only with a listener set and only for indices 1 to
                // length-1, so a press in band 0 neither highlights nor reports.
                if (oldChoose != i && listenner != null) {
                    if (i > 0 && i < letters.length) {
                        choose = i;
                        listenner.onTouchLetterChange(showBg, letters[i], i);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                showBg = false;
                choose = -1;
                if (listenner != null) {
                    // On release the index is clamped: at or below 0 it reports position 0, and at
                    // or beyond the length it reports length-1, each with a fixed decoded string
                    // instead of a table lookup.
                    if (i <= 0) {
                        listenner.onTouchLetterChange(showBg, StringDecoder.decode("Ew=="), 0);
                    } else if (i > 0 && i < letters.length) {
                        listenner.onTouchLetterChange(showBg, letters[i], i);
                    } else if (i >= letters.length) {
                        listenner.onTouchLetterChange(showBg, StringDecoder.decode("CA=="), letters.length - 1);
                    }
                }
                invalidate(); //重新绘制
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires only on entering a different band, so sliding within one band reports
                // once.
                if (oldChoose != i && listenner != null) {
                    if (i > 0 && i < letters.length) {
                        choose = i;
                        listenner.onTouchLetterChange(showBg, letters[i], i);
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every action claims the gesture, so move and up events keep arriving
        // here.
        return true;
    }

    //自己从其他容器中获取点击内容
    public void touchToStr(String arg) {

        // Linear search; an unmatched string leaves i at the length, which becomes 0, while the
        // caller's string is still passed on. The drawing and choose are untouched.
        int i = 0;
        for (i = 0; i < letters.length; i++) {
            if (letters[i].equals(arg)) {
                break;
            }
        }
        if (i >= letters.length) {
            i = 0;
        }
        if (listenner != null) {
            listenner.onTouchLetterChange(true, arg, i);
        }
    }

    private OnTouchLetterChangeListenner listenner;

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * 回调
     */
    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean selected, String s, int position);
    }
}
