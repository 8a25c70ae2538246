/*
 * Turns every change notification from whatever content it watches into the UPDATEVIEW_INCOMMON
 * broadcast, so the widget's views are rebuilt; the handler given to the constructor decides the
 * thread onChange runs on.
 */
package com.dorroto.multifunctionwidget.ThirdFunctionUtils;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;

import com.dorroto.multifunctionwidget.utils.Constants;

/** Refreshes the widget when the calendar's events change. */
public class DatachangeContentObserver extends ContentObserver {
	private final Context mContext;

	public DatachangeContentObserver(Context context, Handler handler) {
		super(handler);
		mContext = context;
	}

	@Override
	public void onChange(boolean selfChange) {
		mContext.sendBroadcast(new Intent(Constants.UPDATEVIEW_INCOMMON));
	}
}
