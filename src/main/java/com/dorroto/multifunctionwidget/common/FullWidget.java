/*
 * Answers each system update request by sending the UPDATEVIEW_INCOMMON broadcast rather than
 * building views, so placement refreshes widgets through the same path as other triggers.
 */
package com.dorroto.multifunctionwidget.common;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.dorroto.multifunctionwidget.utils.Constants;

/** The widget on the home screen; UpdateReciver builds its views. */
public class FullWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		context.sendBroadcast(new Intent(Constants.UPDATEVIEW_INCOMMON));
	}
}
