/*
 * Lists lessons from the local database, lets the user tick the ones whose mp3 is not yet on the
 * SD card, and hands them to DownServiceNew for download, charging points through the UUAppConnect
 * SDK. The screen loads its rows with getFeedFromDb, shows them through downMp3_Adapter1, and
 * keeps every row's select and download state on the Business_Item1 objects in mdownMp3_Feed1.
 * Pressing download runs checkSelected and then downloadMp3Select. The service then reports each
 * finished file and the end of the batch by broadcast to CommandReceiver, which updates the feed,
 * the database and the counters. Controls stay disabled from the start of a batch until its end
 * broadcast.
 */
package com.galsario.downloadactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galsario.downservice.DownServiceNew;
import com.galsario.downservice.DownlaodList;
import com.galsario.downservice.DownloadItem;
import com.galsario.qingsongmeiyu_1.Business_Feed1;
import com.galsario.qingsongmeiyu_1.Business_Item1;
import com.galsario.qingsongmeiyu_1.ProjectUtils;
import com.galsario.qingsongmeiyu_1.R;
import com.galsario.qingsongmeiyu_1.dbAdapter.Business_DataBaseAdapter;
import com.galsario.utils.FileUtilsNew;
import com.galsario.utils.MessageBox;
import com.galsario.utils.uConstants;
import com.uucun.adsdk.UUAppConnect;
import com.uucun.adsdk.UpdatePointListener;

import java.util.ArrayList;

