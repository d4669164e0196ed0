package com.fentatec.used.support.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentatec.used.R;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.ShareInfoBean;
import com.fentatec.used.network.model.user.RedBagFormatBean;
import com.fentatec.used.network.repository.CategoryRepository;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.GoCategoryIndexEvent;
import com.fentatec.used.ui.my.info.ZmxyMobileSureFragment;
import com.fentatec.used.ui.my.wallet.MyRedBagFragment;
import com.fentatec.used.ui.shopping.CategoryFragment;
import com.fentatec.used.ui.shopping.publish.PublishEditActivity;
import com.text.codec.runtime.strings.StringDecoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class DialogHelper {

    public static void showMaterialDialog(Context context, int titleId,
                                          int contentId) {
        new MaterialDialog.Builder(context)
                .content(titleId)
                .negativeText(contentId)
                .show();
    }

    public static Dialog createInputDialog(Context context, String title, String content, String inputHint, String keyFilter, final InputCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.normalDialog);
        dialog.setContentView(R.layout.layout_simple_input_dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView title_tv = (TextView) dialog.findViewById(R.id.title);
        TextView confirm_tv = (TextView) dialog.findViewById(R.id.dialog_confirm);
        TextView cancel_tv = (TextView) dialog.findViewById(R.id.dialog_cancel);
        final EditText inputEt = (EditText) dialog.findViewById(R.id.input_et);
        if (inputHint != null) {
            inputEt.setHint(inputHint);
        }

        if (content != null) {
            inputEt.setText(content);
            inputEt.setSelection(content.length());
        }

        if (null != keyFilter) {
            inputEt.setKeyListener(DigitsKeyListener.getInstance(keyFilter));
        }

        if (title != null) {
            title_tv.setText(title);
        }

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (callback.onConfirm(inputEt.getText().toString(), true)) {
                        dialog.dismiss();
                    } else {
                        return;
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (callback.onConfirm(inputEt.getText().toString(), false)) {
                        dialog.dismiss();
                    } else {
                        return;
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    public static Dialog createConfirmDialog(Context context, int msg, int txt) {
        return createTwoButtonDialog(context, context.getString(msg), context.getString(txt), null, null, null);
    }

    public static Dialog createSimpleDialog(Context context, int msg, int caption, View.OnClickListener confirmListener) {
        return createTwoButtonDialog(context, context.getString(msg), context.getString(caption), null, confirmListener, null);
    }

    public static Dialog createSimpleDialog(Context context, String msg, String caption, View.OnClickListener confirmListener) {
        return createTwoButtonDialog(context, msg, caption, null, confirmListener, null);
    }

    public static Dialog createTwoButtonDialog(Context context, String msg, String caption,
                                               final String cancelCaption,
                                               final View.OnClickListener okCallback,
                                               final View.OnClickListener cancelCallback) {
        final Dialog dialog = new Dialog(context, R.style.normalDialog);
        dialog.setContentView(R.layout.layout_simple_dialog);
        TextView contentTv = (TextView) dialog.findViewById(R.id.content_tv);
        contentTv.setText(msg);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_tv);
        if (cancelCaption != null) {
            cancelTv.setText(cancelCaption);
        } else {
            cancelTv.setVisibility(View.GONE);
            dialog.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        if (cancelCallback != null) {
            cancelTv.setOnClickListener(cancelCallback);
        } else {
            cancelTv.setOnClickListener(DialogDismissListener.create(dialog));
        }
        TextView confirmTv = (TextView) dialog.findViewById(R.id.confirm_tv);
        if (caption != null) {
            confirmTv.setText(caption);
        } else {
            confirmTv.setText(R.string.dialog_confirm);
        }

        if (okCallback != null) {
            confirmTv.setOnClickListener(okCallback);
        } else {
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static Dialog createTitledDialog(Context context, String title, String msg, String caption,
                                            final String cancelCaption,
                                            final View.OnClickListener okCallback,
                                            final View.OnClickListener cancelCallback) {
        final Dialog dialog = new Dialog(context, R.style.hastitleDialog);
        dialog.setContentView(R.layout.layout_simple_dialog);
        TextView contentTv = (TextView) dialog.findViewById(R.id.content_tv);
        contentTv.setText(msg);
        if (!TextUtils.isEmpty(title.trim())) {
            dialog.setTitle(title);
        }
        TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_tv);
        if (cancelCaption != null) {
            cancelTv.setText(cancelCaption);
        } else {
            cancelTv.setVisibility(View.GONE);
            dialog.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        if (cancelCallback != null) {
            cancelTv.setOnClickListener(cancelCallback);
        } else {
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        TextView okTv = (TextView) dialog.findViewById(R.id.confirm_tv);
        if (caption != null) {
            okTv.setText(caption);
        } else {
            okTv.setText(R.string.dialog_confirm);
        }

        if (okCallback != null) {
            okTv.setOnClickListener(okCallback);
        } else {
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    public interface InputCallback {
        /**
         * 回调函数
         *
         * @param content   编辑框里得内容
         * @param isConfirm true表示用户按的是确认按钮 false反之
         * @return 返回true表示执行完毕之后dialog自动dismiss 反之则用户自己手动dismiss
         */
        boolean onConfirm(String content, boolean isConfirm);
    }

    public interface ItemSelectCallback {
        void onItemSelected(boolean isCancel, int itemIndex, String itemName);
    }

    public static Dialog createOptionsDialog(Context context, int[] strRes, ItemSelectCallback callback) {
        String[] items = new String[strRes.length];
        for (int i = 0; i < strRes.length; i++) {
            items[i] = context.getString(strRes[i]);
        }
        return createOptionsDialog(context, items, callback);
    }

    public static Dialog createOptionsDialog(Context context, String[] options, ItemSelectCallback callback) {
        Dialog dialog = new Dialog(context, R.style.shareDialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.color.white);
        layout.setOrientation(LinearLayout.VERTICAL);
        View.OnClickListener clickListener = ItemClickListener.create(callback);
        for (int i = 0; i < options.length; i++) {
            layout.addView(createOptionItem(context, options[i], i, clickListener));
            if (i != options.length - 1)
                layout.addView(createDivider(context));
        }
        layout.addView(createSpacer(context));

        layout.addView(createCancelItem(context, clickListener));

        dialog.setContentView(layout);
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    static void onOptionClick(ItemSelectCallback callback, View btn) {
        int index = (Integer) btn.getTag();
        if (callback != null) {
            callback.onItemSelected(index == -1, index, ((TextView) btn).getText().toString());
        }
    }

    static View createOptionItem(Context context, String item, int index, View.OnClickListener clickListener) {
        TextView button = new TextView(context);
        button.setText(item);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(context, 48)));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        button.setTag(index);
        button.setOnClickListener(clickListener);
        button.setBackgroundResource(R.drawable.selector_list_press);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    static View createDivider(Context context) {
        View v = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(context, 0.5f));
        lp.leftMargin = SystemUtils.dpToPx(context, 12);
        lp.rightMargin = SystemUtils.dpToPx(context, 12);
        v.setBackgroundResource(R.color.default_line_divider_color);
        v.setLayoutParams(lp);
        return v;
    }

    static View createSpacer(Context context) {
        View v = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(context, 10));
        v.setBackgroundResource(R.color.default_height_divider_color);
        v.setLayoutParams(lp);
        return v;
    }

    static View createCancelItem(Context context, View.OnClickListener clickListener) {
        TextView button = new TextView(context);
        button.setText(context.getString(R.string.pop_cancel));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(context, 48)));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setTextColor(ContextCompat.getColor(context, R.color.theme_pink));
        button.setTag(-1);
        button.setOnClickListener(clickListener);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.selector_list_press);

        return button;
    }

    public static Dialog createShareDialog(final Activity context, final ShareInfoBean info, final UMShareListener l) {
        final Dialog dialog = new Dialog(context, R.style.shareDialog);
        dialog.setContentView(R.layout.layout_simple_share);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        View.OnClickListener clickListener =
                ShareClickListener.create(context, info, l, dialog);
        dialog.findViewById(R.id.tv_share_wechat).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_share_qq).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_share_frc).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_share_weibo).setOnClickListener(clickListener);
        dialog.findViewById(R.id.other).setOnClickListener(clickListener);
        return dialog;
    }

    static void onShareOptionClick(Activity context, ShareInfoBean info, UMShareListener l, Dialog dialog,
                                          View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                share2(context, SHARE_MEDIA.WEIXIN, info, l);
                break;

            case R.id.tv_share_frc:
                share2(context, SHARE_MEDIA.WEIXIN_CIRCLE, info, l);
                break;

            case R.id.tv_share_qq:
                share2(context, SHARE_MEDIA.QQ, info, l);
                break;

            case R.id.tv_share_weibo:
                share2(context, SHARE_MEDIA.SINA, info, l);
                break;

            default:
                break;
        }
        dialog.dismiss();
    }


    private static void share2(Activity context, SHARE_MEDIA type, ShareInfoBean info, UMShareListener l) {
        if (null != info) {
            info.setUrl(!TextUtils.isEmpty(info.getUrl()) && (info.getUrl().startsWith(StringDecoder.decode("")))
                    ? info.getUrl()
                    : StringDecoder.decode("") + info.getUrl());
            new ShareAction(context)
                    .setPlatform(type)
                    .setCallback(l)
                    .withText(info.getDescription())
                    .withTargetUrl(info.getUrl())
                    .withMedia(new UMImage(context, info.getImage()))
                    .withTitle(info.getTitle()).share();
        }
    }

    public static Dialog createRedBagShareDialog(final Activity context, final ShareInfoBean info, final UMShareListener l) {
        final Dialog dialog = new Dialog(context, R.style.shareDialog);
        dialog.setContentView(R.layout.layout_simple_redbagshare);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_share_wechat:
                        new ShareAction(context)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(l)
                                .withText(info.getContent())
                                .withTargetUrl(info.getUrl())
                                .withMedia(new UMImage(context, info.getImg()))
                                .withTitle(info.getTitle()).share();
                        break;

                    case R.id.tv_share_frc:
                        new ShareAction(context)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(l)
                                .withText(info.getContent())
                                .withTargetUrl(info.getUrl())
                                .withMedia(new UMImage(context, info.getImg()))
                                .withTitle(info.getTitle()).share();
                        break;

                    default:
                        break;
                }
                dialog.dismiss();
            }
        };
        dialog.findViewById(R.id.tv_share_wechat).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_share_frc).setOnClickListener(clickListener);

        return dialog;
    }

    public static Dialog createAssuranceDialog(Activity context) {
        Dialog dialog = createLayoutDialog(context, R.layout.layout_simple_assurance);
        View close = dialog.findViewById(R.id.cancel);
        close.setOnClickListener(DialogCloseListener.create(dialog));
        return dialog;
    }

    static void dismissDialogView(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static Dialog createZhimaDialog(Activity context) {
        Dialog dialog = createLayoutDialog(context, R.layout.layout_dialog_zhima);
        View close = dialog.findViewById(R.id.cancel);
        close.setOnClickListener(PublishClickListener.create(context, dialog));

        View confirmOk = dialog.findViewById(R.id.ok);
        confirmOk.setOnClickListener(ZmxyClickListener.create(context, dialog));
        return dialog;
    }

    static void onPublishClick(Activity context, Dialog dialog, View v) {
        PublishEditActivity.startWithImgChose((Context) context, (ImgChoseBean) null);
        dialog.cancel();
    }

    static void onZmxyClick(Activity context, Dialog dialog, View v) {
        ZmxyMobileSureFragment.launchZmxyMobileSure(context, PreferenceUtils.getString2(context, StringDecoder.decode(""), ""));
        dialog.cancel();
    }

    public static Dialog createLayoutDialog(Activity context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.shareDialog);
        dialog.setContentView(layoutId);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    public static Dialog createRedBagDialog(final Context context, final RedBagFormatBean bean) {
        final Dialog dialog = new Dialog(context, R.style.shareDialog);
        dialog.setContentView(R.layout.layout_simple_getredbag);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView category = (TextView) dialog.findViewById(R.id.redbag_categry);
        category.setText(bean.getmName());
        TextView useMoney = (TextView) dialog.findViewById(R.id.redbag_money);
        useMoney.setText(bean.getmValue());
        TextView overMoney = (TextView) dialog.findViewById(R.id.redbag_overmoney);
        overMoney.setText(bean.getmCondition());
        TextView intime = (TextView) dialog.findViewById(R.id.redbag_indate);
        intime.setText(context.getString(R.string.get_redbag_intime, bean.getEndDate()));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.get_redbag_gotouse:
                        if (bean.getCategoryId().equals(StringDecoder.decode(""))) {
                            BusProvider.post(new GoCategoryIndexEvent());
                            ((Activity) context).finish();
                        } else {
                            CategoryFragment.startWithCategory(context, CategoryRepository.findCategory(bean.getCategoryId()));
                        }
                        break;
                    case R.id.get_redbag_goto_myredbag:
                        MyRedBagFragment.launch((Activity) context);
                        ((Activity) context).finish();
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        };
        dialog.findViewById(R.id.get_redbag_gotouse).setOnClickListener(clickListener);
        dialog.findViewById(R.id.get_redbag_lookgain).setOnClickListener(clickListener);
        dialog.findViewById(R.id.get_redbag_goto_myredbag).setOnClickListener(clickListener);
        return dialog;
    }

    public static void showImgUploadFailedDialog(Context context) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(R.string.img_upload_failed_tip)
                .contentColorRes(R.color.text_tint_black)
                .negativeColorRes(R.color.text_tint_black)
                .negativeText(R.string.img_upload_cancel)
                .positiveColorRes(R.color.theme_pink)
                .positiveText(R.string.img_upload_continue)
                .onPositive(UploadRetryCallback.getInstance())
                .onNegative(UploadCancelCallback.getInstance())
                .build();
        dialog.show();
    }

    static void onUploadRetry(MaterialDialog dialog, DialogAction button) {
        dialog.dismiss();
        ImageUploader.retryFailed();
    }

    static void onUploadCancel(MaterialDialog dialog, DialogAction button) {
        dialog.dismiss();
        ImageUploader.reset();
    }
}
