/*
 * Runnable handed to GuideDatabase's database object; running it sets createOnOpen, so
 * initDatabase creates missing tables.
 */
package com.xm4399.gonglve.dialog;

class DbOpenedFlagSetter implements Runnable
{
	final GuideDatabase cache;

	DbOpenedFlagSetter(GuideDatabase guideDatabase)
	{
		cache=guideDatabase;
	}

	@Override
	public void run()
	{
		cache.createOnOpen=true;
	}
}
