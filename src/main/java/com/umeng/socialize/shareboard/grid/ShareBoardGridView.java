package com.umeng.socialize.shareboard.grid;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.encryption.runtime.strings.codec.StringDecoder;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.utils.DebugLog;

public class ShareBoardGridView extends ViewGroup {
	private static final int CELL_EMPTY = 3;
	private static final int CELL_GAP = 2;
	private static final int CELL_ITEM = 1;
	private ShareItemAdapter adapter;
	private int columns = 4;
	private int emptyColor = -1;
	private int gap = 2;// 格子之间的间距，默认为2个像素

	private int height;
	private int lineColor = 0;
	private int rows = 0;
	private int width; // 测量得到的宽度
	private int[][] cells = null;
	private Context context = null;

	public ShareBoardGridView(Context context) {
		super(context);
        this.lineColor = context.getResources().getColor(ResourceHelper.getInstance(context).getColorId(StringDecoder.decode("")));
		this.context = context;
	}

	public ShareBoardGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.lineColor = context.getResources().getColor(ResourceHelper.getInstance(context).getColorId(StringDecoder.decode("")));
		this.context = context;
	}

	public ShareBoardGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.lineColor = context.getResources().getColor(ResourceHelper.getInstance(context).getColorId(StringDecoder.decode("")));
		this.context = context;
	}

	/*
	 * ViewGroup 按照顺秩, 绘制当前的控件
	 */

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (this.adapter != null) {
			Context context = getContext();
			fillCells(adapter.getCount());
			removeAllViews();
			int cellsize_col = cells.length;
			int cellsize_row = cells[0].length;
			if (cellsize_row == 0)
				return;

			int dx = 0;
			int dy = 0;

			int child_width = (width - (cellsize_col - 1) * gap)
					/ cellsize_col;
			int child_height = (height - (cellsize_row - 1) * gap)
					/ cellsize_row;

			/*
			 * 单位格迭代,依次向上递增
			 */
			int adapterIndex = 0;
			for (int j = 0; j < cellsize_row; ++j) {
				for (int i = 0; i < cellsize_col; ++i) {
					if (cells[i][j] != CELL_ITEM)
						continue;

					// 由adapter返回一个item
					View child = adapter.getView(adapterIndex++, this);

					LayoutParams lp = child.getLayoutParams();
					if (lp == null)
						child.setLayoutParams(new LayoutParams(child_width,
								child_height));
					else {
						lp.height = child_height;
						lp.width = child_width;
					}

					boolean last_col = cellsize_col - 1 == i;

					int left = dx + i * child_width;
					int right = left + child_width;
					int top = dy + j * child_height;
					int bottom = top + child_height;
					addView(child);

					measureChild(child, child_width, child_height);
					child.layout(left, top, right, bottom);

					// 处理格子的右边界的分割线
					if (!last_col && cells[i + 1][j] == CELL_GAP) {
						View gapView = new View(context);
						gapView.setBackgroundColor(emptyColor);
						addView(gapView);

						gapView.layout(left + child_width, top, r, bottom);
					}

					View separator = new View(context);
					if (last_col) {
						separator.setBackgroundColor(emptyColor);
						dx = 0;

					} else {
						dx = dx + gap;

						separator.setBackgroundColor(lineColor);
					}
					addView(separator);

					separator.layout(left + child_width, top, right + gap,
							bottom);

				}
				boolean hasGrap = j > 0 && cells[0][j - 1] == CELL_ITEM;

				// 在每一排的第一个项目子元素上按照lineColor 画一条线
				if (hasGrap) {
					View rowGap = new View(context);
					rowGap.setBackgroundColor(lineColor);
					addView(rowGap);
					int iTop = dy + j * child_height;
					rowGap.layout(l, iTop - gap, r, iTop);
				}

				dx = 0;
				dy = dy + gap;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		this.setMeasuredDimension(width, height);

		this.height = height;
		this.width = width;

	}

	public void fillCells(int size) {
		int colSize = cells.length;
		int rowSize = cells[0].length;
		int CellSize = colSize * rowSize;
		if (size > CellSize)
			size = CellSize;

		// 计算出组件应该落处的位置
		int leave = size % colSize;
		int alineLeave = leave > 0 ? colSize - leave : 0;
		int cellStart = CellSize - size - alineLeave;
		int cellEnd = cellStart + size;

		// 对迭代的单位格,进行状态锁定
		int c = 0;
		for (int r = 0; r < rowSize; r++) {
			for (int col = 0; col < colSize; col++) {
				// 锁定单位格
				if (c >= cellStart && c < cellEnd)
					cells[col][r] = CELL_ITEM;
				else if (c >= cellEnd)
					cells[col][r] = CELL_GAP;
				else
					cells[col][r] = CELL_EMPTY;
				++c;
			}
		}
	}

	public int computeHeight(int width) {
		// 整个view的高度由所有子view之间的距离加上所有子view的高度组成
		int child_width = (width - (columns - 1) * gap) / columns;
		return child_width * rows + (rows - 1) * gap;
	}

	public ShareItemAdapter getAdapter() {
		return adapter;
	}

	private void updateGrid() {
		if (context == null || adapter == null) {
			cells = new int[4][2];
		} else {
			// 如果是横屏，column变成6
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				columns = 6;
			}

			int size = adapter.getCount();
			rows = adapter.getCount() / columns;
			rows = (size % columns > 0) ? (rows + 1) : rows;
            DebugLog.logDebug("",StringDecoder.decode("")+rows+ StringDecoder.decode("")+columns);
			cells = new int[columns][rows];
		}
	}

	public void setAdapter(ShareItemAdapter adapter) {
		this.adapter = adapter;
		updateGrid();
		requestLayout();
	}

	public void setEmptyColor(int emptyColor) {
		this.emptyColor = emptyColor;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

}
