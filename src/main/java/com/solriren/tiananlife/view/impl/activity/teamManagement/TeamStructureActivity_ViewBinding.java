/*
 * Assigns the team structure activity's single ListView from a root view at construction and sets
 * it back to null on unbind(); the lookup throws if the layout has no ListView under that id.
 */
package com.solriren.tiananlife.view.impl.activity.teamManagement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds TeamStructureActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class TeamStructureActivity_ViewBinding implements Unbinder {
  private TeamStructureActivity target;

  public TeamStructureActivity_ViewBinding(TeamStructureActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    TeamStructureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
