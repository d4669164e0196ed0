package com.umeng.socialize.shareboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.encryption.runtime.strings.codec.StringDecoder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.shareboard.ShareBoardController;
import com.umeng.socialize.shareboard.ShareItem;
import com.umeng.socialize.shareboard.grid.ShareItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareBoardAdapter extends ShareItemAdapter {
	Context context;
	ShareBoardController controller;
	private List<ShareItem> items = new ArrayList<ShareItem>();

	public ShareBoardAdapter(Context ctx, List<ShareItem> items,
			ShareBoardController controller) {
		this.items = items;
		this.context = ctx;
		this.controller = controller;

	}

	/**
	 * 绑定控件与数据
	 */
	private void bindItem(View view, ShareItem item) {
		ImageView iconView = (ImageView) view.findViewById(ResourceHelper
				.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
		iconView.setImageResource(ResourceHelper.getResourceId(context, StringDecoder.decode(""),
				item.icon));

		TextView describView = (TextView) view.findViewById(ResourceHelper
				.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
		describView.setText(ResourceHelper.getString(context, item.description));

	}

	/**
	 * 向外部返回选中的事件
	 */
	void dispatchSelection(ShareItem item, SHARE_MEDIA platform) {
		if (item == null)
			return;

		if (controller.getShareBoardListener() != null) {
			controller.getShareBoardListener().onItemClick(item, platform);
		}
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public View getView(int position, ViewGroup parent) {
		//取得当前项目
		final ShareItem item = items.get(position);

		//创建一个按钮 view
		View view = View.inflate(context, ResourceHelper.getResourceId(
				context, StringDecoder.decode(""), StringDecoder.decode("")), null);

		//绑定控件数据
		bindItem(view, item);

		//设置item的监听器
		view.setOnClickListener(new ItemClickListener(this, item));

		//设置按钮触摸时效果
		view.setOnTouchListener(new ItemTouchListener(this,view));
		view.setFocusable(true);

		return view;
	}

}
