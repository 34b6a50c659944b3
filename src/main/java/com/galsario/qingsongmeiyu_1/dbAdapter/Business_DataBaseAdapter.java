package com.galsario.qingsongmeiyu_1.dbAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsario.qingsongmeiyu_1.Business_Item1;

/**
 * 以数据库结构保存书目信息
 */
public class Business_DataBaseAdapter {
	
	/*
	 * 定义字段
	 */
	public final String FIELD_BOOKID       = "bookID";         //书目ID
	public final String FIELD_TITLE        = "title";          //书目原名
	public final String FIELD_TITLECN      = "titleCN";        //书目中文名
	public final String FIELD_MP3SIZE      = "mp3Size";        //Mp3文件大小
	public final String FIELD_MP3DOWNSTATE = "mp3Downstate";   //Mp3下载状态
	public final String FIELD_MP3NAME      = "audioname";      //文件名前缀
	public final String FIELD_SELECTSTATE  = "selectState";    //选择状态
	public final String FIELD_LRC     = "lrc";        //LRC文件
	
	
    /**
     * This file and table name are the same in sentence_DataBaseAdapter, so both adapters read and
     * write the same BOOKS rows in one database file.
     */
    private static final String DB_NAME = "db_qsmy_1.db";  //数据库文件名
    private static final String DB_TABLE = "BOOKS";        //数据表名    
    /**
     * Both helpers open the same file. A change here must match the value in
     * sentence_DataBaseAdapter, or whichever helper opens second sees a version mismatch and runs
     * its upgrade or downgrade path.
     */
    private static final int DB_VERSION = 1;               //版本
    
    private Context mContext = null;
    private SQLiteDatabase mSQLiteDatabase = null;  //操作数据库的对象
    private DatabaseHelper mDatabaseHelper = null;  //内部辅助SQLiteOpenHelper对象  
 	
    /*
     * 构造函数
     * @param
     * ctx  --当前上下文 
     */
    public Business_DataBaseAdapter(Context ctx)
    {
    	mContext = ctx;
    }
	
    /*
	 * 用Helper类创建或者打开数据库
	 */ 
	public void open() throws SQLException
	{
		// Every call builds a new helper. Call open() before any query: mSQLiteDatabase stays null
		// until then.
		mDatabaseHelper = new DatabaseHelper(mContext);
		// The file is created on first use, and onCreate runs then. If the file cannot be opened,
		// this throws instead of returning null.
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();		
	}
	
	/*
	 * 关闭数据库
	 */ 
	public void close() 
	{		
		// Valid only after open(), because mDatabaseHelper is null before that.
		mDatabaseHelper.close();		
	}
	
	/*
	 * 查询所有书目
	 * @param
	 * none 
	 * 
	 * @return
	 * Cursor  --返回指向所有条目的Cursor
	 */ 
	public Cursor fetchAllData()
	{
		// Rows come back sorted by bookID. The caller owns the returned cursor and must close it.
		Cursor mCursor = mSQLiteDatabase.query(DB_TABLE, new String[] 
		           {FIELD_BOOKID, FIELD_TITLE, FIELD_TITLECN,FIELD_MP3SIZE ,FIELD_MP3DOWNSTATE ,FIELD_LRC,FIELD_MP3NAME},
		           null, null, null, null, FIELD_BOOKID);		
		
        return mCursor;		
	}
	
	
	/*
	 * 插入一条书目信息
	 * @param
	 * item 
	 * 
	 * @return
	 * long 插入数据库返回的ID
	 */ 
	public long insertData(Business_Item1 item) 
	{
		ContentValues initialValues = new ContentValues();		
        // Only the ID and the two titles are written. The download state, size, lrc and file-name
        // columns get whatever defaults the table declares.
        initialValues.put(FIELD_BOOKID, item.getBookID());		
		initialValues.put(FIELD_TITLECN, item.getTitleCN());
		initialValues.put(FIELD_TITLE, item.getTitle());		
		
        // Returns the new row ID, or -1 if the insert fails.
        return mSQLiteDatabase.insert(DB_TABLE, FIELD_BOOKID, initialValues);
	}
	
	/*
	 * 查询数据库中是否存在具有相同ID的item对象
	 * @param
	 * item 
	 * 
	 * @return
	 * boolean false 数据库中不存在  true 存在
	 */ 
	public boolean isExistRecord(Business_Item1 item) 
	{
		boolean bExist = true;
		// For ID 7 the statement is: select * from BOOKS where bookID="7"
		String sqlStr = "select * from " + DB_TABLE + " where " + FIELD_BOOKID + "=" + "\"" 
                + new Integer(item.getBookID()).toString() + "\"";
		
		Cursor mCursor = mSQLiteDatabase.rawQuery(sqlStr, null);	
		// Only a count of zero means absent. Two or more rows with the same ID still report true.
		if (mCursor.getCount() == 0){			
			bExist = false;
		}
		mCursor.close();
		return bExist;
	}
	
