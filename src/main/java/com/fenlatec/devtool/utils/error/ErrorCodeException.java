/*
 * Turns any exception into a numbered, readable error string, after first trying to append the
 * exception's details to a per-day log file. buildErrorMessage is the entry point: it writes the
 * log entry, maps the exception's exact class to a code and message, and prints both. It returns
 * the text of a new ErrorCodeException built from that pair, so callers can place the result
 * directly into messages shown to the user.
 */
package com.fenlatec.devtool.utils.error;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;

import com.fenlatec.devtool.utils.json.CommonUtil;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.xml.sax.SAXParseException;

public class ErrorCodeException extends Exception {
	/**
	 * Stays null unless it is set elsewhere, and while it is null no logging is attempted.
	 */
	private static String logDir = null;
	
	private int code;
	private String message;
	
	public ErrorCodeException() {
		code = 10001;
		message = "未捕获异常";
	}
	
	public ErrorCodeException(int code_, String text) {
		code = code_;
		message = text;
	}
	
	public static String buildErrorMessage(Exception e_) {
		try {
			if(logDir != null) {
				// The log file is named after the date part of CommonUtil.getDateTime(), meaning
				// the text before its first space, so each day writes to its own file under
				// logDir.
				String filename = logDir.concat("/").concat(CommonUtil.getDateTime().split(" ")[0]).concat(".txt");
				File log = new File(filename);
				// Entries are only appended to a file that already exists, since nothing here
				// creates it.
				if(log.exists()) {
					FileWriter fw = new FileWriter(log, true);
					String logEntry = CommonUtil.getDateTime().concat("\r\n");
					logEntry += e_.getClass().getName() + "\r\n";
					logEntry += e_.getMessage() + "\r\n";
					for(StackTraceElement ste : e_.getStackTrace()) {
						logEntry += ste.toString() + "\r\n";
					}
					logEntry += "\r\n\r\n";
					fw.write(logEntry);
					fw.flush();
					fw.close();
				}
			}
		} catch (Exception e2) {
			e_.printStackTrace();
		}
		int code = 10012;
		String message = "未捕获异常";
		// Matching uses exact class equality, not instanceof, so a subclass falls through to the
		// default unless it is listed itself; SQLiteDiskIOException, which extends
		// SQLiteException, reaches its own branch for that reason.
		if(e_.getClass().equals(NullPointerException.class)) {
			code = 10002;
			message = "空指针异常";
		} else if(e_.getClass().equals(FileNotFoundException.class)) {
			code = 10003;
			message = "文件不存在";
		} else if(e_.getClass().equals(UnknownHostException.class)) {
			code = 10004;
			message = "域名解析失败";
		} else if(e_.getClass().equals(SocketTimeoutException.class)) {
			code = 10005;
			message = "网络数据读取超时";
		} else if(e_.getClass().equals(IllegalStateException.class)) {
			code = 10006;
			message = "非法状态异常";
		} else if(e_.getClass().equals(ConnectException.class)) {
			code = 10007;
			message = "网络连接发生异常";
		} else if(e_.getClass().equals(SAXParseException.class)) {
			code = 10008;
			message = "XML数据解析失败";
		} else if(e_.getClass().equals(SQLiteException.class)) {
			code = 10009;
			message = "SQLite异常";
		} else if(e_.getClass().equals(IOException.class)) {
			code = 10010;
			message = "文件操作失败";
		} else if(e_.getClass().equals(IndexOutOfBoundsException.class)) {
			code = 10011;
			message = "数组越界异常";
		} else if(e_.getClass().equals(SocketException.class)) {
			message = "与服务器连接中断";
		} else if(e_.getClass().equals(EOFException.class)) {
			message = "与服务器连接中断";
		} else if(e_.getClass().equals(SQLiteDiskIOException.class)) {
			code = 10014;
			message = "数据库读取失败";
		} else {
			code = 10001;
			message = "未捕获异常";
		}
		System.out.println("异常代码：" + code + ", 异常信息：" + message);
		e_.printStackTrace();
		return (new ErrorCodeException(code, message).toString());
	}
	
	@Override
	public String toString() {
		return ("异常代码：" + code + ", 异常信息：" + message);
	}
}
