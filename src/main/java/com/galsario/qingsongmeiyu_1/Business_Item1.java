/*
 * Mutable bean for one row of the download screen, with plain getters and setters and no checks.
 */
package com.galsario.qingsongmeiyu_1;

/**
 * 书目(课文)信息，下载界面的一行
 */
public class Business_Item1 {
	private int bookID;          //书目ID
	private String title;        //书目原名
	private String titleCN;      //书目中文名
	private String mp3Name;      //Mp3文件名
	private String mp3Size;      //Mp3文件大小
	/**
	 * Business_Feed1 passes this int unchanged into the list map under MP3DOWNSTATE; nothing here
	 * limits it to the three listed values.
	 */
	private int mp3Downstate;    //下载状态 1已下载 0未下载 -1下载失败
	/**
	 * An int rather than a boolean; its values are not constrained here, and it reaches the list
	 * map as it is, under SELECTSTATE.
	 */
	private int selectState;     //选择状态

	public int getBookID() {
		return bookID;
	}

	public void setBookID(int bookID) {
		this.bookID = bookID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleCN() {
		return titleCN;
	}

	public void setTitleCN(String titleCN) {
		this.titleCN = titleCN;
	}

	public String getMp3Name() {
		return mp3Name;
	}

	public void setMp3Name(String mp3Name) {
		this.mp3Name = mp3Name;
	}

	public String getMp3Size() {
		return mp3Size;
	}

	public void setMp3Size(String mp3Size) {
		this.mp3Size = mp3Size;
	}

	public int getMp3Downstate() {
		return mp3Downstate;
	}

	public void setMp3Downstate(int mp3Downstate) {
		this.mp3Downstate = mp3Downstate;
	}

	public int getSelectState() {
		return selectState;
	}

	public void setSelectState(int selectState) {
		this.selectState = selectState;
	}
}
