/*
 * When the process starts, reads the books.sql asset as UTF-8 text, splits it into statements and
 * runs each one through Business_DataBaseAdapter, opening the database once for all of them.
 */
package com.galsario.qingsongmeiyu_1;

import android.app.Application;

import com.galsario.qingsongmeiyu_1.dbAdapter.Business_DataBaseAdapter;
import com.galsario.utils.FileUtilsNew;
import com.galsario.utils.ResourceAccess;

/**
 * 每次启动时执行assets下的建表与书目脚本；已有的表和记录(包括下载状态)保持不变
 */
public class QsmyApplication extends Application {
	private static final String DB_SCRIPT = "books.sql";   //建表与书目脚本

	@Override
	public void onCreate() {
		super.onCreate();
		String script = FileUtilsNew.convertStreamToText(
				new ResourceAccess(this).getInputStreamFomAssets(DB_SCRIPT));
		Business_DataBaseAdapter db = new Business_DataBaseAdapter(this);
		db.open();
		// Splits on a semicolon followed by optional whitespace and a newline, so a semicolon
		// inside a line stays in its statement; pieces that are only whitespace are skipped.
		for (String sql : script.split(";\\s*\\n")) {
			if (sql.trim().length() > 0) {
				db.execsql(sql);
			}
		}
		db.close();
	}
}
