package com.dorroto.multifunctionwidget.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The widget's stored state; a weather source leaves its values under the keys below. */
public class Preferences {
	public static final String NAME = "multifunctionwidget";
	public static final String LAUNCHER_ON = "launcher_on";
	public static final String CITY = "city";
	public static final String TEMP = "temp";
	public static final String CONDITION = "condition";
	public static final String REALFEEL = "realfeel";
	public static final String HUMIDITY = "humidity";
	public static final String WIND = "wind";
	public static final String DRESSING = "dressing";
	/** Followed by the day: 1 is tomorrow. */
	public static final String FORECAST = "forecast";

	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/** Whether the launcher is resumed; true until something stores otherwise. */
	public static boolean getLauncherOnStat(Context context) {
		return get(context).getBoolean(LAUNCHER_ON, true);
	}

	public static String getWeatherValue(Context context, String key) {
		return get(context).getString(key, "");
	}
}
