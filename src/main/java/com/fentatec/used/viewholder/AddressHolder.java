/*
 * Renders one saved delivery address in a list row and forwards its delete, edit and set-default
 * taps through notifyEvent with the row's adapter position. setDate casts the item to AddressBean,
 * and bindAddress fills the views, binding them first if they are still null. When the view type
 * is 7, the constructor binds the views and attaches the click listeners right away. For other
 * types this class does not attach them itself.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.AddressBean;
import com.strings.codec.runtime.util.StringDecoder;

public class AddressHolder extends BaseViewHolder {

    @BindView(R.id.ll_add)
    RelativeLayout llAdd;
    @BindView(R.id.tv_repackage_name)
    TextView tvRepackageName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_del)
    ImageButton btn_del;
    @BindView(R.id.btn_edit)
    ImageButton btn_edit;
    @BindView(R.id.cb_set_default)
    CheckBox cb;
    @BindView(R.id.view_first_margin)
    View viewFirstMargin;

    private boolean isDefaultAddress = false;

    @Override
    public void setDate(Object data, int position, int type) {
        bindAddress((AddressBean) data, position, type);
    }


    public AddressHolder(int layoutId, View itemView, BaseListAdapter adapter, int viewType, boolean isDefaultAddress) {
        super(R.layout.adapter_address, itemView, adapter, viewType);

        // Type 7 binds the views and wires the listeners during construction, so the listeners
        // exist before the first bind.
        if (viewType == 7) {
            bindNormal();
            doMoreWhenNew();
        }

        this.isDefaultAddress = isDefaultAddress;
    }

    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();

        Logger.d(StringDecoder.decode("NTQuJyUgJicnQwotBFQmODUI") + getAdapterPosition());
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(StringDecoder.decode("PT8ZCigiPQ=="));
                notifyEvent(v, getAdapterPosition());
            }
        });

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEvent(v, getAdapterPosition());
            }
        });

        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap that leaves the box checked is reported, and unchecking sends
                // nothing. A default address's box is made unclickable in bindAddress, so this
                // fires only for non-default rows.
                if (cb.isChecked()) {
                    adapter.getItem(getAdapterPosition());
                    notifyEvent(v, getAdapterPosition());
                }

            }
        });

    }

    public void bindAddress(final AddressBean bean, int pos, int type) {

        // When the holder was built with a type other than 7, the views may still be unbound here,
        // so bindNormal runs on first use. tvRepackageName serves as the marker for whether
        // binding has happened.
        if (tvRepackageName == null) {
            bindNormal();
        }

        btn_del.setVisibility(View.VISIBLE);
        // The top spacer shows only above the first row (position 0) and is removed from layout
        // for every other row.
        viewFirstMargin.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        tvPhone.setText(bean.getMobile());
        tvRepackageName.setText(bean.getConsignee());

        // Area name and street address are joined with one space, so area "A" and address "B" give
        // "A B".
        tvAddress.setText(bean.getAreaName() + " " + bean.getAddress());
        // A default address (isDefault 1) shows checked and locked so it cannot be toggled from
        // the row. Any other value leaves it unchecked and tappable, which lets the checkbox
        // listener report a new default.
        if (bean.getIsDefault() == 1) {
            cb.setChecked(true);
            cb.setClickable(false);
        } else {
            cb.setClickable(true);
            cb.setChecked(false);
        }
    }
}
