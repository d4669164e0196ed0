/*
 * Builds a title bar in code as a FrameLayout with three children: a left row holding back and
 * close text buttons, a centred single-line title, and a right row to which text or icon actions
 * are appended. A click on an action hands its int code to the single ActionListener.
 * setNavigationListeners replaces the click listeners that newAction gave back and close. setTheme
 * recolours the background, title, back and close only; text actions take the title colour when
 * they are added, so setTheme should be called before addTextAction.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：返回、标题、关闭，以及右侧的文字或图标动作。
 */
public class TitleBarLayout extends FrameLayout {

    public interface ActionListener {
        void onActionPerformed(int action);
    }

    private final TextView backTv;
    private final TextView closeTv;
    private final TextView titleTv;
    private final LinearLayout rightLayout;
    private ActionListener actionListener;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, used as the minimum height and as the fixed height of both side rows, so
        // their buttons span the bar's height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        LinearLayout leftLayout = new LinearLayout(context);
        // Back and close get View.NO_ID as their code, so until setNavigationListeners replaces
        // their listeners a click reports NO_ID to the ActionListener.
        backTv = newAction(View.NO_ID, "<");
        closeTv = newAction(View.NO_ID, "X");
        leftLayout.addView(backTv);
        leftLayout.addView(closeTv);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setSingleLine();
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightLayout = new LinearLayout(context);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        // Runs after all children exist, since setTheme colours titleTv, backTv and closeTv; the
        // bar starts white with dark text.
        setTheme(false);
    }

    private TextView newAction(final int action, CharSequence text) {
        TextView view = new TextView(getContext());
        // The action code is also the view id, which findActionViewById relies on; with duplicate
        // codes it returns the first match.
        view.setId(action);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setActionListener may be called before or
                // after actions are added.
                if (actionListener != null) {
                    actionListener.onActionPerformed(action);
                }
            }
        });
        return view;
    }

    public void setTitle(String title, boolean showBack, boolean showClose) {
        titleTv.setText(title);
        backTv.setVisibility(showBack ? VISIBLE : GONE);
        closeTv.setVisibility(showClose ? VISIBLE : GONE);
        // Also shows the bar again if it was hidden.
        setVisibility(VISIBLE);
    }

    /** 主题色的标题栏（白字），否则白底黑字 */
    public void setTheme(boolean theme) {
        setBackgroundColor(theme ? Color.rgb(0xff, 0x6a, 0x3c) : Color.WHITE);
        int textColor = theme ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33);
        titleTv.setTextColor(textColor);
        backTv.setTextColor(textColor);
        closeTv.setTextColor(textColor);
    }

    /** 返回、关闭按钮 */
    public void setNavigationListeners(OnClickListener back, OnClickListener close) {
        backTv.setOnClickListener(back);
        closeTv.setOnClickListener(close);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void addTextAction(String text, int action, boolean visible) {
        TextView view = newAction(action, text);
        // Copies the title's colour as it is now; a later setTheme does not repaint this action.
        view.setTextColor(titleTv.getCurrentTextColor());
        view.setVisibility(visible ? VISIBLE : GONE);
        rightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addIconAction(int iconRes, final int action, boolean visible) {
        ImageView view = new ImageView(getContext());
        view.setId(action);
        view.setImageResource(iconRes);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setVisibility(visible ? VISIBLE : GONE);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onActionPerformed(action);
                }
            }
        });
        // Icon actions are 44dp wide and as tall as the right row.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        rightLayout.addView(view, new LinearLayout.LayoutParams(size, LayoutParams.MATCH_PARENT));
    }

    public View findActionViewById(int action) {
        return rightLayout.findViewById(action);
    }

    public void setActionLayoutState(int visibility) {
        // Hides or shows the whole right row at once; each action keeps its own visibility.
        rightLayout.setVisibility(visibility);
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }
}
