/*
 * Declares the operations a product detail screen can ask of its presenter: loading and refreshing
 * the product, handling user actions such as like, share, chat, report, buy, edit and delete,
 * reacting to login and edit events, and supplying the message list adapter and image viewer
 * callback.
 */
package com.fentatec.used.ui.shopping.detail.presenter;

import android.view.View;

import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.support.view.VpBanner;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;
import com.fentatec.used.viewholder.BaseViewHolder;

public interface ShopDetailContract {
    void loadProductDetail();

    /**
     * The second argument is stored by ShopDetailPresenter as the list position that it later puts
     * into like and delete events.
     */
    void setProductArgs(int productId, int source, String entrySource, String entryChannel,
                        String entryExtra);

    void onItemClick(View view, int position, int realPos);

    void setSelectedMsg(ProductMsgBean msgBean);

    void onLoginedEvent(LoginedEvent event);

    void onProductEditEvent(ProductEditEvent event);

    BrowserImgActivity.ViewerListener getImageBrowserCallback(VpBanner banner);

    void onBannerClick(VpBanner view, View originView, AdItemBean item, int position);

    void onLeaveMsgSubmit(String msg);

    void onReport(String leaveMsg, String reason);

    void refreshProductDetail();

    void onActionButtonClick(String actionName);

    void onShareClick();

    void onLikeClick();

    BaseListAdapter getMsgAdapter();

    /**
     * Builds the row holder for a given view type; the message adapter delegates its own holder
     * creation to this method.
     */
    BaseViewHolder<ProductMsgBean> getViewHolder2(View view, BaseListAdapter adapter, int viewType);

    void onMoreClick();

    void onZmxyScoreClick();

    void onUserHomeClick();

    void onChatClick();

	void onEditProductClick();

	void onDeleteProductClick();

}
