/*
 * Serializable wrapper that lets a whole batch of DownloadItem objects travel in one Intent extra;
 * the list starts empty, and the setter replaces it outright.
 */
package com.galsario.downservice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 要下载的项目列表，随Intent交给DownServiceNew
 */
public class DownlaodList implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<DownloadItem> downloadItemList = new ArrayList<DownloadItem>();

	public ArrayList<DownloadItem> getDownloadItemList() {
		return downloadItemList;
	}

	public void setDownloadItemList(ArrayList<DownloadItem> downloadItemList) {
		this.downloadItemList = downloadItemList;
	}
}
