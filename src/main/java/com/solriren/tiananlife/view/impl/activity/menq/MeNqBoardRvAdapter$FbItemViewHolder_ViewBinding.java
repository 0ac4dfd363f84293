/*
 * Connects an FbItemViewHolder to the views inside one fee row: the constructor looks up each
 * required view by resource id in the source view and stores it in the matching holder field, and
 * unbind() drops those references again. Each binding can be unbound only once, because unbind()
 * clears target first and a second call then throws.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MeNqBoardRvAdapter$FbItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind(), which is how a repeated unbind
   * is detected.
   */
  private MeNqBoardRvAdapter.FbItemViewHolder target;

  public MeNqBoardRvAdapter$FbItemViewHolder_ViewBinding(MeNqBoardRvAdapter.FbItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, when the id is absent or the
    // view has another type, so every field is non-null after construction.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_organ = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tv_organ'", TextView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_day_reach = Utils.findRequiredViewAsType(source, R.id.tv_day_reach, "field 'tv_day_reach'", TextView.class);
    target.tv_month_reach = Utils.findRequiredViewAsType(source, R.id.tv_month_reach, "field 'tv_month_reach'", TextView.class);
    target.tv_season_reach = Utils.findRequiredViewAsType(source, R.id.tv_season_reach, "field 'tv_season_reach'", TextView.class);
    target.tv_year_reach = Utils.findRequiredViewAsType(source, R.id.tv_year_reach, "field 'tv_year_reach'", TextView.class);
    target.tv_yoy = Utils.findRequiredViewAsType(source, R.id.tv_yoy, "field 'tv_yoy'", TextView.class);
    // Looked up as a plain View, since the adapter only changes its background.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeNqBoardRvAdapter.FbItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops holding the holder even though the
    // resets follow.
    this.target = null;

    target.ll_root = null;
    target.tv_organ = null;
    target.tv_ranking = null;
    target.tv_day_reach = null;
    target.tv_month_reach = null;
    target.tv_season_reach = null;
    target.tv_year_reach = null;
    target.tv_yoy = null;
    target.view_line_bottom = null;
  }
}
