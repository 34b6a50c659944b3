/*
 * Mutable holder with no logic of its own: position can be set but has no getter, so only id and
 * the selected flag can be read back.
 */
package com.galsario.downloadactivity;

/**
 * 列表中被点过的一行：书目ID、位置和是否选中
 */
public class selectItem {
	private int id;
	private int position;
	private boolean selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
