/*
 * Shows picked images in a four-column grid followed by one placeholder cell. Tapping the
 * placeholder opens the image picker, and tapping an image opens a viewer at that image. init must
 * run before addImg or any click, because the constructors create no adapter. addImg replaces the
 * shown images with a pick result, and getImgList reports their paths, which feed both the picker
 * and the viewer.
 */
package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.text.strings.codec.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.adapter.PublishTwoImgAdapter;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishImgView extends RecyclerView implements BaseListAdapter.OnItemClickListener {
    /**
     * Holds only the real images, without the placeholder, so their indices match the adapter's
     * first positions and getImgList never includes the placeholder.
     */
    List<ImgBean> mImgBeanList = new ArrayList<>();
    PublishTwoImgAdapter mImgAdapter;
    FullyGridLayoutManager layoutManager;
    private int row_count = 4;
    private int spacing = 10;
    /**
     * Optional; when set, the picker is started from this fragment instead of from the view's
     * context.
     */
    BaseFragment fragment;

    public PublishImgView(Context context) {

        super( context );
    }

    public PublishImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(BaseFragment fragment){
        this.fragment = fragment;
        init();
    }

    public void init(){
        // This guard makes repeated init calls harmless; without it each call would add another
        // placeholder and another spacing decoration.
        if(layoutManager == null){
            setHasFixedSize(true);
            Logger.d(StringDecoder.decode("NTQuBS4vIjY6RQ==") + getContext(), new Object[0]);
            layoutManager = new FullyGridLayoutManager(getContext(), row_count);
            setLayoutManager(layoutManager);
            mImgAdapter = new PublishTwoImgAdapter(getContext(), this, false);

            // trailing placeholder item that opens the picker
            mImgAdapter.getDatas().add(new ImgBean(StringDecoder.decode("MzU+MiAm")));
            setAdapter(mImgAdapter);
            addItemDecoration(new GridSpacingItemDecoration(row_count, SystemUtils.dpToPx(getContext(), spacing),
                    false));
        }
    }
    @Override
    public void OnItemClick(View view, int position, int type) {
        // The placeholder is always the last adapter item. For example, with 3 images there are 4
        // items: position 3 opens the picker, and positions 0 to 2 open the viewer at that same
        // index.
        if(position == mImgAdapter.getItemCount() -1){
            if(fragment != null){
                ImagePicker.pickImagesFromList(fragment, getImgList(), 0, 8);
            }else{
                ImagePicker.pickImagesFromList(getContext(), getImgList(), 0, 8);
            }
        }else{
            BrowserImgActivity.startViewerSimple(getContext(), null, getImgList(), position);
        }
    }

    @Override
    public void EventNotify(View convertView, int tag, Object... obj) {

    }
    public void addImg(ImgChoseBean bean){
        if(bean == null || bean.picMulti == null)
            return;
        // Clearing both lists makes each call replace the previous selection rather than add to
        // it; an empty picMulti leaves only the placeholder.
        mImgBeanList.clear();
        mImgAdapter.getDatas().clear();
        for (String path : bean.picMulti){
            mImgBeanList.add(new ImgBean(path));
        }
        mImgAdapter.getDatas().add(new ImgBean(StringDecoder.decode("MzU+MiAm")));
        // Images are inserted at index 0, in front of the placeholder already added, which keeps
        // the placeholder last.
        mImgAdapter.getDatas().addAll(0, mImgBeanList);
        mImgAdapter.notifyDataSetChanged();
    }
    public ArrayList<String> getImgList(){
        ArrayList<String> list = new ArrayList<>();
        for(ImgBean bean : mImgBeanList){
            list.add(bean.getLocationPath());
        }
        return list;
    }

}
