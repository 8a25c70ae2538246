package com.dorroto.multifunctionwidget.utils;

public class Constants {
	/** Broadcast action that makes UpdateReciver rebuild and push the widget's views. */
	public static final String UPDATEVIEW_INCOMMON = "com.dorroto.multifunctionwidget.UPDATEVIEW_INCOMMON";
}
