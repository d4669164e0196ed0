/*
 * Builds a settings-style list out of views created in code. initViews creates the inflater and
 * then calls the subclass's initContent, which adds rows and gaps made by createItemView,
 * createDividerView, createMarginView and createSpaceView. Each item row is inflated from the
 * subclass's layout, filled from a SettingItem, tagged, and given this fragment as its click
 * listener, so the subclass's onClick tells rows apart by tag. Divider and gap sizes and colours
 * come from resource fields that the companion binder fills. The openPage helpers start
 * CommonFragmentActvity pages, optionally passing one string under EXTRA_CONTENT.
 */
package com.fentatec.used.ui.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;

import com.secure.text.codec.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;

/**
 * Description :通用列表,可以设置图标或导航
 */

public abstract class BaseSettingFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Set in initViews, so createItemView only works after initViews has run.
     */
    LayoutInflater inflater;

    /*资源管理 */
    @BindDrawable(R.drawable.banner_dot)
    Drawable drawable_normal_right;
    @BindColor(R.color.divider)
    int divider_color;
    @BindColor(R.color.divider)
    int margin_color;
    @BindDimen(R.dimen.divider_size)
    int divider_height;
    @BindDimen(R.dimen.margin_10)
    int margin_height;

    /**
     * Created on first use by createMarginView or createSpaceView and then reused, so every gap
     * view is margin_height tall.
     */
    ViewGroup.LayoutParams marginParams;
    /**
     * Created on the first createDividerView call and then reused by every divider.
     */
    LinearLayout.LayoutParams dividerParams;

    protected HashMap<String, Object> extras=new HashMap<>();

    @Override
    protected void initViews() {
        // Must be assigned before initContent, because subclasses build their item views from
        // there.
        inflater = LayoutInflater.from(getActivity());
        initContent();
    }

    /**
     * 初始化列表内容
     */
    public abstract void initContent();

    /**
     * 获取item的布局，子类自行定制
     */
    protected abstract int getLayoutId2();

    /**
     * 创建新的item
     * @param tag :设置为item的tag
     */
    protected View createItemView(SettingItem settingItem, Object tag) {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied as
        // LayoutParams.
        View item_view = inflater.inflate(getLayoutId2(), null);

        ImageView right_iv = (ImageView) item_view.findViewById(R.id.me_settingitem_right_iv);
        TextView name_tv = (TextView) item_view.findViewById(R.id.me_settingitem_tv);
        name_tv.setVisibility(View.VISIBLE);
        name_tv.setText(settingItem.title);

        // rightText wins over the right icon. With text set, the icon turns INVISIBLE (keeping its
        // space) only when rightIconVisible is false. Otherwise the icon shows rightIconRes, or
        // drawable_normal_right when that is 0. Example: SettingItem("A", "v1", false) shows "v1"
        // and no icon, while SettingItem("A", 0) shows the default drawable.
        if (settingItem.rightText!=null){
            if (!settingItem.rightIconVisible) right_iv.setVisibility(View.INVISIBLE);
            TextView me_settingitem_right_tv = (TextView)item_view.findViewById(R.id.me_settingitem_right_tv);
            me_settingitem_right_tv.setVisibility(View.VISIBLE);
            me_settingitem_right_tv.setText(settingItem.rightText);
        }else {
            if (settingItem.rightIconRes == 0) {
                right_iv.setImageDrawable(drawable_normal_right);
                right_iv.setVisibility(View.VISIBLE);
            } else {
                right_iv.setImageResource(settingItem.rightIconRes);
                right_iv.setVisibility(View.VISIBLE);
            }
        }
        //左侧图表的设置
        if (settingItem.leftIconRes!=0){
            ImageView leftImgView = (ImageView) item_view.findViewById(R.id.me_settingitem_left_iv);
            leftImgView.setVisibility(View.VISIBLE);
            leftImgView.setImageResource(settingItem.leftIconRes);
        }
        // The tag is the only thing that tells onClick which row was tapped.
        item_view.setTag(tag);
        item_view.setOnClickListener(this);
        return item_view;
    }

    /**
     *   创建新的分割线
     *
     */
    protected View createDividerView(){
        if (dividerParams==null){
            dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,divider_height);
            // Insets each divider 12dp from the left and right edges, converted to pixels for the
            // current screen.
            dividerParams.setMargins(SystemUtils.dpToPx(getContext(),12f),0,SystemUtils.dpToPx(getContext(),12f),0);
        }

        View margin_view = new View(getActivity());
        margin_view.setBackgroundColor(divider_color);
        margin_view.setLayoutParams(dividerParams);
        return margin_view;
    }

    /**
     * 创建margin
     *
     */
    protected  View createMarginView(){
        if (marginParams==null){
            marginParams = new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.WRAP_CONTENT,margin_height);
        }
        // Same size as a space view but filled with margin_color, so it shows as a coloured band.
        View margin_view = new View(getActivity());
        margin_view.setBackgroundColor(margin_color);
        margin_view.setLayoutParams(marginParams);
        return margin_view;
    }

    /**
     * 创建空白，高度为margin_height
     */
    protected View createSpaceView() {
        if (marginParams==null){
            marginParams = new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.WRAP_CONTENT,margin_height);
        }
        // No background is set, so the gap shows whatever is behind it.
        View margin_view = new View(getActivity());
        margin_view.setLayoutParams(marginParams);
        return margin_view;
    }

    /**
     * item的属性
     */
     public class SettingItem {
        public String title;//左边的标题
        public String rightText;//右边的文字
        public int leftIconRes = 0;//左边的图片
        /**
         * 0 makes createItemView fall back to drawable_normal_right. This is used only when
         * rightText is null.
         */
        public int rightIconRes = 0;
        /**
         * Read only when rightText is non-null.
         */
        public boolean rightIconVisible=true;

        public SettingItem(String title, String rightString) {
            this.title = title;
            this.rightText = rightString;
        }
        public SettingItem(String title, String rightString,boolean rightIconVisible) {
            this.title = title;
            this.rightText = rightString;
            this.rightIconVisible = rightIconVisible;
        }
        public SettingItem(String title, int rightResId) {
            this.title = title;
            this.rightIconRes = rightResId;
        }
        public SettingItem(String title, int leftResId,int rightResId) {
            this.rightIconRes = rightResId;
            this.leftIconRes = leftResId;
            this.title = title;
        }
        public SettingItem(String title, int leftResId, String rightString) {
            this.leftIconRes = leftResId;
            this.title = title;
            this.rightText = rightString;
        }
    }


    /**
     * Bundle key that createArgs stores the single string argument under, and the key the opened
     * page must read it back with.
     */
    public static final String EXTRA_CONTENT = StringDecoder.decode("IjAoByw=");//内容的参数

    /**
     * 打开页面
     *
     * @param pageName 页面名字
     * @param title    标题
     */
    protected void openPage(String pageName, String title) {
        CommonFragmentActvity.start(getActivity(), pageName, title);
    }

    /**
     * 打开带参数的页面
     *
     * @param pageName 页面名字
     * @param title    标题
     * @param string   参数
     */
    protected void openPageWithArg(String pageName, String title, String string) {
        CommonFragmentActvity.startWithArguments((Context) getActivity(), pageName, title, createArgs(string));
    }

    protected void openPageWithArgs(String pageName, String title, String string) {
        CommonFragmentActvity.startWithArguments(getActivity(), pageName, title, createArgs(string));
    }

    /**
     * Wraps exactly one string under EXTRA_CONTENT.
     */
    protected Bundle createArgs(String string) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, string);
        return args;
    }






}
