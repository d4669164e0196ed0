package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.encoded.strings.runtime.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AddressBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.support.view.customRecycleView.DividerItemDecoration;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.viewholder.AddressHolder;
import com.fentatec.used.viewholder.BaseViewHolder;

import java.util.List;

import rx.Observable;

/**
 * 地址列表
 */
public class MyAddressListFragment extends BaseRvFragment {
    ViewSubscriber setDefaultCallback;
    private ViewSubscriber<BaseModel> deleteCallback;
    @BindView(R.id.ll_)
    RelativeLayout ll;
    /**
     * 上一页返回该地址信息
     */
    public static final String EXTRA_ADDRESS = StringDecoder.a("");

    private int defaultPosition = 0;
    private int editPosition = -1;
    private boolean defaultDeleted = false;//当前选中的地址被删除了
    private boolean defaultChanged = false;

    //返回该状态
    public static final int RESULT_ADDRESS_CHANGED = 1122;
    private static final String ARG_SELECTED_POSITION = StringDecoder.a("");

    private static String ARG_SELECT_MODE = StringDecoder.a("");
    private boolean isSelectMode = true;
    private int selectedId = -1;

    @Override
    protected BaseViewHolder createViewHolder(View view, BaseListAdapter adapter, int viewType) {
        return createAddressHolder(view, adapter, viewType);
    }

    @Override
    protected void setItems(Object list) {
        setAddresses((List<AddressBean>) list);
    }

    @Override
    protected List convertData(Object o) {
        return processList((List<AddressBean>) o);
    }


