/*
 * List adapter for age choices. It builds AgeTextHolder items on the item_right_age layout and
 * remembers a selected age, which starts at -1.
 */
package com.fentatec.used.adapter;

import android.content.Context;
import android.view.View;

import com.fentatec.used.R;
import com.fentatec.used.viewholder.AgeTextHolder;
import com.fentatec.used.viewholder.BaseViewHolder;

public class RightAgeAdapter extends BaseListAdapter {

    public RightAgeAdapter(Context context, OnItemClickListener listener){
        super(context,listener);
    }

    private int selectedAge = -1;

    @Override
    public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int curType) {
        return createAgeHolder(view, adapter, curType);
    }

    public int getSelectedAge() {
        return selectedAge;
    }

    public void setSelectedAge(int selectedAge) {
        this.selectedAge = selectedAge;
    }

    public AgeTextHolder createAgeHolder(View view,BaseListAdapter adapter,int curType){
        // The current value is copied into each new holder; a later setSelectedAge does not change
        // that copy.
        return new AgeTextHolder(R.layout.item_right_age,view,adapter,curType,selectedAge);
    }
}
