package com.fentatec.used.ui.shopping.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.encoded.text.support.util.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ExpressDetailBean;
import com.fentatec.used.network.model.ExpressDetailOutBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.viewholder.BaseViewHolder;

public class ExpressDetailActivity extends BaseActivity {
    public static void start(Context context, int expressId) {
        Intent in = new Intent(context, ExpressDetailActivity.class);
        in.putExtra(StringDecoder.decode(""), expressId);
        context.startActivity(in);
    }

    public static void start(Context context, int expressId, String expressNum, String companyCode) {
        Intent in = new Intent(context, ExpressDetailActivity.class);
        in.putExtra(StringDecoder.decode(""), expressId);
        in.putExtra(StringDecoder.decode(""), expressNum);
        in.putExtra(StringDecoder.decode(""), companyCode);
        context.startActivity(in);
    }

    int expressId;
    String expressNum, companyCode;

    @BindView(R.id.common_rv)
    UltimateRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initViews() {
        expressId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        expressNum = getIntent().getStringExtra(StringDecoder.decode(""));
        companyCode = getIntent().getStringExtra(StringDecoder.decode(""));

        setTitle(getString(R.string.express_detail_title), true, false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundResource(R.color.default_height_divider_color);
        recyclerView.setPadding(0, SystemUtils.dpToPx(this, 10), 0, 0);

        recyclerView.setLoadMoreView(null);
        adapter = new detailAdapter(ExpressDetailActivity.this, new BaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position, int type) {

            }

            @Override
            public void EventNotify(View view, int position, Object... args) {

            }
        });

        addHeader();

        recyclerView.setEnabled(true);
        recyclerView.disableLoadmore();
        recyclerView.setAdapter(adapter);
        recyclerView.disableLoadmore();
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });

        onReload();
    }

    ProgressHandler loadListener = new ProgressHandler() {
        @Override
        public void show() {
        }

        @Override
        public void showCancelable() {
            showLoading();
        }

        @Override
        public void dismissWithMessage(String toast) {
            showError(toast);
        }

        @Override
        public void dismiss() {
            hideLoadState();
        }
    };

    boolean loaded = false;

    @Override
    public void onReload() {
        recyclerView.setRefreshing(true);
        ViewSubscriber<ExpressDetailOutBean> serverListener = new ViewSubscriber<ExpressDetailOutBean>(this, loaded ? null : loadListener) {

            @Override
            public void onResult(ExpressDetailOutBean dataModel) {
                loaded = true;
                recyclerView.setRefreshing(false);
                showDetail(dataModel);
            }

            @Override
            public void onError(Throwable res) {
                recyclerView.setRefreshing(false);
                super.onError(res);
            }
        };

        subscribeResponse(!TextUtils.isEmpty(expressNum)
                ? ApiManager.getInstance().getOrder().getExpressDetail(companyCode, expressNum)
                : ApiManager.getInstance().getOrder().getOrderExpress(expressId), serverListener);
    }

    LinearLayoutManager layoutManager;
    detailAdapter adapter;
    ImageView companyImg;
    TextView statusTv, companyNameTv, codeTv, phoneTv;

    private void showDetail(ExpressDetailOutBean data) {
        ImgLoader.loadImage(companyImg, data.getCompany().getPic());
        statusTv.setText(data.getLastStatus());
        companyNameTv.setText(data.getCompany().getName());
        String code = TextUtils.isEmpty(data.getCode()) ? expressNum : data.getCode();
        codeTv.setText(code);
        phoneTv.setText(data.getCompany().getPhone());

        adapter.getDatas().clear();
        adapter.getDatas().addAll(data.getContent());
        adapter.notifyDataSetChanged();
    }

    private void addHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_express_header, null);
        companyImg = (ImageView) headerView.findViewById(R.id.express_img);
        statusTv = (TextView) headerView.findViewById(R.id.state_tv);
        companyNameTv = (TextView) headerView.findViewById(R.id.com_tv);
        codeTv = (TextView) headerView.findViewById(R.id.num_tv);
        phoneTv = (TextView) headerView.findViewById(R.id.phone_tv);
        recyclerView.setNormalHeader(headerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    class detailAdapter extends BaseListAdapter {

        public holder createHolder(View convertView, BaseListAdapter listAdapter, int position) {
            return new holder(convertView, listAdapter, position);
        }

        public detailAdapter(Context context, OnItemClickListener listener) {
            super(context, listener);
        }

        class holder extends BaseViewHolder {
            @BindView(R.id.top_divider)
            View topDivider;
            @BindView(R.id.point_img)
            ImageView pointImg;
            @BindView(R.id.bottom_divider)
            View bottomDivider;
            @BindView(R.id.time_tv)
            TextView timeTv;
            @BindView(R.id.state_tv)
            TextView stateTv;

            @Override
            public void setDate(Object data, int position, int viewType) {
                bindItem((ExpressDetailBean) data, position, viewType);
            }

            public holder(View itemView, BaseListAdapter listAdapter, int position) {
                super(R.layout.adapter_express_detail, itemView, listAdapter, position);
            }

            public void bindItem(ExpressDetailBean data, int position, int viewType) {
                int padding = position == 0 ? 0 : SystemUtils.dpToPx(getContext(), 4);
                pointImg.setPadding(padding, padding, padding, padding);
                pointImg.setImageResource(position == 0 ? R.drawable.express_state : R.drawable.shape_express_state);
                topDivider.setVisibility(position != 0 ? 0 : 4);

                timeTv.setText(data.getTime());
                stateTv.setText(data.getContext());
                stateTv.setTextColor(getResources().getColor(position == 0 ? R.color.theme_pink : R.color.text_black));
            }

        }

        @Override
        public BaseViewHolder getViewHolder(View view, BaseListAdapter listAdapter, int position) {
            return createHolder(view, listAdapter, position);
        }
    }

}
