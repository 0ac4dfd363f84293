/*
 * Turns a UI interaction, captured as a listener call, into an MEventBean and passes it to
 * DataManager.insert. monitorListener asks ViewHelper.getCurrentView which argument is the view,
 * reads its text or title by reflection, and names the class of its parent. It reuses an id tagged
 * on the view by ViewManager.setViewId when one exists. It then stores the event id and name in
 * ViewManager, where ViewProcessor reads them for the page records it builds next. The
 * setCustomEvent overloads build the same bean from strings the caller supplies.
 */
package com.ixnodor.agent.app.mobile.view;

import android.view.View;
import android.view.ViewGroup;

import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.mobile.bean.MEventBean;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.StringUtil;

import java.lang.reflect.Method;
import java.util.List;

public class EventProcessor {
	/**
	 * Records nothing when no view resolves. Each lookup step swallows its own exceptions, so a
	 * failed step leaves its value at the fallback instead of aborting the event.
	 */
	public static void monitorListener(List<Object> params, String methodName, String action_name, String action) {

		View view = ViewHelper.getCurrentView(params, action);
		if (view == null) {
			return;
		}

		Object viewHash = null;
		String action_title = null;
		String view_name = null;
		try {
			view.getId();
			// Null when setViewId never tagged this view, which later leads to a fresh unique id.
			viewHash = view.getTag(ViewManager.VIEW_CONSTANT);
		} catch (Exception e) {

		}
		try {
			Class<?> cls = view.getClass();
			Method getTextMethod;

			// If no class declares getText, findMethod returns null and the invoke throws. A
			// result that is not a String fails the cast. Both are swallowed and leave the title
			// null for the getTitle attempt.
			getTextMethod = findMethod(cls,"getText", null);
			action_title = (String) getTextMethod.invoke(view, null);
		} catch (Exception ignored) {

		}
		if (action_title == null) {
			try {
				Class<?> cls = view.getClass();
				Method getTextMethod = findMethod(cls,"getTitle", null);
				action_title = (String) getTextMethod.invoke(view, null);
			} catch (Exception ignored) {

			}
		}
		// A ViewGroup searches its own direct children; any other view searches the second
		// listener argument, but only if that argument is a ViewGroup.
		if (action_title == null) {
			if (view instanceof ViewGroup) {
				action_title = drillComponents((ViewGroup) view);
			} else {
				if (params.size() > 1 && params.get(1) instanceof ViewGroup) {
					action_title = drillComponents((ViewGroup) params.get(1));
				}
			}
		}
		if (action_title == null) {
			action_title = "N";
		}
		try {
			// A detached view returns null from getParent, so getClass throws and the name becomes
			// "N".
			view_name = "" + findMethod(view.getClass(),"getParent", null).invoke(view, null).getClass().getName();

		} catch (Exception ignored) {
			view_name = "N";
		}
		MEventBean bean = new MEventBean();
		bean.setEvent_type(action_name);
		bean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
		bean.setAction_name(action_name);
		bean.setSuperview_name(view_name);
		bean.setAction_title(action_title);
		// "N" marks a missing title, so the tag falls back to the action name. For example, a
		// button with the text Pay gets the tag Pay.
		if (action_title.equals("N")) {
			bean.setEvent_tag(action_name);
		} else {
			bean.setEvent_tag(action_title);
		}
		bean.setSender_name(view.getClass().getName());
		bean.setTarget_name(ViewManager.getCurrViewName());
		String genUid = "";
		if (viewHash == null) {
			genUid = StringUtil.getUniqueID();
		} else {
			genUid = "" + viewHash;
		}
		bean.setEvent_id(genUid);
		bean.setView_id(ViewManager.getCurrViewId());

		bean.setFps(DeviceUtil.getFps());

		// the current event name is the event tag
		ViewManager.setCurrEventInfo(genUid, action_title.equals("N") ? action_name : action_title);
		DataManager.insert(bean);

	}

	/**
	 * @param paramClass  the class to look for method
	 * @param methodName  the name of the method
	 * @param parameterTypes the clazz of the method parameters
	 */
	private static Method findMethod(Class<?> paramClass,String methodName, Class<?>[] parameterTypes) {
		// Walks up the superclass chain because getDeclaredMethod only sees methods declared on
		// the exact class. A null parameterTypes counts as no parameters. Returns null after
		// passing Object.
		if (paramClass == null) {
			return null;
		}
		try {
			return paramClass.getDeclaredMethod(methodName, parameterTypes);
		} catch (Exception e) {
			return findMethod(paramClass.getSuperclass(),methodName,parameterTypes);
		}
	}

	/**
	 * Checks only direct children, in index order, and returns the first non-null getText or
	 * getTitle result. Catches Error too, so such a child is simply skipped.
	 */
	private static String drillComponents(ViewGroup viewGroup) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			String titleTest = null;
			View view = viewGroup.getChildAt(i);
			try {
				Class<?> cls = view.getClass();
				Method getTextMethod = findMethod(cls,"getText", null);
				titleTest = (String) getTextMethod.invoke(view, null);
			} catch (Exception | Error ignored) {
			}
			if (titleTest == null) {
				try {
					Class<?> cls = view.getClass();
					Method getTextMethod = findMethod(cls,"getTitle", null);
					titleTest = (String) getTextMethod.invoke(view, null);
				} catch (Exception | Error ignored) {
				}
			}
			if (titleTest != null) {
				return titleTest;
			}
		}
		return null;
	}

	/**
	 * The title "N" means no title, so the tag uses the event name. The target is the current page
	 * name. ViewManager's current event info is left unchanged.
	 */
	public static void setCustomEvent(String event_name, String event_title) {
		MEventBean bean = new MEventBean();
		bean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
		bean.setAction_name(event_name);
		bean.setAction_title(event_title);
		if (event_title.equals("N")) {
			bean.setEvent_tag(event_name);
		} else {
			bean.setEvent_tag(event_title);
		}
		bean.setEvent_id(StringUtil.getUniqueID());
		bean.setTarget_name(ViewManager.getCurrViewName());
		bean.setView_id(ViewManager.getCurrViewId());

		bean.setFps(DeviceUtil.getFps());
		DataManager.insert(bean);
	}

	/**
	 * Same as the two-argument form, except that the caller supplies the target.
	 */
	public static void setCustomEvent(String event_name, String event_title, String target_name) {
		MEventBean bean = new MEventBean();
		bean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
		bean.setAction_name(event_name);
		bean.setAction_title(event_title);
		if (event_title.equals("N")) {
			bean.setEvent_tag(event_name);
		} else {
			bean.setEvent_tag(event_title);
		}
		bean.setEvent_id(StringUtil.getUniqueID());
		bean.setTarget_name(target_name);
		bean.setView_id(ViewManager.getCurrViewId());
		bean.setFps(DeviceUtil.getFps());
		DataManager.insert(bean);
	}

	/**
	 * The tag is always the event name, whatever the title.
	 */
	public static void setCustomEvent(String event_name, String event_encoder, String superview_name, String event_title, String superview_class) {
		MEventBean bean = new MEventBean();
		bean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
		bean.setAction_name(event_name);
		bean.setAction_title(event_title);
		bean.setEvent_tag(event_name);
		bean.setEvent_encoder(event_encoder);
		bean.setSuperview_name(superview_name);
		bean.setEvent_id(StringUtil.getUniqueID());
		bean.setTarget_name(ViewManager.getCurrViewName());
		bean.setView_id(ViewManager.getCurrViewId());

		bean.setFps(DeviceUtil.getFps());
		DataManager.insert(bean);
	}
}
