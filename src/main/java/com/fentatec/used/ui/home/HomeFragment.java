/*
 * Shows the home feed: a paged product list from BaseRvFragment with a banner header, filled
 * through requestPage and convertData. Banners load separately on each type-2 page load, and
 * bannerLoading guards against duplicate requests. A scroll listener fades in the search bar
 * background and shows the back-to-top button. A like tap stores its view and position and passes
 * a login check, then toggleLike and updateLikeState change the server, the model and the view.
 * Otto events for likes, deletions, new products and logins keep the list in step, with adapter
 * indexes one above list indexes because of the header.
 */
package com.fentatec.used.ui.home;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.string.guard.codec.core.StringDecoder;
import com.hyphenate.util.DensityUtil;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.network.model.BannerBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.network.model.structure.ListData;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.otto.LikeEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.ProductDeleteEvent;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.MessageRouter;
import com.fentatec.used.support.view.VpBanner;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.shopping.SearchActivity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.HomeViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeFragment extends BaseRvFragment {
    /**
     * The value 1 has two roles: the like flag stored on a ProductBean, and the request type given
     * to checkLogin, which dealLogined matches to resume a pending like.
     */
    static final int LIKED_FLAG = 1;
    @BindView(R.id.home_search_out)
    RelativeLayout mRlTitleOut;
    @BindView(R.id.home_iv_up)
    ImageView mIvHomeUp;
    @BindView(R.id.layout_search)
    RelativeLayout mSearchLayout;
    @BindView(R.id.search_bg)
    View mVSearchBg;
    /**
     * Created lazily by getBanner; its item list is replaced on every banner response.
     */
    VpBanner bannerView;
    private LinearLayout welfareLayout;
    /**
     * Target of a pending like: the tapped text view and the product position, set by onItemEvent
     * and cleared by updateLikeState after a successful change.
     */
    TextView likeTextView;
    int clickedPosition;
    /**
     * True while a banner request is in flight; loadBanners sends nothing new until onResult or
     * onError clears it.
     */
    boolean bannerLoading = false;

    protected
    @Override List convertData(Object response) {
        // Unchecked cast: a response that is not a PageDataBean fails here with a
        // ClassCastException.
        final PageDataBean<ProductBean> res = (PageDataBean<ProductBean>) response;
        return extractProducts(res);
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return createHomeViewHolder(itemView, adapter, viewType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        hasHeader = true;
        setBackgroundColorRes(R.color.white);
        super.initViews();

        // Type 2 with page 1 loads the first product page and starts a banner request, so the
        // loadBanners call just below finds bannerLoading true and sends nothing more.
        onLoadPage(2, 1);
        // The home list shows no empty-state view when no products come back.
        getOrCreateHelper().setEmptyEnabled(false);
        loadBanners();

        setupListeners();
        eventBusRegistered = true;
    }

    private void setupListeners() {
        // The swipe-refresh spinner stops 120dp down, converted to pixels for the screen density.
        recyclerView.mSwipeRefreshLayout.setProgressViewEndTarget(true, DensityUtil.dip2px(getActivity(), 120));
        mIvHomeUp.setOnClickListener(this::scrollToTop);
        mVSearchBg.setAlpha(0f);
        recyclerView.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last first-visible adapter position, updated on each scroll step and read when
            // scrolling stops.
            int firstVisiblePosition = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The up button appears only once the list is at rest with the first visible
                    // position above 1, past the banner header at 0 and the first product row.
                    mIvHomeUp.setVisibility(firstVisiblePosition > 1 ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int porsition = getFirstVisiblePosition(recyclerView, layoutManager);
                // The pixel offset comes from the first visible position and the layout manager,
                // and it drives the fade on every scroll step.
                int offset = computeScrollY(porsition, layoutManager);
                updateSearchBgAlpha(offset);
                firstVisiblePosition = porsition;
            }
        });
    }

    void scrollToTop(View view) {
        recyclerView.mRecyclerView.smoothScrollToPosition(0);
    }

    // fades in the search bar background as the list scrolls
    private void updateSearchBgAlpha(float offset) {
        // The fade range is 155dp in pixels; at density 2 that is 480 - 170 = 310 px, so a 155 px
        // offset gives alpha 0.5 and 310 px gives full opacity.
        float distance = DensityUtil.dip2px(getActivity(), 240) - DensityUtil.dip2px(getActivity(), 85);
        float alpha = (1.0f / distance) * offset;
        mVSearchBg.setAlpha(alpha);
    }

    private void loadBanners() {
        if (!bannerLoading) {
            bannerLoading = true;
            ViewSubscriber<ListData<BannerBean>> subscriber = new ViewSubscriber<ListData<BannerBean>>(getActivity()) {
                @Override
                public void onResult(ListData<BannerBean> res) {
                    // Both callbacks clear the flag, so the next type-2 page load can request
                    // banners again.
                    bannerLoading = false;
                    List<BannerBean> bannerBeans = res.getData();
                    ArrayList<AdItemBean> adItemBeans = new ArrayList<>();
                    // Each banner becomes an AdItemBean holding its image URL, description, title,
                    // target URL and type, in response order.
                    for (int i = 0; i < bannerBeans.size(); i++) {
                        BannerBean bean = bannerBeans.get(i);
                        AdItemBean item = new AdItemBean(bean.getImage().getUrl(), bean.getDesc(), bean.getTitle(), bean.getUrl(), bean.getType());
                        adItemBeans.add(item);
                    }
                    bannerView.setList_bannner(adItemBeans);
                }

                @Override
                public void onError(Throwable e) {
                    bannerLoading = false;
                    super.onError(e);
                }
            };
            subscribeResponse(ApiManager.getInstance().getProduct().getBanners(StringDecoder.decode("Yg==")), subscriber);
        }
    }

    @Override
    public void onLoadPage(int type, int page) {
        // Type 2 also reloads the banner; every type is then passed to the base class.
        if (type == 2) {
            loadBanners();
        }
        super.onLoadPage(type, page);
    }

    @Override
    protected void onItemClicked(View view, int position, int itemId) {
        ArrayList<ProductBean> products = adapter.getDatas();
        // The position indexes the product list directly and goes to the detail screen along with
        // the id.
        int productId = Integer.valueOf(products.get(position).getId());
        BaseShopDetailViewFrag.launch(getActivity(), productId, position);
    }


    @com.squareup.otto.Subscribe
    public void dealLike(final LikeEvent event) {
        final ArrayList<ProductBean> products = adapter.getDatas();
        // The event's position is tried first; if the product there has a different id, the list
        // is scanned for the id. An event whose position is not below the list size is dropped.
        if (event.pos < products.size()) {
            ProductBean productBean = products.get(event.pos);
            if (Integer.valueOf(productBean.getId()) != event.id) {
                for (int i = 0; i < products.size(); i++) {
                    ProductBean find = products.get(i);
                    if (Integer.valueOf(find.getId()) == event.id) {
                        // The like state and count come from the event, so a change made on
                        // another screen shows here without a request.
                        find.setLike(event.isLike ? LIKED_FLAG : 0);
                        find.setLikes(String.valueOf(event.likeNum));
                        // adapter positions are shifted by the banner header
                        adapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            } else {
                productBean.setLike(event.isLike ? LIKED_FLAG : 0);
                productBean.setLikes(String.valueOf(event.likeNum));
                adapter.notifyItemChanged(event.pos + 1);
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void dealDelete(ProductDeleteEvent event) {
        final ArrayList<ProductBean> products = adapter.getDatas();
        // Same lookup as dealLike: position first, then a search by id, with the index passed to
        // removeInternal shifted by one for the header.
        if (event.position < products.size()) {
            ProductBean productBean = products.get(event.position);
            if (Integer.valueOf(productBean.getId()) != event.id) {
                for (int i = 0; i < products.size(); i++) {
                    ProductBean bean = products.get(i);
                    if (Integer.valueOf(bean.getId()) == event.id) {
                        adapter.removeInternal(products, i + 1);
                        break;
                    }
                }
            } else {
                adapter.removeInternal(products, event.position + 1);
            }
        }
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductBean>>> requestPage(int page) {
        // Fetches the given page, with a decoded constant as the second argument, empty strings
        // for the other filters and 0 last.
        return ApiManager.getInstance().getProduct().getProducts(page, (StringDecoder.decode("Yg==")), "", "", "", "", "", 0);
    }

    protected List<ProductBean> extractProducts(PageDataBean<ProductBean> res) {
        return res.getData();
    }

    protected HomeViewHolder createHomeViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return new HomeViewHolder(R.layout.adapter_home_view, itemView, adapter, viewType);
    }

    @Override
    protected View getHeaderView() {
        // Each call re-wires the banner click and the welfare buttons on the same lazily created
        // banner.
        setupBanner();
        return bannerView.getView();
    }

    @Override
    public void onItemEvent(View view, int id, final Object... conds) {
        if (id == 0) {
            // conds[0] must be an Integer list position; id 0 opens the product detail and id 1
            // toggles the like on the tapped view.
            final int posPosition = (Integer) conds[0];
            final ArrayList<ProductBean> products = createAdapter().getDatas();
            int pid = Integer.parseInt(products.get(posPosition).getId());
            BaseShopDetailViewFrag.launch(getContext(), pid, posPosition);
        } else if (id == 1) {
            clickedPosition = (Integer) conds[0];
            likeTextView = (TextView) view;
            // If the login check fails, the stored view and position wait for a LoginedEvent of
            // type LIKED_FLAG, which dealLogined turns into toggleLike.
            if (checkLogin(LIKED_FLAG)) {
                toggleLike();
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void addNewProduct(final ProductEditEvent event) {
        // Only an edit whose editType equals a decoded constant adds a row, and it goes to the
        // head of the list.
        if (event.editType.equals(StringDecoder.decode("MzU+"))) {
            createAdapter().insertFirstInternal(createAdapter().getDatas(), event.productBean);
        }
    }

    @com.squareup.otto.Subscribe
    public void dealLogined(LoginedEvent event) {
        // Only login events meant for this fragment count, and only the like request type resumes
        // work.
        if (event.isMe(this)) {
            switch (event.type) {
                case LIKED_FLAG:
                    toggleLike();
                    break;
            }
        }
    }

    private void toggleLike() {
        // The view's tag holds the liked state as a Boolean: false sends a like request, true an
        // unlike request.
        if (!((boolean) likeTextView.getTag())) {
            showProgressDialog();
            ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
                @Override
                public void onResult(BaseModel res) {
                    dismissProgressDialog();
                    updateLikeState(true);
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    // A failure whose message matches like_already_has is handled as a success, so
                    // the view still switches to liked.
                    if (getString(R.string.like_already_has).equals(e.getMessage())) {
                        updateLikeState(true);
                    } else {
                        super.onError(e);
                    }
                }
            };
            int productId = Integer.valueOf(((ProductBean) adapter.getItem(clickedPosition)).getId());
            subscribeResponse(ApiManager.getInstance().getProduct().likeProduct(productId), subscriber);
        } else {
            showProgressDialog();
            ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
                @Override
                public void onResult(BaseModel res) {
                    dismissProgressDialog();
                    updateLikeState(false);
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    super.onError(e);
                }
            };
            int productId = Integer.valueOf(((ProductBean) adapter.getItem(clickedPosition)).getId());
            subscribeResponse(ApiManager.getInstance().getProduct().unlikeProduct((productId)), subscriber);
        }
    }

    private void updateLikeState(boolean isLike) {
        likeTextView.setTag(isLike);
        ProductBean bean = (ProductBean) adapter.getItem(clickedPosition);
        bean.setLike(isLike ? 1 : 0);
        // The count moves by one from the stored string, for example "4" becomes "5" on a like or
        // "3" on an unlike; a non-numeric count throws NumberFormatException.
        bean.setLikes(String.valueOf(Integer.valueOf(bean.getLikes()) + (isLike ? 1 : -1)));
        // When the new count equals a decoded constant, the shop_detail_wanna_tip text shows
        // instead of the number.
        likeTextView.setText(bean.getLikes().equals(StringDecoder.decode("Yg==")) ? getContext().getString(R.string.shop_detail_wanna_tip) : bean.getLikes());
        //改变图标样式
        Drawable drawable = ContextCompat.getDrawable(getContext(), isLike ? R.drawable.collected : R.drawable.collect);
        // setCompoundDrawables draws within the drawable's bounds, so they are set to its minimum
        // size first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeTextView.setCompoundDrawables(drawable, null, null, null);

        // Once these are cleared, every toggle needs a fresh onItemEvent to set the view and
        // position again.
        likeTextView = null;
        clickedPosition = 0;
    }

    private void setupBanner() {
        bannerView = getBanner();
        //设置轮播图点击事件
        bannerView.setOnItemClickListener(this::openAdItem);
        setupWelfareButtons();
    }

    void openAdItem(View rootView, AdItemBean bean, int current) {
        // The ad is wrapped in a SystemMessage with its URL, URL type and title, so MessageRouter
        // opens it as it would a message.
        SystemMessage msg = new SystemMessage();
        msg.url = bean.getUrl();
        msg.urlType = bean.getUrlType();
        msg.title = bean.getTitle();
        MessageRouter.openMessage(getContext(), msg, false, true);
    }

    private void setupWelfareButtons() {
        if (bannerView != null) {
            View rootView = bannerView.getView();
            welfareLayout = (LinearLayout) rootView.findViewById(R.id.welfare_out);
            // The privilege-center and invite-friend entries show only when isTwoBanner() is true;
            // otherwise the row is removed from the layout.
            if (KefuHelper.getInstance().isTwoBanner()) {
                welfareLayout.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.home_privilege_center).setOnClickListener(this::openPrivilegeCenter);
                rootView.findViewById(R.id.home_invated_gift).setOnClickListener(this::openInviteFriend);
            } else {
                welfareLayout.setVisibility(View.GONE);
            }
        }
    }

    void openPrivilegeCenter(View rootView) {
        PrivilegeCenterFragment.start(getActivity());
    }

    void openInviteFriend(View view) {
        InviteFriendFragment.launch(getActivity());
    }

    public VpBanner getBanner() {
        if (bannerView == null) {
            // Built once against the recycler view and reused on later calls.
            bannerView = new VpBanner(getActivity(), R.layout.layout_home_banner, recyclerView);
        }

        return bannerView;
    }

    @OnClick(R.id.et_search)
    public void onClick(View view) {
        SearchActivity.start(getActivity(), "");
    }

}
