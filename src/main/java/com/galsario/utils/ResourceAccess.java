/*
 * Wraps a Context to open asset files and look up string resources.
 */
package com.galsario.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets和资源
 */
public class ResourceAccess {
	private Context context;

	public ResourceAccess(Context context) {
		this.context = context;
	}

	/** assets下的文件，打不开时返回null */
	public InputStream getInputStreamFomAssets(String fileName) {
		try {
			// Any IOException from open becomes null, so the caller must check for it before
			// reading.
			return context.getAssets().open(fileName);
		} catch (IOException e) {
			return null;
		}
	}

	public String getStringFromid(int stringid) {
		return context.getString(stringid);
	}
}
