/*
 * Recomputes the SD-card paths on every call from the external storage root; after the added "/",
 * the uConstants folder names are joined as they are, so they must carry their own separators.
 */
package com.galsario.qingsongmeiyu_1;

import android.os.Environment;

import com.galsario.utils.uConstants;

/**
 * SD卡上的存放目录
 */
public class ProjectUtils {

	public static String getMp3SdPath() {
		return getSdMainPath() + uConstants.FOLDER_EnglishMp3;
	}

	public static String getLrcSdPath() {
		return getSdMainPath() + uConstants.FOLDER_EnglishLRC;
	}

	private static String getSdMainPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/" + uConstants.FOLDER_SD_Main;
	}
}
