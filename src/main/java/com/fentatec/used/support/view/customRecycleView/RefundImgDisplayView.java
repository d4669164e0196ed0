/*
 * Displays a list of image URLs in a five-column grid, loading each URL into a cell, and reports
 * taps to an optional listener with the tapped position. All three constructors run init, so the
 * adapter exists as soon as the view is built. Each ImageView carries its holder as a tag under
 * R.id.holder, which lets one shared click listener find the position. The list can be swapped
 * with setDatas or grown with insertLast, and each change refreshes the whole adapter.
 */
package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.ImgLoader;

import java.util.ArrayList;

/**
 * @Description 退款时展示上传的图片
 */

public class RefundImgDisplayView extends RecyclerView {

    GridLayoutManager gridLayoutManager;
    /**
     * The adapter reads this list directly on every bind and count; getDatas hands out this same
     * list, so outside changes show only after a later refresh.
     */
    ArrayList<String> datas = new ArrayList<>(8);
    ImgAdapter adapter;
    OnImgClickListener imgClickListener;
    public OnImgClickListener getImgClickListener() {
        return imgClickListener;
    }

    public void setImgClickListener(OnImgClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener is set or the view has no holder tag; the position
            // comes from getAdapterPosition, which can be RecyclerView.NO_POSITION while a data
            // change is not yet laid out.
            if(imgClickListener != null && view.getTag(R.id.holder) != null){
                ImgAdapter.ImgHolder holder = (ImgAdapter.ImgHolder)view.getTag(R.id.holder);
                imgClickListener.imgClick(RefundImgDisplayView.this, (ImageView) view, holder.getAdapterPosition());
            }
        }
    };

    public RefundImgDisplayView(Context context) {
        super(context);
        init();
    }

    public RefundImgDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefundImgDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<String> datas) {
        // Keeps the caller's list itself, so later insertLast calls add to that list; a null list
        // shows no cells.
        this.datas = datas;
        adapter.notifyDataSetChanged();
    }

    private void init(){
        setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getContext(), 5);
        setLayoutManager(gridLayoutManager);
        adapter = new ImgAdapter();
        setAdapter(adapter);
        addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable
                .shape_img_display));
    }

    public void insertLast(String url){
        datas.add(url);
        adapter.notifyDataSetChanged();
    }
    public void insertLast(ArrayList<String> urlList){
        datas.addAll(urlList);
        adapter.notifyDataSetChanged();
    }
    /**
     * Counts from the adapter, which reads the current datas list, so it equals the number of URLs
     * shown.
     */
    public int getPicNum(){
        return adapter.getItemCount();
    }
    public interface OnImgClickListener{
        void imgClick(RefundImgDisplayView displayView, ImageView imageView, int position);
    }

    class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImgHolder>{

        @Override
        public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate( R.layout.refundinfo_img_display, null);
            return new ImgHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ImgHolder holder, int position) {
            ImgLoader.loadImage(holder.img, datas.get(position));
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
        public class ImgHolder extends RecyclerView.ViewHolder {
            ImageView img;

            public ImgHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.display_img);
                // Stores the holder on the image so the shared listener can map a tapped view back
                // to its position.
                img.setTag(R.id.holder, this);
                img.setOnClickListener(onClickListener);
            }
        }
    }

}
