/*
 * Wraps AppWidgetManager so that a failed push of a RemoteViews to one widget id comes out as the
 * checked CWRemoteException rather than a runtime exception.
 */
package com.dorroto.multifunctionwidget.common;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

/** Shows built views on the home screen. */
public class CWWidget {
	private final AppWidgetManager mAppWidgetManager;

	public CWWidget(Context context) {
		mAppWidgetManager = AppWidgetManager.getInstance(context);
	}

	public void updateView(RemoteViews views, int appWidgetId) throws CWRemoteException {
		try {
			mAppWidgetManager.updateAppWidget(appWidgetId, views);
		} catch (RuntimeException e) {
			throw new CWRemoteException(e);
		}
	}
}
