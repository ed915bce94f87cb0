/*
 * Owns one database object for the guide cache and routes queries, saves, updates and table
 * clearing through it. Construction opens the database, then creates or resets the User and
 * ArticleAndVideoBean tables. Which of the two happens depends on flags set by DbOpenedFlagSetter
 * and DbUpgradeFlagSetter, which are handed to the database object. Each data method holds the
 * lockKey monitor while it calls the database.
 */
package com.xm4399.gonglve.dialog;

import android.content.Context;

import com.e.c.b.b_2;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.bean.Users;

import java.util.List;

/**
 * 数据库操作
 */
public class GuideDatabase
{
	private Context context;

	private b_2 database;

	/**
	 * A string literal is interned, so all GuideDatabase instances lock on the same object and
	 * their calls are serialized with each other.
	 */
	private final String lockKey="TOKEN";

	boolean createOnOpen=false;

	boolean resetOnOpen=false;

	public GuideDatabase(Context context)
	{
		this.context=context;
		initDatabase();
	}

	private void initDatabase()
	{
		com.e.c.b.d config=new com.e.c.b.d();
		config.a("xm4399_game_guide.db");
		config.a(1);
		database=new b_2(context,config,new DbOpenedFlagSetter(this),new DbUpgradeFlagSetter(this));
		database.a((com.e.c.b.e)null);
		// The flags are read once, right after the call above, so tables are created or reset only
		// if a setter ran before this point.
		if(createOnOpen)
		{
			createTables();
		}
		if(resetOnOpen)
		{
			resetTables();
		}
	}

	private void createTables()
	{
		if(!database.a(Users.User.class))
		{
			database.b(Users.User.class);
		}
		if(!database.a(ArticleAndVideoBean.class))
		{
			database.b(ArticleAndVideoBean.class);
		}
	}

	private void resetTables()
	{
		if(database.a(Users.User.class))
		{
			database.c(Users.User.class);
		}
		if(database.a(ArticleAndVideoBean.class))
		{
			database.c(ArticleAndVideoBean.class);
		}
		createTables();
		// Passes SQLite's sqlite_sequence table, which holds AUTOINCREMENT counters, with the
		// condition 1=1, which matches every row. delete makes the same three-argument call with a
		// class's table name.
		database.a("sqlite_sequence","1=1",null);
	}

	/**
	 * 通用查询
	 */
	public <T>List<T> query(Class<?>cls,boolean distinct,String table,String where,String groupBy,String having,String order)
	{
		List<T> list=null;
		synchronized(lockKey)
		{
			list=database.a(cls,distinct,table,where,groupBy,having,order);
		}
		return list;
	}

	public void close()
	{
		if(database!=null)
		{
			// The field is set to null, so a second close does nothing, but any data method called
			// after close throws NullPointerException.
			database.b();
			database=null;
		}
	}

	/**
	 * 判定是否有符合条件的数据
	 */
	public boolean hasRecord(Class<?> cls,String where)
	{
		boolean result=false;
		synchronized(lockKey)
		{
			result=database.a(cls,where);
		}
		return result;
	}

	/**
	 * 清空类对应的表
	 */
	public void delete(Class<?> cls)
	{
		synchronized(lockKey)
		{
			// The table name is the class's simple name, so Users.User maps to "User".
			database.a(cls.getSimpleName(),null,null);
		}
	}

	public boolean saveObject(Object obj)
	{
		boolean result=false;
		synchronized(lockKey)
		{
			result=database.a(obj);
		}
		return result;
	}

	public boolean updateObject(Object obj,String where)
	{
		boolean result=false;
		synchronized(lockKey)
		{
			result=database.a(obj,where);
		}
		return result;
	}
}
