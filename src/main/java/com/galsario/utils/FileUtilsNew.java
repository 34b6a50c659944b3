/*
 * Static helpers for creating directories, checking that a file exists, completing mp3 names and
 * reading a stream into text.
 */
package com.galsario.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * 文件操作
 */
public class FileUtilsNew {

	/** 创建目录(包括上级目录) */
	public static void createDir(String path) {
		new File(path).mkdirs();
	}

	public static boolean isFileExist(String fileName) {
		return new File(fileName).exists();
	}

	/** 文件名没有mp3后缀时补上 */
	public static String fillMP3Name(String name) {
		// endsWith is case-sensitive, so a name that differs from FILEEX_MP3 only in letter case
		// gets the suffix appended again.
		return name.endsWith(uConstants.FILEEX_MP3) ? name : name + uConstants.FILEEX_MP3;
	}

	/** 读出整个流(UTF-8)并关闭它 */
	public static String convertStreamToText(InputStream is) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// A read error comes out as UncheckedIOException; a null stream, which ResourceAccess
			// returns for an asset it cannot open, gives a NullPointerException.
			is.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
