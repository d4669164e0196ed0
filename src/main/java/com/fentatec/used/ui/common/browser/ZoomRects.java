package com.fentatec.used.ui.common.browser;

public class ZoomRects
{
	public ViewBounds imageBounds;
	public ViewBounds containerBounds;
	public ZoomRects(ViewBounds imageBounds, ViewBounds containerBounds)
	{
		this.imageBounds = imageBounds;
		this.containerBounds = containerBounds;
	}
}
