package com.fentatec.used.ui.shopping.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.encoded.text.support.util.StringDecoder;
import com.rxjava.rxlibrary.network.util.ResponseTransformer;
import com.rxjava.rxlibrary.rxjava.transform.RxSchedulers;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ExpressComBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.ui.base.BaseActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ExpressComActivity extends BaseActivity {
    public static void start(Activity context, ExpressComBean orderId) {
        Intent in = new Intent(context, ExpressComActivity.class);
        in.putExtra(StringDecoder.decode(""), orderId);
        context.startActivityForResult(in, 11);
    }

    @BindView(R.id.com_out)
    LinearLayout comOut;

    int selectedIndex = -1;
    ExpressComBean selectedBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_com;
    }

    TextView choseTipView;

    @Override
    protected void initViews() {
        selectedBean = (ExpressComBean) getIntent().getSerializableExtra(StringDecoder.decode(""));
        setTitle(getString(R.string.expresscom_title), true, false);
        titleBarLayout.setActionListener(this);
        titleBarLayout.addTextAction(getString(R.string.expresscom_chose_tip), 123, true);
        choseTipView = (TextView) titleBarLayout.findActionViewById(123);
        choseTipView.setTextColor(ContextCompat.getColor(this, R.color.theme_pink));
        onReload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }

    List<ExpressComBean> comList;

    @Override
    public void onActionPerformed(int actionId) {
        if (selectedIndex == -1) {
            showToast(R.string.expresscom_unchose_tip);
        } else {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), comList.get(selectedIndex));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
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

    @Override
    public void onReload() {

        ViewSubscriber<List<ExpressComBean>> responseListener = new ViewSubscriber<List<ExpressComBean>>(ExpressComActivity.this, loadListener) {

            @Override
            public void onResult(List<ExpressComBean> dataModel) {
                showCompanies(dataModel);
            }
        };

        subscribeResponse(ApiManager.getInstance().getOrder().getExpressCompanies(), responseListener);
    }

    private void showCompanies(List<ExpressComBean> list) {
        comList = list;
        // 留一个最后加"其他"
        for (int i = 0; i < list.size() - 1; i++) {
            addCompanyView(list.get(i), i);
        }
        addOtherView();
    }

    ArrayList<ImageView> checkIcons = new ArrayList<>();

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            if (pos != -1) {
                selectItem(pos);
            } else {
                ExpressInputActivity.start(ExpressComActivity.this);
            }
        }
    };

    private void addCompanyView(ExpressComBean data, int pos) {
        View root = LayoutInflater.from(this).inflate(R.layout.adapter_expresscom, null);
        root.setTag(pos);
        root.setOnClickListener(itemClickListener);
        ImageView checkIcon = (ImageView) root.findViewById(R.id.com_select);
        checkIcons.add(checkIcon);
        ((TextView) root.findViewById(R.id.com_name)).setText(data.getName());
        ImgLoader.loadImage((ImageView) root.findViewById(R.id.com_img), data.getPic());

        comOut.addView(root);
    }

    private void addOtherView() {
        TextView otherView = (TextView) LayoutInflater.from(this).inflate(R.layout.adapter_expresscom_other, null);
        otherView.setTag(-1);
        otherView.setOnClickListener(itemClickListener);
        comOut.addView(otherView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            Intent result = new Intent();
            ExpressComBean bean = comList.get(comList.size() - 1);
            bean.setName(data.getStringExtra(StringDecoder.decode("")));
            bean.setId(bean.getId());
            result.putExtra(StringDecoder.decode(""), bean);

            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    private void selectItem(int pos) {
        for (int i = 0; i < checkIcons.size(); i++) {
            checkIcons.get(i).setImageResource(R.drawable.cb_circle_unchecked);
        }

        checkIcons.get(pos).setImageResource(R.drawable.cb_circle_checked);
        selectedIndex = pos;
    }
}