	/*
	 * 通过BookID 查询该条目的所有数据
	 * @param
	 * long rowID 
	 * 
	 * @return
	 * Cursor 所查到数据的Cursor 可能有多条记录
	 */ 
	public Cursor fetchData(long rowID) throws SQLException 
	{       
		// distinct=true merges identical rows. Example: rowID 7 gives the filter bookID=7.
		Cursor mCursor = mSQLiteDatabase.query(true, DB_TABLE, new String[] 
		            {FIELD_BOOKID, FIELD_TITLE, FIELD_TITLECN},FIELD_BOOKID + "=" + rowID,
		            null, null, null, null, null);
        // With no matching row the cursor is empty and moveToFirst returns false. Callers must
        // check that before reading columns.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
	
	/*
	 * 通过范围查询几条数据
	 * @param
	 * fromID 开始条目ID
	 * toID 结束条目ID
	 * 
	 * @return
	 * Cursor 所查到数据的Cursor 可能有多条记录
	 */ 
	public Cursor QuerySomeData(int fromID,int toID)
	{		
		String SQL= "select * from " + DB_TABLE + " where " + FIELD_BOOKID + " between ? and ? order by " + FIELD_BOOKID;
		String[] Args= {String.valueOf(fromID),String.valueOf(toID)};
		Cursor mCursor = mSQLiteDatabase.rawQuery(SQL, Args);
		return mCursor;	
	}
		
	/*
	 * 执行SQL语句
	 * @param
	 * String sql 
	 * 
	 */ 
	public void execsql(String sql) 
	{
		mSQLiteDatabase.execSQL(sql);
	}
		
	/*
	 * 通过书目号Number 查询该条目的所有数据
	 * @param
	 * int bookNO
	 * 
	 * @return
	 * Cursor 所查到数据的Cursor 可能有多条记录
	 */
	public Cursor getDataFromNO(int bookNO)
	{		
		// Example: bookNO 3 gives select * from BOOKS where bookno=3. The caller closes the
		// cursor.
		String sqlStr = "select * from " + DB_TABLE + " where bookno=" 
		              + new Integer(bookNO).toString() ;
		Cursor mCursor = mSQLiteDatabase.rawQuery(sqlStr, null);		
		return mCursor;
	}
	
	/*
	 * 通过下载状态查询条目
	 * @param
	 * bool AllFlag --true -查询全部书目不分状态  false -查询下载状态为0的(未下载)的条目
	 * 
	 * @return
	 * Cursor 所查到数据的Cursor 可能有多条记录
	 */ 
	public Cursor getDataFromDownstate(boolean bAllFlag)
	{	
		String sqlStr ="";
		
		// A state of 0 counts as not downloaded. Any other value is left out when bAllFlag is
		// false.
		if (bAllFlag)
		{sqlStr = "select * from books" ; }  //查询所有书目
		else
		{sqlStr = "select * from books where mp3Downstate=0";} //查询MP3下载状态为0的
		
		// The order clause is appended after either branch, so both results are sorted. SQLite
		// matches "books" and "bookid" to BOOKS and bookID regardless of case.
		String orderBystr = sqlStr + " order by bookid" ; //按书目号排序
		
		Cursor mCursor = mSQLiteDatabase.rawQuery(orderBystr, null);  //Query
				
		return mCursor;
	}
	
	/*
	 * 更新数据库    --修改下载状态
	 * @param
	 * int bookId --书目ID
	 * int downstate -- 下载状态
	 * 
	 */ 
	public void UpdateDownState(int bookId, int downstate)
	{
		// Example: bookId 5 and downstate 1 give update BOOKS set mp3Downstate=1 where bookID=5.
		// An unknown ID changes no rows and raises no error.
		String sqlStr = "update " + DB_TABLE + " set " + FIELD_MP3DOWNSTATE + "=" + 
		                String.valueOf(downstate)+ " where " + FIELD_BOOKID + "=" + String.valueOf(bookId);		
		mSQLiteDatabase.execSQL(sqlStr);
	}
	
	
	/**
	 * Sets the state of every row to 1 (downloaded); callers then set back to 0 the lessons whose
	 * mp3 is not on the SD card.
	 */
	public void UpdateAllStateOK()
	{
		String sqlStr = "update " + DB_TABLE + " set " + FIELD_MP3DOWNSTATE + "=1" ; 		                
		mSQLiteDatabase.execSQL(sqlStr);
	}
		
    /*
     * 数据库辅助类 主要起着建立和更新数据库的作用
     */ 
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}
		
		/**
		 * Creates no table, so every query here relies on BOOKS already being in the file.
		 */
		@Override
	    public void onCreate(SQLiteDatabase db) {
	    }		
		
		@Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Because onCreate does nothing, a version rise leaves the existing rows untouched.
            onCreate(db);
        }		
	}
	
	
	

}
