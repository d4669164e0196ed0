/*
 * Shows a horizontal row of text tags from a list of strings and passes taps to an optional
 * listener with the tag's position. Every constructor runs init, but no tags appear until setDatas
 * supplies a list, since datas starts null and the adapter then reports zero items. Each tag
 * TextView holds its holder under R.id.holder, so a single click listener can look up the
 * position.
 */
package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatec.used.R;

import java.util.ArrayList;

public class ShopTagView extends RecyclerView  {

    LinearLayoutManager linearManager;
    /**
     * Read by the adapter on each bind; setDatas stores the caller's list itself, so edits to that
     * list appear only after another setDatas call.
     */
    ArrayList<String> datas;
    OnTagClickListener onTagClickListener;
    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    TagAdapter adapter;
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // No callback happens without a listener or a holder tag; the reported position is
            // getAdapterPosition, which can be RecyclerView.NO_POSITION during a pending data
            // change.
            if(onTagClickListener != null && view.getTag(R.id.holder) != null){
                TagAdapter.TagHolder holder = (TagAdapter.TagHolder)view.getTag(R.id.holder);
                onTagClickListener.tagClick(ShopTagView.this, (TextView) view, holder.getAdapterPosition());
            }
        }
    };
    public ShopTagView(Context context) {
        super(context);
        init();
    }

    public ShopTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<String> datas) {
        this.datas = datas;
        adapter.notifyDataSetChanged();
    }

    private void init(){
        setHasFixedSize(true);
        // Horizontal and not reversed, so tags run left to right in list order.
        linearManager = new LinearLayoutManager(getContext() , LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(linearManager);
        adapter = new TagAdapter();
        setAdapter(adapter);
        addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable
                .shape_img_display));
    }

    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder>{
        @Override
        public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate( R.layout.adapter_shop_tag, null);
            return new TagHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TagHolder holder, int position) {
            holder.tag.setText(datas.get(position));
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
        class TagHolder extends RecyclerView.ViewHolder{
            TextView tag;
            public TagHolder(View itemView) {
                super(itemView);
                tag = (TextView) itemView.findViewById(R.id.tag_tv);
                // The height is this list's measured height, read once when the holder is created,
                // so tags fill the strip's height as measured at that moment while their width
                // follows the text.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, getMeasuredHeight());
                tag.setLayoutParams(layoutParams);
                tag.setTag(R.id.holder, this);
                tag.setOnClickListener(onClickListener);
            }
        }
    }

    public interface OnTagClickListener{
        void tagClick(ShopTagView recyclerView, TextView tagView, int position);
    }
}
