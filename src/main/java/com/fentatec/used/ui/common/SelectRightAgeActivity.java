package com.fentatec.used.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.adapter.RightAgeAdapter;
import com.fentatec.used.network.repository.RightAgeRepository;
import com.fentatec.used.support.view.customRecycleView.FullyGridLayoutManager;
import com.fentatec.used.ui.base.BaseActivity;

import java.util.List;

public class SelectRightAgeActivity extends BaseActivity implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.ok)
    Button mOkBtn;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;

    public static int REQUEST_CODE = 1245;
    public static String EXTRA_NAME = StringDecoder.decode("");
    public static String EXTRA_INDEX = StringDecoder.decode("");

    RightAgeAdapter adapter;
    List<String> ages;
    View selectedView;

    public static class AgeSelection {
        public int age;
        public String ageName;

        public AgeSelection(int age, String ageName) {
            this.age = age;
            this.ageName = ageName;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_right_age;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.publish_age), true, false);

        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration.Builder(this)
                .size(24).colorResId(R.color.white).build());
        mRecyclerView.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.VerticalDividerItemDecoration.Builder(this)
                .size(24).colorResId(R.color.white).build());

        adapter = new RightAgeAdapter(this, this);
        ages = RightAgeRepository.getInstance().getCachedAges();
        adapter.insert(ages);
        mOkBtn.setEnabled(false);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void OnItemClick(View v, int p, int type) {
        adapter.setSelectedAge(p);
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        v.setSelected(true);
        selectedView = v;
        mOkBtn.setEnabled(true);
    }

    @Override
    public void EventNotify(View v, int p, Object... objects) {

    }

    @OnClick(R.id.ok)
    public void ok() {
        Intent data = new Intent();
        data.putExtra(EXTRA_INDEX, adapter.getSelectedAge());
        data.putExtra(EXTRA_NAME, ages.get(adapter.getSelectedAge()));
        setResult(RESULT_OK, data);
        finish();
    }

    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, SelectRightAgeActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static AgeSelection getAgeSelection(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && data != null) {
            int age = data.getIntExtra(EXTRA_INDEX, -1);
            String name = data.getStringExtra(EXTRA_NAME);
            return new AgeSelection(age, name);
        }
        return null;
    }
}
