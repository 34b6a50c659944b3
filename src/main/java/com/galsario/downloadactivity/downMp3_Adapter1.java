/*
 * Renders each lesson as a row (label, size, download state and checkbox) from maps with the keys
 * bookID, mp3Size, mp3Downstate and selectState. It records every checkbox click as a selectItem
 * in a log that ActivityDownMp3new replays in checkSelected. The activity owns the data: it swaps
 * in new maps with setmData and calls notifyDataSetChanged, and it empties the log with clearList
 * when a batch ends.
 */
package com.galsario.downloadactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galsario.qingsongmeiyu_1.R;
import com.galsario.utils.uConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class downMp3_Adapter1 extends BaseAdapter {
	private List<Map<String, Object>> mData = null;
	private LayoutInflater mInflater;
	/**
	 * Holds one entry per click, appended in click order and never deduplicated, so the same book
	 * ID can appear several times.
	 */
	private ArrayList<selectItem> mSelectList;

	public downMp3_Adapter1(Context context, List<Map<String, Object>> Data) {
		mInflater = LayoutInflater.from(context);
		mData = Data;
		mSelectList = new ArrayList<selectItem>(50);
	}
	
	public void clearList(){
		this.mSelectList.clear();
		
	}

	public List<Map<String, Object>> getmData() {
		return mData;
	}

	public void setmData(List<Map<String, Object>> mData) {
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are positions, not book IDs; the book ID reaches the click log through the
		// listener instead.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder;
		if (convertView == null) {
			holder = new ViewHolder1();
			// A row view is inflated only when there is none to recycle, and its child views are
			// cached in the tag so later calls skip the lookups.
			convertView = mInflater.inflate(R.layout.download_listitem, null);
			holder.BookID = (TextView) convertView.findViewById(R.id.BookID);
			holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
			holder.tv_downstate = (TextView) convertView.findViewById(R.id.tv_downstate);
			holder.chbSelect = (CheckBox) convertView.findViewById(R.id.chbSelect);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		holder.tv_size.setText((String) mData.get(position).get("mp3Size"));
    int bookid= (Integer) mData.get(position).get("bookID");
		holder.BookID
				.setText("Lesson " +mData.get(position).get("bookID").toString());
		final int p = position;
		//点击事件
		
		holder.chbSelect.setOnClickListener(new View.OnClickListener(){  
			  @Override  
			   public void onClick(View v) {  
				selectItem item=new selectItem();
				item.setId(bookid);
				item.setPosition(p);
				item.setSelected(((CheckBox) v).isChecked());  
				mSelectList.add(item);
			} 
	   });
		int downstate=(Integer) mData.get(position).get("mp3Downstate");
		// State 1 hides the checkbox, so a downloaded row can never add a click to the log; 0 and
		// -1 show it.
		if (1 == downstate) {
			holder.tv_downstate.setText("已下载");
			holder.tv_downstate.setTextColor(Color.GREEN);
			holder.chbSelect.setVisibility(View.INVISIBLE);// 隐藏
		} else {
			if(downstate==0){
				holder.tv_downstate.setText("未下载");
			    holder.tv_downstate.setTextColor(Color.parseColor("#FFF0F500"));
			   }else if(-1==downstate){
			     holder.tv_downstate.setText("下载失败");
			     holder.tv_downstate.setTextColor(Color.RED);
			   }
			holder.chbSelect.setVisibility(View.VISIBLE);// 显示未下载
			// Sets the tick from the feed's selectState, so select-all and deselection after a
			// successful download show up on redraw.
			int selectFlag=(Integer) mData.get(position).get("selectState");
			if(selectFlag==uConstants.SELECTSTATE_NONE){
				holder.chbSelect.setChecked(false);
			}else{
				holder.chbSelect.setChecked(true);
			}
		}
		return convertView;
	}

	public final class ViewHolder1 {
		public TextView BookID;
		public CheckBox chbSelect;
		public TextView tv_size, tv_downstate;
	}
	/**
	 * 获取设置过的所有项
	 * **/
	public ArrayList<selectItem> getmSelectList() {
		mSelectList.trimToSize();
		return mSelectList;
	}

	public void setmSelectList(ArrayList<selectItem> mSelectList) {
		this.mSelectList = mSelectList;
	}

}
