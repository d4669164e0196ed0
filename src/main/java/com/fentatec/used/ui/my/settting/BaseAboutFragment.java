package com.fentatec.used.ui.my.settting;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseFragment;
import com.strings.text.decoder.util.StringDecoder;

public class BaseAboutFragment extends BaseFragment {

    private static final String ARG_TITLES_RES = StringDecoder.decode("");
    private static final String ARG_ICONS_RES = StringDecoder.decode("");

    @BindView(R.id.my_edit_info_ll)
    LinearLayout myEditInfoLl;

    @Override
    protected int getLayoutId() {
        return R.layout.common_scrollview_ll;
    }

    @Override
    protected void initViews() {
        addItemsFromArguments();
    }

    private void addItemsFromArguments() {
        int titlesId= (int) getArguments().get(ARG_TITLES_RES);
        int iconsId= (int) getArguments().get(ARG_ICONS_RES);

        String[] arr_title=getResources().getStringArray(titlesId);
        int[] arr_res_id=getResources().getIntArray(iconsId);
        for (int i = 0; i < arr_title.length; i++) {
            addPayItem(arr_title[i], arr_res_id[i]);
        }
    }

    protected void addPayItem(String text,int icon_id){
        AboutView view=new AboutView(getActivity());
        myEditInfoLl.addView(view.setPayInfo(text,icon_id));
    }
}
