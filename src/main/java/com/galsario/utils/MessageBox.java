/*
 * Shows a one-button alert with a fixed title and icon, given either the text or a string resource
 * ID that ResourceAccess turns into text.
 */
package com.galsario.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.galsario.qingsongmeiyu_1.R;

public class MessageBox {	
	private Context context; 
	public MessageBox(Context context)
	{
		this.context = context;
	}
	
	public void showMessageTip(String info)
	{
		new AlertDialog.Builder(context).setTitle("提示信息").setMessage(info)
				.setIcon(R.drawable.question24).setPositiveButton("确定", null).show();
	}
	
	public void showMessageTip(int stringid)
	{
		showMessageTip(new ResourceAccess(context).getStringFromid(stringid));
	}

}
