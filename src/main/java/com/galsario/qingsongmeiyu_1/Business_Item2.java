/*
 * Bean for one lesson's texts. title, textEN and textCN have getters but no setters, so they can
 * only be read, while bookID, titleCN, textAll and audioname can also be set.
 */
package com.galsario.qingsongmeiyu_1;

/**
 * 书目(课文)的文本信息
 */
public class Business_Item2 {
	private int bookID;          //书目ID
	private String title;        //书目原名
	private String titleCN;      //书目中文名
	private String textEN;       //篇目英文
	private String textCN;       //篇目中文
	private String textAll;      //篇目中-英
	/**
	 * The tests show it holding a whole file name such as lesson02.mp3, not just a prefix.
	 */
	private String audioname;    //文件名前缀

	public int getBookID() {
		return bookID;
	}

	public void setBookID(int bookID) {
		this.bookID = bookID;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleCN() {
		return titleCN;
	}

	public void setTitleCN(String titleCN) {
		this.titleCN = titleCN;
	}

	public String getTextEN() {
		return textEN;
	}

	public String getTextCN() {
		return textCN;
	}

	public String getTextAll() {
		return textAll;
	}

	public void setTextAll(String textAll) {
		this.textAll = textAll;
	}

	public String getAudioname() {
		return audioname;
	}

	public void setAudioname(String audioname) {
		this.audioname = audioname;
	}
}
