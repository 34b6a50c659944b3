/*
 * Receives a DownlaodList in the start intent and downloads its items one after another on a
 * single new thread, so onStartCommand returns at once. After each item, download's true or false
 * result is written into the item's downstate, and the item is broadcast with the download
 * command. After the last item, an end command with no item follows and the service stops itself.
 * The service cannot be bound, and it is not sticky, so it is not restarted with a null intent.
 */
package com.galsario.downservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galsario.utils.uConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在工作线程中依次下载DownlaodList中的文件，每个结果和结束都以ACTION_DOWNLOAD广播
 */
public class DownServiceNew extends Service {
	public static final String DOWNLOADITEM = "DownloadItem";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final DownlaodList downlaodList = (DownlaodList) intent.getSerializableExtra("DownlaodList");
		new Thread(new Runnable() {
			public void run() {
				for (DownloadItem item : downlaodList.getDownloadItemList()) {
					item.setDownstate(download(item) ? uConstants.MSG_SUCCESS : uConstants.MSG_FAIL);
					sendCommand(uConstants.COMMADN_DOWNLOAD, item);
				}
				sendCommand(uConstants.COMMADN_DOWNEND, null);
				stopSelf();
			}
		}).start();
		return START_NOT_STICKY;
	}

	private void sendCommand(String cmd, DownloadItem item) {
		Intent intent = new Intent(uConstants.ACTION_DOWNLOAD);
		intent.putExtra("cmd", cmd);
		intent.putExtra(DOWNLOADITEM, item);
		sendBroadcast(intent);
	}

	/** 保存为savePath + filename；失败时不留下文件 */
	private boolean download(DownloadItem item) {
		// The path is plain concatenation, so savePath must end with a separator, for example a
		// folder ending in "/" followed by lesson01.mp3.
		File file = new File(item.getSavePath() + item.getFilename());
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(item.getHttpurl()).openConnection();
			// Any status other than 200, such as 404, returns false before the file is opened for
			// writing, so nothing is created.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (IOException e) {
			// An IO error while connecting, copying or closing removes whatever part of the file
			// was already written.
			file.delete();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
