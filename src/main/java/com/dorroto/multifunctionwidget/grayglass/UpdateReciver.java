/*
 * Refreshes every FullWidget instance when the UPDATEVIEW_INCOMMON broadcast arrives. onReceive
 * builds one RemoteViews per widget id and lets ViewUtils fill in time, address, weather and a
 * three-day forecast. loadForecastEvent then adds up to three calendar events with click intents.
 * To get those events it calls setEventThree, which reads the calendar provider into per-slot
 * arrays and re-registers a static content observer on the events URI. The finished views go to
 * each CWWidget from CWWidgetFactory, but only while the stored launcher state is true.
 */
package com.dorroto.multifunctionwidget.grayglass;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorroto.multifunctionwidget.ThirdFunctionUtils.DatachangeContentObserver;
import com.dorroto.multifunctionwidget.common.CWRemoteException;
import com.dorroto.multifunctionwidget.common.CWWidget;
import com.dorroto.multifunctionwidget.common.CWWidgetFactory;
import com.dorroto.multifunctionwidget.common.FullWidget;
import com.dorroto.multifunctionwidget.common.Preferences;
import com.dorroto.multifunctionwidget.utils.Constants;
import com.dorroto.multifunctionwidget.utils.ViewUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Query results live in parallel arrays indexed by slot: index 0 is tomorrow, 1 the day after, 2
 * the third day.
 */
public class UpdateReciver extends BroadcastReceiver {
	ContentResolver contentResolver;
	 private CWWidgetFactory mCWWidgetFactory = null;
	 /**
	  * Event row id per slot; 0 means no event was stored, and loadForecastEvent checks for that
	  * before building a view intent.
	  */
	 private long [] seven_id=new long[3];
     private String [] sevendtend=new String[3];
	 private String []sevenallday=new String[3];
     private String []sevendtstart=new String[3];
     private String []seventitle=new String[3];
     /**
      * Text shown in eventText1..3; each entry is set to the same string as the slot's title.
      */
     private String []sevenevent=new String[3];
     Cursor cursor=null; 
     /**
      * Static so it outlives a single receiver instance; setEventThree unregisters the old one
      * before registering a new one.
      */
     private static DatachangeContentObserver calendarObserver=null;

    /**
     * Returns the next local midnight as epoch seconds. Setting HOUR_OF_DAY to 24 rolls the
     * lenient Calendar into the following day at 00:00, so at 15:30 the result is 00:00:00.000 of
     * the next day. Minutes, seconds and millis are cleared so the boundary is exact.
     */
    public static int getTimesnight() {    			   	
   	 Calendar cal = Calendar.getInstance();
           cal.set(Calendar.HOUR_OF_DAY, 24);
           cal.set(Calendar.SECOND, 0);
           cal.set(Calendar.MINUTE, 0);
           cal.set(Calendar.MILLISECOND, 0);
           return (int) (cal.getTimeInMillis() / 1000);
   }
    
