package com.fentatec.used.ui.common.browser;

public class ViewBounds
{
	public int width;
	public int height;
	public int left;
	public int top;
	public ViewBounds(int width, int height, int left, int top)
	{
		this.width = width;
		this.height = height;
		this.left = left;
		this.top = top;
	}
}
