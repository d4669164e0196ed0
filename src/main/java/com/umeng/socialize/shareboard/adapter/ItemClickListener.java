package com.umeng.socialize.shareboard.adapter;

import android.view.View;
import android.widget.Toast;

import com.encryption.runtime.strings.codec.StringDecoder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareItem;
import com.umeng.socialize.utils.DeviceInfoUtils;

/**
 * 按钮点击事件监听器,当视图item被点击时执行此监听
 * <dl>
 * 判断网络连接时是否可访问,否则返回
 * <dt>执行函数</dt>
 * <dd>监听器回调モード:OnClickListener</dd>
 * </dl>
 */
class ItemClickListener implements View.OnClickListener {

	final ShareBoardAdapter adapter;

	final ShareItem item;

	ItemClickListener(ShareBoardAdapter adapter, ShareItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.controller.dismiss();
		SHARE_MEDIA platform = item.media;

		// 如果无网络，除sms意外的平台不执行任何操作，并且弹出提示
		if (!DeviceInfoUtils.isNetworkConnected(adapter.context)
				&& platform != SHARE_MEDIA.SMS) {
			Toast.makeText(adapter.context, StringDecoder.decode(""),
					Toast.LENGTH_SHORT).show();
		} else {
			adapter.dispatchSelection(item, platform);
		}

	}

}
