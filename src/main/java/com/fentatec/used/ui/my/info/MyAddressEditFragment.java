package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.encoded.strings.runtime.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AddressBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.FormUtils;
import com.fentatec.used.support.view.AreaSelectorView;
import com.fentatec.used.support.view.TitleBarLayout;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.SelectAreaActivity;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;

/**
 * 编辑地址
 */
public class MyAddressEditFragment extends BaseFragment implements TitleBarLayout.ActionListener {
    public static final int ADDRESS_REQUEST_CODE = 8524;
    private final static String FRAGMENT_TAG_FIRST = StringDecoder.a("");
    private final static String FRAGMENT_TAG_SECOND = StringDecoder.a("");
    public static final String ARG_ADDRESS = StringDecoder.a("");
    public static final String ARG_IS_DEFAULT = StringDecoder.a("");
    @BindView(R.id.et_add_address_name)
    EditText etAddAddressName;
    @BindView(R.id.et_add_address_detail)
    EditText etAddAddressDetail;
    @BindView(R.id.et_add_address_post_code)
    EditText etAddAddressPostCode;
    @BindView(R.id.et_add_address_phone)
    EditText etAddAddressPhone;
    AddressBean editingAddress;
    private ViewSubscriber<AddressBean> createCallback;
    private ViewSubscriber<BaseModel> updateCallback;
    private ViewSubscriber<BaseModel> updateByIdCallback;
    private String areaId;
    @BindView(R.id.tv_selected_area)
    TextView tv_selected_area;
    @BindView(R.id.tip)
    TextView tv_tip;
    public final int actionId = 123;
    private Boolean isDefault = false;
    int addressSource;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_address_edit;
    }

    String consigneeName;
    String detailAddress;
    String postCode;
    String phone;
    String areaName;

    @Override
    protected void initViews() {
        addressSource = getArguments().getInt(StringDecoder.a(""), 0);
        if (addressSource != 0) {
            ((CommonFragmentActvity) getActivity()).setTitle(getString(R.string.refund_send_addr_title), true, false);
            ((CommonFragmentActvity) getActivity()).getTitleBarView().addTextAction(getString(R.string.refund_commit_tip), actionId, true);
            ((CommonFragmentActvity) getActivity()).getTitleBarView().setActionListener(this);
            ((TextView) ((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(actionId)).setTextColor(getResources().getColor(R.color.theme_pink));

            //手机说明
            etAddAddressPhone.setHint(getString(R.string.refund_phone_input_tip));
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            ((CommonFragmentActvity) getActivity()).getTitleBarView().addTextAction(getString(R.string.btn_save), actionId, true);
            ((CommonFragmentActvity) getActivity()).getTitleBarView().setActionListener(this);
            ((TextView) ((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(actionId)).setTextColor(getResources().getColor(R.color.theme_pink));
        }
        if (getArguments().getParcelable(ARG_ADDRESS) != null) {
            editingAddress = getArguments().getParcelable(ARG_ADDRESS);
            etAddAddressName.setText(editingAddress.getConsignee());
            etAddAddressPhone.setText(editingAddress.getMobile());
            areaId = editingAddress.getAreaId();
            setAreaName(editingAddress.getAreaName());
            etAddAddressDetail.setText(editingAddress.getAddress());
            etAddAddressPostCode.setText(editingAddress.getZipcode());
        }
        etAddAddressName.setFocusable(true);
        etAddAddressName.setFocusableInTouchMode(true);
        etAddAddressName.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) MyAddressEditFragment.this.getContext().getSystemService(StringDecoder.a(""));
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

        isDefault = getArguments().getBoolean(ARG_IS_DEFAULT);
    }


    private void setAreaName(String areaAbbreviation) {
        tv_selected_area.setText(areaAbbreviation);
        this.areaName = areaAbbreviation;
    }

    private String getTextString(TextView view) {
        return view.getText().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentRoot = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, fragmentRoot);
        return fragmentRoot;
    }


    @Override
    public void onActionPerformed(int actionId) {
        if (actionId == this.actionId) {
            consigneeName = getTextString(etAddAddressName);
            detailAddress = getTextString(etAddAddressDetail);
            postCode = getTextString(etAddAddressPostCode);
            phone = getTextString(etAddAddressPhone);
            if (TextUtils.isEmpty(consigneeName)) {
                showToast(R.string.empty_repackage_name);
            } else if (TextUtils.isEmpty(detailAddress)) {
                showToast(R.string.empty_address_detail);
            } else if (!FormUtils.isValidInput(phone)) {
                showToast(R.string.error_phoneNum);
            } else if (TextUtils.isEmpty(areaId)) {
                showToast(R.string.empty_address_area);
            } else {
                showProgressDialog();
                if (editingAddress != null) {
                    if (consigneeName.equals(editingAddress.getConsignee()) &&
                            detailAddress.equals(editingAddress.getAddress()) &&
                            phone.equals(editingAddress.getMobile()) &&
                            postCode.equals(editingAddress.getZipcode()) &&
                            areaId.equals(String.valueOf(editingAddress.getAreaId()))) {
                        getActivity().finish();
                    } else {
                        updateCallback = new ViewSubscriber<BaseModel>(getActivity()) {
                            @Override
                            public void onResult(BaseModel address) {
                                dismissProgressDialog();
                                showToast(address.getMsg());
                                returnResultAndFinish();
                            }
                        };
                        Observable<ResponseJson<BaseModel>> update = ApiManager.getInstance().getUser().updateAddress(editingAddress.getAddressID(), consigneeName, areaId, detailAddress, postCode, phone, editingAddress.getIsDefault());
                        subscribeResponse(update, updateCallback);
                    }
                } else if (addressSource != 0) {
                    updateByIdCallback = new ViewSubscriber<BaseModel>(getActivity()) {
                        @Override
                        public void onResult(BaseModel bean) {
                            dismissProgressDialog();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            dismissProgressDialog();
                            super.onError(throwable);
                        }
                    };
                    Observable<ResponseJson<BaseModel>> update = ApiManager.getInstance().getOrder().operateRefundAddress(addressSource, StringDecoder.a(""), consigneeName, areaId, detailAddress, postCode, phone);
                    subscribeResponse(update, updateByIdCallback);
                } else {
                    createCallback = new ViewSubscriber<AddressBean>(getActivity()) {
                        @Override
                        public void onResult(AddressBean address) {
                            dismissProgressDialog();
                            showToast(address.getMsg());
                            if (editingAddress == null) {
                                editingAddress = address;
                                address.setAddressID(address.getInsertID());
                                address.setIsDefault(isDefault ? 1 : 0);
                            }
                            returnResultAndFinish();
                        }
                    };
                    Observable<ResponseJson<AddressBean>> create = ApiManager.getInstance().getUser().createAddress(consigneeName, areaId, detailAddress, postCode, phone, isDefault ? 1 : 0);
                    subscribeResponse(create, createCallback);
                }

            }
        }
    }

    private void returnResultAndFinish() {
        Intent data = new Intent();
        editingAddress.setConsignee(consigneeName);
        editingAddress.setAddress(detailAddress);
        editingAddress.setZipcode(postCode);
        editingAddress.setMobile(phone);
        editingAddress.setAreaName(areaName);
        editingAddress.setAreaId(areaId);
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.a(""), editingAddress);
        data.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @OnClick(R.id.tv_selected_area)
    void toSelectCity() {
        SelectAreaActivity.start(this, StringDecoder.a(""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            AreaSelectorView.SelectArea area = SelectAreaActivity.getSelectedArea(requestCode, resultCode, data);
            if (area != null) {
                setAreaName(area.toAreaString());
                this.areaName = area.toAreaString();
                areaId = String.valueOf(area.countyArea.adcode);
            }
        }
    }

    public static void start(Fragment parent, AddressBean addressBean, boolean isFirstTab, boolean isDefault) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS, addressBean);
        args.putBoolean(ARG_IS_DEFAULT, isDefault);
        CommonFragmentActvity.startForResultFromFragment(parent, MyAddressEditFragment.class.getName(), isFirstTab ? FRAGMENT_TAG_FIRST : FRAGMENT_TAG_SECOND, args);
    }

    public static void startWithSerializable(Fragment parent, AddressBean addressBean, boolean isFirstTab) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDRESS, addressBean);
        CommonFragmentActvity.startForResultFromFragment(parent, MyAddressEditFragment.class.getName(), isFirstTab ? FRAGMENT_TAG_FIRST : FRAGMENT_TAG_SECOND, args);
    }

    public static void startForId(Activity parent, int addressId) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.a(""), addressId);
        CommonFragmentActvity.startForResult(parent, MyAddressEditFragment.class.getName(), null, args);
    }
}
