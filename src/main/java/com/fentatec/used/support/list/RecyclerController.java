package com.fentatec.used.support.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.text.codec.strings.runtime.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.support.utils.SystemUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class RecyclerController<T> extends ListHandler<T> {


  public List<T> data;
  public boolean noMore = false;

  public boolean loading = false;
  public boolean refreshing = false;
  public boolean loaded = false;

  public boolean autoLoad = true;

  public TextView loadMoreText;

  private Context context;

  UltimateRecyclerView recyclerView;

  BaseListAdapter adapter;

  private ImageView emptyImage;
  private TextView emptyText;
  private TextView reloadButton;

  private View headerView;
  private TextView headerText;

  private TextView footerText;


  private boolean headerInflated = false;
  private int headerHeight = -1;


  private String emptyMessage;
  private ListListener<T> listener;

  private int emptyLayoutRes = -1;

  private boolean showFooter = false;

  public int getEmptyLayout() {
    if (emptyLayoutRes == -1) {
      emptyLayoutRes = R.layout.rv_empty;
    }

    return emptyLayoutRes;
  }

  private int pageCount;
  private int pageIndex;

  private int page = 1;

  private boolean footerWhenFull = false;

  RecyclerView.LayoutManager layoutManager;


  public interface ListListener<T> {
    public void onListLoaded(List<T> model);
  }

  public void setListener(ListListener<T> listener) {
    this.listener = listener;
  }

  public void setHeaderHeight(int headerHeight) {
    this.headerHeight = headerHeight;
  }

  public void setHeaderView(View view) {
    this.headerView = view;

  }

  private boolean loadMoreEnabled = true;


  PageRequester requester;

  public void disableLoadMore() {
    Logger.d(StringDecoder.decode(""));

    loadMoreEnabled = false;
    adapter.enbleLoadMore(false);
  }

  public void setEmptyLayout(int res) {

    this.emptyLayoutRes = res;
  }

  public void enableLoadMore() {
    Logger.d(StringDecoder.decode(""));
    loadMoreEnabled = true;
    adapter.enbleLoadMore(true);

  }

  public void setShowFooter(boolean show) {
    showFooter = show;
  }

  public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }


  @Override
  public void onAttach(final Context context) {
    this.context = context;
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(context);

    }
    recyclerView.setLayoutManager(layoutManager);

    recyclerView
        .getViewTreeObserver()
        .addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {

                setupEmptyViews(context);
                setupFooter(context);

                setupRefresh();
                setupLoadMore();
                recyclerView.setAdapter(adapter);
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
              }
            }
        );

  }

  private TextView tipText;
  private View loadingView;

  private void setupEmptyViews(Context context) {

    emptyImage = (ImageView) recyclerView.getEmptyView().findViewById(R.id.empty_iv);
    emptyText = (TextView) recyclerView.getEmptyView().findViewById(R.id.tv_empty);
    reloadButton = (TextView) recyclerView.getEmptyView().findViewById(R.id.btn_reload);

    // 把自定义的headerView和emptyView放进同一个容器，并把容器设置为headerView
    if (headerView != null) {
      View view = null;
      if (!headerInflated) {

        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        container.setOrientation(LinearLayout.VERTICAL);

        headerStub = new ViewStub(context);

        container.addView(headerView);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight != -1 ? headerHeight : recyclerView.getMeasuredHeight() - recyclerView.getPaddingTop());
        headerStub.setLayoutParams(p);

        container.addView(headerStub);

        headerStub.setLayoutResource(getEmptyLayout());

        view = headerStub.inflate();
        headerInflated = true;
        recyclerView.setNormalHeader(container);
      }

      emptyImage = (ImageView) view.findViewById(R.id.empty_iv);
      emptyText = (TextView) view.findViewById(R.id.tv_empty);
      reloadButton = (TextView) view.findViewById(R.id.btn_reload);
    }

    reloadButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (headerView != null) {
          headerView.setVisibility(View.VISIBLE);
        }

        emptyImage.setVisibility(View.GONE);
        emptyText.setText(StringDecoder.decode(""));

        reloadButton.setVisibility(View.GONE);

        recyclerView.setRefreshing(true);

        requester.onLoadPage(MSG_REFRESH_LIST, 1);

      }
    });

  }


  View.OnClickListener retryClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      requester.onLoadPage(MSG_APPEND_LIST, page);
    }
  };

  Drawable errorDrawable;


  public void showError(String message) {

    if (headerView != null) {
      if (adapter.getDatas().size() == 0) {
        headerView.setVisibility(View.GONE);
      }

      recyclerView.hideEmptyView();
    }



    if (errorDrawable == null) {
      errorDrawable = ContextCompat
          .getDrawable(context, R.drawable.loading_net_err);
    }
    emptyImage.setVisibility(View.VISIBLE);

    emptyImage.setImageDrawable(errorDrawable);

    emptyText.setText(message);
    Logger.d(StringDecoder.decode("") + message);

    reloadButton.setVisibility(View.GONE);
  }

  private void showErrorState() {

    if (headerView != null) {
      if (adapter.getDatas().size() == 0) {
        headerView.setVisibility(View.GONE);
      }

      recyclerView.hideEmptyView();
    }

    if (errorDrawable == null) {
      errorDrawable = ContextCompat
          .getDrawable(context, R.drawable.loading_net_err);
    }
    emptyImage.setVisibility(View.VISIBLE);

    emptyImage.setImageDrawable(errorDrawable);

    emptyText.setText(context.getString(R.string.state_error));

    reloadButton.setVisibility(View.VISIBLE);
  }

  private void setupRefresh() {

    recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {

        new Handler().postDelayed(new Runnable() {
          @Override public void run() {

            if (!loading) {

              refreshing = true;
              loading = true;
              page = 1;
              requester.onRefreshPage(MSG_ITEM, page);

              requester.onLoadPage(MSG_REFRESH_LIST, page);

            } else {
              recyclerView.setRefreshing(false);
            }
          }
        }, 1000);

      }
    });
  }



  private void setupLoadMore() {
    adapter.enbleLoadMore(false);

    if (loadMoreEnabled) {

      recyclerView.setLoadMoreView(R.layout.rv_footer);
      recyclerView
          .setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
              if (!loading
                  && !noMore
                  && loadMoreEnabled
                  ) {

                loadMoreText.setText(StringDecoder.decode(""));
                loadMoreText.setOnClickListener(null);

                loading = true;
                page = page + 1;
                requester.onLoadPage(MSG_APPEND_LIST, page);
              }

              if (!loadMoreEnabled) {
                updateFooter(false, false);
              }
            }
          });


    }
  }


  private void setupFooter(Context context) {

    View footer = LayoutInflater.from(context).inflate(R.layout.rv_footer, null);

    adapter.setCustomLoadMoreView(footer);

    loadMoreText = (TextView) adapter.getCustomLoadMoreView().findViewById(R.id.tv_rvfooter_last_page);
    loadMoreText.setLayoutParams(
        new PtrFrameLayout.LayoutParams(
            recyclerView.getWidth(), SystemUtils.dpToPx(App.instance, 40.0F)));

    recyclerView.setLoadMoreView(footer);
  }

  public void setFooterWhenFull(boolean footerWhenFull) {
    this.footerWhenFull = footerWhenFull;

  }


  @Override
  public void onRefreshList(List<T> list) {

    if (list != null) {

      layoutManager.scrollToPosition(0);
      data.clear();
      data.addAll(list);
      adapter.notifyDataSetChanged();


      if (headerView != null) {
        headerView.setVisibility(View.VISIBLE);
      }

      if (data.size() == 0) {
        showEmpty();
      } else {
        hideEmpty();
      }

    } else {
      showEmpty();
    }
    if (footerWhenFull) {
      adapter.getCustomLoadMoreView().setVisibility(View.VISIBLE);

    }

    updateLoadMore();
    updateFooter(false, true);

    if (listener != null) {

      listener.onListLoaded(list);
    }


  }

  Drawable emptyDrawable;
  private int emptyDrawableRes = R.drawable.empty_nothing;

  ViewStub headerStub;

  private boolean emptyEnabled = true;

  /** 列表为空时是否显示空视图 */
  public void setEmptyEnabled(boolean emptyEnabled) {
    this.emptyEnabled = emptyEnabled;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void showEmpty() {
    if (!emptyEnabled) {
      return;
    }

    if (emptyDrawable == null && emptyDrawableRes != 0) {
      emptyDrawable = context.getResources().getDrawable(emptyDrawableRes);
    }


    if (headerView == null) {
      recyclerView.showEmptyView();

    } else {
      headerStub.setVisibility(View.VISIBLE);
      recyclerView.hideEmptyView();
    }

    emptyImage.setVisibility(View.VISIBLE);
    emptyImage.setImageDrawable(emptyDrawable);

    emptyText.setVisibility(View.VISIBLE);

    if (emptyMessage == null) {
      emptyMessage = context.getString(R.string.state_empty);
    }

    emptyText.setText(emptyMessage);


  }

  public void hideEmpty() {

    if (headerView != null) {
      headerStub.setVisibility(View.GONE);

    } else {
      recyclerView.hideEmptyView();
    }


  }


  @Override
  public void onAppendList(List<T> list) {
    updateLoadMore();

    if (list.size() == 0) {

      updateFooter(false, false);
      noMore = true;

    } else {

      for (T item : list) {
        adapter.insertInternal(data, item, adapter.getDataListRealCount());
      }
    }
  }

  @Override
  public void onItem(Object item) {


  }

  @Override
  public void onLoadError(int state, String message) {
    if (state == MSG_REFRESH_LIST) {

      showError(message);

    }
    handleState(state, true);

  }

  @Override
  public void onStateChange(int state) {
    if (state == MSG_REFRESH_LIST) {

      showErrorState();

    }
    handleState(state, true);
  }

  @Override
  public void onComplete(int state) {
    handleState(state, false);

  }


  public void updateFooter(boolean error, boolean append) {

    if (showFooter) {
      adapter.getCustomLoadMoreView().setVisibility(View.VISIBLE);

    }

    if (error) {

      loadMoreText.setText(StringDecoder.decode(""));
      loadMoreText.setOnClickListener(retryClickListener);

    } else {

      if (pageCount == 0 && this.pageIndex == 1) {
        loadMoreText.setText(App.instance.getString(R.string.state_load_last));

      } else if (pageCount != this.pageIndex && append) {
        loadMoreText.setText(StringDecoder.decode(""));
        loadMoreText.setOnClickListener(null);
      } else {

        if (pageCount == this.pageIndex && footerWhenFull) {
          adapter.getCustomLoadMoreView().setVisibility(View.GONE);
        } else {
          loadMoreText.setText(App.instance.getString(R.string.state_load_last));
          loadMoreText.setOnClickListener(null);
        }

      }
    }

  }

  private void updateLoadMore() {
    if (pageCount != pageIndex && pageCount != 0) {
      loadMoreEnabled = true;
    } else {
      loadMoreEnabled = false;
    }

    if (loadMoreEnabled) {
      adapter.enabled_custom_load_more_view = true;

      if (!recyclerView.isLoadMoreEnabled()) {
        recyclerView.reenableLoadmore();

      }

    }
  }

  protected void handleState(int state, boolean error) {


    if (recyclerView != null) {
      if (state == MSG_REFRESH_LIST) {
        recyclerView.setRefreshing(false);
        loading = false;
        noMore = false;

        loaded = true;
        refreshing = false;


      } else if (error) {
        updateFooter(true, true);
        noMore = false;
        loading = false;

        loaded = true;
        refreshing = false;

      } else {

        if (refreshing) {
          recyclerView.setRefreshing(false);
          refreshing = false;
        }

        loading = false;
        loaded = true;

      }
    }
  }

  public void setPageInfo(int pageIndex, int pageCount) {
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
  }

  public void setEmptyState(String message, int drawableRes) {

    this.emptyMessage = message;
    this.emptyDrawableRes = drawableRes;

  }

  public void setEmptyMessage(String message) {
    this.emptyMessage = message;
  }

  public RecyclerController(
      UltimateRecyclerView recyclerView, BaseListAdapter adapter, PageRequester requester) {
    this.recyclerView = recyclerView;
    this.adapter = adapter;
    data = adapter.getDatas();

    this.requester = requester;
  }
}
