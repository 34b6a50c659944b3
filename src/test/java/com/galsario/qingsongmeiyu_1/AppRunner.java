/*
 * Not a check but a way to look at the app without a device. It asks the package manager for every
 * launcher activity of this package, builds each one under Robolectric and prints its title and
 * the visible texts in its view tree. Output goes only to standard output; nothing is asserted, so
 * the test passes unless an activity fails to start.
 */
package com.galsario.qingsongmeiyu_1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app for a person: each launcher activity of the manifest under Robolectric, through the
 * manifest's Application, printing its title and the texts it shows. Run: mvn -q test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			// Class.forName needs the manifest's fully qualified name, and asSubclass throws if
			// the entry is not an Activity.
			Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + info.activityInfo.name + ": " + activity.getTitle());
			print(activity.findViewById(android.R.id.content), "");
			System.out.println();
		}
	}

	private static void print(View view, String indent) {
		// An invisible or gone view hides its whole subtree, so nothing under it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// TextView is tested first, so Button and CheckBox, which extend it, print their text;
		// views that are neither text nor groups print nothing.
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
