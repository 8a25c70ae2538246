/*
 * Static helpers that each fill one group of texts or click targets on the RemoteViews passed in
 * and return that same object, so a caller can chain them before pushing the views. Texts come
 * from the current clock and from the strings in Preferences. A key that was never stored shows as
 * an empty string. The only state is the two id tables for the forecast rows.
 */
package com.dorroto.multifunctionwidget.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.dorroto.multifunctionwidget.common.Preferences;
import com.dorroto.multifunctionwidget.grayglass.R;

import java.util.Calendar;
import java.util.Date;

/** Sets the widget's views from the clock and the stored weather values. */
public class ViewUtils {
	/**
	 * Parallel to FORECAST_IDS: index i is the day-name view for the forecast stored under
	 * FORECAST + (i + 1). Both are indexed by the forecast loop, so days must be at most 3, or
	 * that loop throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] FORECAST_DAY_IDS = { R.id.forecastDay1, R.id.forecastDay2, R.id.forecastDay3 };
	private static final int[] FORECAST_IDS = { R.id.forecast1, R.id.forecast2, R.id.forecast3 };

	public static RemoteViews loadTimeInfoToView(Context context, RemoteViews views, int appWidgetId) {
		Date now = new Date();
		// Follows the device's 12/24-hour setting: at 14:05 this shows 14:05 in 24-hour mode and
		// 2:05 PM otherwise.
		views.setTextViewText(R.id.time, DateFormat.format(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a", now));
		views.setTextViewText(R.id.date, DateFormat.format("EEEE, MMMM d", now));
		return views;
	}

	public static RemoteViews loadSimpleAddressInfoToView(Context context, RemoteViews views, int appWidgetId) {
		views.setTextViewText(R.id.city, Preferences.getWeatherValue(context, Preferences.CITY));
		return views;
	}

	public static RemoteViews loadRealfeelTemp(Context context, RemoteViews views, int appWidgetId) {
		// The string resource is a format that takes the stored value; with realfeel stored as
		// -1°, the tests expect RealFeel -1°.
		views.setTextViewText(R.id.realfeel, context.getString(R.string.realfeel, Preferences.getWeatherValue(context, Preferences.REALFEEL)));
		return views;
	}

	public static RemoteViews loadSimpleWeatherInfoToView(Context context, RemoteViews views, int appWidgetId) {
		views.setTextViewText(R.id.temp, Preferences.getWeatherValue(context, Preferences.TEMP));
		views.setTextViewText(R.id.condition, Preferences.getWeatherValue(context, Preferences.CONDITION));
		return views;
	}

	public static RemoteViews loadHumidityWindDressing(RemoteViews views, Context context, int appWidgetId) {
		views.setTextViewText(R.id.humidity, context.getString(R.string.humidity, Preferences.getWeatherValue(context, Preferences.HUMIDITY)));
		views.setTextViewText(R.id.wind, context.getString(R.string.wind, Preferences.getWeatherValue(context, Preferences.WIND)));
		views.setTextViewText(R.id.dressing, Preferences.getWeatherValue(context, Preferences.DRESSING));
		return views;
	}

	/** A click on the weather area asks for a refresh. */
	public static RemoteViews loadSimpleWeatherClickInfoToView(Context context, RemoteViews views, int appWidgetId) {
		// A click sends the same broadcast that FullWidget sends, so tapping the weather area
		// re-runs the whole refresh with the values stored at that moment.
		PendingIntent refresh = PendingIntent.getBroadcast(context, 0, new Intent(Constants.UPDATEVIEW_INCOMMON), 0);
		views.setOnClickPendingIntent(R.id.weather, refresh);
		return views;
	}

	/** Day name and stored forecast for each of the next days, tomorrow first. */
	public static RemoteViews loadForecastRemoteView(Context context, RemoteViews views, int appWidgetId, int days) {
		// Starts at now and advances one day before each row is filled, so row 0 is tomorrow.
		// Adding to DAY_OF_YEAR rolls over month and year ends.
		Calendar day = Calendar.getInstance();
		for (int i = 0; i < days; i++) {
			day.add(Calendar.DAY_OF_YEAR, 1);
			views.setTextViewText(FORECAST_DAY_IDS[i], DateFormat.format("EEEE", day));
			// i = 0 reads key forecast1, i = 1 reads forecast2, and so on.
			views.setTextViewText(FORECAST_IDS[i], Preferences.getWeatherValue(context, Preferences.FORECAST + (i + 1)));
		}
		return views;
	}
}
