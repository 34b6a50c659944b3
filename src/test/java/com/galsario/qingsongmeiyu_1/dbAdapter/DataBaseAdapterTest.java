/*
 * Checks both database adapters against the four lessons the shipped script installs, with each
 * test opening and closing its own adapter. The expected ID lists follow cursor order, which the
 * assertions take to be ascending bookID.
 */
package com.galsario.qingsongmeiyu_1.dbAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.galsario.qingsongmeiyu_1.Business_Item1;
import com.galsario.qingsongmeiyu_1.Business_Item2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Both adapters on the BOOKS table that the Application installed at start. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseAdapterTest {

	private static List<Integer> bookIDs(Cursor cur) {
		List<Integer> ids = new ArrayList<Integer>();
		// Reads the bookID column of each remaining row and then closes the cursor, so a cursor
		// passed in here cannot be used afterwards.
		while (cur.moveToNext()) {
			ids.add(cur.getInt(cur.getColumnIndex("bookID")));
		}
		cur.close();
		return ids;
	}

	@Test
	public void businessAdapterWorksOnTheShippedLessons() {
		Business_DataBaseAdapter db = new Business_DataBaseAdapter(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals(Arrays.asList(1, 2, 3, 4), bookIDs(db.fetchAllData()));
		// Both bounds are inclusive, so 2 to 3 returns both books.
		assertEquals(Arrays.asList(2, 3), bookIDs(db.QuerySomeData(2, 3)));

		Business_Item1 item = new Business_Item1();
		item.setBookID(4);
		assertTrue(db.isExistRecord(item));
		item.setBookID(9);
		item.setTitle("New Lesson");
		item.setTitleCN("新课");
		assertFalse(db.isExistRecord(item));
		db.insertData(item);
		assertTrue(db.isExistRecord(item));

		// The title is read without moving the cursor, so fetchData must return it already on its
		// row, unlike getDataFromNO below, which needs moveToFirst.
		Cursor cur = db.fetchData(9);
		assertEquals("New Lesson", cur.getString(cur.getColumnIndex("title")));
		cur.close();
		cur = db.getDataFromNO(3);
		assertTrue(cur.moveToFirst());
		assertEquals("lesson03.mp3", cur.getString(cur.getColumnIndex("audioname")));
		cur.close();

		// Marks book 2 as downloaded, so the not-downloaded query returns every other book,
		// including book 9 inserted above.
		db.UpdateDownState(2, 1);
		assertEquals(Arrays.asList(1, 3, 4, 9), bookIDs(db.getDataFromDownstate(false)));
		db.close();
	}

	@Test
	public void sentenceAdapterWorksOnTheShippedLessons() {
		sentence_DataBaseAdapter db = new sentence_DataBaseAdapter(RuntimeEnvironment.getApplication());
		db.open();
		// textAll carries both the English and the Chinese text of the lesson.
		Business_Item2 lesson = db.getItemDataFormDb(2);
		assertEquals("lesson02.mp3", lesson.getAudioname());
		assertTrue(lesson.getTextAll().contains("A small coffee with milk, please."));
		assertTrue(lesson.getTextAll().contains("请来一小杯加奶的咖啡。"));

		Business_Item2 item = new Business_Item2();
		item.setBookID(7);
		assertFalse(db.isExistRecord(item));
		item.setAudioname("lesson07.mp3");
		db.insertData(item);
		assertTrue(db.isExistRecord(item));
		// Books 5, 6 and 8 do not exist, so the range 4 to 8 returns only the shipped book 4 and
		// the inserted book 7.
		assertEquals(Arrays.asList(4, 7), bookIDs(db.QuerySomeData(4, 8)));
		db.close();
	}
}
