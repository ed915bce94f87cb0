/*
 * Background thread that downloads a URL with a GET into saveDir/fileName_tag and reports to
 * FileUtil's handler. It sends what 0 messages with the byte count so far, then one final message:
 * what 2 on success or -1 with an error text. A partly written file is deleted when the copy loop
 * does not finish.
 */
package com.fenlatec.devtool.utils.file;

import android.os.Message;

import com.fenlatec.devtool.utils.error.ErrorCodeException;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadThread extends Thread{
  final FileUtil fileUtil;
	private final String url;
	private final String saveDir;
	private final String fileName;
	private final String tag;

	DownloadThread(FileUtil obj, String url_, String saveDir_, String fileName_, String tag_){
		fileUtil = obj;
		url = url_;
		saveDir = saveDir_;
		fileName = fileName_;
		tag = tag_;
	}

	@Override
	public void run(){
		int count = 0, byteread = 0;
		Message message = fileUtil.handler.obtainMessage();
		try {
			URL u = new URL(url);
			HttpURLConnection con = (HttpURLConnection) u.openConnection();
			con.setReadTimeout(60000);
			con.setConnectTimeout(15000);
			con.setRequestMethod("GET");
			con.connect();
			// Integer division accepts any 2xx status, since 206/100 = 2; any other status throws
			// and becomes a -1 message.
			if((con.getResponseCode() / 100) == 2){
				// Becomes -1 when the server sends no length, and ProgressHandler uses this value
				// as the bar maximum.
				fileUtil.size = con.getContentLength();
				byte[] buffer = new byte[1024];
				String path = saveDir + "/" + fileName + "_" + tag;
				FileOutputStream out = new FileOutputStream(path);
				boolean done = false;
				try {
					while((byteread = con.getInputStream().read(buffer)) != -1){
						out.write(buffer, 0, byteread);
						count += byteread;
						fileUtil.handler.sendMessage(fileUtil.handler.obtainMessage(0, String.valueOf(count)));
					}
					out.flush();
					done = true;
				}
				finally{
					try {
						out.close();
					}
					finally{
						con.disconnect();
						if(!done){
							new File(path).delete();
						}
					}
				}
				message.what = 2;
			}
			else{
				throw new Exception();
			}
		}
		catch(Exception e){
			message.what = -1;
			message.obj = "下载失败：" + ErrorCodeException.buildErrorMessage(e);
		}
		finally{
			// Sent in every case, so exactly one final message follows the progress messages.
			fileUtil.handler.sendMessage(message);
		}
	}
}
