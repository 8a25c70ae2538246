/*
 * Runs the widget once under Robolectric, doing the host's part. It registers the calendar stub
 * under the calendar authority, writes weather strings into the widget's SharedPreferences and
 * inserts two events. It then places one FullWidget and prints the id name and text of every
 * TextView the widget shows. Nothing is asserted.
 */
package com.dorroto.multifunctionwidget.grayglass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calendar.CalendarProviderStub;
import com.dorroto.multifunctionwidget.common.FullWidget;
import com.dorroto.multifunctionwidget.common.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: a calendar, stored weather, one placed widget; prints what the widget shows. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();
		// Must be registered before the widget is placed, because the refresh that placement
		// triggers reads its events through this authority.
		Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar");
		String[] weather = { Preferences.CITY, "Oslo", Preferences.TEMP, "3°", Preferences.CONDITION, "Snow",
				Preferences.REALFEEL, "-1°", Preferences.HUMIDITY, "80%", Preferences.WIND, "NW 4 m/s",
				Preferences.DRESSING, "Wear a warm coat", Preferences.FORECAST + 1, "Rain 2/5°",
				Preferences.FORECAST + 2, "Sun 0/4°", Preferences.FORECAST + 3, "Fog 1/3°" };
		// The array alternates key and value, hence the step of 2.
		for (int i = 0; i < weather.length; i += 2) {
			app.getSharedPreferences(Preferences.NAME, 0).edit().putString(weather[i], weather[i + 1]).commit();
		}
		String[] events = { "Dentist", "Team lunch" };
		for (int i = 0; i < events.length; i++) {
			ContentValues event = new ContentValues();
			event.put("title", events[i]);
			// getTimesnight() is in seconds, so the sum is multiplied by 1000 for milliseconds.
			// Dentist starts 36000 s (10:00) after that point and Team lunch starts two days later
			// at the same hour; each ends at 39600 s, one hour after it starts.
			event.put("dtstart", (UpdateReciver.getTimesnight() + 86400L * i * 2 + 36000) * 1000);
			event.put("dtend", (UpdateReciver.getTimesnight() + 86400L * i * 2 + 39600) * 1000);
			app.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event);
		}
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int id = shadowOf(manager).createWidgets(FullWidget.class, R.layout.full, 1)[0];
		// Placing calls onUpdate, whose broadcast is delivered only when the main looper runs its
		// queue, so this must come before reading the views.
		shadowOf(Looper.getMainLooper()).idle();
		print(shadowOf(manager).getViewFor(id));
	}

	/**
	 * Walks the view tree depth first and prints only the TextViews; other leaf views are skipped.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
