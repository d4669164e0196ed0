/*
 * Emoji panel view made of one seven-column GridView, four 40dp rows tall and scrolling, which
 * lists the emojis of every group in group order followed by a single delete cell.
 * setEmojiconGroups flattens the groups into the emojicons list, and the adapter and the click
 * handler both read that list. A tap at position i therefore maps to the emoji the adapter drew
 * there. Taps go to the listener inherited from the base class and are ignored while no listener
 * is set.
 */
package used.senba.com.thridlibrary.EaseChat.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji panel: a grid (four rows high, scrolling) with the emojis of all groups,
 * followed by a delete key.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    private static final int COLUMNS = 7;
    /**
     * Cell size in dp; the grid height here and each cell height in getView are both converted
     * with the display density.
     */
    private static final int CELL_DP = 40;
    private static final int ROWS = 4;

    private final List<EaseEmojicon> emojicons = new ArrayList<EaseEmojicon>();
    private final GridView gridView;
    private final EmojiAdapter gridAdapter = new EmojiAdapter();

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // The delete cell sits right after the last emoji: with 20 emojis, positions 0 to
                // 19 are emojis and position 20 is delete.
                if (position == emojicons.size()) {
                    listener.onDeleteClicked();
                } else {
                    listener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
        // Height in pixels, e.g. at density 2.0 it is 4 × 40 × 2 = 320 px, so four rows show and
        // the rest scroll.
        int height = Math.round(ROWS * CELL_DP * context.getResources().getDisplayMetrics().density);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setEmojiconGroups(List<EmojiconGroup> groups) {
        // Clearing first makes a second call replace the emojis rather than add to them; null
        // groups leave only the delete key.
        emojicons.clear();
        if (groups != null) {
            for (EmojiconGroup group : groups) {
                emojicons.addAll(group.getEmojicons());
            }
        }
        gridAdapter.notifyDataSetChanged();
    }

    private class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the emoji count for the trailing delete cell, so an empty panel still
            // shows one cell.
            return emojicons.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no item, so null is returned for it.
            return position < emojicons.size() ? emojicons.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuse the recycled view when it is an ImageView, which every cell this adapter
            // creates is.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
                    : new ImageView(parent.getContext());
            int size = Math.round(CELL_DP * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (position < emojicons.size()) {
                imageView.setImageResource(emojicons.get(position).getIcon());
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_delete);
            }
            return imageView;
        }
    }
}
