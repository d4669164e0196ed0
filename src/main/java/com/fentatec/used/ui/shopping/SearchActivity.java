package com.fentatec.used.ui.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.search_et)
    EditText searchEt;

    @BindView(R.id.history_rv)
    FrameLayout historyRv;

    String keyword;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(com.text.codec.runtime.util.StringDecoder.decode(""), keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        keyword = getIntent().getStringExtra(com.text.codec.runtime.util.StringDecoder.decode(""));
        searchEt.setText(keyword);
    }

    View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String word = (String) view.getTag();
            saveHistory(word);
            CategoryFragment.startWithKeyword(SearchActivity.this, word);
        }
    };

    private void showHistory(String history) {
        historyRv.removeAllViews();
        if (!history.equals("")) {

            int paddingH = SystemUtils.dpToPx(this, 16.0F);
            int height = SystemUtils.dpToPx(this, 28.0F);
            int maxWidth = SystemUtils.getScreenWidth() - SystemUtils.dpToPx(this, 24.0F);
            int itemMargin = SystemUtils.dpToPx(this, 6.0F);

            int startLeft = 0;
            int count = 0;

            String[] words = history.split(com.text.codec.runtime.util.StringDecoder.decode(""));

            // tags are laid out left to right, wrapping to a new row when the line is full
            for (int i = 0; i < words.length; i++) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_search_tv, null);
                textView.setText(words[i]);
                textView.setTag(words[i]);
                textView.setOnClickListener(historyClickListener);
                int width = (int) (paddingH + textView.getPaint().measureText(words[i]));

                if ((startLeft + itemMargin + width) > maxWidth) {
                    startLeft = 0;
                    count++;
                }

                int itemWidth = width >= maxWidth ? maxWidth : width;

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, height);
                params.topMargin = (height + itemMargin) * count;
                params.leftMargin = (startLeft != 0 ? itemMargin : 0) + startLeft;
                historyRv.addView(textView, params);

                startLeft = startLeft + width + (startLeft == 0 ? 0 : itemMargin);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Editable etext = searchEt.getText();
        Selection.setSelection(etext, etext.length());
        showHistory(PreferenceUtils.getString2(this, com.text.codec.runtime.util.StringDecoder.decode(""), ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_img, R.id.search_tv, R.id.clear_history_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_tv:
                if (searchEt.getText().toString().equals("")) {
                    showToast(R.string.search_empty_tip);
                } else {
                    saveHistory(searchEt.getText().toString());
                    CategoryFragment.startWithKeyword(this, searchEt.getText().toString());
                }
                break;
            case R.id.clear_history_img:
                PreferenceUtils.getEditor().putString(com.text.codec.runtime.util.StringDecoder.decode(""), "").commit();
                historyRv.removeAllViews();
                break;
        }
    }

    private void saveHistory(String keyword) {
        String history = PreferenceUtils.getString2(this, com.text.codec.runtime.util.StringDecoder.decode(""), "");
        String[] words = history.split(com.text.codec.runtime.util.StringDecoder.decode(""));
        StringBuilder occur= new StringBuilder();
        occur.append(keyword);
        boolean time=false;
        for(int i=0;i<words.length;i++)
        {
            if(words[i].equals(keyword)){time=true;}
        }
        // newest keyword first; older entries are capped at nine unless the keyword is among them
        int length=words.length>=9?(time?words.length:9):words.length;
        for (int i=0;i < length; i++)
        {
            if(!keyword.equals(words[i])){
                occur.append(com.text.codec.runtime.util.StringDecoder.decode(""));
                occur.append(words[i]);
            }
        }
        PreferenceUtils.getEditor().putString(com.text.codec.runtime.util.StringDecoder.decode(""),occur.toString()).commit();
        searchEt.setText(keyword);
    }
}
