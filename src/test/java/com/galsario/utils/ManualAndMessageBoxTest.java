/*
 * Checks that the manual screen shows its asset text under its title, and that MessageBox shows a
 * string resource's text in an alert dialog.
 */
package com.galsario.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.galsario.qingsongmeiyu_1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ManualAndMessageBoxTest {

	@Test
	public void manualShowsTheAssetTextUnderItsTitle() {
		ActivityManual activity = Robolectric.buildActivity(ActivityManual.class).setup().get();
		assertEquals("操作说明", activity.getTitle().toString());
		String text = ((TextView) activity.findViewById(R.id.manual)).getText().toString();
		assertTrue(text.startsWith("下载课文MP3"));
		// Apart from the opening words, only this path fragment is checked in the manual text.
		assertTrue(text.contains("qsmy_1/mmm/"));
	}

	@Test
	public void messageTipShowsTheStringResourceText() {
		// A plain Activity hosts the dialog, so the test depends on no screen of the app.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// app_name serves only as an existing string id; the expected text is the same resource
		// read from the activity.
		new MessageBox(activity).showMessageTip(R.string.app_name);
		assertEquals(activity.getString(R.string.app_name),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
