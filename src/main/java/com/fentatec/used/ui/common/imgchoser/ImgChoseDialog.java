package com.fentatec.used.ui.common.imgchoser;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.strings.codec.runtime.StringDecoder;
import com.bumptech.glide.RequestManager;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;

import java.util.List;

public class ImgChoseDialog extends Dialog {

    RecyclerView recyclerView;
    Adapter adapter;
    LinearLayoutManager layoutManager;
    RequestManager requestManager;

    ItemClickListener itemClickListener;


    List<ImageItem> items;
    String coverPath;
    int selectedCount;

    String selectedPath = null;

    public ImgChoseDialog(Context context) {
        super(context);
        initView();
    }

    public ImgChoseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ImgChoseDialog(Context context, int themeResId, List<ImageItem> items, int count, String coverPath) {
        super(context, themeResId);
        this.items = items;
        this.selectedCount = count;
        this.coverPath = coverPath;
        initView();
    }

    protected ImgChoseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedPath(String pth){
        this.selectedPath = pth;
    }

    @Override
    public void show() {
        super.show();
        layoutManager.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_img_chose, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SystemUtils.getScreenHeight() * 3 / 4));
        recyclerView = (RecyclerView) view.findViewById(R.id.dialog_rv);
        adapter = new Adapter();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    private void loadImage(ImageView v, String path) {
        ImgLoader.load(v, path);
    }


    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_dialog_childview, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0) {
                holder.name.setText(StringDecoder.decode(""));
                holder.num.setText(selectedCount + StringDecoder.decode(""));
                loadImage(holder.img, coverPath);
                if (selectedPath == null)
                    holder.chose.setVisibility(View.VISIBLE);
                else
                    holder.chose.setVisibility(View.INVISIBLE);
            } else {
                ImageItem item = items.get(position - 1);
                holder.name.setText(item.getName().replaceFirst(StringDecoder.decode(""), ""));
                holder.num.setVisibility(View.VISIBLE);
                holder.num.setText(item.getCount() + StringDecoder.decode(""));
                loadImage(holder.img, item.getUrl());
                if (selectedPath != null && selectedPath.equals(item.getPath()))
                    holder.chose.setVisibility(View.VISIBLE);
                else
                    holder.chose.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 1 : items.size() + 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img)
            ImageView img;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.num)
            TextView num;
            @BindView(R.id.chose)
            ImageView chose;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            int position = getLayoutPosition();
                            if (position != RecyclerView.NO_POSITION && position < getItemCount()) {
                                itemClickListener.onItemClick(getLayoutPosition());
                            }
                        }
                    }
                });
            }
        }
    }


    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
