/*
 * Loads a paged list: onLoadPage subscribes to requestPage for one page, PagedSubscriber hands
 * back the data, convertData turns it into items, page info is updated for PageDataBean results,
 * and the items reach the RecyclerController as a refresh or append message. The controller and
 * adapter are built once, by getOrCreateHelper, from initViews or the first load. Subclasses
 * supply the request, the conversion, the view holders and the click handling; the adapter's
 * callbacks are passed straight to those hooks.
 */
package com.fentatec.used.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.list.ListHandler;
import com.fentatec.used.support.list.PageRequester;
import com.fentatec.used.support.list.RecyclerController;
import com.fentatec.used.support.rx.PagedSubscriber;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rxjava.rxlibrary.model.ResponseJson;

import java.util.List;

import rx.Observable;

/**
 * 分页列表 Fragment 的基类：布局中的 common_rv 由 {@link RecyclerController} 管理（下拉刷新、加载更多、
 * 空页与错误页），数据由 {@link BaseListAdapter} 显示。
 *
 * @param <D>  接口返回的 data 类型（一般为 PageDataBean）
 * @param <T>  列表项类型
 * @param <VH> 列表项 ViewHolder
 */
public abstract class BaseRvFragment<D, T, VH extends BaseViewHolder<T>> extends BaseFragment
        implements BaseListAdapter.OnItemClickListener, PageRequester {

    /**
     * Must be non-null by the time initViews runs, since getOrCreateHelper passes it to the
     * controller and sets its empty view.
     */
    protected UltimateRecyclerView recyclerView;
    protected RecyclerController<T> helper;
    protected BaseListAdapter<T, VH> adapter;
    /** 列表是否有头部（getHeaderView 返回的视图） */
    protected boolean hasHeader = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_rv;
    }

    @Override
    protected void initViews() {
        getOrCreateHelper();
    }

    /**
     * 第一次调用时创建 adapter 和 RecyclerController：先由 setupHelper 配置，再装入头部和空页，最后绑定到列表
     */
    protected RecyclerController<T> getOrCreateHelper() {
        // Guarded so later calls, including every onLoadPage, reuse the same controller and
        // adapter.
        if (helper == null) {
            adapter = createAdapter();
            helper = new RecyclerController<T>(recyclerView, adapter, this);
            // setupHelper runs before the header and empty view are read and before onAttach, so
            // its settings are in place when the controller attaches.
            setupHelper(helper);
            View header = getHeaderView();
            if (header != null) {
                hasHeader = true;
                helper.setHeaderView(header);
            }
            recyclerView.setEmptyView(helper.getEmptyLayout());
            helper.onAttach(getActivity());
        }
        return helper;
    }

    /** 在 helper 绑定到列表之前配置它（空页布局、头部高度、LayoutManager…） */
    protected void setupHelper(RecyclerController helper) {
    }

    protected BaseListAdapter<T, VH> createAdapter() {
        // Cached, so repeated calls return the same adapter instance.
        if (adapter == null) {
            adapter = new BaseListAdapter<T, VH>(getActivity(), this) {
                @Override
                public VH getViewHolder(View view, BaseListAdapter adapter, int viewType) {
                    // createViewHolder returns a raw BaseViewHolder, which is cast to VH without a
                    // check.
                    return (VH) createViewHolder(view, adapter, viewType);
                }
            };
        }
        return adapter;
    }

    /** 列表背景 */
    protected void setBackgroundColorRes(int colorRes) {
        recyclerView.setBackgroundResource(colorRes);
    }

    /** 重新加载第一页 */
    public void refreshData() {
        // Shows the refresh indicator first, then asks for page 1 with the refresh state so the
        // result replaces the list.
        recyclerView.setRefreshing(true);
        onLoadPage(ListHandler.MSG_REFRESH_LIST, 1);
    }

    @Override
    public void onRefreshPage(int state, int page) {
    }

    /**
     * 请求第 page 页；state 为 ListHandler.MSG_REFRESH_LIST（替换列表）或 MSG_APPEND_LIST（追加）
     */
    @Override
    public void onLoadPage(int state, int page) {
        subscribeResponse(requestPage(page), new PagedSubscriber<T, D>(getActivity(), getOrCreateHelper(), state) {
            @Override
            public void onResult(D data, int type) {
                List<T> items = convertData(data);
                if (data instanceof PageDataBean) {
                    // 本页有数据时按还有下一页处理；取到空页时由 RecyclerController.onAppendList 停止加载更多
                    int current = ((PageDataBean<?>) data).getCurrent_page();
                    // Example: page 3 with ten items gives setPageInfo(3, 4); an empty or null
                    // page 3 gives setPageInfo(3, 3).
                    helper.setPageInfo(current, items == null || items.isEmpty() ? current : current + 1);
                }
                // Set just before setItems, which reads it; a subclass that calls setItems itself
                // gets the state of the latest result.
                resultState = type;
                setItems(items);
            }
        });
    }

    /** 本次结果交给列表的方式（ListHandler.MSG_REFRESH_LIST 或 MSG_APPEND_LIST） */
    private int resultState;

    /** 把 convertData 得到的列表交给 helper：替换或追加 */
    protected void setItems(Object list) {
        // The message's what is resultState and its obj the converted list, so the controller
        // chooses between replacing and appending.
        helper.obtainMessage(resultState, list).sendToTarget();
    }

    protected abstract Observable<ResponseJson<D>> requestPage(int page);

    /** 把接口数据转成列表项 */
    protected abstract List<T> convertData(D data);

    protected abstract BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType);

    /** 列表头部；没有时返回 null */
    protected View getHeaderView() {
        return null;
    }

    protected abstract void onItemClicked(View view, int position, int type);

    public void onItemEvent(View view, int what, Object... args) {
    }

    @Override
    public void OnItemClick(View view, int position, int type) {
        onItemClicked(view, position, type);
    }

    @Override
    public void EventNotify(View view, int what, Object... args) {
        onItemEvent(view, what, args);
    }

    //----------------------------------------------------------------------------
    // 滚动位置
    //----------------------------------------------------------------------------

    protected int getFirstVisiblePosition(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too; other
        // managers fall back to the first attached child, or 0 when there is none.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        View first = recyclerView.getChildAt(0);
        return first == null ? 0 : recyclerView.getChildAdapterPosition(first);
    }

    /** 列表已滚过的距离（按 position 处的行高估算） */
    protected int computeScrollY(int position, RecyclerView.LayoutManager layoutManager) {
        View item = layoutManager.findViewByPosition(position);
        if (item == null) {
            return 0;
        }
        // Assumes every row above has the same height. Example: position 5, height 200 and top -50
        // give 5 * 200 + 50 = 1050; a position that is not laid out gives 0.
        return position * item.getHeight() - item.getTop();
    }
}