public class ActivityDownMp3new extends Activity {
		/**
		 * Registered in onCreate and unregistered in onDestroy, so download broadcasts reach this
		 * screen only while it exists.
		 */
		private CommandReceiver cmdReceive;
	    private Business_Feed1 mdownMp3_Feed1;
		private downMp3_Adapter1 mdownMp3_Adapter1;
		private ListView downlistView;
		private Button download_btn, back_btn;
		private CheckBox all_chbSelect,chb_downstate;
		private ArrayList<Business_Item1> selectedList;
		private Handler handler = new Handler();
		/**
		 * Set when a batch starts and cleared by the end broadcast; while true, the back button
		 * refuses to close the screen.
		 */
		private boolean isDownloading=false;
		private TextView tv_count, tv_points;
		/**
		 * Last point balance reported by the SDK; it starts at 0 and is written only on the main
		 * thread by the getPoint callback.
		 */
		private int allpoints = 0;
		/**
		 * Both counters are reset to zero at the start of every batch. This one grows once per
		 * reported file, whether it succeeded or failed.
		 */
		private int downlaodedCount=0;
		private int downOKcount=0;
	    @Override
		public void onResume() {
			super.onResume();
			// Refreshes the balance on every return, for example after the offer wall opened from
			// showMesageQuery, where points may have been earned.
			getPoint();
			displayPoints();
	   }
	    
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			mdownMp3_Feed1 = new Business_Feed1();
			selectedList = new ArrayList<Business_Item1>(50);
			this.setContentView(R.layout.download);
			//创建存放mp3和lrc目录
		    FileUtilsNew.createDir(ProjectUtils.getMp3SdPath());
		    FileUtilsNew.createDir(ProjectUtils.getLrcSdPath());
			// Views must be bound before updateUI, which sets the adapter on downlistView.
			findview();
			getPoint();
			displayPoints();
			updateUI(true);
			// Must run after updateUI, because it walks the items that getFeedFromDb just loaded.
			updateAllDownstate();
			cmdReceive=new CommandReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("ACTION_DOWNLOAD");
			// Only senders holding the named permission can deliver ACTION_DOWNLOAD to this
			// receiver.
			this.registerReceiver(cmdReceive,filter,"com.galsario.qingsongmeiyu_1.permission.DOWNLOAD",null);
		}

		@Override
		public void onDestroy() {
			// Unregistering before super.onDestroy keeps the receiver from calling into a
			// destroyed activity.
			unregisterReceiver(cmdReceive);
			super.onDestroy();
		}
		
		private void displayPointsAndState(){
			StringBuilder sb = new StringBuilder();
			sb.append("  选择:").append(selectedList.size())
			.append("  已下载:").append(String.valueOf(downlaodedCount))
				.append("  下载成功:").append(downOKcount);
			// The balance comes back asynchronously, so tv_points may update after tv_count has
			// been set.
			getPoint();
			tv_count.setText(sb.toString());
			
		}
		
		private void displayPoints() {
				tv_points.setText("剩余积分：" + String.valueOf(allpoints));
		}
		
		private void dealDownItem(DownloadItem downitem){
			// On success the item is marked downloaded in memory and in the database (state 1),
			// deselected so it cannot be queued again, and charged POINTS_PER_TEXT.
			if(uConstants.MSG_SUCCESS==downitem.getDownstate()){
				UpdateSuccessStateOfFeed(downitem.getUuid(),downitem.getDownstate());
				downOKcount++;
				updateStateOfDb(downitem.getUuid(),1);
				spendPoints();
			}else if(uConstants.MSG_FAIL==downitem.getDownstate()){
				// A failed item gets state -1; the adapter shows it as failed and keeps its
				// checkbox, so it can be selected again.
				UpdateFailStateOfFeed(downitem.getUuid());
			}
			 // Counts every reported item, success or failure, so it always equals or exceeds
			 // downOKcount.
			 downlaodedCount++;
			 displayPointsAndState();
			 // The list view data is rebuilt from the feed because the adapter renders maps, not
			 // the Business_Item1 objects that were just changed.
			 mdownMp3_Adapter1.setmData(mdownMp3_Feed1.getAllItemsForListView());
		     mdownMp3_Adapter1.notifyDataSetChanged();
		}
		
		private void UpdateSuccessStateOfFeed(int uuid,int state){
			// Matches on book ID and stops at the first hit; an unknown ID changes nothing.
			for (Business_Item1 item : this.mdownMp3_Feed1.getAllItems()) {
				if (item.getBookID() == uuid) {
					item.setMp3Downstate(1);
					item.setSelectState(uConstants.SELECTSTATE_NONE);
					break;
				}
			}	
		}
		
		private void UpdateFailStateOfFeed(int uuid){
			for (Business_Item1 item : this.mdownMp3_Feed1.getAllItems()) {
				if (item.getBookID() == uuid) {
					item.setMp3Downstate(-1);
					break;
				}
			}	
		}
		private void UpdateSelectOfFeed(int uuid,int state){
			for (Business_Item1 item : this.mdownMp3_Feed1.getAllItems()) {
				if (item.getBookID() == uuid) {
					item.setSelectState(state);
					break;
				}
			}	
		}
		
		
			/**
			 * * 更新数据库中下载指定mp3的下载状态
			 * * */
	    private void updateStateOfDb(int uuid,int state){
			// Opens a fresh adapter for each write and closes it right away, so no connection
			// stays open between downloads.
			Business_DataBaseAdapter db = new Business_DataBaseAdapter(this);
			db.open();
			db.UpdateDownState(uuid, state);
			db.close();
		}
		
	    /**
	     * Sets every row to downloaded; updateAllDownstate then resets to 0 the rows whose file is
	     * missing.
	     */
	    private void updateAllStateOK(){
	    	Business_DataBaseAdapter db = new Business_DataBaseAdapter(this);
			db.open();
			db.UpdateAllStateOK();
			db.close();
	    }
		private void findview() {
			 downlistView =(ListView)findViewById(R.id.down_list);
			 download_btn = (Button)findViewById(R.id.download_btn); 
			 all_chbSelect=(CheckBox)findViewById(R.id.all_chbSelect);
			 chb_downstate=(CheckBox)findViewById(R.id.chb_downstate);
			 back_btn=(Button)findViewById(R.id.back_btn);
			 tv_count=(TextView)findViewById(R.id.tv_count);
			 tv_points=(TextView)findViewById(R.id.tv_points);
			
			 all_chbSelect.setOnCheckedChangeListener(AutoListener);
			 chb_downstate.setOnCheckedChangeListener(chb_downstateListener);
			 download_btn.setOnClickListener(mDownloadClick);
			 back_btn.setOnClickListener(mBackClick);
		}

		private void updateUI(boolean bAll) {
				// getFeedFromDb refills and returns the same feed object. A new adapter is built
				// each time, which also drops the old adapter's log of checkbox clicks.
				mdownMp3_Feed1 = getFeedFromDb(bAll);
				mdownMp3_Adapter1 = new downMp3_Adapter1(this, mdownMp3_Feed1
						.getAllItemsForListView());
			
				downlistView.setAdapter(mdownMp3_Adapter1);
		}
		
		 private CompoundButton.OnCheckedChangeListener AutoListener = new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					updateUiSelect(isChecked);
				}
			};
  private CompoundButton.OnCheckedChangeListener chb_downstateListener = new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Checked means the list is loaded with bAll false and unchecked with bAll
					// true; the filter itself is applied in getDataFromDownstate.
					updateUI(!isChecked);
				}
			};	
		
		private void updateAllDownstate() {
			// Brings the database download state into line with the files on the SD card: all rows
			// first become 1, then each row with no file goes back to 0.
			updateAllStateOK();
			for (Business_Item1 item : this.mdownMp3_Feed1.getAllItems()) {
				String fullmp3name=ProjectUtils.getMp3SdPath().concat(item.getMp3Name());
				if(!FileUtilsNew.isFileExist(fullmp3name)){
					updateStateOfDb(item.getBookID(),0);
				} 
			}	
		}
		
		private void updateUiSelect(boolean bAll) {
			for (Business_Item1 item : this.mdownMp3_Feed1.getAllItems()) {
				if(bAll){
				 // Select-all picks only items that are not downloaded (0) or that failed (-1);
				 // downloaded items are always cleared.
				 if((item.getMp3Downstate()==0)|(-1==item.getMp3Downstate())){
				   item.setSelectState(uConstants.SELECTSTATE_SELECT);
				 }else{
				  item.setSelectState(uConstants.SELECTSTATE_NONE);
				 }
				}else {
				  item.setSelectState(uConstants.SELECTSTATE_NONE);
				}	
			}
		 // Select-all writes to the feed directly and not to the adapter's click log. Later clicks
		 // in the log, replayed by checkSelected, still override these states.
		 mdownMp3_Adapter1.setmData(mdownMp3_Feed1.getAllItemsForListView());
	     mdownMp3_Adapter1.notifyDataSetChanged();	
		}
		
		private boolean checkSelected() {
			boolean flag=true;
			int count = 0;
			// Rebuilt from scratch on each press, so items left over from an earlier batch are not
			// queued again.
			selectedList.clear();
			// Replays the click log in the order the clicks happened, so if one item was ticked
			// and then unticked, its last entry (unticked) wins.
			for (selectItem selectitem : this.mdownMp3_Adapter1.getmSelectList()) {
				if (selectitem.isSelected()) {
					UpdateSelectOfFeed(selectitem.getId(),uConstants.SELECTSTATE_SELECT);	
				}else{
					UpdateSelectOfFeed(selectitem.getId(),uConstants.SELECTSTATE_NONE);
				}
			 }
			
			// Collects from the feed rather than the log, so items picked by select-all and items
			// picked by hand both count.
			for (Business_Item1 sitem : this.mdownMp3_Feed1.getAllItems()) {
				if (sitem.getSelectState()==uConstants.SELECTSTATE_SELECT){
					count++;
					selectedList.add(sitem);
				}
			}
			selectedList.trimToSize();
			// Both checks run even when the first fails, and either one alone blocks the download.
			if (count==0) {
				new MessageBox(this).showMessageTip(
						"请选择需要下载的单元。");
				flag=false;
			}
			int CurPoint = allpoints;
			// The cost is linear. For example, 3 items cost three times POINTS_PER_TEXT, and the
			// download is refused when allpoints is below that sum.
			int SelectedPoint = count * uConstants.POINTS_PER_TEXT;
			if(CurPoint<SelectedPoint){
				String tip="你选择了" + count + "个项目，需要："
						+ SelectedPoint + "积分,您当前积分为：" + CurPoint + "。\r\n 下载并安装精品软件，免费获取积分。马上获得积分吧！";
				showMesageQuery(tip);
				flag=false;
			}
			return flag;
		}

		private void showMesageQuery(String tip) {
				new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(tip)
				.setIcon(R.drawable.question24)
				.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton){
							// Opens the SDK's offer wall, where the user can earn the points that
							// are missing.
							UUAppConnect.getInstance(ActivityDownMp3new.this).showOffers();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int whichButton) {
			    }
			    })
			    .show();
		}
		
	  private View.OnClickListener mDownloadClick = new View.OnClickListener() {
		   
			@Override
			public void onClick(View v) {
				if (checkSelected()) {
					downloadMp3Select();
				}
			}
		};
		
		private View.OnClickListener mBackClick = new View.OnClickListener() {
			   
			@Override
			public void onClick(View v) {
				// The back button is also disabled during a batch; this check additionally blocks
				// closing the screen by this route while a download runs.
				if(isDownloading){
					new MessageBox(ActivityDownMp3new.this).showMessageTip(
					"正在下载mp3，请不要退出。");
				}else{
				ActivityDownMp3new.this.finish();
				}
			}
		};
	
		private void downloadMp3Select() {
			// Disables the controls that would change the selection or leave the screen;
			// CommandReceiver re-enables them on the end broadcast.
			isDownloading=true;
			download_btn.setEnabled(false);
			all_chbSelect.setEnabled(false);
			back_btn.setEnabled(false);
			downOKcount=0;
			downlaodedCount=0;
			displayPointsAndState();
			DownlaodList mDownlaodList = new DownlaodList();
			ArrayList<DownloadItem> mItemList = new ArrayList<DownloadItem>(50);
			for (Business_Item1 item : selectedList) {
				String Path=ProjectUtils.getMp3SdPath();
				String mp3name=item.getMp3Name();
				// Skips any file that already exists under the mp3 path, so the batch can hold
				// fewer items than selectedList, or none at all.
				if((item.getSelectState()==uConstants.SELECTSTATE_SELECT)&&(!FileUtilsNew.isFileExist(Path.concat(mp3name)))){
					  String httpurl="http://www.files.example/AndroidEnglishSoft/qingsongmeiyu_1/".concat(mp3name);
					  DownloadItem mDownitem =new DownloadItem();
					  mDownitem.setDownstate(0);
					  mDownitem.setUuid(item.getBookID());
					  mDownitem.setDowntype(uConstants.DownType.DOWNTYPE_MP3);
					  mDownitem.setHttpurl(httpurl);
					  mDownitem.setSavePath(Path);
					  mDownitem.setFilename(mp3name);
					  mItemList.add(mDownitem);
				}
		    }
			mItemList.trimToSize();
			mDownlaodList.setDownloadItemList(mItemList);
			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			mBundle.putSerializable("DownlaodList", mDownlaodList);
			intent.putExtras(mBundle);
			intent.setClass(ActivityDownMp3new.this, DownServiceNew.class);
			// The whole batch travels as one serialized DownlaodList extra; results come back
			// through CommandReceiver one item at a time.
			startService(intent);
					
		}	
		
	   /**获取数据 **/
		private Business_Feed1 getFeedFromDb(boolean bAll) {
			ArrayList<Business_Item1> itemlist = new ArrayList<Business_Item1>(400);
			Business_DataBaseAdapter mDataBaseAdapter = new Business_DataBaseAdapter(
					this);
			mDataBaseAdapter.open();
			// For each row, the downloaded state comes from whether the mp3 file exists on disk,
			// not from the database, and every row starts unselected.
			Cursor cur = mDataBaseAdapter.getDataFromDownstate(bAll);
			if ((cur != null) && (cur.moveToFirst())) {
				do {
					Business_Item1 mbusiness_info=new Business_Item1();
					int Col_bookid=cur.getColumnIndex("bookID");
					int id_bookid=cur.getInt(Col_bookid);
					mbusiness_info.setBookID(id_bookid);
					int Col_titleEN=cur.getColumnIndex("title");
					String str_titleEN=cur.getString(Col_titleEN);
					mbusiness_info.setTitle(str_titleEN);
					int Col_titleCN=cur.getColumnIndex("titleCN");
				    String str_titleCN=cur.getString(Col_titleCN);
				    mbusiness_info.setTitleCN(str_titleCN);
					int Col_mp3name=cur.getColumnIndex("audioname");
					String str_mp3name=cur.getString(Col_mp3name);
					mbusiness_info.setMp3Name(str_mp3name);
					// The existence check uses the name as adjusted by fillMP3Name, not the raw
					// concatenation used elsewhere in this class.
					String fullmp3name =FileUtilsNew.fillMP3Name(ProjectUtils.getMp3SdPath().concat(mbusiness_info.getMp3Name()));
					if(FileUtilsNew.isFileExist(fullmp3name)){
						mbusiness_info.setMp3Downstate(1);
					}else{
						mbusiness_info.setMp3Downstate(0);
					}
					int Col_mp3Size=cur.getColumnIndex("mp3Size");
					String str_mp3Size=cur.getString(Col_mp3Size);
					mbusiness_info.setMp3Size(str_mp3Size);
					mbusiness_info.setSelectState(uConstants.SELECTSTATE_NONE);
					itemlist.add(mbusiness_info);
				} while (cur.moveToNext());
			}
			cur.close();
			mDataBaseAdapter.close();
			itemlist.trimToSize();
			// Writes into the existing feed instance, so references already held to mdownMp3_Feed1
			// see the new rows.
			mdownMp3_Feed1.setItemlist(itemlist);
			return mdownMp3_Feed1;
		}
		
		 class CommandReceiver extends BroadcastReceiver {
				@Override
				public void onReceive(Context context, Intent intent) {
					String cmd=intent.getStringExtra("cmd");
					// COMMADN_DOWNLOAD carries one finished DownloadItem under
					// DownServiceNew.DOWNLOADITEM, and COMMADN_DOWNEND marks the end of the batch.
					if(cmd.equals("COMMADN_DOWNLOAD")){
					   DownloadItem downitem=(DownloadItem)intent.getSerializableExtra(DownServiceNew.DOWNLOADITEM);
					   dealDownItem(downitem);
					}else if(cmd.equals("COMMADN_DOWNEND")){
						download_btn.setEnabled(true);
						back_btn.setEnabled(true);
						all_chbSelect.setEnabled(true);
						isDownloading=false;
						// Empties the click log so the next batch's checkSelected replays only
						// clicks made after this batch.
						mdownMp3_Adapter1.clearList();
					}	
				}
		 }
		 
		    /**消费积分 */
			private void spendPoints() {
					
					// Charges one item's worth of points for each successful download. The result
					// callbacks are empty, so the displayed balance changes only on the next
					// getPoint.
					UUAppConnect.getInstance(ActivityDownMp3new.this).spendPoints(uConstants.POINTS_PER_TEXT, new UpdatePointListener() {

						@Override
						public void onSuccess(String unit, int total) {
						}

						@Override
						public void onError(String msg) {
						}

					});
		   }

			/**
			 * 获取积分
			 */
			private void getPoint() {
					UUAppConnect.getInstance(ActivityDownMp3new.this).getPoints(new UpdatePointListener() {

						@Override
						public void onSuccess(String unit, final int total) {
							// The SDK callback may arrive off the main thread, so the field write
							// and the view update are posted to the UI handler.
							handler.post(new Runnable() {
								public void run() {
									allpoints = total;
									displayPoints();
								}
							});
						}

						@Override
						public void onError(String msg) {
						}

					});

			}
				

			/**
			 * Toast显示
			 */
			private void showToast(final String msg) {
					handler.post(new Runnable() {

						@Override
						public void run() {
								Toast.makeText(getApplicationContext(), msg,
										Toast.LENGTH_SHORT).show();
						}
					});
			}		 
	
}
