/*
 * Holds app-wide constant values: server and credential settings, selectable year and serial
 * lists, lookup tables that pair on-screen labels with source names and type keys, distance
 * options, fishery names with codes, and integer or string codes grouped in nested interfaces. The
 * grouped arrays are read by a shared index, so their entries must stay aligned and equal in
 * length. The ButterKnife view fields stay null until an AppConstants_ViewBinding is built against
 * a view tree.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.priviren.ocean_fishery_app_pad.R;

public class AppConstants {
	public static final String BASE_URL = "http://203.0.113.10/shm/";
	public static final String TOKEN = "YOUR_TOKEN";//token 写死
	public static final int PIC_MAX_NUM = 2;
	/**
	 * Unlike the final constants above, secretkey and every array below are not final, so any code
	 * can reassign them or overwrite elements at runtime.
	 */
	public static String secretkey = "YOUR_SECRET_KEY";
	public static String yearList[] = {"2019", "2020", "2021", "2022", "2023", "2024", "2025", "2026", "2027"};
	public static String numList[] = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};


	/**
	 * Three index-aligned arrays of ten entries: index 0 pairs 气压 with gfs and prmsl, and index 1
	 * pairs 风场 with gfs and 10mab, so the source name alone does not identify an entry.
	 */
	public static String ysShowNameAry[] = {"气压", "风场", "海浪", "表面洋流", "表温", "海面高度", "叶绿素", "分层洋流", "分层水温", "AIS船位"};
	public static String ysNameAry[] = {"gfs", "gfs", "ww3", "shou", "shou", "shou", "shou", "rtofs", "rtofs", "9999"};
	public static String ysTypeAry[] = {"prmsl", "10mab", "wave", "sf", "sst", "ssh", "chla", "current", "tmp", "9999"};


	/**
	 * Five depth layers from 25 m to 300 m, all with source rtofs; each type key is current
	 * followed by the depth, e.g. index 2 gives current100.
	 */
	public static String ylShowNameAry[] = {"25m洋流", "50m洋流", "100m洋流", "200m洋流", "300m洋流"};
	public static String ylNameAry[] = {"rtofs", "rtofs", "rtofs", "rtofs", "rtofs"};
	public static String ylTypeAry[] = {"current25", "current50", "current100", "current200", "current300"};

	public static String swShowNameAry[] = {"25m水温", "50m水温", "100m水温", "200m水温", "300m水温"};
	public static String swNameAry[] = {"rtofs", "rtofs", "rtofs", "rtofs", "rtofs"};
	/**
	 * These type keys are the bare depth, without the prefix used in ylTypeAry, so the two tables
	 * are not interchangeable.
	 */
	public static String swTypeAry[] = {"25", "50", "100", "200", "300"};

	public static String aisShowNameAry[] = {"金枪鱼船", "鱿鱼船", "全部渔船"};
	public static String aisNameAry[] = {"金枪鱼船", "鱿鱼船", "全部"};
	public static String aisTypeAry[] = {"金枪", "鱿鱼", ""};

	public static String selectNameAry[] = {"全部", "气压", "风场", "海浪", "表面洋流", "表温", "海面高度", "叶绿素", "洋流", "水温"};
	public static String rangeAry[] = {"100海里", "300海里", "500海里", "800海里"};
	/**
	 * Aligned with rangeAry by index; each code is the mile count divided by 200, e.g. 300海里 at
	 * index 1 gives 1.5 and 800海里 gives 4.
	 */
	public static double rangeCodeAry[] = {0.5, 1.5, 2.5, 4};


	/**
	 * Seventeen names matched by index to codeList, so index 0 maps to 0001 and index 16 to 0017;
	 * a new name needs a code at the same position.
	 */
	public static String nameList[] = {"印度洋灯光围网", "北太平洋灯光围网", "北太平洋鱿钓", "秋刀鱼", "印度洋金枪鱼"
			, "中西太金枪鱼围网", "中西太金枪鱼延绳钓", "南太长鳍金枪鱼延绳钓", "中东太金枪鱼延绳钓", "白令海峡鳕拖网", "赤道和秘鲁鱿鱼钓"
			, "西南大西洋鱿鱼", "南极鳞虾", "大西洋金枪鱼钓", "南非过洋性", "东非过洋性", "南美洲过洋性"};

	public static String codeList[] = {"0001", "0002", "0003", "0004", "0005", "0006", "0007", "0008"
			, "0009", "0010", "0011", "0012", "0013", "0014", "0015", "0016", "0017"};


	/**
	 * Package-private so the generated binder in this package can assign it; null before binding
	 * and again after unbind.
	 */
	@BindView(R.id.yl_lay_2)
	LinearLayout yl_lay_2;


	@BindView(R.id.spn_tfishtype)
	Spinner spnTfishtype;
	@BindView(R.id.et_absum)
	EditText etAbsum;
	@BindView(R.id.et_absum_s)
	EditText etAbsumS;
	@BindView(R.id.et_totalnumsum)
	EditText etTotalnumsum;
	@BindView(R.id.et_bhyy_h)
	EditText et_bhyy_h;
	@BindView(R.id.et_sfff_h)
	EditText et_sfff_h;
	@BindView(R.id.et_dqs_h)
	EditText et_dqs_h;
	@BindView(R.id.et_weight)
	EditText etWeight;
	@BindView(R.id.et_dqs_s)
	EditText et_dqs_s;
	@BindView(R.id.et_bhyy_s)
	EditText et_bhyy_s;
	@BindView(R.id.et_sfff_s)
	EditText et_sfff_s;
	@BindView(R.id.et_liucang_len)
	EditText et_liucang_len;


	@BindView(R.id.spn_tfishtype2)
	Spinner spnTfishtype2;
	@BindView(R.id.et_totalnumsum2)
	EditText et_totalnumsum2;


	//数据请求类型
	public interface requestType {
		//保存日志
		int saveLog = 3;
		//保存用户认证信息
		int saveShipAuth = 5;
		//用户认证
		int checkAuthcode = 6;
		//保存用户信息
		int saveShip = 7;
		/**
		 * Interface fields are implicitly public static final; every request code here is a
		 * distinct integer.
		 */
		int refreshStart = 9;
		int refreshEnd = 10;
		int fkRrquest = 16;

		int deviceConnected = 27;
		//气象
		int getWeather = 31;
		//反馈
		int getFeedBackList = 33;
		//删除
		int delAnnotation = 38;

		int getFisherList = 41;

		//获取VSAT的经纬度
		int getVsatLonlat = 44;
		int getLogs = 53;
		int netWork = 52;
		//MMSI查详细信息
		int getShipInfoByMMSI = 51;
		//插入通知
		int insertPadNoticeRecord = 50;
		int queryNews = 49;
		//插入日志加密算法
		int log_secretkey = 48;
		//补报加密
		int bu_secretkey = 54;
		//获得补登列表
		int getVesselDeclarationSupplementList = 55;

	}

	//事件消息类型
	public interface evMsgType {
		/**
		 * Distinct within this interface, but 5 is also saveShipAuth in requestType, so a bare
		 * value does not tell which set it came from.
		 */
		int isRefresh = 4;
		int isLoad = 5;


		int antifake = 11;
		int antifakeErr = 12;

		int reshVsatPoint = 17;
		int important = 18;

		int isRefreshTunatailNetList = 19;
		//重新请求指令
		int resendCommand = 20;

		//日志补报刷新列表
		int isRefreshBubaoList = 21;
		int getIsRefreshBubaoList = 22;

	}

	//上报数据的类型
	public interface logType {
		/**
		 * Fully qualified class names kept as plain strings; nothing checks them at compile time,
		 * so renaming or moving a log activity leaves its entry stale.
		 */
		String Trawllog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity";
		String Saurylog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity";
		//竹夹鱼日志
		String Zhujialog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.ZhujiaLogActivity";
		String Squidlog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.SquidLogActivityNew";
		//南极磷虾
		String Krill = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.KrillActivity";
		//金枪鱼延绳钓
		String TunaLonglinelog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaLonglineActivity";
		//高海
		String Highsealog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.HighsealogActivity";

		String TunaTailNetlog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity";

		String TransoceanicSeineLog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicSeineActivity";
		//其它
		String TransoceanicOtherLog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicOtherActivity";
		String TransoceanicTrawlLog = "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity";
	}

	//数据的类型
	public interface dataType {
		String guige = "001";
		String hc = "002";
	}

}
