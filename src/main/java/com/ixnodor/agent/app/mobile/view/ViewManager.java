/*
 * Holds the current navigation state in static volatile fields: current and previous page names
 * and ids, the current event id and name, and a launch flag. ViewProcessor and EventProcessor
 * write and read these fields so that each page or event record can point to the page and event
 * before it. Getters turn null into an empty string.
 */
package com.ixnodor.agent.app.mobile.view;

import android.view.View;

public class ViewManager {
	/**
	 * Tag key shared by setViewId and EventProcessor.monitorListener for an id assigned to a view.
	 */
	public static volatile int VIEW_CONSTANT = 214748365;
	private static volatile String currViewName = "StartupPage";
	private static volatile String eventViewName = "StartupPage";
	private static volatile String preViewName = currViewName;
	private static volatile String currViewId = "";
	private static volatile String currEventName = "Startup";
	private static volatile String currEventId = "";
	private static volatile int appIsLaunch = 1;
	private static volatile String preViewId = "";

	public static String getCurrViewName() {
		if (currViewName != null) {
			return currViewName;
		} else {
			return "";
		}
	}

	public static void setCurrViewName(String currViewName) {
		// Shifts the old name into preViewName only when the name changes, so opening the same
		// page again keeps the older previous name. A null argument throws.
		if(!currViewName.equals(ViewManager.currViewName)) {
			ViewManager.preViewName = ViewManager.currViewName;
			ViewManager.currViewName = currViewName;
		}
	}

	public static String getCurrEventName() {
		if (currEventName != null) {
			return currEventName;
		} else {
			return "";
		}
	}

	public static String getEventViewName() {
		if (eventViewName != null) {
			return eventViewName;
		} else {
			return "";
		}
	}

	public static void setEventViewName(String eventViewName) {
		if (eventViewName != null) {
			ViewManager.eventViewName = eventViewName;
		}
	}
	public static String getCurrEventId() {
		if (currEventId != null) {
			return currEventId;
		} else {
			return "";
		}
	}

	public static String getCurrViewId() {
		if (currViewId != null) {
			return currViewId;
		} else {
			return "";
		}
	}

	public static void setCurrViewId(String currViewId) {
		// Unlike setCurrViewName, this always shifts, even when the id is unchanged.
		ViewManager.preViewId = ViewManager.currViewId;
		ViewManager.currViewId = currViewId;
	}

	public static String getPreViewId() {
		if (preViewId != null) {
			return preViewId;
		} else {
			return "";
		}
	}

	/**
	 * Leaves the event id and name, eventViewName and the launch flag untouched.
	 */
	public static void resetView() {
		preViewId = "";
		currViewId = "";
		currViewName = "";
		preViewName = "";
	}

	public static void setCurrEventInfo(String eventId, String eventName) {
		currEventId = eventId;
		currEventName = eventName;
	}

	public static String getPreViewName() {
		if (preViewName != null) {
			return preViewName;
		} else {
			return "";
		}
	}

	public static int getAppIsLaunch() {
		return appIsLaunch;
	}

	public static void setAppLaunchEnd() {
		if (appIsLaunch != 0) {
			appIsLaunch = 0;
		}
	}

	public static void setViewId(View view,String viewId) {
		if(viewId != null){
			// Keeps at most 36 characters; a 40-character id is cut to its first 36.
			if(viewId.length() > 36){
				viewId = viewId.substring(0, 36);
			}
			if (view != null) {
				view.setTag(ViewManager.VIEW_CONSTANT,viewId);
			}
		}
	}
}
