/*
 * Serializable so it can travel as an intent extra; DownServiceNew reads httpurl, savePath and
 * filename, and writes downstate before broadcasting the item back.
 */
package com.galsario.downservice;

import com.galsario.utils.uConstants;

import java.io.Serializable;

/**
 * 一个下载项，随Intent在界面和下载服务间传递
 */
public class DownloadItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private int uuid;                      //书目ID
	/**
	 * Stays 0 until the service sets it to one of the two uConstants values.
	 */
	private int downstate;                 //uConstants.MSG_SUCCESS / MSG_FAIL
	/**
	 * Set through its setter but never read back, because this class has no getter for it.
	 */
	private uConstants.DownType downtype;  //下载类型
	private String httpurl;                //网络地址
	/**
	 * Joined to filename by plain concatenation, so it must end with a path separator.
	 */
	private String savePath;               //存放目录
	private String filename;               //文件名

	public int getUuid() {
		return uuid;
	}

	public void setUuid(int uuid) {
		this.uuid = uuid;
	}

	public int getDownstate() {
		return downstate;
	}

	public void setDownstate(int downstate) {
		this.downstate = downstate;
	}

	public void setDowntype(uConstants.DownType downtype) {
		this.downtype = downtype;
	}

	public String getHttpurl() {
		return httpurl;
	}

	public void setHttpurl(String httpurl) {
		this.httpurl = httpurl;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
