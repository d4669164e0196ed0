/*
 * Stand-in for kakajika's RelativePopupWindow (com.labo.kaji.relativepopupwindow, not served):
 * a PopupWindow that is shown at a position relative to an anchor view (above, below, to a
 * side, aligned to an edge or centred), plus an extra x/y offset.
 */
package com.labo.kaji.relativepopupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    /** Where the popup goes vertically, relative to the anchor. */
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    /** Where the popup goes horizontally, relative to the anchor. */
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0);
    }

    /**
     * Shows the popup relative to the anchor. The offsets are computed from the anchor's size
     * and the content's measured size, and handed to showAsDropDown, whose origin is the
     * anchor's bottom-left corner.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        content.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int contentWidth = content.getMeasuredWidth();
        int contentHeight = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        switch (vertPos) {
            case VerticalPosition.ABOVE:
                y -= anchorHeight + contentHeight;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y -= contentHeight;
                break;
            case VerticalPosition.ALIGN_TOP:
                y -= anchorHeight;
                break;
            case VerticalPosition.CENTER:
                y -= anchorHeight / 2 + contentHeight / 2;
                break;
            case VerticalPosition.BELOW:
            default:
                break;
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT:
                x -= contentWidth;
                break;
            case HorizontalPosition.RIGHT:
                x += anchorWidth;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x += anchorWidth - contentWidth;
                break;
            case HorizontalPosition.CENTER:
                x += anchorWidth / 2 - contentWidth / 2;
                break;
            case HorizontalPosition.ALIGN_LEFT:
            default:
                break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