	/**
	 * Fills up to three slots, one for each of the three days starting tomorrow. A slot is written
	 * only while its title is still null; events are read by start, so each slot keeps its day's first event.
	 */
	public void setEventThree(Context context){
			  
	   // Columns requested per event row; _id is later used to build that event's view URI.
	   final  String[] projection = new String[] { "title", "allDay", "dtend", "dtstart","hasAlarm","_id"};
	   Uri calendars = Uri.parse("content://com.android.calendar/events");

	   contentResolver = context.getContentResolver();
	   
	   try{
 		   int version =0;
 	       try {
 	           // Build.VERSION.SDK holds the API level as a String, hence the parse.
 	           version = Integer.valueOf(Build.VERSION.SDK);
 	            } catch (NumberFormatException e) {
 	            version =0;
 	        }    
 	        // A non-numeric SDK string counts as 0 and takes this branch. SDK 10 and below query
 	        // without the calendar_displayName filter. Both queries compare dtend in milliseconds and sort by dtstart.
 	        if (version <=10) {
 	     	 cursor = contentResolver.query(calendars, projection, "dtend>" +System.currentTimeMillis() + "     AND  deleted != 1", null, "dtstart");
 	        }else{   
 	     	 cursor = contentResolver.query(calendars, projection, "dtend>" +System.currentTimeMillis() + "  AND calendar_displayName not like '%Holiday%'   AND  deleted != 1", null, "dtstart");
 	        } 	         
	   // A null or empty cursor leaves every slot as it was.
	   if (cursor != null && cursor.getCount() != 0){
	    cursor.moveToFirst();    
	    // Column indexes are looked up once; values are read as strings and parsed, with dtstart
	    // in milliseconds.
	    int title = cursor.getColumnIndex("title");
	    int allday = cursor.getColumnIndex("allDay");  
	    int dtend = cursor.getColumnIndex("dtend"); 
	    int dtstart = cursor.getColumnIndex("dtstart"); 
        int _id = cursor.getColumnIndex("_id"); 
        do{  
	    // Only events starting within the next seven days; the first one of each of the first three days is kept
	    if(getTimesnight()<=Long.parseLong(cursor.getString(dtstart))/1000&&(getTimesnight()+604800)>=Long.parseLong(cursor.getString(dtstart))/1000){      
	    // Slot j-1 covers [night + 86400*(j-1), night + 86400*j) in seconds. For night = 1000000,
	    // slot 0 is 1000000..1086399, so an event starting at midnight belongs to that day.
	    for(int j=1;j<=3;j++){    	 	
	    	// The three day ranges do not overlap, so an event can match at most one slot, though
	    	// the loop still tests all three.
	    	if( Long.parseLong(cursor.getString(dtstart))/1000>=getTimesnight()+86400*(j-1)&&Long.parseLong(cursor.getString(dtstart))/1000<getTimesnight()+86400*j)
	            if(seventitle[j-1]==null){     	     
	    	         seventitle[j-1]=cursor.getString(title);    		   
			         sevenallday[j-1]=cursor.getString(allday);    		     
			         sevendtend[j-1]=cursor.getString(dtend);
		 		     sevendtstart[j-1]=cursor.getString(dtstart);
		 		     // _id is parsed as a long; a non-numeric value throws NumberFormatException
		 		     // out of the method, after the finally block closes the cursor.
		 		     seven_id[j-1]=Long.parseLong(cursor.getString(_id)); 
		 		     sevenevent[j-1]=seventitle[j-1];  	        
	            }
	            }
       }
        }while (cursor.moveToNext());}
	   }finally{   
		   // The cursor is closed on every path, including an exception thrown inside the loop;
		   // any error from close is ignored.
		   if(cursor!=null)
		   {
				try
				{
					cursor.close();
				}
				catch(Exception e){
					
				}
				
		   } 
	   }   
	    // The observer of the previous call is replaced, so one observer watches the events URI and its descendants.
	    if(calendarObserver!=null)
	    	contentResolver.unregisterContentObserver(calendarObserver);
	    calendarObserver=new DatachangeContentObserver(context,new Handler());
	    contentResolver.registerContentObserver(calendars, true, calendarObserver);
	    
    }	

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		AppWidgetManager mAppWidgetManager = AppWidgetManager .getInstance(context);
		// Ids of every placed FullWidget instance; each one gets its own freshly built
		// RemoteViews.
		int fullBlackIds[] = mAppWidgetManager.getAppWidgetIds(new ComponentName(context, FullWidget.class));
		if (null != action && action.length() > 0) {
			if (action.equals(Constants.UPDATEVIEW_INCOMMON)) {
				mCWWidgetFactory = CWWidgetFactory.getInstance();
				// Read once per broadcast; when false, the views are still built but are not
				// pushed to any CWWidget.
				final boolean launcherIsResume = Preferences.getLauncherOnStat(context);
				// This lowers the priority of the thread running onReceive until the views are pushed.
				final int priority = Thread.currentThread().getPriority();
				Thread.currentThread().setPriority(Thread.MIN_PRIORITY); 
				if (null != fullBlackIds && fullBlackIds.length > 0) {	
					for (int fullBlackId : fullBlackIds) {				
						// Each ViewUtils loader takes the views and returns the views to use next,
						// so this order is the order the widget's parts are filled; the forecast
						// loader is asked for 3 days.
						RemoteViews mView = new RemoteViews(context.getPackageName(), R.layout.full);
						
		    	    	mView = ViewUtils.loadTimeInfoToView(context,mView, fullBlackId);
		    	    	mView = ViewUtils.loadSimpleAddressInfoToView(context, mView, fullBlackId);
		    	    	mView = ViewUtils.loadRealfeelTemp(context,mView, fullBlackId);
		    	    	mView = ViewUtils.loadSimpleWeatherInfoToView(context,mView, fullBlackId);
		    	    	mView = ViewUtils.loadHumidityWindDressing(mView, context, fullBlackId);
		    	    	mView = ViewUtils.loadSimpleWeatherClickInfoToView(context, mView,fullBlackId);
		    	    	mView = ViewUtils.loadForecastRemoteView(context,mView, fullBlackId, 3);
		    	    	// Queries the calendar again for every widget id.
		    	    	mView = loadForecastEvent(mView,context);				
					
					// Fetched inside the per-widget loop, so once per widget id.
					List<CWWidget> cwWidgetList = mCWWidgetFactory.getCWWidgets(context);
		if(launcherIsResume)
		{
						// The try wraps the whole loop, so a CWRemoteException from one CWWidget
						// skips the remaining ones for this widget id; the next widget id still
						// runs.
						try {
							for (CWWidget cwWidget : cwWidgetList) {
								Log.d("wzw","updateView from UPDATERECIVER,ID = "+cwWidget);
								cwWidget.updateView(mView, fullBlackId);
							}
						} catch (CWRemoteException e) {

							e.printStackTrace();
						}
					
					}
			}
			}
				// Restores the priority saved before the loop; this runs whenever the action
				// matched, even when no widgets are placed.
				Thread.currentThread().setPriority(priority);
			}
		}

	}
	/**
	 * Writes the three slot texts and their click intents into views and returns the same object.
	 */
	public RemoteViews loadForecastEvent(RemoteViews views,Context c)
	{					
		setEventThree(c);
		{
    		// A null slot shows an empty string, clearing any text left from an earlier update.
    		if(sevenevent[0]!=null&&sevenevent[0]!="")
    		{
    		   views.setTextViewText(R.id.eventText1, sevenevent[0]);
    		}
    		else
    		   views.setTextViewText(R.id.eventText1,"");
    		if(sevenevent[1]!=null&&sevenevent[1]!="")
      		{
      		   views.setTextViewText(R.id.eventText2, sevenevent[1]);
      		}
      		else
      		   views.setTextViewText(R.id.eventText2,"");
    		if(sevenevent[2]!=null&&sevenevent[2]!="")
      		{
      		   views.setTextViewText(R.id.eventText3, sevenevent[2]);
      		}
      		else
      		   views.setTextViewText(R.id.eventText3,"");
    		
    		PendingIntent pendingIntente;        	
    		
    		Intent intent;
    		// A found event opens that event; otherwise the calendar is opened to add one
    		if(seven_id[0]!=0&&sevenevent[0]!=c.getString(R.string.noevent)){ 		   
    			Uri uri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), seven_id[0]);    
    		    Intent intente = new Intent(Intent.ACTION_VIEW).setData(uri);    		    
    		    // All three use request code 0 and flags 0. The VIEW intents differ by data URI,
    		    // so each slot keeps its own PendingIntent, while the identical INSERT intents
    		    // resolve to one shared PendingIntent.
    		    pendingIntente = PendingIntent.getActivity(c, 0, intente, 0);
    		    views.setOnClickPendingIntent(R.id.eventText1, pendingIntente);
    		}else{                		       
    			intent = new Intent(Intent.ACTION_INSERT);    		 
    	        // Explicit component of the stock calendar app; this ACTION_INSERT intent carries
    	        // no data or extras.
    	        intent.setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));    		  
    	        pendingIntente = PendingIntent.getActivity(c, 0, intent, 0);    	        
    	        views.setOnClickPendingIntent(R.id.eventText1, pendingIntente);
    		}  
    		if(seven_id[1]!=0&&sevenevent[1]!=c.getString(R.string.noevent)){         			
    			Uri uri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), seven_id[1]);    
    		    Intent intente = new Intent(Intent.ACTION_VIEW).setData(uri);    		    
    		    pendingIntente = PendingIntent.getActivity(c, 0, intente, 0);
    		    views.setOnClickPendingIntent(R.id.eventText2, pendingIntente);
    		}else{                        				
    			intent = new Intent(Intent.ACTION_INSERT);    		 
    	        intent.setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));    		  
    	        pendingIntente = PendingIntent.getActivity(c, 0, intent, 0);    	   
    	        views.setOnClickPendingIntent(R.id.eventText2, pendingIntente);
    		}  
    		if(seven_id[2]!=0&&sevenevent[2]!=c.getString(R.string.noevent)){         			
    			Uri uri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), seven_id[2]);    
    		    Intent intente = new Intent(Intent.ACTION_VIEW).setData(uri);    		    
    		    pendingIntente = PendingIntent.getActivity(c, 0, intente, 0);
    		    views.setOnClickPendingIntent(R.id.eventText3, pendingIntente);
    		}else{                        				
    			intent = new Intent(Intent.ACTION_INSERT);    		 
    	        intent.setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));    		  
    	        pendingIntente = PendingIntent.getActivity(c, 0, intent, 0);  
    	        views.setOnClickPendingIntent(R.id.eventText3, pendingIntente);
    		}     
    		
    	
		}
		// The views are returned so the caller can keep chaining loaders on them.
		return views;
	}
	

}
