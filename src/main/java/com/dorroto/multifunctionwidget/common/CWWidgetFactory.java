package com.dorroto.multifunctionwidget.common;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class CWWidgetFactory {
	private static CWWidgetFactory sInstance;

	public static synchronized CWWidgetFactory getInstance() {
		if (sInstance == null) {
			sInstance = new CWWidgetFactory();
		}
		return sInstance;
	}

	/** The widgets that the views are pushed through: the home screen's. */
	public List<CWWidget> getCWWidgets(Context context) {
		return Collections.singletonList(new CWWidget(context));
	}
}