    @Override
    protected void initViews() {
        isSelectMode = getArguments().getBoolean(ARG_SELECT_MODE);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider_margin));
        getOrCreateHelper().enableLoadMore();
        super.initViews();
        helper.setEmptyState(getString(R.string.state_empty_address), R.drawable.empty_address);
        refreshData();
        recyclerView.mRecyclerView.setItemAnimator(null);
        if (getArguments().get(ARG_SELECTED_POSITION) != null) {
            selectedId = (int) getArguments().get(ARG_SELECTED_POSITION);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_address_list;
    }

    @Override
    protected void onItemClicked(View view, int position, int viewType) {
        editPosition = position;
        if (isSelectMode) {
            openEditor(position);
        } else {
            saveDefaultAddress();
            AddressBean addressBean = (AddressBean) createAdapter().getDatas().get(position);
            returnSelectedAddress(addressBean);
            getActivity().finish();
        }
    }


    public static void launchAddressList(Activity activity, boolean isSelectMode) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELECT_MODE, isSelectMode);
        CommonFragmentActvity.startWithArguments(activity, MyAddressListFragment.class.getName(), isSelectMode ? StringDecoder.a("") : StringDecoder.a(""), args);
    }

    public static void launchAddressListAt(Activity activity, boolean isSelectMode, int currentId) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELECT_MODE, isSelectMode);
        args.putInt(ARG_SELECTED_POSITION, currentId);
        CommonFragmentActvity.startForResult(activity, MyAddressListFragment.class.getName(), isSelectMode ? StringDecoder.a("") : StringDecoder.a(""), args);
    }

    @Override
    protected Observable<ResponseJson<List<AddressBean>>> requestPage(int page) {
        return ApiManager.getInstance().getUser().getAddresses();
    }

    protected List<AddressBean> processList(List<AddressBean> list) {
        return list;
    }

    protected AddressHolder createAddressHolder(View view, BaseListAdapter adapter, int viewType) {
        return new AddressHolder(R.layout.adapter_address, view, adapter, viewType, isSelectMode);
    }


    protected void setAddresses(List<AddressBean> addresses) {
        super.setItems(addresses);
        defaultPosition = 0;
    }

    @Override
    protected BaseListAdapter<AddressBean, ?> createAdapter() {
        if (adapter == null) {
            adapter = new BaseListAdapter(getActivity(), MyAddressListFragment.this) {
                @Override
                public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int viewType) {
                    return createHolder(view, adapter, viewType);
                }

                @Override
                public int getMyItemViewType(int position) {
                    if (defaultPosition == position) {//默认地址
                        return 7;
                    } else {
                        return super.getMyItemViewType(position);
                    }
                }

                public AddressHolder createHolder(View view, BaseListAdapter adapter, int viewType) {
                    return MyAddressListFragment.this.createAddressHolder(view, adapter, viewType);
                }
            };
        }
        return adapter;
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    public void onItemEvent(View view, int position, Object... args) {
        super.onItemEvent(view, position, args);
        Logger.d(StringDecoder.a(""));
        if (view.getId() == R.id.btn_del) {//删除地址
            AddressBean address = (AddressBean) createAdapter().getDatas().get(position);
            deleteCallback = new ViewSubscriber<BaseModel>(getActivity()) {
                @Override
                public void onResult(BaseModel result) {
                    if (address.getId() == selectedId) {//当前选中的地址被删除了
                        defaultDeleted = true;
                        setResultChanged();
                    }
                    if (defaultPosition == position) {
                        defaultPosition = 0;
                    }
                    showToast(result.getMsg());
                    createAdapter().getDatas().remove(position);
                    createAdapter().notifyDataSetChanged();
                    refreshData();
                }
            };
            Observable<ResponseJson<BaseModel>> delete = ApiManager.getInstance().getUser().deleteAddress(address.getAddressID());
            subscribeResponse(delete, deleteCallback);
        } else if (view.getId() == R.id.btn_edit) {//编辑地址
            editPosition = position;
            openEditor(position);
        } else if (view.getId() == R.id.cb_set_default) {//设置默认
            defaultChanged = true;
            if (defaultPosition >= 0 && defaultPosition < createAdapter().getDatas().size()) {
                updateDefaultPosition();
                AddressBean defaultAddress = createAdapter().getDatas().get(defaultPosition);
                defaultAddress.setIsDefault(0);
                AddressBean addressClicked = createAdapter().getDatas().get(position);
                addressClicked.setIsDefault(1);
                createAdapter().notifyItemChanged(defaultPosition);
                defaultPosition = position;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            AddressBean address = data.getParcelableExtra(StringDecoder.a(""));
            if (editPosition != -1) {
                createAdapter().getDatas().set(editPosition, address);
                createAdapter().notifyItemChanged(editPosition);
            } else {
                createAdapter().getDatas().add(address);
                createAdapter().notifyItemInserted(createAdapter().getDatas().size() - 1);
            }
        }
    }

    public void updateDefaultPosition() {
        if (createAdapter() == null || ValidateUtils.isListEmpty(createAdapter().getDatas())) {
            return;
        }
        if (createAdapter().getDatas().get(defaultPosition).getIsDefault() == 1) {
            return;
        }
        int size = createAdapter().getDatas().size();
        for (int i = 0; i < size; i++) {
            if (createAdapter().getDatas().get(i).getIsDefault() == 1) {
                defaultPosition = i;
                break;
            }
        }

    }

    @OnClick(R.id.btn_add_address)
    void addAddress() {
        editPosition = -1;
        if (createAdapter().getDatas().size() != 0) {
            MyAddressEditFragment.startWithSerializable(this, null, true);
        } else {
            MyAddressEditFragment.start(this, null, true, true);
        }
    }

    void openEditor(int position) {
        AddressBean address = (AddressBean) createAdapter().getDatas().get(position);
        MyAddressEditFragment.start(this, address, false, position == 0);
    }


    @Override
    public boolean isAutoLoadEnabled() {
        saveDefaultAddress();
        if (createAdapter().getDatas().size() == 1) {//如果只有一个地址自动返回
            Logger.d(StringDecoder.a("") + createAdapter().getDatas().size());
            returnSelectedAddress((AddressBean) createAdapter().getDatas().get(0));
        }
        return super.isAutoLoadEnabled();
    }

    /**
     * 保存默认地址
     */
    private void saveDefaultAddress() {
        if (defaultChanged && defaultPosition < createAdapter().getDatas().size()) {
            setDefaultCallback = new ViewSubscriber<BaseModel>(getActivity()) {
                @Override
                public void onResult(BaseModel model) {
                }
            };
            AddressBean address = createAdapter().getDatas().get(defaultPosition);
            Observable<ResponseJson<BaseModel>> settingDefault = ApiManager.getInstance().getUser().updateAddress(address.getAddressID(), address.getConsignee(), address.getAreaId(), address.getAddress(), address.getZipcode(), address.getMobile(), 1);//变为默认地址
            subscribeResponse(settingDefault, setDefaultCallback);
        }
    }

    public static void launchAddressListNoResult(Activity activity, boolean isSelectMode) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELECT_MODE, isSelectMode);
        CommonFragmentActvity.startForResult(activity, MyAddressListFragment.class.getName(), StringDecoder.a(""), args);
    }

    public static void launchAddressListDefault(Activity activity) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELECT_MODE, false);
        CommonFragmentActvity.startForResult(activity, MyAddressListFragment.class.getName(), StringDecoder.a(""), args);
    }

    private void returnSelectedAddress(AddressBean address) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ADDRESS, address);
        data.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    private void setResultChanged() {
        getActivity().setResult(RESULT_ADDRESS_CHANGED);
    }
}
