/*
 * Turns DownloadThread and UploadThread messages into updates of FileUtil's progress dialog and
 * calls to its mInterface. msg.what picks the case: 0 is download progress, 3 is upload progress,
 * 2 means the download is done, 1 means the upload is done with the server's message, and -1 is a
 * failure shown as a toast. Any other value is ignored.
 */
package com.fenlatec.devtool.utils.file;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProgressHandler extends Handler {
  final FileUtil fileUtil;

  ProgressHandler(FileUtil obj) {
    fileUtil = obj;
  }

  @Override
  public void handleMessage(Message msg){
    switch(msg.what){
      case 0:
        fileUtil.progress.setMax(fileUtil.size);
        fileUtil.progress.setProgress(Integer.parseInt(msg.obj.toString()));
        // Byte counts are shown in whole KB by integer division, so 5120 of 10240 bytes reads "5 /
        // 10 KB".
        fileUtil.progress.setMessage("已下载 " + Integer.parseInt(msg.obj.toString())/1024 + " / " + fileUtil.size/1024 + " KB");
        break;
      case 1:
        fileUtil.progress.dismiss();
        fileUtil.mInterface.uploadDone(msg.obj.toString());
        break;
      case 2:
        fileUtil.progress.dismiss();
        fileUtil.mInterface.downloadDone();
        break;
      case 3:
        fileUtil.progress.setMax(fileUtil.size);
        int progress = Integer.parseInt(msg.obj.toString());
        // A progress value of -1 is drawn as a full bar.
        if(progress == -1){
          progress = fileUtil.size;
        }
        fileUtil.progress.setProgress(progress);
        // The text switches to the submitting message once the counted bytes equal the reported
        // size, which happens after the last chunk has been written.
        String str = ((Integer.parseInt(msg.obj.toString()) == fileUtil.size) ? "文件读入完毕，提交中.. " : "文件缓存已入读 ");
        fileUtil.progress.setMessage(str + progress/1024 + " / " + fileUtil.size/1024 + " KB");
        break;
      case -1:
        fileUtil.progress.dismiss();
        Toast.makeText(fileUtil.context, msg.obj.toString(), Toast.LENGTH_LONG).show();
        break;
    }
    super.handleMessage(msg);
  }
}
