/*
 * Runnable handed to GuideDatabase's database object; running it sets resetOnOpen, so initDatabase
 * rebuilds the tables.
 */
package com.xm4399.gonglve.dialog;

class DbUpgradeFlagSetter implements Runnable
{
	final GuideDatabase cache;

	DbUpgradeFlagSetter(GuideDatabase guideDatabase)
	{
		cache=guideDatabase;
	}

	@Override
	public void run()
	{
		cache.resetOnOpen=true;
	}
}
