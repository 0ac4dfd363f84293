/*
 * Callback for the two dialog buttons, receiving the dialog tapped.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;

public interface MyDialogClickListener {

	void clickLeft(Dialog dialog, Object obj);

	void clickRight(Dialog dialog, Object obj);
}
