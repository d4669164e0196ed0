/*
 * Shows a list of image URLs as a three-column RecyclerView grid with even spacing, loading each
 * cell through ImgLoader. The nested adapter reads the view's datas field directly, so setDatas
 * replaces that list and asks the adapter to rebind. Every image shares one click listener, which
 * finds its holder through a view tag and reports the adapter position to the OnImgClickListener,
 * if one is set.
 */
package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;

import java.util.ArrayList;

/**
 * Shows a product's images in a grid of square cells, three to a row (the home list); a tap
 * on an image goes to the OnImgClickListener with its position. Built as RefundImgDisplayView.
 */
public class ImgDisplayView extends RecyclerView {

    /**
     * Both feed init: SPAN_COUNT sets the columns for the layout manager and the decoration, and
     * SPACING_DP is converted to pixels for the gaps.
     */
    private static final int SPAN_COUNT = 3;
    private static final float SPACING_DP = 4.0F;

    GridLayoutManager gridLayoutManager;
    /**
     * Read by the adapter on every bind and count; the capacity of nine only presizes the empty
     * list.
     */
    ArrayList<String> datas = new ArrayList<>(9);
    ImgAdapter adapter;
    OnImgClickListener imgClickListener;

    public void setImgClickListener(OnImgClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    /** Shared by all holders; the position comes from the holder kept in the view's tag. */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views without a holder tag are skipped, and with no listener set a tap does nothing.
            if (imgClickListener != null && view.getTag(R.id.holder) != null) {
                ImgAdapter.ImgHolder holder = (ImgAdapter.ImgHolder) view.getTag(R.id.holder);
                // The position is the holder's current adapter position, which RecyclerView
                // reports as NO_POSITION while an update is still pending.
                imgClickListener.imgClick(ImgDisplayView.this, (ImageView) view, holder.getAdapterPosition());
            }
        }
    };

    public ImgDisplayView(Context context) {
        super(context);
        init();
    }

    public ImgDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImgDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Shows the given image URLs in place of the ones shown before. */
    public void setDatas(ArrayList<String> datas) {
        // The caller's list is kept by reference, not copied; a null list shows an empty grid
        // because getItemCount treats it as size 0.
        this.datas = datas;
        adapter.notifyDataSetChanged();
    }

    private void init() {
        setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        setLayoutManager(gridLayoutManager);
        adapter = new ImgAdapter();
        setAdapter(adapter);
        addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SystemUtils.dpToPx(getContext(), SPACING_DP), false));
    }

    public interface OnImgClickListener {
        void imgClick(ImgDisplayView displayView, ImageView imageView, int position);
    }

    class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImgHolder> {

        @Override
        public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root drops the layout params of the item layout's root, so the
            // grid layout manager supplies default params for the cell.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_display, null);
            return new ImgHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ImgHolder holder, int position) {
            ImgLoader.load(holder.img, datas.get(position));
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
                // Storing the holder on the image lets the single shared onClickListener recover
                // the tapped position.
                img.setTag(R.id.holder, this);
                img.setOnClickListener(onClickListener);
            }
        }
    }
}
