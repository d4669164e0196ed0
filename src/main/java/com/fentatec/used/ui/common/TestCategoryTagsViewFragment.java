package com.fentatec.used.ui.common;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.network.repository.CategoryRepository;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.view.Tags.CategoryTagsView;
import com.fentatec.used.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试分类标签页面
 */

public class TestCategoryTagsViewFragment extends BaseFragment {
    @BindView(R.id.tags)
    CategoryTagsView categoryTagsView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_tag;
    }

    @Override
    protected void initViews() {
        loadCategoryTags();
        launchExternalIntent();
    }

    private void loadCategoryTags() {
        CategoryRepository.getInstance().syncCategories(new CategoryRepository.CategoryCallback() {
            @Override
            public void onLoaded(List<CategoryParent> data) {
                List<CategoryTag> tags = new ArrayList<>();

                CategoryParent categoryParent = data.get(0);
                List<Category> categoryList = categoryParent.getChilds();
                for (Category category : categoryList) {
                    tags.addAll(category.getTags());
                }

                CategoryTag categoryTag1 = new CategoryTag(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                tags.add(categoryTag1);
                CategoryTag categoryTag2 = new CategoryTag(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                tags.add(categoryTag2);
                CategoryTag categoryTag3 = new CategoryTag(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                tags.add(categoryTag3);

                tags.add(categoryTag2);
                tags.add(categoryTag3);


                categoryTagsView.setData(tags);

                List<CategoryTag> selectTags = new ArrayList<>();
                selectTags.add(categoryTag1);
                selectTags.add(categoryTag2);
                categoryTagsView.setSelectedTags(selectTags);
            }

            @Override
            public void onEmpty() {

            }
        });
    }

    private void launchExternalIntent() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("")));
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            ToastUtils.show(getContext(), StringDecoder.decode(""));
            return;
        }
        startActivity(intent);
    }
}
