/*
 * Finds a share-menu row's label and icon views by name, using the adapter's context for the id
 * lookup, and keeps them in package-visible fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one share menu row.
 */
public final class ShareMenuItemHolder
{
  TextView label;
  ImageView icon;
  
  public ShareMenuItemHolder(ShareMenuAdapter adapter, View row)
  {
    this.label = row.findViewById(ResourceUtils.getViewId(adapter.context, "share_item_label"));
    this.icon = row.findViewById(ResourceUtils.getViewId(adapter.context, "share_item_icon"));
  }
}
