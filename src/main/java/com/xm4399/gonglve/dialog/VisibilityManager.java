/*
 * Collects VisibilityController instances; updateAll reapplies each one's network-based rule in
 * insertion order, so a controller added twice is updated twice.
 */
package com.xm4399.gonglve.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态控制组件的可见性
 * 
 */
public class VisibilityManager
{
	private List<VisibilityController> visibilityControllers=new ArrayList<VisibilityController>();
	
	public void updateAll()
	{
		for(VisibilityController cont:visibilityControllers)
		{
			cont.updateVisibility();
		}
	}
	
	public void add(VisibilityController visibilityController)
	{
		visibilityControllers.add(visibilityController);
	}
}
