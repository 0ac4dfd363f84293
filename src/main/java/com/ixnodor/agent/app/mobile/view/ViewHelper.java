/*
 * Picks the View out of an intercepted listener call's arguments, by the type that
 * ListenerMethod.eventInterfaces maps the action to.
 */
package com.ixnodor.agent.app.mobile.view;

import android.graphics.Paint;
import android.view.View;
import android.widget.RadioGroup;

import java.util.List;

public class ViewHelper {
	private static Paint paint;

	/**
	 * Returns an empty string when no view resolves.
	 */
	public static String getViewId(List<Object> parms , String action) {
		String id = "";
		try {
			View view = getCurrentView(parms,action);
			if (view != null) {
				id = "" + view.getId();
			}
		} catch (Exception ignored) {
		}
		return id;
	}

	public static View getCurrentView(List<Object> parms , String action) {
		View view = null ;
		try {
			if (ListenerMethod.eventInterfaces.containsKey(action)) {
				int type = ListenerMethod.eventInterfaces.get(action);
				// Types 5, 6, 7, 13 and 14 use the second argument, type 12 searches a RadioGroup,
				// and the other listed types use the first argument. Unlisted types, or a failed
				// cast or index, give null.
				switch (type) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 8:
					case 11:
					case 15:
					case 16:
					case 17:
						view = (View)parms.get(0);
						break;
					case 5:
					case 6:
					case 7:
					case 13:
					case 14:
						view = (View)parms.get(1);
						break;
					case 12:
						// Returns the first direct child whose id equals the checked id in the
						// second argument; null if none matches.
						RadioGroup radioGroup = (RadioGroup)parms.get(0);
						int count = radioGroup.getChildCount();
						int checkDsViewId = (int) parms.get(1);
						for (int i = 0; i < count; i++) {
							if (radioGroup.getChildAt(i).getId() == checkDsViewId) {
								view = radioGroup.getChildAt(i);
								break;
							}
						}
						break;
					default:
						break;
				}
			}
		} catch (Exception ignored) {
		}
		return view;
	}
}
