package com.fentatec.used.ui.shopping.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.fentatec.used.Dao.model.Area;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.adapter.PublishImgAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LocationEvent;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.CommonUtils;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.ImageUtils;
import com.fentatec.used.support.utils.KeyboardWatcher;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.support.view.AreaSelectorView;
import com.fentatec.used.support.view.Tags.CategoryTagsView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.SelectAreaActivity;
import com.fentatec.used.ui.common.SelectCategoryActivity;
import com.fentatec.used.ui.common.SelectRightAgeActivity;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;
import com.fentatec.used.ui.common.editPrice.EditPriceAddActivity;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.squareup.otto.Subscribe;
import com.textcodec.runtime.core.impl.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 発布ページ
 */
public class PublishEditActivity extends BaseActivity implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.switch_new)
    Switch mNewSwitch; // 新品かどうかのswitch
    @BindView(R.id.img_rv) RecyclerView mImgRv;
    @BindView(R.id.et_num) EditText mNumEt;
    @BindView(R.id.et_title) EditText mTitleEt;
    @BindView(R.id.et_content) EditText mContentEt;
    @BindView(R.id.et_price) TextView mPriceEt;
    @BindView(R.id.et_category) TextView mCategoryEt;
    @BindView(R.id.et_area) TextView mAreaEt;
    @BindView(R.id.et_age) TextView mAgeEt;
    @BindView(R.id.age_divider) View mAgeDivider;
    @BindView(R.id.ll_age) LinearLayout mAgeLayout;
    @BindView(R.id.text_num) TextView mContentLength; // 文字列数を表示
    @BindView(R.id.btn_release) Button mReleaseBtn;
    private KeyboardWatcher keyboardWatcher; // キーボードを検知

    private static final int SKILL_REQUEST_CODE = 2011;
    private static final String MODE_IMG_CHOSE = StringDecoder.decode(""); // 画像から作成
    private static final String MODE_PRODUCT = StringDecoder.decode(""); // 商品から編集
    private static final String EXTRA_IMG_CHOSE_BEAN = StringDecoder.decode(""); // 選ばせてもらった画像
    private static final String EXTRA_MODE = StringDecoder.decode("");
    private static final String EXTRA_PRODUCT_BEAN = StringDecoder.decode("");
    private static final int MAX_IMAGE_COUNT = 8;
    private static final String ADD_IMAGE_PATH = StringDecoder.decode(""); // 追加ボタンを表す画像パス

    @BindView(R.id.ll_tags) LinearLayout mTagsLayout; // タグ
    @BindView(R.id.ctv_tags) CategoryTagsView mTagsView;

    private String productId;
    List<ImgBean> imageList;
    List<Integer> uploadStates; // アップロードの状態
    private static final int MAX_CONTENT_LENGTH = 500;

    // タイトルの形式チェック用
    private static final String TITLE_PATTERN = StringDecoder.decode("");

    Category category; // categoryの選択
    Area area;
    SelectRightAgeActivity.AgeSelection ageOption; // 年齢
    EditPriceActivity.PriceBean priceBean;
    MaterialDialog securityDialog;
    PublishImgAdapter imageAdapter;

    private boolean isUploading = false;
    private boolean allUploaded = false;
    private boolean isReleasing = false;
    private String locationName = "";
    private String longitude = "";
    private String latitude = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.publish_title), true, true); // タイトル
        titleBarLayout.addTextAction(getString(R.string.publish_skill), SKILL_REQUEST_CODE, true);
        eventBusRegistered = true;
        imageList = new ArrayList<>();
        uploadStates = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mImgRv.setLayoutManager(layoutManager);
        mImgRv.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.VerticalDividerItemDecoration.Builder(this).size(16)
                .colorResId(R.color.white).build());
        imageAdapter = new PublishImgAdapter(this, this, true);
        mTagsView.setSelectLimit(3);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        if (mode.equals(MODE_IMG_CHOSE)) {
            ImgChoseBean imgChoseBean = (ImgChoseBean) getIntent().getSerializableExtra(EXTRA_IMG_CHOSE_BEAN);
            fillImgChoseBean(imgChoseBean);
            mReleaseBtn.setEnabled(false);
            setupTags(null);
        } else if (mode.equals(MODE_PRODUCT)) {
            ProductBean productBean = (ProductBean) getIntent().getSerializableExtra(EXTRA_PRODUCT_BEAN);
            fillProductData(productBean);
        }
        mImgRv.setAdapter(imageAdapter);
        mNumEt.setCursorVisible(false);
        mNumEt.setOnTouchListener(this::onNumTouch);
        initKeyboardWatcher();
    }

    private boolean onNumTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mNumEt.setCursorVisible(true);
            Editable text = mNumEt.getText();
            int len = text.length();
            mNumEt.setSelection(len);
            UiUtils.showSoftInput2(PublishEditActivity.this, mNumEt);
        }
        return false;
    }

    @Override public void onActionPerformed(int requestCode) {
        if (requestCode == SKILL_REQUEST_CODE) {
            H5Launcher.openPublishTips(mReleaseBtn);
        }
    }

    private void initKeyboardWatcher() {
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setKeyboardListener(new KeyboardWatcher.KeyboardListener() {
            @Override public void onKeyboardOpen() {

            }

            @Override public void onKeyboardClose() {
                mNumEt.setCursorVisible(false);
            }
        });
    }

    private void fillProductData(ProductBean productBean) {
        if (productBean == null) {
            showToast(R.string.publish_err_product);
            return;
        }
        productId = productBean.getId();
        mTitleEt.setText(productBean.getTitle());
        mContentEt.setText(productBean.getDescription());
        mContentEt.setSelection(productBean.getDescription().length());
        mContentLength.setText(productBean.getDescription().length() + StringDecoder.decode("") + MAX_CONTENT_LENGTH);
        imageList.addAll(productBean.getImages());
        if (imageList.size() < 8) {
            imageAdapter.getDatas().add(new ImgBean(ADD_IMAGE_PATH));
        }
        imageAdapter.insert(imageList);
        // カテゴリ
        category = new Category();
        category.id = productBean.getCategoryId();
        category.name = productBean.getCategoryName();
        mCategoryEt.setText(category.name);
        // タグ
        setupTags(productBean.getTagList());
        // 料金
        priceBean = new EditPriceActivity.PriceBean();
        priceBean.price = Integer.parseInt(productBean.getPrice());
        priceBean.transType = productBean.getExpressType();
        priceBean.origin = productBean.getOprice();
        priceBean.translation = productBean.getExpressFee();
        mPriceEt.setText(String.valueOf(priceBean.price));
        // エリア
        area = new Area("", productBean.getLocationAreaName(), Integer.parseInt(productBean.getLocationId()), "");
        mAreaEt.setText(area.name);
        if (!TextUtils.isEmpty(productBean.getAges())) { // 年齢
            ageOption = new SelectRightAgeActivity.AgeSelection(Integer.parseInt(productBean.getAges()), productBean.getAgesName());
            mAgeEt.setText(ageOption.ageName);
        }
        mNewSwitch.setChecked(StringDecoder.decode("").equals(productBean.getIsNew()));
        mNumEt.setText(productBean.getNumber());
        updateReleaseButton(); // 発布ボタンの状態を変更
        locationName = productBean.getLocationName(); // 位置
        longitude = productBean.getLongitude();
        latitude = productBean.getLatitude();
    }

    private boolean isFormValid() {
        if (getTrimmedText(mTitleEt).length() < 5 || !isTitleValid() || getTrimmedText(mContentEt).length() < 5) {
            return false;
        }
        if (imageList.size() == 0 || category == null || area == null || priceBean == null || priceBean.price < 1) {
            return false;
        }
        if (StringDecoder.decode("").equals(category.isbaby) && ageOption == null) {
            return false;
        }
        String numStr = mNumEt.getText().toString().trim();
        int num = TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
        return num >= 1;
    }

    private void updateReleaseButton() {
        if (isFormValid()) {
            mReleaseBtn.setEnabled(true);
        } else {
            mReleaseBtn.setEnabled(false);
        }
    }

    // 退出ダイアログを表示
    void showExitDialog() {
        new MaterialDialog.Builder(this).content(R.string.publish_exit_title).negativeText(R.string.exit).neutralText(R.string.cancel).onNegative(this::onExitConfirmed)
                .onNeutral(PublishEditActivity::dismissDialog).show();
    }

    final void onExitConfirmed(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        finish();
    }
    static void dismissDialog(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
    @OnClick(R.id.category_layout)
    void selectCategory() {
        SelectCategoryActivity.startWithShowTwo(this, false);
    }

    @OnClick(R.id.price_layout)
    void editPrice() {
        EditPriceAddActivity.start(this, priceBean);
    }

    @OnClick(R.id.area_layout)
    void selectArea() {
        SelectAreaActivity.start(this, StringDecoder.decode(""));
    }

    @OnClick(R.id.ll_age)
    void selectRightAge() {
        SelectRightAgeActivity.start(this, ageOption == null ? -1 : ageOption.age);
    }

    @OnClick(R.id.btn_num_minus)
    void numMinus() {
        adjustNumber(-1);
        UiUtils.hideSoftInput(this, mNumEt);
        updateReleaseButton();
    }

    @OnClick(R.id.btn_num_plus)
    void numPlus() {
        adjustNumber(1);
        UiUtils.hideSoftInput(this, mNumEt);
        updateReleaseButton();
    }
    @OnClick(R.id.btn_release)
    void release() {
        showProgressDialog(R.string.publish_loading);
        isReleasing = true;
        uploadImages(); // 画像を処理
    }

    private boolean validateBeforeRelease() {
        String content = getTrimmedText(mContentEt);
        getTrimmedText(mTitleEt);
        if (content.length() < 5 && imageList.size() == 0 && (priceBean == null || priceBean.price == 0 || area == null || category == null)) {
            showToast(R.string.publish_err_empty);
            dismissProgressDialog();
            return false;
        } else if (priceBean.price == 0) {
            showToast(R.string.publish_no_zero);
            return false;
        }
        String numStr = mNumEt.getText().toString().trim();
        int num = TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
        if (num == 0) {
            showToast(R.string.publish_err_num);
            dismissProgressDialog();
            return false;
        }
        return true;
    }

    private void submitProduct() {
        ViewSubscriber<ProductDetailBean> subscriber = new ViewSubscriber<ProductDetailBean>(this) {
            @Override public void onResult(ProductDetailBean productDetailBean) {
                showToast(R.string.publish_success);
                dismissProgressDialog();
                finish();
                ProductEditEvent event = new ProductEditEvent();
                if (TextUtils.isEmpty(productId)) {
                    event.editType = StringDecoder.decode("");
                } else {
                    event.editType = StringDecoder.decode("");
                }
                event.productBean = productDetailBean;
                BusProvider.post(event); // 発布成功後に変更を通知する
            }

            @Override public void onStart() {
                super.onStart();
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
                showToast(R.string.publish_err_release);
            }
        };
        String description = mContentEt.getText().toString().trim();
        String transType = priceBean.transType;
        String isNew = mNewSwitch.isChecked() ? StringDecoder.decode("") : StringDecoder.decode("");
        String title = mTitleEt.getText().toString().trim();
        String age = "";
        if (ageOption != null) {
            age = String.valueOf(ageOption.age);
        }
        int number = Integer.parseInt(mNumEt.getText().toString().trim());
        if (TextUtils.isEmpty(productId)) { // 発布
            subscribeResponse(ApiManager.getInstance().getProduct()
                    .createProduct(category.id, getImageIds(), description, String.valueOf(area.adcode), priceBean.price, priceBean.origin, number, transType,
                            priceBean.translation, locationName, longitude, latitude, getSelectedTagIds(), title, isNew, age), subscriber);
        } else { // 編集
            subscribeResponse(ApiManager.getInstance().getProduct()
                    .updateProduct(productId, category.id, getImageIds(), description, String.valueOf(area.adcode), priceBean.price, priceBean.origin, number,
                            transType, priceBean.translation, getSelectedTagIds(), title, isNew, age), subscriber);
        }
    }

    private String getSelectedTagIds() {
        if (CommonUtils.isListEmpty(mTagsView.getSelectedTags())) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (CategoryTag t : mTagsView.getSelectedTags()) {
            buffer.append(t.getTid());
            buffer.append(StringDecoder.decode(""));
        }
        buffer.delete(buffer.length() - 1, buffer.length());
        return buffer.toString();
    }

    private String getImageIds() {
        StringBuffer buffer = new StringBuffer();
        for (ImgBean imageBean : imageList) {
            buffer.append(imageBean.getId());
            buffer.append(StringDecoder.decode(""));
        }
        buffer.delete(buffer.length() - 1, buffer.length()); // 末尾の区切り文字を削除
        return buffer.toString();
    }

    /**
     * 画像を順に処理し、結果をuploadStatesに記録する
     */
    private void uploadImages() {
        resetUploadStates(); // 状態をリセット
        if (ValidateUtils.isListEmpty(imageList)) {
            return;
        }
        for (int i = 0; i < imageList.size(); i++) {
            ImgBean img = imageList.get(i);
            final int index = i;
            if (TextUtils.isEmpty(img.getLocationPath())) { // ネットワークから取得
                ImageUtils.loadAndDecode(img.getUrl(), (flag, localPath) -> recordUploadStateFlag(index, flag, localPath));
            } else {
                ImageUtils.decodeAsync(img.getLocationPath(), (success, localPath) -> recordUploadState(index, success, localPath));
            }
            if (uploadStates.get(i) == 1) { // 処理中に問題が見つかった
                return;
            }
        }
    }

    private void recordUploadStateFlag(int index, boolean flag, String localPath) {
        uploadStates.set(index, flag ? 1 : 0);
        checkUploadStates();
    }

    private void recordUploadState(int index, boolean success, String localPath) {
        uploadStates.set(index, success ? 1 : 0);
        checkUploadStates();
    }

    private void resetUploadStates() {
        uploadStates.clear();
        for (int i = 0; i < imageList.size(); i++) {
            uploadStates.add(-1);
        }
    }

    // 画像のアップロード状態を確認
    private void checkUploadStates() {
        boolean finished = true;
        boolean hasFailed = false;
        for (int state : uploadStates) {
            if (state == -1) {
                finished = false;
                hasFailed = false;
                break;
            }
            if (state == 1) {
                hasFailed = true;
                finished = false;
                break;
            }
        }
        if (hasFailed) { // 問題あり
            dismissProgressDialog();
            showSecurityHint();
        } else if (finished) {
            uploadPendingImages();
        }
    }

    /**
     * 問題があったときに、リスクがあることを画面に提示
     */
    private void showSecurityHint() {
        if (securityDialog == null) {
            securityDialog = new MaterialDialog.Builder(this).content(R.string.publish_security_hint)
                    .positiveText(R.string.ok)
                    .positiveColor(getResources().getColor(R.color.theme_pink))
                    .build();
        }
        if (!securityDialog.isShowing()) {
            securityDialog.show();
        }
    }

    /**
     * 未アップロードな画像を発送
     */
    private void uploadPendingImages() {
        if (isUploading) { // アップロード中
            return;
        }
        for (int i = 0; i < imageList.size(); i++) {
            final ImgBean imgBean = imageList.get(i);
            if (TextUtils.isEmpty(imgBean.getId())) {
                allUploaded = false;
                isUploading = true;
                ImageUploader.uploadFile(this, EXTRA_PRODUCT_BEAN, imgBean.getLocationPath(), true, new ImageUploader.UploadResultListener() {
                    @Override public void onUploadResult(int result, String msg, UploadImgData.UploadImgBean uploadInfo) {
                        isUploading = false;
                        if (uploadInfo != null) { // 結果を受信
                            Logger.e(StringDecoder.decode("")
                                    + uploadInfo.toString());
                            imgBean.setId(String.valueOf(uploadInfo.id));
                            uploadPendingImages();
                        } else {
                            Logger.e(StringDecoder.decode(""));
                            if (result == 1111) { // エラーコード1111の場合は警告を表示
                                dismissProgressDialog();
                                showSecurityHint();
                            }
                            if (isReleasing) { // 発布ボタンがクリックし、現在は発布させている
                                ToastUtils.show(PublishEditActivity.this, R.string.publish_err_release);
                                dismissProgressDialog();
                            }
                        }
                    }
                });
                break;
            } else {
                if (i == imageList.size() - 1) { // 全部アップロード
                    allUploaded = true;
                    if (isReleasing) {
                        submitProduct();
                    }
                }
            }
        }
    }

    // 数量を増減する
    private void adjustNumber(int step) {
        Editable editable = mNumEt.getText();
        String numStr = editable.toString().trim();
        try {
            int num = Integer.parseInt(numStr);
            if (num == 0 && step < 0) {
                return;
            }
            num += step;
            mNumEt.setText(String.valueOf(num));
        } catch (NumberFormatException e){
            e.printStackTrace();
            mNumEt.setText(StringDecoder.decode(""));
        }
    }

    private void fillImgChoseBean(ImgChoseBean imgChoseBean) {
        ArrayList<ImgBean> originalImgList = new ArrayList<>();
        originalImgList.addAll(imageList);
        imageList.clear();
        imageAdapter.getDatas().clear();
        if (imgChoseBean != null && !ValidateUtils.isListEmpty(imgChoseBean.picMulti)) {
            for (String url : imgChoseBean.picMulti) {
                ImgBean imgBean = reuseImgBean(url, originalImgList);
                imageList.add(imgBean);
            }
        }
        if (imageList.size() < 8) {
            imageAdapter.getDatas().add(new ImgBean(ADD_IMAGE_PATH));
        }
        imageAdapter.getDatas().addAll(imageList);
        imageAdapter.notifyDataSetChanged();
    }

    private void setupTags(List<CategoryTag> defaultSelectedTags) {
        if (category == null || TextUtils.isEmpty(category.getMId())) {
            mTagsLayout.setVisibility(View.GONE);
            return;
        }
        List<CategoryTag> tags = category.getTags();
        mTagsView.setData(tags);
        mTagsView.setSelectedTags(defaultSelectedTags);
        if (tags == null || tags.size() == 0) {
            mTagsLayout.setVisibility(View.GONE);
        } else {
            mTagsLayout.setVisibility(View.VISIBLE);
        }
    }

    BrowserImgActivity.ViewerListener imageBrowserListener = new BrowserImgActivity.ViewerListener() {
        @Override public void onViewerClosed(ArrayList<ImageView> views, int totalPage) {
        }

        @Override public void onPageExit(ArrayList<ImageView> views, int pagePosition, ImageView imageView) {

        }

        @Override public void onPageChanged(ArrayList<ImageView> views, int imagePosition) {

        }

        @Override public void onItemRemoved(int position) {
            imageAdapter.getDatas().remove(imageList.size() == 8 ? position : position + 1);
            if (imageList.size() == 8) { // 上限から減るので追加ボタンを先頭に戻す
                imageAdapter.getDatas().add(0, new ImgBean(ADD_IMAGE_PATH));
            }
            imageList.remove(position);
            imageAdapter.notifyDataSetChanged();
            updateReleaseButton();
        }

        @Override public void onItemSelected(int position) {}
    };

    private ImgBean reuseImgBean(String url, ArrayList<ImgBean> originalImgList) {
        ImgBean newBean = new ImgBean(url);
        if (originalImgList == null || originalImgList.size() == 0) {
            return newBean;
        }
        if (!TextUtils.isEmpty(newBean.getUrl())) {
            for (ImgBean imgBean : originalImgList) {
                if (newBean.getUrl().equals(imgBean.getUrl())) {
                    newBean.setId(imgBean.getId());
                    return newBean;
                }
            }
        }
        return newBean;
    }

    // 追加ボタンなら画像選択、それ以外はプレビュー
    @Override public void OnItemClick(View view, int position, int viewType) {
        if (!TextUtils.isEmpty(((ImgBean) imageAdapter.getDatas().get(position)).getLocationPath()) && ((ImgBean) imageAdapter.getDatas()
                .get(position))
                .getLocationPath().equals(ADD_IMAGE_PATH)) {
            ImagePicker.pickImagesFromList(this, getImagePaths(), MAX_IMAGE_COUNT);
        } else {
            BrowserImgActivity.startViewerWithListener(this, null, getImagePaths(), imageBrowserListener,
                    getImagePaths().size() != 8 ? position - 1 : position);
        }
    }

    private ArrayList<String> getImagePaths() {
        RxTextView.textChanges(mAreaEt).subscribe(PublishEditActivity::consumeSequence);
        ArrayList<String> imageUrlList = new ArrayList<String>();
        for (ImgBean imgBean : imageList) {
            String url = imgBean.getLocationPath();
            imageUrlList.add(TextUtils.isEmpty(url) ? imgBean.getUrl() : url);
        }
        return imageUrlList;
    }

    @Override public void EventNotify(View view, int position, Object... params) { // 削除ボタンがクリックされた
        if (view.getId() == R.id.iv_delete) {
            imageAdapter.getDatas().remove(position);
            if (!ADD_IMAGE_PATH.equals(((ImgBean) imageAdapter.getDatas().get(0)).getLocationPath())) { // 追加ボタンがない
                imageAdapter.getDatas().add(0, new ImgBean(ADD_IMAGE_PATH)); // 先頭に追加ボタンを戻す
            }
            imageAdapter.notifyDataSetChanged();
            imageList.remove(imageList.size() == 8 ? position : position - 1);
            updateReleaseButton();
        }
    }

    private static void consumeSequence(CharSequence s) { // 何もしない

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ImagePicker.REQUEST_MULTI_IMAGE) {
            ImgChoseBean imgChoseBean = ImagePicker.parseResult(requestCode, resultCode, data);
            fillImgChoseBean(imgChoseBean);
            updateReleaseButton();
        } else if (requestCode == SelectCategoryActivity.REQUEST_CODE) { // カテゴリを選択した
            category = SelectCategoryActivity.getSelectedCategory(requestCode, resultCode, data);
            if (category != null) {
                if (TextUtils.isEmpty(category.id)) {
                    return;
                }
                mCategoryEt.setText(category.name);
                setupTags(null);
                ageOption = null;
                mAgeEt.setText("");
                mAgeLayout.setVisibility(StringDecoder.decode("").equals(category.isbaby) ? View.VISIBLE : View.GONE);
                mAgeDivider.setVisibility(StringDecoder.decode("").equals(category.isbaby) ? View.VISIBLE : View.GONE);
            }
            updateReleaseButton();
        } else if (requestCode == SelectAreaActivity.REQUEST_CODE) {
            AreaSelectorView.SelectArea selection = SelectAreaActivity.getSelectedArea(requestCode, resultCode, data);
            area = selection.countyArea;
            if (area != null) {
                String text = selection.toAreaString();
                mAreaEt.setText(text);
            }
            updateReleaseButton();
        } else if (requestCode == EditPriceActivity.REQUEST_CODE_PRICE) {
            priceBean = EditPriceActivity.getPriceFromIntent(data);
            if (priceBean != null) {
                mPriceEt.setText(String.valueOf(priceBean.price));
            }
            updateReleaseButton();
        } else if (requestCode == SelectRightAgeActivity.REQUEST_CODE) {
            ageOption = SelectRightAgeActivity.getAgeSelection(requestCode, resultCode, data);
            if (ageOption != null) {
                mAgeEt.setText(ageOption.ageName);
            }
            updateReleaseButton();
        }
    }

    @OnTextChanged(R.id.et_num)
    public void numTextChanged(CharSequence text) {
        updateReleaseButton();
    }

    @OnTextChanged(R.id.et_title)
    public void titleTextChanged(CharSequence text) {
        updateReleaseButton();
    }

    @OnTextChanged(R.id.et_content)
    public void contentTextChanged(CharSequence text) {
        mContentLength.setText(text.length() + StringDecoder.decode("") + MAX_CONTENT_LENGTH);
        updateReleaseButton();
    }

    @OnFocusChange(R.id.et_content)
    public void contentFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (!isTitleValid()) {
            ToastUtils.show(this, R.string.publish_err_title);
        }
    }

    @Subscribe
    public void initLocation(LocationEvent event) {
        if (event != null && event.location != null) {
            locationName = event.location.getAddress();
            longitude = String.valueOf(event.location.getLongitude());
            latitude = String.valueOf(event.location.getLatitude());
        }
    }

    @Override
    protected void onDestroy() {
        UiUtils.hideSoftInput(this, mContentEt);
        keyboardWatcher.unregisterLayoutListener();
        super.onDestroy();
    }

    @Override
    protected void finishActivity() {
        showExitDialog();
    }

    private boolean isTitleValid() {
        Pattern pattern = Pattern.compile(TITLE_PATTERN);
        return pattern.matcher(getTrimmedText(mTitleEt)).find();
    }

    private String getTrimmedText(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static void startWithImgChose(Context context, ImgChoseBean imgChoseBean) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_IMG_CHOSE);
        intent.putExtra(EXTRA_IMG_CHOSE_BEAN, imgChoseBean);
        context.startActivity(intent);
    }

    public static void startWithProduct(Context context, ProductBean productBean) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_PRODUCT);
        intent.putExtra(EXTRA_PRODUCT_BEAN, productBean);
        context.startActivity(intent);
    }
}
