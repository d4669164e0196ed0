package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.strings.codec.runtime.util.StringDecoder;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentatec.used.R;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.view.zmxy.SesameCreditPanel;
import com.fentatec.used.support.view.zmxy.bean.SesameItemModel;
import com.fentatec.used.support.view.zmxy.bean.SesameModel;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CheckZmxyScoreFragment extends BaseFragment {
    @BindView(R.id.panel)
    SesameCreditPanel panel;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    private static final String ARG_SCORE = StringDecoder.decode("");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zmxy_score_check;
    }

    @Override
    protected void initViews() {
        SesameModel model = new SesameModel();
        model.setUserTotal(637);
        model.setAssess(StringDecoder.decode(""));
        model.setTotalMin(350);
        model.setTotalMax(950);
        model.setFirstText(StringDecoder.decode(""));
        model.setTopText(StringDecoder.decode(""));
        model.setFourText(StringDecoder.decode("") + dateFormat.format(new Date()));
        panel.setDataModel(buildSesameModel());
    }


    private SesameModel buildSesameModel() {
        int score = getArguments().getInt(ARG_SCORE);
        SesameModel model = new SesameModel();
        model.setUserTotal(score);
        model.setTotalMin(350);
        model.setTotalMax(950);
        model.setFirstText(StringDecoder.decode(""));
        model.setTopText(StringDecoder.decode(""));
        model.setFourText(StringDecoder.decode("") + dateFormat.format(new Date()));
        ArrayList<SesameItemModel> itemModels = new ArrayList<SesameItemModel>();
        SesameItemModel item1 = new SesameItemModel();
        item1.setArea(StringDecoder.decode(""));
        if(score >= 350 && score <= 550) {
            model.setAssess(StringDecoder.decode(""));
        }
        item1.setMin(350);
        item1.setMax(550);
        itemModels.add(item1);
        SesameItemModel item2 = new SesameItemModel();
        item2.setArea(StringDecoder.decode(""));
        if(score >= 550 && score <= 600) {
            model.setAssess(StringDecoder.decode(""));
        }
        item2.setMin(550);
        item2.setMax(600);
        itemModels.add(item2);
        SesameItemModel item3 = new SesameItemModel();
        item3.setArea(StringDecoder.decode(""));
        item3.setMin(600);
        item3.setMax(650);
        if(score >= 600 && score <= 650) {
            model.setAssess(StringDecoder.decode(""));
        }
        itemModels.add(item3);
        SesameItemModel item4 = new SesameItemModel();
        item4.setArea(StringDecoder.decode(""));
        item4.setMin(650);
        item4.setMax(700);
        if(score >= 650 && score <= 700) {
            model.setAssess(StringDecoder.decode(""));
        }
        itemModels.add(item4);
        SesameItemModel item5 = new SesameItemModel();
        item5.setArea(StringDecoder.decode(""));
        if(score >= 700 && score <= 950) {
            model.setAssess(StringDecoder.decode(""));
        }
        item5.setMin(700);
        item5.setMax(950);
        itemModels.add(item5);
        model.setSesameItemModels(itemModels);
        return model;

    }


    public static void startWithScore(Activity activity, int score) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SCORE, score);
        CommonFragmentActvity.startWithArguments(
                (Context) activity,
                CheckZmxyScoreFragment.class.getName(),
                StringDecoder.decode(""),
                bundle
        );

    }

    public static void startForUser(Activity activity, Userinfo userinfo) {
        if(userinfo.getIszm().equals(StringDecoder.decode(""))) {
            startWithScore(activity, Integer.parseInt(userinfo.getZmxyScore()));
        } else {
            new MaterialDialog.Builder(activity)
                    .content(userinfo.getUid().equals(PreferenceUtils.getPreferences(activity)
                            .getString(StringDecoder.decode(""), "")) ?
                            R.string.zmxy_me_unauth : R.string.zmxy_other_unauth)
                    .positiveText(R.string.zmxy_i_know)
                    .show();
        }
    }
}
