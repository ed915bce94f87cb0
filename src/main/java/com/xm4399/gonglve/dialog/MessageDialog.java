/*
 * Custom-layout confirmation dialog. show builds an AlertDialog, replaces its window content with
 * dialog_message and keeps references to the title, message and button views. Every setter
 * dereferences fields that show assigns, so setters must follow show; after a show with a null
 * context they throw NullPointerException. The negative button dismisses by default, while the
 * positive button does nothing until setPositiveListener is called.
 */
package com.xm4399.gonglve.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.util.StoragePaths;

public class MessageDialog
{
	private AlertDialog dialog;
	
	private TextView titleView;
	
	private TextView messageView;
	
	private TextView positiveButton;
	
	private TextView negativeButton;
	
	private LinearLayout contentLayout;
	
	private Context context;

	
	public MessageDialog(Context context)
	{
		this.context=context;
	}
	
	/**
	 * 弹出确认对话框
	 * @param title 消息标题
	 * @param message 消息内容
	 * @param positive 确认按钮文字（为null时隐藏按钮，为空时使用默认文字）
	 * @param negative 取消按钮文字（为null时隐藏按钮，为空时使用默认文字）
	 * @param centerContent 内容是否居中
	 */
	public void show(String title,String message,String positive,String negative,boolean centerContent)
	{
		if(context!=null)
		{
			dialog=new AlertDialog.Builder(context).create();
			dialog.setCanceledOnTouchOutside(true);
			// The dialog is shown before its content is set, because AlertDialog builds its own
			// content on first show and would replace a layout set earlier.
			dialog.show();
			
			Window window=dialog.getWindow();
			window.setContentView(R.layout.dialog_message);
			
			// 内容区高度
			contentLayout=(LinearLayout)window.findViewById(R.id.dialog_content);
			// The content area gets a fixed height of one third of the stored screen height; for
			// example, 1920 gives 640 pixels.
			contentLayout.getLayoutParams().height=StoragePaths.screenHeight/3;
			
			titleView=(TextView)window.findViewById(R.id.dialog_title);
			if(title!=null) titleView.setText(title);
			
			messageView=(TextView)window.findViewById(R.id.dialog_message);
			// The message is parsed as HTML, so markup such as <br> is rendered rather than shown
			// as text.
			if(message!=null) messageView.setText(Html.fromHtml(message));
			if(centerContent) messageView.setGravity(Gravity.CENTER);
			
			// 设置按钮显示
			positiveButton=(TextView)window.findViewById(R.id.dialog_positive);
			negativeButton=(TextView)window.findViewById(R.id.dialog_negative);
			
			// null hides a button, an empty string keeps the layout's own text, and any other text
			// replaces it.
			if(positive==null)
			{
				positiveButton.setVisibility(TextView.GONE);
			}
			else if(positive.length()>0)
			{
				positiveButton.setText(positive);
			}
			if(negative==null)
			{
				negativeButton.setVisibility(TextView.GONE);
			}
			else if(negative.length()>0)
			{
				negativeButton.setText(negative);
			}
			// Installed on every show; a later setNegativeListener call replaces it.
			negativeButton.setOnClickListener(new DismissClickListener(this));
		}
	}
	public void setCancelable(boolean flag)
	{
		dialog.setCancelable(flag);
	}
	public void setPositiveListener(View.OnClickListener listener)
	{
		positiveButton.setOnClickListener(listener);
	}
	public void setNegativeListener(View.OnClickListener listener)
	{
		negativeButton.setOnClickListener(listener);
	}
	public void setKeyListener(DialogInterface.OnKeyListener listener)
	{
		dialog.setOnKeyListener(listener);
	}
	public void setCanceledOnTouchOutside(boolean cancel)
	{
		dialog.setCanceledOnTouchOutside(cancel);
	}
	public void dismiss()
	{
		dialog.dismiss();
	}
}
