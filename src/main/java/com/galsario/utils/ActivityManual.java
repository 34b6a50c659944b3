/*
 * Shows the operating manual: loads the manual layout, sets its title and fills the TextView with
 * the text of the assets file named by uConstants.MANUAL.
 */
package com.galsario.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galsario.qingsongmeiyu_1.R;

import java.io.InputStream;

public class ActivityManual extends Activity{
	 private TextView tvManual; //说明内容
	/*
	 * 打开界面
	 * @param
	 * Bundle savedInstanceState 保存的Bundle
	 *
	 */ 
		public void onCreate(Bundle savedInstanceState)
		{ 
			super.onCreate(savedInstanceState); 
			//加载界面
			setContentView(R.layout.manual);
			//绑定:
			tvManual  = (TextView)findViewById(R.id.manual); 	
			//标题
	 		this.setTitle("操作说明");
	 		//从assets目录下
	 		InputStream is = (new ResourceAccess(this)).getInputStreamFomAssets(uConstants.MANUAL);
	 		// If the asset cannot be opened, the view keeps the text from the layout.
	 		if (is != null)
	 			tvManual.setText(FileUtilsNew.convertStreamToText(is));
			
		}

}
