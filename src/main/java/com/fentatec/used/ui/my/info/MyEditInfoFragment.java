/*
 * Builds the edit-profile screen by hand. initContent adds avatar, nickname, sex, mobile and
 * address rows to a LinearLayout and keeps their value views, so that showUserinfo and later
 * updates can refresh them. The avatar changes through a choice dialog, then the camera or the
 * picker, onActivityResult and an upload; sex changes through a dialog and a profile API call.
 * Each successful change updates the shared userInfo and posts it on the bus. onInfoChanged
 * applies the nickname and mobile values sent back by the child pages.
 */
package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.UserinfoUpdateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.FileUtils;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.my.BaseSettingFragment;

import java.io.File;

/**
 * 编辑资料：头像、昵称、性别、手机号和收货地址。
 * 昵称页和手机号页改好后以 {@link UserinfoUpdateEvent}(value, tag) 通知本页，本页再把整份资料发给“我的”页。
 */
public class MyEditInfoFragment extends BaseSettingFragment {

    /**
     * Bundle key for the Userinfo parcel that start stores and initContent reads back.
     */
    static final String ARG_USERINFO = "userinfo";

    /** UserinfoUpdateEvent.tag：昵称已改 */
    static final int TAG_NICKNAME = 1;
    /** UserinfoUpdateEvent.tag：手机号已改 */
    static final int TAG_MOBILE = 2;

    /**
     * Indexes into res_my_info that are also passed to createItemView and compared with the
     * clicked view's tag in onClick.
     */
    private static final int ITEM_AVATAR = 0;
    private static final int ITEM_NICKNAME = 1;
    private static final int ITEM_SEX = 2;
    private static final int ITEM_MOBILE = 3;
    private static final int ITEM_ADDRESS = 4;

    @BindView(R.id.my_edit_info_ll)
    LinearLayout myEditInfoLl;
    @BindArray(R.array.list_sex)
    String[] str_arr_sex;
    @BindArray(R.array.list_upload_img)
    String[] str_arr_img;
    @BindArray(R.array.list_my_info)
    String[] res_my_info;

    /**
     * Read from the arguments and changed in place on each successful edit. This same object is
     * what gets posted on the bus.
     */
    private Userinfo userInfo;
    private ImageView avatarIv;
    private TextView nicknameTv;
    private TextView sexTv;
    private TextView mobileTv;
    private Dialog avatarDialog;
    private Dialog sexDialog;
    /**
     * The file the camera writes to, kept from takePhoto until onActivityResult so the captured
     * path can be read back.
     */
    private File cameraFile;

