/*
 * Keeps sentence rows (book ID, original and Chinese titles, English and Chinese text, audio file
 * prefix) in the BOOKS table of a SQLite file and reads them back as Cursors or as a
 * Business_Item2. Callers must call open() before any other method and close() when done, since
 * every query goes through the database handle that open() sets. Cursors from fetchAllData,
 * fetchData and QuerySomeData belong to the caller, who must close them; isExistRecord and
 * getItemDataFormDb close their own. The helper builds no schema, so the queries depend on the
 * BOOKS table already being in the file.
 */
package com.galsario.qingsongmeiyu_1.dbAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsario.qingsongmeiyu_1.Business_Item2;

/**
 * 以数据库结构保存句子信息
 */
public class sentence_DataBaseAdapter {
	
	/*
	 * 定义字段
	 */
	public final String FIELD_BOOKID       = "bookID";         //书目ID
	public final String FIELD_TITLE        = "title";          //书目原名
	public final String FIELD_TITLECN      = "titleCN";        //书目中文名
	
	public final String FIELD_TEXTEN       = "textEN";          //篇目英文
	public final String FIELD_TEXTCN       = "textCN";          //篇目中文
	public final String FIELD_TEXTALL      = "textAll";          //篇目中-英
	public final String FIELD_AUDIONAME    = "audioname";        //文件名前缀

    /**
     * Same file name, table and version as Business_DataBaseAdapter, so both adapters work on the
     * same rows.
     */
    private static final String DB_NAME = "db_qsmy_1.db";  //数据库文件名
    private static final String DB_TABLE = "BOOKS";        //数据表名    
    private static final int DB_VERSION = 1;               //版本
    
    private Context mContext = null;
    private SQLiteDatabase mSQLiteDatabase = null;  //操作数据库的对象
    private DatabaseHelper mDatabaseHelper = null;  //内部辅助SQLiteOpenHelper对象  
 	
    /*
     * 构造函数
     * @param
     * ctx  --当前上下文 
     */
    public sentence_DataBaseAdapter(Context ctx)
    {
    	mContext = ctx;
    }
	
    /*
	 * 用Helper类创建或者打开数据库
	 */ 
	public void open() throws SQLException
	{
		// Each call makes a new helper; getWritableDatabase creates the file on first use and
		// throws if it cannot be opened for writing.
		mDatabaseHelper = new DatabaseHelper(mContext);
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();		
	}
	
	/*
	 * 关闭数据库
	 */ 
	public void close() 
	{		
		// Calling this before open() throws NullPointerException, because the helper is still
		// null.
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
		// No order is given, so rows come back in whatever order SQLite returns them.
		Cursor mCursor = mSQLiteDatabase.query(DB_TABLE, new String[] 
		           {FIELD_BOOKID, FIELD_TITLE, FIELD_TITLECN ,FIELD_TEXTEN ,FIELD_TEXTCN ,FIELD_AUDIONAME},
		           null, null, null, null, null);		
		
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
	public long insertData(Business_Item2 item) 
	{
		ContentValues initialValues = new ContentValues();		
        initialValues.put(FIELD_BOOKID, item.getBookID());		
		initialValues.put(FIELD_TITLECN, item.getTitleCN());
		initialValues.put(FIELD_TITLE, item.getTitle());	
		
		initialValues.put(FIELD_TEXTCN, item.getTextCN());
		initialValues.put(FIELD_TEXTEN, item.getTextEN());
		
		initialValues.put(FIELD_AUDIONAME, item.getAudioname());
	
        // The FIELD_BOOKID argument only matters when the values are empty; insert returns the new
        // row ID, or -1 if the row could not be written.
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
	public boolean isExistRecord(Business_Item2 item) 
	{
		boolean bExist = true;
		// For book ID 7 this builds select * from BOOKS where bookID="7"; only the row count is
		// used below.
		String sqlStr = "select * from " + DB_TABLE + " where " + FIELD_BOOKID + "=" + "\"" 
                + new Integer(item.getBookID()).toString() + "\"";
		
		Cursor mCursor = mSQLiteDatabase.rawQuery(sqlStr, null);	
		// One matching row or several both count as existing.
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
		// The ID is appended to the selection, so rowID 7 gives bookID=7, and distinct drops
		// repeated rows. On an empty result moveToFirst returns false and the cursor has no
		// current row.
		Cursor mCursor = mSQLiteDatabase.query(true, DB_TABLE, new String[] 
		            {FIELD_BOOKID, FIELD_TITLE, FIELD_TITLECN,FIELD_TEXTEN ,FIELD_TEXTCN ,FIELD_AUDIONAME},FIELD_BOOKID + "=" + rowID,
		            null, null, null, null, null);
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
		// The bounds go in as bind arguments and between is inclusive: fromID 3, toID 5 returns
		// IDs 3, 4 and 5 in ascending order; fromID above toID returns nothing.
		String SQL= "select * from " + DB_TABLE + " where " + FIELD_BOOKID + " between ? and ? order by " + FIELD_BOOKID;
		String[] Args= {String.valueOf(fromID),String.valueOf(toID)};
		Cursor mCursor = mSQLiteDatabase.rawQuery(SQL, Args);
		return mCursor;	
	}
	
	
	/*
	 * 通过书目ID查询一条数据
	 * @param
	 * bookId 书目ID
	 * 
	 * @return
	 * Business_Item2 包含书目ID、中文名、中-英文本和文件名前缀
	 * 
	 */ 
	public Business_Item2 getItemDataFormDb(int bookId)
	{
		//书目信息
		
		String sqlStr = "select * from " + DB_TABLE + " where bookId=" 
                + new Integer(bookId).toString() ;
		
		// The caller must pass an ID that exists: the result of moveToFirst is not checked, so
		// with no matching row the reads below throw.
		Cursor cur= mSQLiteDatabase.rawQuery(sqlStr, null);
		
		// 只有1条数据
		cur.moveToFirst();
		
		//保存数据
		Business_Item2 Business_info = new Business_Item2();		
		
        // Only the ID, Chinese title, combined text and audio prefix are copied into the item; the
        // English title and the separate English and Chinese texts are not read.
        int Col_bookid = cur.getColumnIndex(FIELD_BOOKID);
        Business_info.setBookID(cur.getInt(Col_bookid));
        
        int Col_titleCN = cur.getColumnIndex(FIELD_TITLECN);
        Business_info.setTitleCN(cur.getString(Col_titleCN));

	
        int Col_TextAll = cur.getColumnIndex(FIELD_TEXTALL);
        Business_info.setTextAll(cur.getString(Col_TextAll));
        
        int Col_Audioname = cur.getColumnIndex(FIELD_AUDIONAME);
        Business_info.setAudioname(cur.getString(Col_Audioname));       

        //关闭Cursor 
        cur.close();
		
		return Business_info;
	}
		
    /*
     * 数据库辅助类 主要起着建立和更新数据库的作用
     */ 
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}
		
		@Override
	    public void onCreate(SQLiteDatabase db) {
	    }		
		
		@Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // On a version change this drops a table named notes and then runs the empty onCreate;
            // BOOKS is left untouched.
            db.execSQL("DROP TABLE IF EXISTS notes");
            onCreate(db);
        }		
	}
	
	
	

}
