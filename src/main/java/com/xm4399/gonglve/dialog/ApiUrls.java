/*
 * Builds request URLs by appending query parameters to one of two fixed base addresses, each
 * ending in "?" so the first parameter follows directly. Values are concatenated as given, without
 * URL encoding. For example, act "list" and page 2 give the base plus "act=list&page=2".
 */
package com.xm4399.gonglve.dialog;

/**
 * 获取接口地址
 */
public class ApiUrls
{
	private static String baseUrl="http://newsapp.example/baodianapp/android/v1/and_service.php?";
	
	private static String commentBaseUrl="http://comment.example/comment_ajax_wap.php?";
	
	/**
	 * The comment service takes the action under the key "ac" rather than "act".
	 */
	public static String buildCommentUrl(String action)
	{
		return commentBaseUrl+"ac="+action;
	}
	
	public static String buildUrl(String act)
	{
		return baseUrl+"act="+act;
	}
	/**
	 * 获取列表的地址
	 */
	public static String buildUrlPage(String act,int page)
	{
		return baseUrl+"act="+act+"&page="+page;
	}
	
	public static String buildUrlCategoryPage(String act,int category,int page)
	{
		return baseUrl+"act="+act+"&category="+category+"&page="+page;
	}
	
	public static String buildUrlId(String act,String id)
	{
		return baseUrl+"act="+act+"&id="+id;
	}

	public static String buildUrlIdPage(String act,String id,int page)
	{
		return baseUrl+"act="+act+"&id="+id+"&page="+page;
	}
	
	public static String buildUrlCategory(String act,int category)
	{
		return baseUrl+"act="+act+"&category="+category;
	}
}
