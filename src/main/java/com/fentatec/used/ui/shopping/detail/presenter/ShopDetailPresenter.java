/*
 * Drives the product detail screen: it loads the product and its recommendations, keeps the latest
 * ProductDetailBean in productDetail and pushes results to ShopDetailView. Actions that need a
 * signed-in user call checkLogin with an ACTION_ code and park their input in fields such as
 * pendingLeaveMsg, clickedPosition and pendingReportReason, so that onLoginedEvent can replay the
 * action once login finishes. Like, chat, buy, edit, delete and score handlers read productDetail
 * and so depend on a detail load having completed. Like and delete results are broadcast through
 * BusProvider so list screens can update the row at listPosition.
 */
package com.fentatec.used.ui.shopping.detail.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obfuscator.runtime.string.decode.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.network.model.LeaveMsgBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LikeEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.ProductDeleteEvent;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.view.VpBanner;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;
import com.fentatec.used.ui.message.ChatActivity;
import com.fentatec.used.ui.my.info.CheckZmxyScoreFragment;
import com.fentatec.used.ui.my.info.OtherHomePageFragment;
import com.fentatec.used.ui.my.trade.MyProductPublishedActivity;
import com.fentatec.used.ui.shopping.ReportProductActivity;
import com.fentatec.used.ui.shopping.detail.model.ShopDetailLoader;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.ui.shopping.detail.view.ShopDetailView;
import com.fentatec.used.ui.shopping.order.OrderConfirmActivity;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.fentatec.used.ui.shopping.publish.PublishEditActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ProductDetailViewHolder;
import com.fentatec.used.viewholder.ProductRecommendsHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailPresenter implements ShopDetailContract {

    /**
     * Action codes passed to checkLogin and matched again in onLoginedEvent to decide which action
     * to resume after the user logs in.
     */
    private static final int ACTION_COMMENT = 1;
    private static final int ACTION_LIKE = 2;
    private static final int ACTION_REPORT = 3;
    private static final int ACTION_REFRESH = 4;
    private static final int ACTION_CHAT = 5;
    private static final int ACTION_SHARE = 6;
    private static final int ACTION_REPLY = 7;
    private static final int ACTION_RESERVED = 8;

    private ShopDetailLoader model;
    private ShopDetailView detailView;
    private BaseShopDetailViewFrag detailFragment;

    /**
     * Holds the message and report reason typed before a login prompt so they can be resent when
     * the login event arrives.
     */
    private String pendingLeaveMsg;
    private String pendingReportReason;
    private int productId;
    /**
     * Row position of this product in the list that opened it, echoed back in LikeEvent and
     * ProductDeleteEvent.
     */
    private int listPosition;
    private String entryChannel;
    private String entryExtra;
    private String entrySource;
    private ProductDetailBean productDetail;
    private ProductRecommendsHolder recommendsHolder;
    /**
     * Built once on the first share click from the share info current at that time and reused
     * afterwards.
     */
    private Dialog shareDialog;
    /**
     * -1 means the score has not been requested yet; 0 is set after a failed request, and any
     * other value is the fetched score.
     */
    private int zmxyScore = -1;
    String errorMessage;
    private BaseListAdapter<ProductMsgBean, BaseViewHolder<ProductMsgBean>> msgAdapter;
    /**
     * Message row awaiting a reply after login; -1 when nothing is pending.
     */
    private int clickedPosition = -1;
    ProductMsgBean selectedMsg;
    private BrowserImgActivity.ViewerListener imageBrowserCallback;
    List<ProductBean> recommendProducts;

    public ShopDetailPresenter(ShopDetailView detailView, BaseShopDetailViewFrag detailFragment) {
        this.detailView = detailView;
        // The loader is always the concrete ShopDetailModel; only the view and fragment are
        // supplied by the caller.
        this.model = new com.fentatec.used.ui.shopping.detail.model.ShopDetailModel();
        this.detailFragment = detailFragment;
    }

    @Override
    public void setProductArgs(int productId, int listPosition, String source, String entryChannel,
                               String entryExtra) {
        this.productId = productId;
        this.listPosition = listPosition;
        this.entrySource = source;
        this.entryChannel = entryChannel;
        this.entryExtra = entryExtra;
    }

    @Override
    public void loadProductDetail() {
        loadRecommendProducts();
        model.loadDetail(detailFragment, productId, entryChannel, entryExtra, new ProductDetailCallback() {
            @Override
            public void onDetailLoaded(ProductDetailBean productDetailBean) {
                productDetail = productDetailBean;
                detailView.showProductDetail(productDetailBean);
            }

            @Override
            public void onDetailFailed(Throwable e) {
                // A network error is shown only when the failure message, after removing a fixed
                // StringDecoder pattern, equals a fixed StringDecoder string; any other failure,
                // or a null exception or message, changes nothing on screen.
                if (e != null && e.getMessage() != null ? e.getMessage().replaceAll(StringDecoder.decode("NCQ5DQ=="), "").equals(StringDecoder.decode("uv/qg/zUsM/o19P8krXi")) : false) {
                    detailView.showNetworkError();
                }
            }
        });
    }

    private void loadRecommendProducts() {
        // Failures are swallowed, leaving recommendProducts as it was, which getViewHolder2 then
        // treats as having no recommendations when null or empty.
        ViewSubscriber<List<ProductBean>> viewSubscriber = new ViewSubscriber<List<ProductBean>>(detailFragment.getActivity()) {
            @Override
            public void onResult(List<ProductBean> productBeens) {
                recommendProducts = productBeens;
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        detailFragment.subscribeResponse(ApiManager.getInstance().getProduct().getRecommendedProducts(productId), viewSubscriber);
    }

    @Override
    public void refreshProductDetail() {
        loadRecommendProducts();
        ViewSubscriber<ProductDetailBean> viewSubscriber = new ViewSubscriber<ProductDetailBean>(detailFragment.getActivity()) {
            @Override
            public void onResult(ProductDetailBean bean) {
                productDetail = bean;
                detailView.showProductDetail(bean);
            }
        };
        detailFragment.subscribeResponse(ApiManager.getInstance().getProduct().getProductDetail(productId, entryChannel, entryExtra), viewSubscriber);
    }

    @Override
    public void onShareClick() {
        // Share is ignored until a detail has loaded, because the dialog is built from
        // productDetail's share info.
        if (productDetail == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = DialogHelper.createShareDialog(detailFragment.getActivity(), productDetail.getShareInfo(), null);
        }
        shareDialog.show();
    }

    @Override
    public void onReport(String leaveMsg, String reason) {
        // Parameters are stored before the login check so that, if login is required,
        // onLoginedEvent can call onReport again with the same text.
        this.pendingLeaveMsg = leaveMsg;
        this.pendingReportReason = reason;
        if (detailFragment.checkLogin(ACTION_REPORT)) {
            ReportProductActivity.start(detailFragment.getActivity(), productId, leaveMsg, reason);
            // Cleared only after the report screen starts, so a pending report survives until a
            // successful replay.
            pendingLeaveMsg = null;
            pendingReportReason = null;
        }
    }

    @Override
    public void onLikeClick() {
        if (!detailFragment.checkLogin(ACTION_LIKE)) {
            return;
        }
        // An isLike value of 1 means already liked, so the click unlikes; any other value likes.
        boolean isLiked = productDetail.isLike() == 1;
        if (!isLiked) {
            detailView.showLoading2();
            ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(detailFragment.getActivity()) {
                @Override
                public void onResult(BaseModel data) {
                    detailView.hideLoading();
                    // Example: with likes "5", the new count string is "6", while the LikeEvent is
                    // built before updateLikeState runs and so carries the old count 5.
                    updateLikeState(1, String.valueOf(Integer.valueOf(productDetail.getLikes()) + 1),
                            true, new LikeEvent(listPosition, productId, true, true,
                                    Integer.valueOf(productDetail.getLikes())));
                }

                @Override
                public void onError(Throwable e) {
                    detailView.hideLoading();
                    // If the server says the product is already liked, the view is shown as liked
                    // with the unchanged count instead of reporting an error.
                    if (e.getMessage().equals(detailFragment.getActivity().getString(R.string.like_already_has))) {
                        detailView.showResult(true, productDetail.getLikes());
                    } else {
                        super.onError(e);
                    }
                }
            };
            detailFragment.subscribeResponse(ApiManager.getInstance().getProduct().likeProduct(productId), subscriber);
        } else {
            detailView.showLoading2();
            ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(detailFragment.getActivity()) {
                @Override
                public void onResult(BaseModel data) {
                    detailView.hideLoading();
                    // Mirrors the like path: likes "5" becomes "4" and the event is built with the
                    // previous count 5.
                    updateLikeState(0, String.valueOf(Integer.valueOf(productDetail.getLikes()) - 1),
                            false, new LikeEvent(listPosition, productId, false, true,
                                    Integer.valueOf(productDetail.getLikes())));
                }

                @Override
                public void onError(Throwable e) {
                    detailView.hideLoading();
                    super.onError(e);
                }
            };
            detailFragment.subscribeResponse(ApiManager.getInstance().getProduct().unlikeProduct(productId), subscriber);
        }
    }

    /**
     * Updates the cached detail first so showResult reads the new count, then posts the event for
     * other screens.
     */
    private void updateLikeState(int like, String likes, boolean liked, LikeEvent event) {
        productDetail.setLike(like);
        productDetail.setLikes(likes);
        detailView.showResult(liked, productDetail.getLikes());
        BusProvider.post(event);
    }

    @Override
    public void onLoginedEvent(LoginedEvent event) {
        // Login events addressed to another fragment are ignored so only the screen that asked for
        // login resumes its action.
        if (!event.isMe(detailFragment)) {
            return;
        }
        switch (event.type) {
            case ACTION_COMMENT:
                sendLeaveMsg(pendingLeaveMsg);
                break;
            case ACTION_REPORT:
                onReport(pendingLeaveMsg, pendingReportReason);
                break;
            case ACTION_LIKE:
                onLikeClick();
                break;
            case ACTION_SHARE:
                // ACTION_SHARE is the code used by onMoreClick, so this resumes the more menu, not
                // the share dialog.
                detailView.showEmptyState();
                break;
            case ACTION_CHAT:
                onChatClick();
                break;
            case ACTION_REFRESH:
                // ACTION_REFRESH is the code used by the buy button, so after login the detail is
                // reloaded instead of opening the order screen.
                loadProductDetail();
                break;
            case ACTION_REPLY:
                selectMsgItem(clickedPosition);
                break;
        }
    }

    @Override
    public BaseListAdapter getMsgAdapter() {
        // The adapter is created once and cached; selectMsgItem and sendLeaveMsg read msgAdapter
        // directly and so need this to have been called first.
        if (msgAdapter == null) {
            msgAdapter = new BaseListAdapter<ProductMsgBean, BaseViewHolder<ProductMsgBean>>(detailFragment.getActivity(), detailFragment) {
                @Override
                public BaseViewHolder<ProductMsgBean> getViewHolder(View view, BaseListAdapter adapter, int viewType) {
                    return getViewHolder2(view, adapter, viewType);
                }

                @Override
                public int getMyItemViewType(int i) {
                    // Only position datas.size() + 1 is reported as type 100, the footer type that
                    // onItemClick skips; all other positions use type 0.
                    if (i == datas.size() + 1) {
                        return 100;
                    }
                    return 0;
                }

                @Override
                public int getAdapterItemCount() {
                    // One extra row is added for the footer; with 3 messages the adapter reports 4
                    // items while getDataListRealCount reports 3.
                    return super.getAdapterItemCount() + 1;
                }

                @Override
                public int getDataListRealCount() {
                    return super.getAdapterItemCount();
                }
            };
        }
        return msgAdapter;
    }

    @Override
    public BaseViewHolder<ProductMsgBean> getViewHolder2(View view, BaseListAdapter adapter, int viewType) {
        BaseViewHolder holder;
        // Type 0 gets the message row holder; every other type gets the footer holder.
        if (viewType == 0) { //商品详情
            holder = new ProductDetailViewHolder(R.layout.adapter_shop_detail_msg, view, adapter, viewType);
        } else {
            // The footer uses a plain divider layout when recommendations are null or empty,
            // otherwise the report layout; the list is read as it stands when the holder is
            // created.
            int rootId = recommendProducts == null || recommendProducts.size() == 0 ?
                    R.layout.divline : R.layout.layout_shop_detail_report;
            holder = new ProductRecommendsHolder(rootId, view, adapter, viewType, recommendProducts);
        }
        return holder;
    }

    @Override
    public BrowserImgActivity.ViewerListener getImageBrowserCallback(final VpBanner banner) {
        // The callback is cached, so it stays bound to the banner passed on the first call even if
        // a later call passes another banner.
        if (imageBrowserCallback == null) {
            imageBrowserCallback = new BrowserImgActivity.ViewerListener() {
                @Override
                public void onPageExit(ArrayList<ImageView> viewList, int position, ImageView sharedImageView) {
                    // Swaps the entry at this position for the banner's own view at that position
                    // before the viewer exits.
                    viewList.remove(position);
                    viewList.add(position, (ImageView) banner.getViewByPos(position));
                }

                @Override
                public void onPageChanged(ArrayList<ImageView> viewList, int position) {
                    // Keeps the banner's current page in step with the page shown in the viewer.
                    banner.setCurPos(position);
                }

                @Override
                public void onViewerClosed(ArrayList<ImageView> viewList, int position) {

                }

                @Override
                public void onItemRemoved(int position) {

                }

                @Override
                public void onItemSelected(int position) {

                }
            };
        }
        return imageBrowserCallback;
    }

    @Override
    public void onMoreClick() {
        // Uses ACTION_SHARE so the same state is shown again from onLoginedEvent after login.
        if (!detailFragment.checkLogin(ACTION_SHARE)) {
            return;
        }
        detailView.showEmptyState();
    }

    @Override
    public void onLeaveMsgSubmit(String msg) {
        if (!detailFragment.checkLogin(ACTION_COMMENT)) {
            return;
        }
        sendLeaveMsg(msg);
    }

    @Override
    public void onZmxyScoreClick() {
        // The score is fetched only on the first click for a product with a user; later clicks
        // show the stored error or open the score page directly.
        if (productDetail.getUser() != null && zmxyScore == -1) {
            ViewSubscriber<Integer> viewSubscriber = new ViewSubscriber<Integer>(detailFragment.getActivity()) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Setting 0 stops later clicks from fetching again, so they show the stored
                    // errorMessage instead.
                    zmxyScore = 0;
                    // The same fixed StringDecoder pattern used in onDetailFailed is removed
                    // before the message is shown.
                    errorMessage = e.getMessage().replaceAll(StringDecoder.decode("NCQ5DQ=="), "");
                    detailFragment.showToast(errorMessage);
                }

                @Override
                public void onResult(Integer score) {
                    zmxyScore = score;
                    // The fetched score is written into the user bean so the score page opened
                    // next can display it.
                    productDetail.getUser().setZmxyScore(String.valueOf(zmxyScore));
                    CheckZmxyScoreFragment.startForUser(detailFragment.getActivity(), productDetail.getUser());
                }
            };
            detailFragment.subscribeResponse(ApiManager.getInstance().getCommon().getUserZmScore(productDetail.getUser().getUid()), viewSubscriber);
        } else if (!TextUtils.isEmpty(errorMessage)) {
            detailFragment.showToast(errorMessage);
        } else {
            //跳转到芝麻认证页面
            CheckZmxyScoreFragment.startForUser(detailFragment.getActivity(), productDetail.getUser());
        }
    }

    @Override
    public void onUserHomeClick() {
        OtherHomePageFragment.launchOtherHomePage(detailFragment.getContext(), "", productDetail.getUserId());
    }

    @Override
    public void onBannerClick(VpBanner banner, View view, AdItemBean item, int position) {
        // Builds a view list the same length as the banner list with only the clicked view filled
        // in; for 3 banners and position 1 it is [null, view, null].
        int size = banner.getList_bannner().size();
        List<AdItemBean> banners = banner.getList_bannner();
        ArrayList<ImageView> imageViews = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            if (i == position) {
                imageViews.add((ImageView) view);
            } else {
                imageViews.add(null);
            }
        }
        ArrayList<String> urls = new ArrayList<>(size);
        // Every banner's image path is passed, so the viewer can page through all images starting
        // at the clicked one.
        for (int i = 0; i < banners.size(); i++) {
            urls.add(banners.get(i).getPath());
        }
        BrowserImgActivity.startViewer(detailFragment.getContext(), imageViews, urls, null, 0, -1, position, getImageBrowserCallback(banner), StringDecoder.decode("PT8IAyAl"));
    }

    @Override
    public void onChatClick() {
        if (detailFragment.checkLogin(ACTION_CHAT)) {
            openChat();
        }
    }

    @Override
    public void onActionButtonClick(String action) {
        // The clicked action is identified by comparing its label with string resources, so labels
        // must match these resources exactly.
        if (action.equals(detailFragment.getString(R.string.shop_detail_look_order))) {
            //查看订单
            OrderScheduleMVPActivity.start(detailFragment.getActivity(),
                    Integer.valueOf(productDetail.getOrderId()));
        } else if ((action.equals(detailFragment.getString(R.string.shop_detail_buy_now))) &&
                productDetail.getStatus() != 2 &&
                productDetail.getStatus() != 4) {
            //立即购买
            if (!detailFragment.checkLogin(ACTION_REFRESH)) {
                return;
            }
            // Buying is refused silently when the product is active but its canBuy flag is 0.
            if (productDetail.getActive() == 1 && productDetail.getCanBuy() == 0) {
                return;
            }
            // Statuses 2 and 4 were excluded above, so those products never reach the order screen
            // through this branch.
            OrderConfirmActivity.startWithDetails(detailFragment.getActivity(), productId, entryChannel, entryExtra);
        } else if (action.equals(detailFragment.getString(R.string.shop_detail_look_product))) {
            //查看商品
            detailFragment.startActivity(new Intent(detailFragment.getActivity(), MyProductPublishedActivity.class));
        }
    }


    @Override
    public void onEditProductClick() {
        PublishEditActivity.startWithProduct(detailFragment.getActivity(),
                productDetail);
    }

    @Override
    public void onDeleteProductClick() {
        // Confirming the dialog runs deleteProduct through DeleteProductClickListener; the delete
        // request is sent only after that confirmation.
        DialogHelper.createSimpleDialog(detailFragment.getActivity(), R.string.shop_detail_delete_product_tip,
                R.string.dialog_confirm, DeleteProductClickListener.create(this)).show();
    }

    /**
     * The clicked view is not used; deletion goes by the id in productDetail.
     */
    void deleteProduct(View view) {
        detailView.showLoading2();
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(detailFragment.getActivity()) {
            @Override
            public void onResult(BaseModel data) {
                detailView.hideLoading();
                detailFragment.showToast(R.string.shop_detail_delete_product_suc);
                // The event carries listPosition so list screens can remove this row, and the page
                // closes after deletion succeeds.
                BusProvider.post(new ProductDeleteEvent(productId, listPosition));
                detailFragment.getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                detailFragment.hideLoading();
                super.onError(e);
            }
        };
        detailFragment.subscribeResponse(ApiManager.getInstance().getUser()
                        .deleteProduct(productDetail.getId()),
                subscriber);
    }

    @Override
    public void onItemClick(View view, int position, int realPos) {
        // view type 100 is the footer item
        if (realPos != 100) {
            // The position is kept before the login check so onLoginedEvent can select the same
            // row after login.
            this.clickedPosition = position;
            if (detailFragment.checkLogin(ACTION_REPLY)) {
                selectMsgItem(position);
            }
        }
    }

    @Override
    public void setSelectedMsg(ProductMsgBean selectedMsg) {
        this.selectedMsg = selectedMsg;
    }

    @Override
    public void onProductEditEvent(ProductEditEvent event) {
        if (event == null || event.productBean == null) {
            return;
        }
        String sid = event.productBean.getId();
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        // The event id is a string, so it is parsed to compare with the numeric productId.
        int id = Integer.parseInt(sid);
        // Reloads only for one fixed StringDecoder edit type and only when the edited product is
        // the one on screen.
        if (StringDecoder.decode("JyE+BzUk").equals(event
                .editType) && productId == id) {
            loadProductDetail();
        }
    }

    private void selectMsgItem(int position) {
        // Sets the reply target used by sendLeaveMsg and clears the pending reply position so a
        // later login does not reselect it.
        selectedMsg = msgAdapter.getDatas().get(position);
        detailView.showReplyInput(selectedMsg.getNickName());
        clickedPosition = -1;
    }

    private void openChat() {
        // Chat opens only when the seller differs from the signed-in user; otherwise a toast
        // refuses self-chat.
        if (!productDetail.getUserId().equals(SessionUtils.getCurrentUser(detailFragment.getContext()).getUid())) {
            IMConversation.IMUser toUser = new IMConversation.IMUser(productDetail.getUserId(),
                    productDetail.getNickName(),
                    productDetail.getAvatar());
            ChatActivity.startWithProduct(detailFragment.getContext(),
                    productDetail, entryChannel, entryExtra, toUser, productDetail.getOrderId());
        } else {
            detailFragment.showToast(R.string.shop_detail_can_not_chat_youself);
        }

    }

    /**
     * Passed to ShopDetailLoader.loadDetail, which reports the loaded detail or the failure
     * through these two methods.
     */
    public interface ProductDetailCallback {
        void onDetailLoaded(ProductDetailBean productDetailBean);

        void onDetailFailed(Throwable e);
    }

    private void sendLeaveMsg(String msg) {
        // Stored first so that, if the login check below fails, onLoginedEvent can resend this
        // text.
        this.pendingLeaveMsg = msg;
        // Empty text is rejected with a toast before any login check or request.
        if (TextUtils.isEmpty(pendingLeaveMsg)) {
            ToastUtils.show(detailFragment.getActivity(), R.string.shop_detail_leave_msg_empty_tip);
            return;
        }
        // Checked again because the method is also reached from onLoginedEvent and not only from
        // onLeaveMsgSubmit.
        if (detailFragment.checkLogin(ACTION_COMMENT)) {
            detailView.showLoading2();
            ViewSubscriber<LeaveMsgBean> viewSubscriber = new ViewSubscriber<LeaveMsgBean>(detailFragment.getActivity()) {
                @Override
                public void onResult(LeaveMsgBean msgBean) {
                    detailView.hideLoading();
                    // The server reply is copied field by field into a ProductMsgBean, the type
                    // the message list holds.
                    ProductMsgBean productMsgBean = new ProductMsgBean();
                    productMsgBean.setNickName(msgBean.getNickName());
                    productMsgBean.setToNickName(msgBean.getToNickName());
                    productMsgBean.setAvatar(msgBean.getAvatar());
                    productMsgBean.setContent(msgBean.getContent());
                    productMsgBean.setCreatedAt(msgBean.getCreatedAt());
                    productMsgBean.setId(msgBean.getId());
                    productMsgBean.setUserId(msgBean.getUserId());
                    productMsgBean.setToUserId(msgBean.getToUserId());
                    productMsgBean.setProductId(msgBean.getProductId());
                    //发送成功后  添加到留言列表的顶部
                    msgAdapter.insertFirstInternal(msgAdapter.getDatas(), productMsgBean);
                    // The new message is inserted at the top of the list, the row at position 2 is
                    // refreshed, and the pending text is cleared after the page is closed.
                    msgAdapter.notifyItemChanged(2);
                    detailView.finishPage();
                    pendingLeaveMsg = null;
                }

                @Override
                public void onError(Throwable e) {
                    detailView.hideLoading();
                    super.onError(e);
                }
            };
            // The reply target is the selected message's user id, or 0 when no message is
            // selected; selectedMsg is not reset here, so it stays the target until replaced.
            detailFragment.subscribeResponse(ApiManager.getInstance().getProduct().leaveProductMessage(productId, msg, selectedMsg == null ? 0 : Integer.valueOf(selectedMsg.getUserId())), viewSubscriber);
        }
    }


}
