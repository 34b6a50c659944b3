/*
 * Robolectric tests of the mp3 download screen. They drive it through its real views and read the
 * results back from row texts, dialogs, the database and files under the SD-card mp3 folder. The
 * ad stub's static balance is set by each test and reset to 0 in tearDown, so no test inherits
 * another's balance. Download tests serve lesson files from a local HttpServer reached through the
 * http proxy properties. They then run DownServiceNew by hand with the intent the screen started,
 * and idle the main looper until the screen enables its download button again.
 */
package com.galsario.downloadactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galsario.downservice.DownServiceNew;
import com.galsario.qingsongmeiyu_1.ProjectUtils;
import com.galsario.qingsongmeiyu_1.R;
import com.galsario.qingsongmeiyu_1.dbAdapter.Business_DataBaseAdapter;
import com.sun.net.httpserver.HttpServer;
import com.uucun.adsdk.UUAppConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityDownMp3newTest {
	/**
	 * Set only by startLessonServer and null in tests that use no network, hence the check in
	 * tearDown.
	 */
	private HttpServer server;

	@After
	public void tearDown() {
		UUAppConnect.setPointsForTest(0);
		if (server != null) {
			server.stop(0);
		}
	}

	private ActivityDownMp3new open() {
		// setup() drives create, start, resume and visible, so the views exist and can be clicked
		// right away.
		return Robolectric.buildActivity(ActivityDownMp3new.class).setup().get();
	}

	/** Each row as shown: "Lesson N|size|state|ticked". */
	private static List<String> rows(ActivityDownMp3new activity) {
		ListView list = activity.findViewById(R.id.down_list);
		// Idling first runs posted work, so the ListView has laid out its child views before they
		// are read; only rows laid out as children are seen.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			CheckBox chb = row.findViewById(R.id.chbSelect);
			rows.add(text(row, R.id.BookID) + "|" + text(row, R.id.tv_size) + "|" + text(row, R.id.tv_downstate)
					+ "|" + (chb.getVisibility() == View.VISIBLE && chb.isChecked()));
		}
		return rows;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static void tickRow(ActivityDownMp3new activity, int position) {
		// Called for its idle-and-layout side effect, so that getChildAt finds the row; position
		// is a child index, which matches the adapter position only while the list is not
		// scrolled.
		rows(activity);
		ViewGroup row = (ViewGroup) ((ListView) activity.findViewById(R.id.down_list)).getChildAt(position);
		row.findViewById(R.id.chbSelect).performClick();
	}

	private static String latestDialogMessage() {
		// Takes the most recent dialog, so a test expecting a new dialog that never appears would
		// read an older dialog's message instead.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensListingEveryLessonNotDownloaded() {
		ActivityDownMp3new activity = open();
		// Opening the screen must create both SD-card folders.
		assertTrue(new File(ProjectUtils.getMp3SdPath()).isDirectory());
		assertTrue(new File(ProjectUtils.getLrcSdPath()).isDirectory());
		// Four lessons come from the shipped script, all shown as not downloaded with unticked
		// boxes, because no mp3 file exists yet.
		assertEquals(Arrays.asList("Lesson 1|1.2M|未下载|false", "Lesson 2|1.5M|未下载|false",
				"Lesson 3|1.1M|未下载|false", "Lesson 4|1.3M|未下载|false"), rows(activity));
		// The stub's balance starts at 0.
		assertEquals("剩余积分：0", text(activity.getWindow().getDecorView(), R.id.tv_points));
	}

	@Test
	public void closingTheScreenReleasesItsReceiver() {
		Robolectric.buildActivity(ActivityDownMp3new.class).setup().destroy();
		// Destroying the screen must unregister every receiver it registered, leaving the
		// application's list empty.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void selectAllTicksEveryRowAndUntickClearsThem() {
		ActivityDownMp3new activity = open();
		CheckBox all = activity.findViewById(R.id.all_chbSelect);
		// The header checkbox ticks every row; clicking it again clears them all.
		all.performClick();
		for (String row : rows(activity)) {
			assertTrue(row, row.endsWith("|true"));
		}
		all.performClick();
		for (String row : rows(activity)) {
			assertTrue(row, row.endsWith("|false"));
		}
	}

	@Test
	public void onlyNotDownloadedListsTheLessonsWithoutMp3() throws Exception {
		new File(ProjectUtils.getMp3SdPath()).mkdirs();
		// An empty file with the lesson's mp3 name is enough for lesson 1 to count as downloaded;
		// its content is not checked.
		new FileOutputStream(ProjectUtils.getMp3SdPath() + "lesson01.mp3").close();
		ActivityDownMp3new activity = open();
		assertEquals("Lesson 1|1.2M|已下载|false", rows(activity).get(0));
		CheckBox downstate = activity.findViewById(R.id.chb_downstate);
		// With the not-downloaded filter on, lesson 1 drops out; clicking again brings all four
		// rows back.
		downstate.performClick();
		assertEquals(Arrays.asList("Lesson 2|1.5M|未下载|false", "Lesson 3|1.1M|未下载|false",
				"Lesson 4|1.3M|未下载|false"), rows(activity));
		downstate.performClick();
		assertEquals(4, rows(activity).size());
	}

	@Test
	public void downloadChecksSelectionAndPointsBeforeStarting() {
		ActivityDownMp3new activity = open();
		activity.findViewById(R.id.download_btn).performClick();
		// With nothing ticked, download shows a prompt and starts nothing.
		assertEquals("请选择需要下载的单元。", latestDialogMessage());

		tickRow(activity, 0);
		activity.findViewById(R.id.download_btn).performClick();
		// One lesson costs 8 points; with the stub's balance of 0, the screen states the
		// requirement and still starts no service.
		assertTrue(latestDialogMessage().contains("需要：8积分"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void backWhileDownloadingGivesTipAndStays() {
		// This is exactly the 8 points one lesson costs, so the download starts; the service is
		// never run here, so the screen is still downloading when back is pressed.
		UUAppConnect.setPointsForTest(8);
		ActivityDownMp3new activity = open();
		tickRow(activity, 0);
		activity.findViewById(R.id.download_btn).performClick();
		activity.findViewById(R.id.back_btn).performClick();
		assertEquals("正在下载mp3，请不要退出。", latestDialogMessage());
		assertFalse(activity.isFinishing());
	}

	/** Serves every lesson mp3 but lesson02.mp3, which answers 404, through the http proxy settings. */
	private void startLessonServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = ("mp3 of " + path).getBytes("UTF-8");
			// Only lesson02 fails, giving the failure test a 404 that DownServiceNew turns into
			// false without creating a file.
			if (path.endsWith("lesson02.mp3")) {
				// A length of -1 tells HttpServer that no response body follows.
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		// Whatever host the lesson URLs name, HttpURLConnection sends plain http requests here,
		// and getPath still gives the file path used for the 404 check.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Clicks download, runs the service it started and idles the main looper until the end. */
	private void download(ActivityDownMp3new activity) throws Exception {
		activity.findViewById(R.id.download_btn).performClick();
		// The shadow only records the start intent without running the service, so the service is
		// built and started by hand with that intent.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// startCommand calls onStartCommand, whose worker thread downloads the files and sends its
		// broadcasts off the main thread.
		Robolectric.buildService(DownServiceNew.class, intent).create().startCommand(0, 1);
		View button = activity.findViewById(R.id.download_btn);
		// Polls up to 500 times at 20 ms each, about ten seconds in all, and idles the main looper
		// each time so that the broadcasts are delivered to the screen.
		for (int i = 0; i < 500 && !button.isEnabled(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(button.isEnabled());
	}

	@Test
	public void downloadSavesTheSelectedMp3sAndSpendsPoints() throws Exception {
		startLessonServer();
		// 16 points covers exactly two lessons at 8 each, leaving 0 once both succeed.
		UUAppConnect.setPointsForTest(16);
		ActivityDownMp3new activity = open();
		tickRow(activity, 0);
		tickRow(activity, 2);
		download(activity);

		List<String> rows = rows(activity);
		assertEquals("Lesson 1|1.2M|已下载|false", rows.get(0));
		assertEquals("Lesson 3|1.1M|已下载|false", rows.get(2));
		assertTrue(new File(ProjectUtils.getMp3SdPath() + "lesson01.mp3").isFile());
		assertTrue(new File(ProjectUtils.getMp3SdPath() + "lesson03.mp3").isFile());
		// Two ticked, two downloaded, two succeeded.
		assertEquals("  选择:2  已下载:2  下载成功:2", text(activity.getWindow().getDecorView(), R.id.tv_count));
		assertEquals("剩余积分：0", text(activity.getWindow().getDecorView(), R.id.tv_points));
		Business_DataBaseAdapter db = new Business_DataBaseAdapter(activity);
		db.open();
		// Only lessons 2 and 4 are still not downloaded in the database, so the new state was
		// stored for both fetched lessons.
		Cursor cur = db.getDataFromDownstate(false);
		assertEquals(2, cur.getCount());
		cur.close();
		db.close();
	}

	@Test
	public void failedDownloadShowsFailureLeavesNoFileAndKeepsPoints() throws Exception {
		startLessonServer();
		UUAppConnect.setPointsForTest(8);
		ActivityDownMp3new activity = open();
		tickRow(activity, 1);
		download(activity);

		// The failed row shows the failure state and stays ticked, and nothing is spent, so the
		// balance stays at 8.
		assertEquals("Lesson 2|1.5M|下载失败|true", rows(activity).get(1));
		// DownServiceNew returned false on the 404 before it created the file.
		assertFalse(new File(ProjectUtils.getMp3SdPath() + "lesson02.mp3").exists());
		assertEquals("剩余积分：8", text(activity.getWindow().getDecorView(), R.id.tv_points));
	}
}