    public static void start(Activity activity, Userinfo userinfo) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_USERINFO, userinfo);
        CommonFragmentActvity.startWithArguments(activity, MyEditInfoFragment.class.getName(),
                activity.getResources().getStringArray(R.array.list_setting)[0], args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_scrollview_ll;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_me_bottom;
    }

    @Override
    public void initContent() {
        eventBusRegistered = true;
        userInfo = getArguments().getParcelable(ARG_USERINFO);

        myEditInfoLl.addView(createSpaceView());
        // Unlike the text rows, the avatar row gets its own click listener and keeps its image
        // view for later reloads.
        View avatarItem = createItemView(new SettingItem(res_my_info[ITEM_AVATAR], R.drawable.ic_right_arrow), ITEM_AVATAR);
        avatarIv = (ImageView) avatarItem.findViewById(R.id.me_settingitem_right_iv);
        avatarItem.setOnClickListener(EditInfoClickListener.create(this));
        myEditInfoLl.addView(avatarItem);
        myEditInfoLl.addView(createDividerView());
        nicknameTv = addTextItem(ITEM_NICKNAME);
        myEditInfoLl.addView(createDividerView());
        sexTv = addTextItem(ITEM_SEX);
        myEditInfoLl.addView(createDividerView());
        mobileTv = addTextItem(ITEM_MOBILE);
        myEditInfoLl.addView(createSpaceView());
        // The address row keeps no value view; it only opens the address list.
        myEditInfoLl.addView(createItemView(new SettingItem(res_my_info[ITEM_ADDRESS], R.drawable.ic_right_arrow), ITEM_ADDRESS));
        // Runs after all rows exist, since it writes into their value views.
        showUserinfo();
    }

    private TextView addTextItem(int item) {
        // Text rows start with an empty value, which showUserinfo fills in.
        View itemView = createItemView(new SettingItem(res_my_info[item], ""), item);
        myEditInfoLl.addView(itemView);
        return (TextView) itemView.findViewById(R.id.me_settingitem_right_tv);
    }

    private void showUserinfo() {
        ImgLoader.loadAvatar(getActivity(), avatarIv, userInfo.getAvatar());
        nicknameTv.setText(userInfo.getUsername());
        sexTv.setText(getSexText(userInfo.getSex()));
        mobileTv.setText(userInfo.getMobile());
    }

    /** 性别取值 1、2 对应 list_sex 的两项，其余为未设置 */
    private String getSexText(String sex) {
        int index = sexIndexOf(sex);
        return index < 0 ? "" : str_arr_sex[index];
    }

    /**
     * Sex is stored as a one-based string, so "1" maps to index 0 and "2" to index 1. Any other
     * value, null included, gives -1.
     */
    private int sexIndexOf(String sex) {
        for (int i = 0; i < str_arr_sex.length; i++) {
            if (String.valueOf(i + 1).equals(sex)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        // ITEM_AVATAR is not handled here because the avatar row has its own listener. Unlisted
        // tags do nothing.
        switch ((Integer) v.getTag()) {
            case ITEM_NICKNAME:
                MyNickChangeFragment.start(getActivity(), res_my_info[ITEM_NICKNAME], userInfo);
                break;
            case ITEM_SEX:
                getSexDialog().show();
                break;
            case ITEM_MOBILE:
                MyMobileChangeFragment.start(getActivity(), res_my_info[ITEM_MOBILE], userInfo.getMobile());
                break;
            case ITEM_ADDRESS:
                MyAddressListFragment.launchAddressList(getActivity(), true);
                break;
        }
    }

    /**
     * 点击头像：拍照或从相册选一张
     */
    void showAvatar(View v) {
        // Built once and reused; the callback dismisses the dialog before acting on the choice.
        if (avatarDialog == null) {
            avatarDialog = DialogHelper.createOptionsDialog(getActivity(), str_arr_img, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isCancel, int itemIndex, String itemName) {
                    avatarDialog.dismiss();
                    if (isCancel) {
                        return;
                    }
                    // Item 0 of list_upload_img takes a photo; any other item picks one image from
                    // the gallery.
                    if (itemIndex == 0) {
                        takePhoto();
                    } else {
                        ImagePicker.pickImages(MyEditInfoFragment.this, 1);
                    }
                }
            });
        }
        avatarDialog.show();
    }

    private void takePhoto() {
        cameraFile = FileUtils.createImageFile();
        // With no file to write to, the camera is never opened.
        if (cameraFile == null) {
            showToast(R.string.upload_err_unfind);
            return;
        }
        ImagePicker.requestImageAtUri(this, Uri.fromFile(cameraFile));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImgChoseBean bean = ImagePicker.parseResult(requestCode, resultCode, data);
        if (bean == null) {
            return;
        }
        String path = null;
        // Tries a picker result first, then a camera result (only if this page created
        // cameraFile), then a single picked Uri resolved to a file path. An empty path means
        // nothing is uploaded.
        if (bean.picMulti != null && bean.picMulti.size() > 0) {
            path = bean.picMulti.get(0);
        } else if (bean.cameraUri != null && cameraFile != null) {
            path = cameraFile.getAbsolutePath();
        } else if (bean.picUri != null) {
            path = FileUtils.getRealPathFromUri(getActivity(), bean.picUri);
        }
        if (!TextUtils.isEmpty(path)) {
            uploadAvatar(path);
        }
    }

    private void uploadAvatar(String path) {
        showProgressDialog(R.string.img_uploading_tip);
        ImageUploader.uploadFile(getActivity(), null, path, true, new ImageUploader.UploadResultListener() {
            @Override
            public void onUploadResult(int code, String message, UploadImgData.UploadImgBean item) {
                // A null item counts as failure. The server's message is shown, or a default text
                // when the message is empty.
                dismissProgressDialog();
                if (item == null) {
                    showToast(TextUtils.isEmpty(message) ? getString(R.string.upload_err_request) : message);
                    return;
                }
                // The new URL goes into userInfo before the event is posted, so receivers get the
                // updated avatar.
                userInfo.setAvatar(item.url);
                ImgLoader.loadAvatar(getActivity(), avatarIv, item.url);
                BusProvider.post(new UserinfoUpdateEvent(userInfo));
            }
        });
    }

    private Dialog getSexDialog() {
        if (sexDialog == null) {
            sexDialog = DialogHelper.createOptionsDialog(getActivity(), str_arr_sex, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isCancel, int itemIndex, String itemName) {
                    sexDialog.dismiss();
                    // Picking the sex already set sends no request. Otherwise the dialog index
                    // plus one becomes the stored value, so index 1 sends "2".
                    if (!isCancel && itemIndex != sexIndexOf(userInfo.getSex())) {
                        updateSex(String.valueOf(itemIndex + 1));
                    }
                }
            });
        }
        return sexDialog;
    }

    private void updateSex(final String sex) {
        showProgressDialog();
        // The current nickname is sent unchanged along with the new sex.
        subscribeResponse(ApiManager.getInstance().getUser().updateUserProfile(userInfo.getUid(), userInfo.getUsername(), sex),
                new ViewSubscriber<Userinfo>(getActivity()) {
                    @Override
                    public void onResult(Userinfo result) {
                        dismissProgressDialog();
                        // Local state changes only after the server accepts the update; on error
                        // the old sex stays shown.
                        userInfo.setSex(sex);
                        sexTv.setText(getSexText(sex));
                        BusProvider.post(new UserinfoUpdateEvent(userInfo));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 昵称页、手机号页改好之后的通知；带整份资料的事件是本页自己发给“我的”页的，不处理
     */
    @Subscribe
    public void onInfoChanged(UserinfoUpdateEvent event) {
        if (event.info != null) {
            return;
        }
        if (event.tag == TAG_NICKNAME) {
            userInfo.setUsername(event.value);
            nicknameTv.setText(event.value);
        } else if (event.tag == TAG_MOBILE) {
            userInfo.setMobile(event.value);
            mobileTv.setText(event.value);
        } else {
            // Unknown tags are ignored, and nothing is reposted.
            return;
        }
        // Reposts the whole profile so pages holding it see the change.
        BusProvider.post(new UserinfoUpdateEvent(userInfo));
    }
}
