/*
 * Adapts a two-level list of ListItem objects to an expandable list: each top-level item becomes a
 * group row, and its children list supplies that group's child rows. A group row inflates its
 * layout once and caches its view lookups in a holder stored in the view's tag, so a recycled row
 * reuses them. A child row is inflated only when no recycled view is passed, and its views are
 * looked up on every bind. An image resource id of -1 means the item has no icon.
 */
package com.selvetor.android.mwallet.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;

import java.util.List;

public class SideMenuExpandableListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<ListItem> items;
	
	public SideMenuExpandableListAdapter(Context context, List<ListItem> items) {
		super();
		this.context = context;
		this.items = items;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	public ListItem getChildItem(int groupPosition, int childPosition) {
		// Throws if the group's children list is null. The widget avoids this path because
		// getChildrenCount reports 0 for such groups.
		return items.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row keeps its old content, so the title and icon below are set again on every
		// call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.side_menu_child_row, null);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.row_title_textview);
		textView.setText(getChildItem(groupPosition, childPosition).getTitle());

		// Child rows hide a missing icon with INVISIBLE, which keeps its space in the row. Group
		// rows use GONE instead.
		ImageView imageView = (ImageView) convertView.findViewById(R.id.row_icon_imageview);

		// Check if the listItem has image set
		if (getChildItem(groupPosition, childPosition).getImageResId() != -1)
		{
			imageView.setImageResource(getChildItem(groupPosition, childPosition).getImageResId());
			
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with a null children list reports zero rows rather than throwing.
		if (items.get(groupPosition).getChildren() != null) {
			return items.get(groupPosition).getChildren().size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	public ListItem getGroupItem(int groupPosition) {
		return items.get(groupPosition);
	}
	
	/**
	 * Holds the three views of one inflated group row, so recycled rows skip the findViewById
	 * calls.
	 */
	class GroupViewHolder {
		ImageView iconView;
		ImageView arrowView;
		TextView titleView;

		private GroupViewHolder() {}
	}

	@Override
	public int getGroupCount() {
		// A null list gives no groups.
		return items != null ? items.size() : 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.side_menu_group_row, null);
			holder = new GroupViewHolder();

			holder.iconView = (ImageView) convertView.findViewById(R.id.imageview_list_item_side_menu);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_group_side_menu);
			holder.titleView = (TextView) convertView.findViewById(R.id.listview_list_item_side_menu);

			convertView.setTag(holder);
		} else {
			// Only the inflation branch above sets the tag, so a recycled view is expected to
			// carry a GroupViewHolder.
			holder = (GroupViewHolder) convertView.getTag();
		}
		
		// Set the title
		holder.titleView.setText(getGroupItem(groupPosition).getTitle());
		
		if (getGroupItem(groupPosition).isExpandable()) {
			// Visibility is set again here because a recycled row may have hidden the arrow for a
			// non-expandable item.
			holder.arrowView.setVisibility(View.VISIBLE);
			if (isExpanded)
			{
				holder.arrowView.setImageResource(R.drawable.side_menu_collapse_arrow);
			}
			else
			{
				holder.arrowView.setImageResource(R.drawable.side_menu_expand_arrow);
			}
		}
		else
		{
			holder.arrowView.setVisibility(View.GONE);
		}
		
		// Check if the listItem has image set
		if (getGroupItem(groupPosition).getImageResId() != -1)
		{
			// Reset to VISIBLE because a recycled row may have been GONE from an earlier item
			// without an icon.
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(getGroupItem(groupPosition).getImageResId());
		} else {
			holder.iconView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group id is 0 and hasStableIds is false, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
