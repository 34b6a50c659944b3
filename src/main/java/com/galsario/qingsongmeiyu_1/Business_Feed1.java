/*
 * Holds the book rows for the download screen and turns them into a list of maps for a ListView
 * adapter.
 */
package com.galsario.qingsongmeiyu_1;

import com.galsario.utils.uConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书目列表
 */
public class Business_Feed1 {
	private ArrayList<Business_Item1> itemlist = new ArrayList<Business_Item1>();

	/**
	 * Returns the live list, not a copy, so changes made by callers show up in the next
	 * getAllItemsForListView.
	 */
	public List<Business_Item1> getAllItems() {
		return itemlist;
	}

	public void setItemlist(ArrayList<Business_Item1> itemlist) {
		this.itemlist = itemlist;
	}

	/**
	 * 每个书目一个Map，供ListView的Adapter使用
	 */
	public List<Map<String, Object>> getAllItemsForListView() {
		// Builds one map per item in list order, with keys BOOKID, MP3SIZE, MP3DOWNSTATE and
		// SELECTSTATE; title, titleCN and mp3Name are left out, and an empty feed gives an empty
		// list.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>(itemlist.size());
		for (Business_Item1 item : itemlist) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(uConstants.BOOKID, item.getBookID());
			map.put(uConstants.MP3SIZE, item.getMp3Size());
			map.put(uConstants.MP3DOWNSTATE, item.getMp3Downstate());
			map.put(uConstants.SELECTSTATE, item.getSelectState());
			data.add(map);
		}
		return data;
	}
}
