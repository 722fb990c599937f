/*
 * Supplies one list row per media code and picks a label and an icon for each known code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class ShareMenuAdapter
  extends BaseAdapter
{
  Context context;
  /**
   * The media codes, one row each. The array reference is stored as passed.
   */
  private int[] medias;
  
  public ShareMenuAdapter(Context context, int[] medias)
  {
    this.context = context;
    this.medias = medias;
  }
  
  @Override
  public final int getCount()
  {
    return medias.length;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Rows have no item objects, and the click listener works from the position instead.
    return null;
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ShareMenuItemHolder holder;
    // Rows are recycled. A new row is inflated only when no view is offered, and its holder is
    // stored as the view tag so a reused row gets its holder back.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "share_list_item"), null);
      holder = new ShareMenuItemHolder(this, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ShareMenuItemHolder)convertView.getTag();
    }
    int media = medias[position];
    String label;
    int iconId;
    // 1: Sina Weibo, 2: WeChat friend, 4: WeChat moments
    if (1 == media)
    {
      label = "分享到新浪微博";
      iconId = ResourceUtils.getDrawableId(context, "tw_sinalogo");
    }
    else if (2 == media)
    {
      label = "分享到微信好友";
      iconId = ResourceUtils.getDrawableId(context, "tw_weixin");
    }
    else if (4 == media)
    {
      label = "分享到微信朋友圈";
      iconId = ResourceUtils.getDrawableId(context, "tw_weixin_circle");
    }
    else
    {
      label = "";
      iconId = -1;
    }
    // Any other code ends up with an empty label and an icon of -1, so the row's views are left as
    // they were. For example, code 3 changes nothing.
    if ((!TextUtils.isEmpty(label)) && (-1 != iconId))
    {
      holder.label.setText(label);
      holder.icon.setImageResource(iconId);
    }
    return convertView;
  }
}
