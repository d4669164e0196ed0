package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;

public class AgeTextHolder extends BaseViewHolder
{
  TextView tvAge;
  int height = -1;
  
  @Override
  public void setDate(Object data, int row, int mode)
  {
    updateView((String)data, row, mode);
  }
  
  public AgeTextHolder(int rowId, View view, BaseListAdapter adapter, int tmp, int height)
  {
    super(rowId, view, adapter, tmp);
    this.height = height;
  }
  
  public void updateView(String text, int row, int mode)
  {
    this.tvAge.setText(text);
    this.tvAge.setSelected(this.height == row);
  }
  
  @Override
  public void bindNormal()
  {
    this.tvAge = ((TextView)findView(R.id.age));
  }
}
