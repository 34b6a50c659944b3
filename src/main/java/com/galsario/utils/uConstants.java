/*
 * Holds app-wide constants: JSON keys, file extensions, SD folder names, status and action codes,
 * menu IDs and the option lists for display settings. Several groups (MSG_*, MP3ACTION_*,
 * RESULT_*, BACKGRONDPICTURE) are public static but not final, so any code can change them at run
 * time.
 */
package com.galsario.utils;

import android.graphics.Color;
import android.view.Menu;

/**
 * 保存所有全局变量等
 */
public class uConstants {
	    /**
	     * 网络相关常量
	     */
	    public static final String HTTPURL = "http://downloads.example/AndroidEnglishSoft/qingsongmeiyu_1/";//HTTP Url
	    public static final String About_Software = "版本:V2.6\r\n欢迎读者提出建议和意见。QQ：10000000 feedback@mail.example"; //关于软件
		
		
		/*
		 * JSON串中的关键字
		 */
	    public static final String BOOKID       = "bookID";         //书目ID
		public static final String TITLE        = "title";          //书目原名
		public static final String TITLECN      = "titleCN";        //书目中文名
		public static final String MP3URL       = "mp3url";         //Mp3网络地址
		public static final String MP3SIZE      = "mp3Size";        //Mp3文件大小
		public static final String MP3NAME      = "mp3Name";        //Mp3名称
		public static final String AUDIONMAE    = "audioname";      //文件名前缀
		public static final String MP3DOWNSTATE = "mp3Downstate";   //下载状态
		public static final String IMAGE        = "image";          //图片
		public static final String LINK         = "link";           //链接
		public static final String DESCRIPTION  = "description";    //描述
		public static final String CATID        = "catid";          //分类ID
		public static final String TITLEEN      = "titleen";        //英文标题
		public static final String SELECTSTATE  = "selectState";    //选择状态
		
		/*
		 * 选择状态值
		 */
		public static final int SELECTSTATE_NONE         = 0;           //没选中
		public static final int SELECTSTATE_SELECT       = 1;           //已经选中	
		
		/*
		 * JPG\LRC\MP3 文件后缀名
		 */
		public static final String FILEEX_JPG       = ".jpg";         //JPG文件格式
		public static final String FILEEX_LRC       = ".lrc";         //LRC文件格式
		public static final String FILEEX_MP3       = ".mp3";          //MP3文件格式
		public static final String FILEEX_PNG       = ".png";          //PNG文件格式
		public static final String FILEEX_TXT       = ".txt";          //TXT文件格式
		
		/*
		 * 修改状态值
		 */
		public static int MSG_SUCCESS = 0; 				 	 //成功
		public static int MSG_FAIL    = -1;     			 	 //失败
		public static int MGS_EXIST  = 1;                         //文件已经存在
		
		public static final String COMMADN_DOWNLOAD   = "COMMADN_DOWNLOAD";
		public static final String COMMADN_DOWNEND    = "COMMADN_DOWNEND";		
		public static final String ACTION_DOWNLOAD    = "ACTION_DOWNLOAD";       //下载广播
		
		/**
		 * Every folder name ends with a slash so they can be joined directly: FOLDER_SD_Main +
		 * FOLDER_EnglishMp3 gives qsmy_1/mmm/.
		 */
		public static final String FOLDER_Assets_LRC  = "EnglishLRC/";     //ASSETS lrc目录
		public static final String FOLDER_SD_Main     = "qsmy_1/";         //MAIN目录
		public static final String FOLDER_EnglishLRC  = "lll/";            //LRC存放目录
		public static final String FOLDER_EnglishMp3  = "mmm/";            //MP3存放目录
		
		
		/*
		 * JSON Parse param
		 */
		public static final String PARAM_FLAG = "FLAG";
	    public static final String PARAM_VALUE = "VALUE";		
	    public static final String STR_TRUE    = "TRUE";
	    public static final String STR_FALSE   = "FALSE";	
	    
	    /*
	     * 换行字符串
	     */
	    public static final String STR_RETRUNLINE = "\r\n";
	    public static final String STR_P = "<p>";
	    public static final String STR_RETRUN = "\n";
	    
		
		/*
		 * mp3播放动作
		 */
		public static int MP3ACTION_NONE            = 0;             //播放MP3 动作 (无)
		public static int MP3ACTION_PLAY            = 1;             //播放
		public static int MP3ACTION_PAUSE           = 2;             //暂停
		public static int MP3ACTION_STOP            = 3;             //停止
		
 	    /*
 	     * DialogActivityResultCode
 	     */
 	    public static int RESULT_CANCEL = 0;
 	    public static int RESULT_OK = 1;	
	    
	    /*
	     * DownType 下载类型
	     */
	    public enum DownType {
			DOWNTYPE_MP3,
			DOWNTYPE_BITMAP,
		}
		
		/*
		 * saveType
		 */
		public enum SaveType {
			SAVETYPE_SD,
			SAVETYPE_DATA,
		}
		
		/*
	     * SharedPreferece参数
	     */
		public static final String PREFS_NAME   = "readConfig"; //读取配置文件文件名
	    public static final String DCLX_PREFS_NAME =  "MyPrefsFile"; //另一配置文件名
	    
	    
	    /*
		 * 菜单项 常量
		 */	    
	    public static final int  MENU_BUSINESSEN1 = Menu.FIRST;
	    public static final int  MENU_BUSINESSEN2 = Menu.FIRST + 1;
	    public static final int  MENU_BUSINESSEN3 = Menu.FIRST + 2;
	    public static final int  MENU_BUSINESSEN4 = Menu.FIRST + 4;
	    public static final int  MENU_BUSINESSEN5 = Menu.FIRST + 5;
	    
	    /**
	     * These reuse the values 1 to 3 of the menu IDs above, plus 4.
	     */
	    public static final int MENU_SETFONTSIZE  = Menu.FIRST;
	    public static final int MENU_SETFONTCOLOR = Menu.FIRST + 1;
	    public static final int MENU_SETBACKCOLOR = Menu.FIRST + 2;
	    public static final int MENU_SETBACKPNG   = Menu.FIRST + 3;
	    
		
		/*
		 * 歌词切分常量
		 */
	    public static final String MANUAL = "manual.txt";             //操作说明
		public static final int    POINTS_PER_TEXT = 8;
	    
	    /* 
		 * 配置参数  字体颜色Array
		 */
		public static final String[] FONTCOLORSTRING = new String[]{"白色","黑色", "蓝色",
				"红色","灰色","绿色", "透明色"};		
			public static final int[] FONTCOLOR = new int[]
		    {Color.WHITE,Color.BLACK, Color.BLUE,
			Color.RED,Color.GRAY, Color.GREEN, Color.TRANSPARENT};
		
		/* 
		 * 配置参数  字体大小
		 */	
		public static final String[] FONTSIZE = new String[]{"16","20", "24","26",
			 "28","30", "32"};		
		
		/* 
		 * 配置参数  背景图片
		 */
		public static String[] BACKGRONDPICTURE = new String[]{"蔚蓝大海","梦幻七彩","恬适生活","绿色草原",
			 "浪漫满屋","冰清玉洁","浩瀚沙海","书香门第"};
		
		//  翻译/朗读/歌词模式数组
		public static final String[] last_texts  = new String[]{"中英对照","朗读", "歌词模式"};
		
		//  翻译/暂停/歌词模式数组2
		public static final String[] last_texts2  = new String[]{"中英对照","暂停", "歌词模式"};
		
}
