package com.selvetor.android.mwallet.sidemenu;

import android.content.Intent;

import java.util.List;

public class ListItem {
	private String title;
	private Intent intent;
	/**
	 * May be null; the adapter then reports zero children.
	 */
	private List<ListItem> children;
	/**
	 * -1 means "no icon"; the adapter hides the icon view for it. The constructor always
	 * overwrites this, so callers pass -1 explicitly.
	 */
	private int imageResId = -1;
	private boolean expandable;
	private int itemId;

	public ListItem (boolean expandable, String title, Intent intent, List<ListItem> children, int imageResId, int itemId) {
		this.expandable = expandable;
		this.title = title;
		this.intent = intent;
		this.children = children;
		this.imageResId = imageResId;
		this.itemId = itemId;
	}
	
	/**
	 * @return whether the item is expandable
	 */
	public boolean isExpandable() {
		return expandable;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the children
	 */
	public List<ListItem> getChildren() {
		return children;
	}

	/**
	 * @return the imageResId
	 */
	public int getImageResId() {
		return imageResId;
	}

	/**
	 * @return the intent
	 */
	public Intent getIntent() {
		return intent;
	}

	/**
	 * @return the itemId
	 */
	public int getItemId() {
		return itemId;
	}
}
