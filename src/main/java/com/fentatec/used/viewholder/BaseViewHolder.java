package com.fentatec.used.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.fentatec.used.adapter.BaseListAdapter;

public abstract class BaseViewHolder<M> extends UltimateRecyclerviewViewHolder {
	public static final int FOOTER_HOLDER = 2;
	public static final int HEADER = 1;
	public static final int HEADER_HOLDER = 3;
	public static final int NORMAL = 0;
	public BaseListAdapter adapter;
	public int type;
	public BaseListAdapter.OnItemClickListener onItemClickListener;

	public BaseViewHolder(int row, View viewx, BaseListAdapter adapter, int tag) {
		// Header and footer types use the given view; other types inflate the layout resource
		super((tag != HEADER) && (tag != FOOTER_HOLDER) && (tag != HEADER_HOLDER) ? LayoutInflater
				.from(viewx.getContext()).inflate(row, null) : viewx);
		this.adapter = adapter;
		this.type = tag;
		createView(this.type);
	}

	public BaseViewHolder(View viewx, View headerView,
			BaseListAdapter adapter, int tag) {
		super((tag == HEADER) || (tag == FOOTER_HOLDER)
				|| (tag == HEADER_HOLDER) ? headerView : viewx);

		this.adapter = adapter;
		this.type = tag;
		createView(this.type);
	}

	void createView(int viewType) {
		if (viewType == NORMAL) {
			setClick();
			bindNormal();
			doMoreWhenNew();
		} else if (viewType == HEADER) {
			bindHeader();
		} else if ((viewType == FOOTER_HOLDER)
				|| (viewType == HEADER_HOLDER)) {
			return;
		} else {
			setClick();
		}
	}

	public void bindHeader() {
	}

	public void bindNormal() {
		ButterKnife.bind(this, this.itemView);
	}

	public void doMoreWhenNew() {
	}

	protected <V extends View> V findView(int id) {
		return this.itemView.findViewById(id);
	}

	protected <V extends View> V $(int id) {
		return this.itemView.findViewById(id);
	}

	public View getView() {
		return this.itemView;
	}

	public Context getContext() {
		return this.itemView.getContext();
	}

	public Resources getResources() {
		return getContext().getResources();
	}

	protected void notifyEvent(View view, int eventType, Object... args) {
		if (this.onItemClickListener != null) {
			this.onItemClickListener.EventNotify(view, eventType, args);
		}
	}

	public abstract void setDate(M data, int position, int type);

	private void setClick() {
		this.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ((BaseViewHolder.this.onItemClickListener != null)
						&& (BaseViewHolder.this.getLayoutPosition() != -1)
						&& (BaseViewHolder.this.getLayoutPosition() < BaseViewHolder.this.adapter
								.getItemCount())) {
					if (BaseViewHolder.this.adapter.hasHeaderView()) {
						if (BaseViewHolder.this.getLayoutPosition() != 0) {
							BaseViewHolder.this.onItemClickListener
									.OnItemClick(BaseViewHolder.this.getView(),
											BaseViewHolder.this
													.getLayoutPosition() - 1,
											BaseViewHolder.this.type);
						}
					} else {
						BaseViewHolder.this.onItemClickListener.OnItemClick(
								BaseViewHolder.this.getView(),
								BaseViewHolder.this.getLayoutPosition(),
								BaseViewHolder.this.type);
					}

				}
			}
		});
	}

	public void setOnItemClickListener(BaseListAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

}
