/*
 * Robolectric tests that drive the widget as a launcher would. Each test writes weather strings to
 * the shared preferences or events to the in-memory calendar stub registered in setUp. It then
 * places widgets through the shadow AppWidgetManager and reads back the text of the views that
 * manager holds. The helpers for placing and clicking idle the main looper after acting, so any
 * queued refresh broadcast or activity start has been delivered before an assertion runs.
 */
package com.dorroto.multifunctionwidget.grayglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.widget.TextView;

import calendar.CalendarProviderStub;
import com.dorroto.multifunctionwidget.common.FullWidget;
import com.dorroto.multifunctionwidget.common.Preferences;
import com.dorroto.multifunctionwidget.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	/**
	 * The stub's query ignores the path, but notifyChange and the observer count in
	 * calendarChangeShowsTheNewEvent are keyed to this exact URI.
	 */
	private static final Uri EVENTS = Uri.parse("content://com.android.calendar/events");
	/**
	 * Milliseconds, the unit of the dtstart and dtend columns.
	 */
	private static final long HOUR = 3600000L, DAY = 24 * HOUR;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// A new stub is created for each test, so every test starts with an empty events table
		// whose first row gets _id 1; eventClicksViewTheEventOrInsertOne relies on that id.
		Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar");
	}

	private int[] place(int count) {
		// createWidgets calls FullWidget.onUpdate, and idle() delivers the refresh broadcast, so
		// the views are filled by the time the ids are returned.
		int[] ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(FullWidget.class, R.layout.full, count);
		shadowOf(Looper.getMainLooper()).idle();
		return ids;
	}

	private String text(int id, int viewId) {
		// Reads from the views the shadow manager last received for this id, so it reflects only
		// the latest push.
		return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(viewId)).getText().toString();
	}

	private void click(int id, int viewId) {
		// performClick fires the PendingIntent set on that view, and idle() then delivers the
		// resulting broadcast or activity start.
		shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void store(String key, String value) {
		// commit() writes synchronously, so the next refresh sees the value.
		app.getSharedPreferences(Preferences.NAME, 0).edit().putString(key, value).commit();
	}

	private void addEvent(String title, long start, int deleted, String calendarName) {
		ContentValues event = new ContentValues();
		event.put("title", title);
		event.put("dtstart", start);
		// Every event lasts one hour; the deleted flag and the calendar name feed the filters that
		// eachSlotShowsItsDaysFirstValidEvent checks.
		event.put("dtend", start + HOUR);
		event.put("deleted", deleted);
		event.put("calendar_displayName", calendarName);
		app.getContentResolver().insert(EVENTS, event);
	}

	private static long tomorrow() {
		// getTimesnight() is in seconds and is multiplied by 1000 for milliseconds; the tests use
		// the result as the start of the first event slot's day.
		return UpdateReciver.getTimesnight() * 1000L;
	}

	// The refresh broadcast, and UpdateReciver's rule that any other action, or none, changes nothing.
	@Test
	public void refreshBroadcastPushesNewViewsOtherActionsDoNot() {
		store(Preferences.CITY, "Oslo");
		int id = place(1)[0];
		store(Preferences.CITY, "Bergen");
		// The receiver is called directly, so it runs synchronously; neither an unrelated action
		// nor an intent with no action may replace Oslo.
		new UpdateReciver().onReceive(app, new Intent("other"));
		new UpdateReciver().onReceive(app, new Intent());
		assertEquals("Oslo", text(id, R.id.city));
		// Only this action makes Bergen, stored after placement, appear.
		app.sendBroadcast(new Intent(Constants.UPDATEVIEW_INCOMMON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Bergen", text(id, R.id.city));
	}

	// Placing widgets runs the refresh for every placed one.
	@Test
	public void placingWidgetsRefreshesEachOfThem() {
		store(Preferences.CITY, "Oslo");
		for (int id : place(2)) {
			assertEquals("Oslo", text(id, R.id.city));
		}
	}

	// Nothing is pushed while the launcher is not resumed.
	@Test
	public void launcherNotResumedKeepsViewsOffTheScreen() {
		store(Preferences.CITY, "Oslo");
		// Overrides the default of true; with false the widget keeps the layout's empty text,
		// because no views are pushed.
		app.getSharedPreferences(Preferences.NAME, 0).edit().putBoolean(Preferences.LAUNCHER_ON, false).commit();
		assertEquals("", text(place(1)[0], R.id.city));
	}

	// ViewUtils: the clock in the user's 24-hour setting, the stored weather and the forecast days.
	@Test
	public void refreshShowsClockWeatherAndForecast() {
		// Forces 24-hour mode so the shown time can be compared against the HH:mm pattern.
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
		// The order matches the shown array below, and the two are compared index by index.
		String[][] values = { { Preferences.CITY, "Oslo" }, { Preferences.TEMP, "3°" }, { Preferences.CONDITION, "Snow" },
				{ Preferences.DRESSING, "Wear a coat" }, { Preferences.FORECAST + 1, "Rain 2/5°" },
				{ Preferences.FORECAST + 2, "Sun 0/4°" }, { Preferences.FORECAST + 3, "Fog 1/3°" } };
		for (String[] value : values) {
			store(value[0], value[1]);
		}
		// These three appear inside format strings, so they are checked against the formatted
		// texts further down.
		store(Preferences.REALFEEL, "-1°");
		store(Preferences.HUMIDITY, "80%");
		store(Preferences.WIND, "NW 4 m/s");
		Date before = new Date();
		int id = place(1)[0];
		String after = DateFormat.format("HH:mm", new Date()).toString();
		// The minute can turn during placement, so the time shown may equal either the time before
		// or the time after, e.g. 09:59 or 10:00.
		assertTrue(Arrays.asList(DateFormat.format("HH:mm", before).toString(), after).contains(text(id, R.id.time)));
		assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(before), text(id, R.id.date));
		int[] shown = { R.id.city, R.id.temp, R.id.condition, R.id.dressing, R.id.forecast1, R.id.forecast2, R.id.forecast3 };
		for (int i = 0; i < shown.length; i++) {
			assertEquals(values[i][1], text(id, shown[i]));
		}
		assertEquals("RealFeel -1°", text(id, R.id.realfeel));
		assertEquals("Humidity 80%", text(id, R.id.humidity));
		assertEquals("Wind NW 4 m/s", text(id, R.id.wind));
		int[] dayIds = { R.id.forecastDay1, R.id.forecastDay2, R.id.forecastDay3 };
		// Steps the same way as the forecast loop: advance a day before each check, so
		// forecastDay1 must be tomorrow's weekday name.
		Calendar day = Calendar.getInstance();
		for (int dayId : dayIds) {
			day.add(Calendar.DAY_OF_YEAR, 1);
			assertEquals(new SimpleDateFormat("EEEE").format(day.getTime()), text(id, dayId));
		}
	}

	// A click on the weather refreshes the widget.
	@Test
	public void weatherClickRefreshes() {
		int id = place(1)[0];
		// Stored after placement, so Bergen shows only if the click ran a new refresh.
		store(Preferences.CITY, "Bergen");
		click(id, R.id.weather);
		assertEquals("Bergen", text(id, R.id.city));
	}

	// The first event of each day, one at midnight included; deleted and holiday events show nowhere.
	@Test
	public void eachSlotShowsItsDaysFirstValidEvent() {
		long night = tomorrow();
		addEvent("A", night + 12 * HOUR, 0, "Home");
		addEvent("B", night + 13 * HOUR, 0, "Home");
		addEvent("Deleted", night + DAY + 12 * HOUR, 1, "Home");
		addEvent("Holiday", night + DAY + 13 * HOUR, 0, "US Holidays");
		addEvent("C", night + 2 * DAY + 12 * HOUR, 0, "Home");
		addEvent("Edge", night + 2 * DAY, 0, "Home");
		// Day 1: A at 12:00 wins over B at 13:00. Day 2 holds only a deleted event and a US
		// Holidays event, so its slot stays empty. Day 3: Edge, at exactly the start of that day,
		// wins over C at 12:00, so an event at the day's start counts for that day.
		int id = place(1)[0];
		assertEquals("A", text(id, R.id.eventText1));
		assertEquals("", text(id, R.id.eventText2));
		assertEquals("Edge", text(id, R.id.eventText3));
	}

	// A slot with an event opens it, an empty one opens the calendar to add one.
	@Test
	public void eventClicksViewTheEventOrInsertOne() {
		addEvent("A", tomorrow() + 12 * HOUR, 0, "Home");
		int id = place(1)[0];
		click(id, R.id.eventText1);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Id 1 is the first row inserted into the fresh stub table.
		assertEquals(Uri.withAppendedPath(EVENTS, "1"), view.getData());
		click(id, R.id.eventText2);
		Intent insert = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		// The empty second slot opens the calendar app's activity with ACTION_INSERT.
		assertEquals(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"), insert.getComponent());
	}

	// A change to the calendar refreshes the widget without any broadcast from here, through one observer.
	@Test
	public void calendarChangeShowsTheNewEvent() {
		int id = place(1)[0];
		// The stub's insert notifies EVENTS; the observer registered during placement sends the
		// refresh broadcast, and idle() delivers it.
		addEvent("New", tomorrow() + 12 * HOUR, 0, "Home");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("New", text(id, R.id.eventText1));
		// Exactly one observer on EVENTS is expected after placement and a further refresh.
		assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(EVENTS).size());
	}
}
