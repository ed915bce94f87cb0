/*
 * Background thread that uploads one file plus text form fields to a URL as a multipart/form-data
 * POST and reports to FileUtil's handler. Progress goes out as what 3 messages carrying the
 * running byte count. The final outcome is what 1 if the server accepted, or -1 if it rejected or
 * any exception occurred, each with a message string. The reply body is joined into one line and
 * read with CommonUtil.parseList under "SystemMsg", and the status of its first entry decides the
 * outcome.
 */
package com.fenlatec.devtool.utils.file;

import android.os.Message;

import com.fenlatec.devtool.utils.error.ErrorCodeException;
import com.fenlatec.devtool.utils.json.CommonUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UploadThread extends Thread{
  final FileUtil fileUtil;
	private final String filePath;
	private final String url;
	/**
	 * A raw map: every key and value is cast to String when the body is written, so any other type
	 * fails with ClassCastException and is reported as a failed upload.
	 */
	private final Map formFields;

	UploadThread(FileUtil obj, String filePath_, String url_, Map formFields_){
		fileUtil = obj;
		filePath = filePath_;
		url = url_;
		formFields = formFields_;
	}

	@Override
	public void run(){
		Message message = fileUtil.handler.obtainMessage();
		// 失败提示前缀
		String failText = "上传失败";
		HttpURLConnection con = null;
		DataOutputStream outStream = null;
		FileInputStream fstream = null;
		try {
			File file = new File(filePath);
			if(file.exists()) {
				System.out.println(filePath);
				con = (HttpURLConnection) new URL(url).openConnection();
				con.setDoInput(true);
				con.setDoOutput(true);
				con.setUseCaches(false);
				con.setConnectTimeout(15000);
				con.setReadTimeout(60000);
				con.setRequestMethod("POST");
				con.setRequestProperty("Connection", "Keep-Alive");
				con.setRequestProperty("Accept", "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/x-shockwave-flash, application/msword, application/vnd.ms-excel, application/vnd.ms-powerpoint, */*");
				con.setRequestProperty("Accept-Encoding", "identity");
				con.setRequestProperty("Charset", "UTF-8");
				// A fixed boundary: each part starts with "--" plus the boundary, and the body
				// ends with "--", the boundary and "--".
				String BOUNDARY = "######";
				con.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + BOUNDARY);
				outStream = new DataOutputStream(con.getOutputStream());
				// 表单字段数据
				for(String key : (Set<String>) formFields.keySet()){
					String value = (String) formFields.get(key);
					outStream.writeBytes("--" + BOUNDARY + "\r\n");
					outStream.writeBytes("Content-Disposition: form-data; name=\""
					+ key + "\"\r\n");
					outStream.writeBytes("\r\n");
					outStream.write(value.getBytes("UTF-8"));
					outStream.writeBytes("\r\n");
				}
				outStream.writeBytes("--" + BOUNDARY + "\r\n");
				// The file part is named dataFile, and its filename is the full absolute path
				// rather than just the file's name.
				outStream.writeBytes("Content-Disposition: form-data; name=\"dataFile\"; filename=\"");
				outStream.write(file.getAbsolutePath().getBytes("UTF-8"));
				outStream.writeBytes("\"" + "\r\n");
				outStream.writeBytes("\r\n");
				// 定义最大数据块大小，1024字节
				int byteread = 0, bytesread = 0;
				fstream = new FileInputStream(file);
				// available() is used as the total size that ProgressHandler shows as the bar
				// maximum.
				fileUtil.size = fstream.available();
				byte[] buffer = new byte[1024];
				while((byteread = fstream.read(buffer)) != -1){
					bytesread += byteread;
					outStream.write(buffer, 0, byteread);
					// Each 1 KB chunk sent reports the running total, so a 2500-byte file sends
					// 1024, 2048, 2500.
					fileUtil.handler.sendMessage(fileUtil.handler.obtainMessage(3, String.valueOf(bytesread)));
				}
				outStream.writeBytes("\r\n");
				outStream.writeBytes("--" + BOUNDARY + "--" + "\r\n");
				outStream.flush();
				fstream.close();
				InputStream is = con.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				outStream.close();
				is.close();
				con.disconnect();
				System.out.println("文件上传结果：" + sb.toString());
				List list = CommonUtil.parseList(sb.toString(), "SystemMsg");
				// Status "-1", in any case, means the server refused; anything else is success. An
				// empty list throws here and is reported through the catch.
				if(CommonUtil.getStatus((List) list.get(0)).equalsIgnoreCase("-1")){
					message.what = -1;
					message.obj = CommonUtil.getMessage((List) list.get(0));
				}
				else{
					message.what = 1;
					message.obj = CommonUtil.getMessage((List) list.get(0));
				}
			}
			else{
				failText = "存储卡中找不到该文件，请重试";
				// buildErrorMessage turns a plain Exception into code 10001, which is appended
				// after the prefix.
				throw new Exception();
			}
		}
		catch(Exception e){
			message.what = -1;
			message.obj = failText + " : " + ErrorCodeException.buildErrorMessage(e);
		}
		finally{
			// Closing in finally covers early failures; close errors are ignored so they cannot
			// replace the result message, and the message is sent in every case.
			closeQuietly(fstream);
			closeQuietly(outStream);
			if(con != null){
				con.disconnect();
			}
			fileUtil.handler.sendMessage(message);
		}
	}

	private static void closeQuietly(Closeable c){
		if(c != null){
			try {
				c.close();
			}
			catch(IOException ignored){
			}
		}
	}
}
