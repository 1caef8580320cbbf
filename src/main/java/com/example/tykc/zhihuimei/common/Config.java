/*
 * Holds the app's server endpoints, self-named status strings, role and mode codes, device type
 * codes and date patterns as static constants, and builds the Retrofit client that calls the
 * server. Endpoints come in two forms. Most are full URLs formed by prefixing BASE_SERVICE_TEST.
 * Others are bare paths starting with /Zhmapi, which are complete only once joined with a base URL
 * such as the one getRetofit sets. getRetofit reads the current token, uid and access token
 * through ConfigUtils into three package-level static fields and hands them to a CommonInterceptor
 * inside a freshly built OkHttpClient. Each call returns a new Retrofit, so a caller holding an
 * older instance keeps the credential values read when that instance was built.
 */
package com.example.tykc.zhihuimei.common;

import android.util.Log;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * Every member is static and the class declares no constructor. Nothing here needs an instance,
 * although the implicit public constructor does not prevent one.
 */
public class Config {

    /**
     * Root that each prefixed endpoint below is concatenated onto, and the base URL given to
     * Retrofit in getRetofit. Because the prefixed constants are compile-time constant
     * expressions, other classes hold the joined strings inlined. They must be recompiled after a
     * change here. The bare /Zhmapi paths are not affected by this value at all.
     */
    public static final String BASE_SERVICE_TEST = "https://api.service.example";
    /**
     * Bare path with no scheme or host. Used as a Retrofit relative path, its leading slash
     * resolves it against the host root of BASE_SERVICE_TEST, giving the base followed by
     * /Zhmapi/User/login. Used on its own as a URL, it is incomplete.
     */
    public static final String LOGIN = "/Zhmapi/User/login";
    public static final String SEND_PHONECODE="/Zhmapi/User/sendcode";
    /**
     * In this class these three fields are written only by getRetofit, on every call. Being
     * package-private, they are visible to other classes in this package. They start as null.
     * After a clean read, null or empty becomes "". If ConfigUtils throws, a field keeps whatever
     * it held before, which is null until a first successful read.
     */
    static String access_token;
    static  String token;
    static   String uid;


    public static final String KEY = "YOUR_API_KEY";


    /**
     * Android resource ids from the generated R class for the default and error images. The ints
     * identify resources; they are not image data.
     */
    public static final int DEFAULT_IMAGE = R.mipmap.image_default;
    public static final int IMAGE_ERROR = R.mipmap.image_error;
    /**
     * Payment mode codes 0, 1 and 2 are distinct compile-time ints, so they can be used as case
     * labels in a switch. A further mode needs a value outside 0 to 2 to stay distinguishable.
     */
    public static final int PAY_MODE_ZHIFUBAO = 0;
    public static final int PAY_MODE_WEIXIN = 1;
    public static final int PAY_MODE_YINLIAN = 2;
    /**
     * Send codes 10 to 12 sit apart from the payment codes 0 to 2. DEFAULT_SEND_MODE further down
     * is also 10, the same value as SEND_COURIER, so a comparison against either constant matches
     * the same mode.
     */
    public static final int SEND_COURIER = 10;
    public static final int SEND_INVITE = 11;
    public static final int SEND_LOGISTICS = 12;
    /**
     * Unlike its neighbours, TYPE_INFO is not final. It is read at run time instead of being
     * inlined, cannot serve as a switch case label, and any code can reassign it.
     */
    public static String TYPE_INFO = "typeInfo";
    public static final String TYPEGROUP = "typegroup";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String USERNAME_ID="uid";
    public static final String PRIVATE_TOKEN = "private_token";
    public static final String PRIVATE_ACCESS_TOKEN = "private_access_token";
    public static final String STORE_ID = "storeId";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String VIDEO_CONTENT = "/Zhmapi/Aboutus/xiangqing";
    /**
     * ABOUT_ME is the full-URL form of VIDEO_CONTENT: both end in /Zhmapi/Aboutus/xiangqing, but
     * only this one carries the host. The two are interchangeable only where a base URL is added
     * to VIDEO_CONTENT.
     */
    public static final String ABOUT_ME = BASE_SERVICE_TEST +"/Zhmapi/Aboutus/xiangqing";
    public static final String CATEGORY_LIST = "/Zhmapi/Aboutus/category_list";
    public static final String INFORMATION_LIST = "/Zhmapi/Aboutus/index";

    /**
     * ///////////启动服务传参/////////////////////////////////////////////////////////////////////////////////
     */
    public static final String LIST_SUCCESS = "LIST_SUCCESS";
    /**
     * Status strings whose value is the constant's own name: LIST_EMPTY holds "LIST_EMPTY", and so
     * on through STAFF_NAME. A value received or passed as a string can therefore be matched with
     * equals and traced back to its constant without a lookup table. Matching is case-sensitive.
     */
    public static final String LIST_EMPTY = "LIST_EMPTY";

    public static final String NOT_WIFI = "NOT_WIFI";

    public static final String OPERATION_SUCCESS = "OPERATION_SUCCESS";
    public static final String OPERATION_ERROR = "OPERATION_ERROR";

    public static final String LOGINBEAN = "LOGINBEAN";
    public static final String FIRST_REG_NOT_AUTH = "FIRST_REG_NOT_AUTH";
    public static final String NOT_AUTH_TYPE_GROUP = "NOT_AUTH_TYPE_GROUP";
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String CHONGFU_RENZHEN = "CHONGFU_RENZHEN";
    public static final String ADVERT_SUCCESS = "ADVERT_SUCCESS";

    public static final String USERNAME_NOEXISTENT = "USERNAME_NOEXISTENT";
    public static final String PASSWORD_ERROR = "PASSWORD_ERROR";
    public static final String UNKNOW_ERROR = "UNKNOW_ERROR";
    public static final String HEAD_IMG_URL = "HEAD_IMG_URL";
    public static final String STAFF_NAME = "STAFF_NAME";

    /**
     * ///////////用户模块//////////////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public static final String REGISTER =BASE_SERVICE_TEST + "/Zhmapi/User/register";
    /**
     * LOGIN_DE is a bare path, while REGISTER just above and LOGOUT just below are full URLs.
     * Which form a caller must use depends on whether its request code supplies the base URL
     * itself.
     */
    public static final String LOGIN_DE = "/Zhmapi/User/login_repeat";
    public static final String LOGOUT =BASE_SERVICE_TEST + "/Zhmapi/User/logout";
    public static final String CHECKUSERNAME = BASE_SERVICE_TEST + "/Zhmapi/User/checkusername";
    public static final String AUTHENTICATION = BASE_SERVICE_TEST + "/Zhmapi/User/authentication";
    public static final String STAFF_AUTH = BASE_SERVICE_TEST + "/Zhmapi/User/joins";//员工实名
    public static final String STAFF_ACC_INFO = "/Zhmapi/StaffInfo/info";
    public static final String RESET_PASSWORD = BASE_SERVICE_TEST + "/Zhmapi/User/profile";
    public static final String FEEDBACK = BASE_SERVICE_TEST + "/Zhmapi/user/feedback";
    public static final String INVOICELIST = BASE_SERVICE_TEST + "/Zhmapi/User/invoicelist";
    public static final String ADD_INVOICE = BASE_SERVICE_TEST + "/Zhmapi/User/addinvoice";
    public static final String UPLOAD_PICTURE = BASE_SERVICE_TEST +"/Zhmapi/File/uploadPicture";
    public static final String FORGET_PASSWORD = BASE_SERVICE_TEST +"/Zhmapi/User/resetpwd";
    public static final String  UPDATE_BASIC_INFORMATION=BASE_SERVICE_TEST+"/Zhmapi/User/perfectuser";
    /**
     * PERFECTUSER holds exactly the same URL as UPDATE_BASIC_INFORMATION above. They are separate
     * constants, so editing one leaves the other pointing at the old address.
     */
    public static final String PERFECTUSER = BASE_SERVICE_TEST + "/Zhmapi/User/perfectuser";
    public static final String  ACCOUNT_BINDING_QUERY= BASE_SERVICE_TEST+"/Zhmapi/User/thirdland";//账号绑定查询
    public final static String my_certification = BASE_SERVICE_TEST+"/Zhmapi/user/my_certification"; // 认证GET
    /**
     * //////////店铺信息模块/////////////////////////////////////////////////////////////////////////////////////////
     */
    public static final String FINDSERVER = BASE_SERVICE_TEST + "/Zhmapi/Work/findsever"; // 扫描
    /**
     * Most constants in this block are full URLs. CUSTOMERLIST and DELETESTAFF are bare paths that
     * need a base URL, for example one supplied by the Retrofit instance from getRetofit.
     */
    public static final String SERVERLIST = BASE_SERVICE_TEST + "/Zhmapi/Work/serverlist"; // 开始服务
    public static final String CUSTOMERLIST = "/Zhmapi/Work/getcustomerlist"; //请求顾客列表
    public static final String DELETESTAFF = "/Zhmapi/Work/deletestaff"; //删除员工
    public static final String SETCARTNUM = BASE_SERVICE_TEST + "/Zhmapi/Shop/setcartnum"; // 添加/减少购物车数量
    public static final String ADDCART = BASE_SERVICE_TEST + "/Zhmapi/Shop/addcart"; // 添加购物车
    public static final String SHOPLIST = BASE_SERVICE_TEST + "/Zhmapi/Shop/shoplist"; // 店铺列表
    public static final String SHOPDATA = BASE_SERVICE_TEST + "/Zhmapi/Shop/shopdata"; // 商品列表数据
    public static final String CUSTOMER_NURSING = BASE_SERVICE_TEST + "/Zhmapi/Nurse/custshop_details"; // 顾客护理
    public static final String CUSTOMER_VISIT = BASE_SERVICE_TEST + "/Zhmapi/Visit/custvs_details"; // 顾客回访
    public static final String CUSTOMER_VISIT_MY_MODEL = BASE_SERVICE_TEST + "/Zhmapi/visit/my_model"; // 顾客回访我的模板
    public static final String CUSTOMER_VISIT_MODEL_List = BASE_SERVICE_TEST + "/Zhmapi/visit/respects"; // 顾客绑定模板列表
    public static final String CUSTOMER_LOOK_DETAIL = BASE_SERVICE_TEST + "/Zhmapi/Work/serverinfo"; // 顾客查看详情

    public static final String SHOPCATEGORY = BASE_SERVICE_TEST + "/Zhmapi/Shop/shopcategory"; // 店铺仓库(门店概况中的店铺)

    public static final String WIFI_DAKA = BASE_SERVICE_TEST + "/Zhmapi/Work/wifidaka"; // WIFI 打卡列表
    public static final String GET_KAOQIN_INFO = BASE_SERVICE_TEST + "/Zhmapi/Work/getkaoqinlist";//点击之后跳转到 出勤统计表
    public static final String GET_STORE_ID = BASE_SERVICE_TEST + "/Zhmapi/Work/getstoreidinfo";
    public static final String EQUIPMENTINFO = BASE_SERVICE_TEST + "/Zhmapi/Work/equipmentinfo"; // 设备信息
    public static final String EQUIPMENTLIST = BASE_SERVICE_TEST + "/Zhmapi/Work/equipmentlist"; // 设备列表
    public static final String GET_PRODUCT_LIST = BASE_SERVICE_TEST + "/Zhmapi/Work/getproductlist"; //销售
    public static final String SAVE_WORK_SAVE_PRODUCT = BASE_SERVICE_TEST + "/Zhmapi/Work/save_product"; // 保存修改
    public static final String GET_SING_IN_INIT_DATA = BASE_SERVICE_TEST + "/Zhmapi/Work/initdaka"; // 打卡页面初始数据
    public static final String KEEPSERVER_END = BASE_SERVICE_TEST + "/Zhmapi/Work/serverend";//结束服务
    public static final String KEEPSERVER = BASE_SERVICE_TEST + "/Zhmapi/Work/keepserver";//保持设备连接
    public static final String CUSTOMER_INFO = BASE_SERVICE_TEST + "/Zhmapi/Work/customerinfo";//客户信息
    public static final String ADD_CUSTOMER = BASE_SERVICE_TEST + "/Zhmapi/Work/addcustomer";//添加客户
    public static final String ADD_PRODUCT = BASE_SERVICE_TEST + "/Zhmapi/Work/productadd";//添加销售
    public static final String PRODUCT_DEL = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/itemdel";//产品删除
    public static final String ADD_SKIN = BASE_SERVICE_TEST + "/Zhmapi/Work/server_lable";//保存皮肤状况
    public static final String CUSTOMER_FENPEI = BASE_SERVICE_TEST + "/Zhmapi/Work/customerfenpei";//分配客户
    public static final String CUSTOMER_TAGS = BASE_SERVICE_TEST + "/Zhmapi/Work/getbq";//顾客标签
    public static final String EQUIPMENT_INFO_STATUS = BASE_SERVICE_TEST + "/Zhmapi/Work/setequipmentstatus"; // 设备信息状态
    public static final String GET_SKIT_TAG = BASE_SERVICE_TEST + "/Zhmapi/Work/getskin";//获取皮肤标签
    /**
     * Same URL as EQUIPMENTLIST earlier in this block. Requests made through either name reach one
     * endpoint, and both must be kept in step if the path changes.
     */
    public static final String EQUIPMENT_LIST = BASE_SERVICE_TEST + "/Zhmapi/Work/equipmentlist";//请求设备列表
    public static final String STAFF_LIST = BASE_SERVICE_TEST + "/Zhmapi/Work/stafflist";//请求员工列表
    public static final String STAFF_INFO = BASE_SERVICE_TEST + "/Zhmapi/Work/staffinfo";
    public static final String STAFF_OPERATION = BASE_SERVICE_TEST + "/Zhmapi/Work/staffoperation";
    public static final String STARTNURSINGSWITCHDEVICE_KEY = "startnursingswitchdevice";
    /**
     * An int paired by name with the key string above. In this class, 1 is the only value defined
     * for that key.
     */
    public static final int STARTNURSINGSWITCHDEVICE_VALUE = 1;
    /**
     * Three self-named strings that differ only in their final digit. Code telling them apart must
     * compare the whole value.
     */
    public static final String NURSING_BEFORE_1 = "NURSING_BEFORE_1";
    public static final String NURSING_BEFORE_2 = "NURSING_BEFORE_2";
    public static final String NURSING_BEFORE_3 = "NURSING_BEFORE_3";
    public static final String EQUIPMENT_APPLY_ASSUSTANCE = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/shop_help"; // 设备申请帮助(维修申请)
    public static final String GET_ALL_WORK_LOG = BASE_SERVICE_TEST + "/Zhmapi/worklog/checklog";// 查看员工日志列表

    public static final String STAFF_DEBT_LIST = BASE_SERVICE_TEST + "/Zhmapi/debt/cus_debt";//欠账管理 店长用
    public static final String STAFF_DEBT_DETAILS = BASE_SERVICE_TEST + "/Zhmapi/debt/cus_details";//欠账详情 店长用

    public static final String STAFF_RESULT_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getementinfo";//员工绩效详情

    public static final String ATTENDANCE_EXCEPTION = BASE_SERVICE_TEST + "/Zhmapi/Work/qerrlist";//考勤异常信息

    public static final String EQUIPMENT_UPDATA = BASE_SERVICE_TEST + "/Zhmapi/Work/equipmentupdate";//设备升级
    public static final String EQUIPMENT_START = BASE_SERVICE_TEST + "/Zhmapi/Work/equipmentstart";//启动设备

    public static final String BALANCE_STATISTICS_LIST = BASE_SERVICE_TEST + "/Zhmapi/debt/debt_sum";//欠账统计
    public static final String DEBT_STATISTICS_LIST = BASE_SERVICE_TEST + "/Zhmapi/debt/debt_static";

    public static final String STAFF_BALANCE_LIST = BASE_SERVICE_TEST+"/Zhmapi/debt/lack_list";//待添加客户流水   员工使用

    public static final String CHECK_SKIN = BASE_SERVICE_TEST + "/Zhmapi/work/check_skin";//查看皮肤分析

    public static final String DELETE_SKIN_NO_CUSTOMER = BASE_SERVICE_TEST + "/Zhmapi/work/del";//删除褶皱信息  未点击提交 不是跟顾客绑定的

    public static final String DELETE_SKIN_FOR_CUSTOMER = BASE_SERVICE_TEST + "/Zhmapi/work/del_skin";//删除皮肤分析信息

    public static final String SETUP_STORE_DEAN = BASE_SERVICE_TEST + "/Zhmapi/Work/setstoreyz"; // 设置医助

    public static final String GET_ITEM = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getitem";//获取项目列表

    public static final String GET_SHOP_PRODUCT_LIST = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getshopproductlist";//正面店铺获取商品列表

    public static final String ADD_SHOP_PROJECT_ITEM = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/shopitemadd";//正面店铺添加项目

    public static final String ADD_SHOP_PROJECT_PRODUCT = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/shopserveadd";//正面店铺添加产品

    public static final String SHOP_PROJECT_ITEM_DELETE = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/shopitemdel";//店铺项目单项删除

    public static final String GET_SHOP_PROJECT_ITEM = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getshopitem";//商品管理获取项目

    public static final String DELETE_PROJECT = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/shopservedel";//删除店铺产品

    public static final String CASE_SHARE_BROWSE = BASE_SERVICE_TEST + "/Zhmapi/Article/usersfx";//个人中心分享浏览

    /**
     * //////////店铺管理模块/////////////////////////////////////////////////////////////////////////////////////////
     */

    public static final String EARLY_PARAMS="/Zhmapi/Shopservice/early_warning";


    /**
     * Role codes run 1 to 4 in the order BOSS, DEAN, STAFF, OTHER. None of them uses 0, so a zero
     * or unset int matches no role.
     */
    public static final int BOSS = 1;
    public static final int DEAN = 2;
    public static final int STAFF = 3;
    public static final int OTHER = 4;


/**
 * //////////app开启权限模块/////////////////////////////////////////////////////////////////////////////////////////
 */
    public static final String START_AUTHORITY_OPEN = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/authority_open";
    /**
     * Thirty-six two-letter device codes, AA through AZ followed by BA through BJ, declared in one
     * statement. Each value is exactly the text after EQ_ in the constant's name.
     */
    public static final String EQ_AA = "AA", EQ_AB = "AB", EQ_AC = "AC", EQ_AD = "AD", EQ_AE = "AE", EQ_AF = "AF", EQ_AG = "AG", EQ_AH = "AH",
            EQ_AI = "AI", EQ_AJ = "AJ", EQ_AK = "AK", EQ_AL = "AL", EQ_AM = "AM", EQ_AN = "AN", EQ_AO = "AO", EQ_AP = "AP",
            EQ_AQ = "AQ", EQ_AR = "AR", EQ_AS = "AS", EQ_AT = "AT", EQ_AU = "AU", EQ_AV = "AV", EQ_AW = "AW", EQ_AX = "AX",
            EQ_AY = "AY", EQ_AZ = "AZ", EQ_BA = "BA", EQ_BB = "BB", EQ_BC = "BC", EQ_BD = "BD", EQ_BE = "BE", EQ_BF = "BF",
            EQ_BG = "BG", EQ_BH = "BH", EQ_BI = "BI", EQ_BJ = "BJ";//激光
    /**
     * Twenty codes, each formed by appending 1 to a code from the two-letter list above. Not every
     * two-letter code has a counterpart; EQ_AB, for example, has no EQ_AB1.
     */
    public static final String EQ_AA1 = "AA1", EQ_AC1 = "AC1", EQ_AE1 = "AE1", EQ_AF1 = "AF1", EQ_AG1 = "AG1",
            EQ_AJ1 = "AJ1", EQ_AL1 = "AL1", EQ_AN1 = "AN1", EQ_AO1 = "AO1", EQ_AP1 = "AP1", EQ_AQ1 = "AQ1", EQ_AR1 = "AR1",
            EQ_AS1 = "AS1", EQ_AT1 = "AT1", EQ_AU1 = "AU1", EQ_AV1 = "AV1", EQ_BA1 = "BA1", EQ_BC1 = "BC1", EQ_BD1 = "BD1",
            EQ_BJ1 = "BJ1";//激光亮
    /**
     * Mode strings whose value equals the constant name. They are grouped by the prefix before the
     * underscore: HZM, IPL, ELIGHT, YAG, SHR and RF. IPL_NENFU and ELIGHT_NENFU carry the same
     * comment, yet their values differ, so they never compare equal.
     */
    public static final String HZM_HLWW = "HZM_HLWW";//皇家紫外
    public static final String HZM_YAG = "HZM_YAG";//皇家毫针
    public static final String IPL_HONGXUESI = "IPL_HONGXUESI";//红血丝
    public static final String IPL_QUBAN = "IPL_QUBAN";//祛斑
    public static final String IPL_NENFU = "IPL_NENFU";//嫩肤
    public static final String IPL_TUOMAO = "IPL_TUOMAO";//脱毛
    public static final String IPL_QUDOU = "IPL_QUDOU";//去痘
    public static final String ELIGHT_NENFU = "ELIGHT_NENFU";//嫩肤
    public static final String ELIGHT_QUBAN = "ELIGHT_QUBAN";//祛斑
    public static final String ELIGHT_TUOMAO = "ELIGHT_TUOMAO";//脱毛
    public static final String ELIGHT_HONGXUESI = "ELIGHT_HONGXUESI";//红血丝
    public static final String ELIGHT_QUDOU = "ELIGHT_QUDOU";//去痘
    public static final String YAG_SDW = "YAG_SDW";//灰枣达达
    public static final String YAG_DDW = "YAG_DDW";//点到为止
    public static final String SHR_DDTM = "SHR_DDTM";//大光斑脱毛
    public static final String SHR_HDTM = "SHR_HDTM";//小光斑脱毛
    public static final String RF_MAICHONG = "RF_MAICHONG";//微针子母弹
    public static final String RF_LIANXU = "RF_LIANXU";//皇家微针
    /**
     * From here on, device code values no longer mirror their names. They mix digits, upper case
     * and lower case. Because String.equals is case-sensitive, "hzmf1" would not match "HZMF1".
     */
    public static final String EQ_808 = "8088";//半导体810修复
    public static final String EQ_PM = "PM";//点阵
    public static final String EQ_PMS = "BK";//点阵水
    public static final String EQ_TYJ = "1550TYJ";//1550超点阵
    public static final String EQ_HZMF1 = "hzmf1";//皇家微针
    public static final String EQ_jXBWXMJ = "xbwxmj";//微晶温旋磨
    public static final String EQ_XJSY = "xjsy";//e光
    public static final String EQ_SHYOPT = "shyopt";//e光肖像
    public static final String EQ_WHYOPT = "whyopt";//e光微晶
    public static final String EQ_LHYOPT = "lhyopt";//e光皇家
    public static final String EQ_SCPM = "scpm";//伤痕仪
    public static final String EQ_OPT1 = "opt1";//e光
    public static final String EQ_2DCSD = "2dcsd";//2d测试仪
    public static final String EQ_JGWXMJ = "jgwxmj";//微晶光旋磨
    public static final String EQ_CO2DZJG = "CO2DZJG";//二氧化碳点阵激光
    public static final String EQ_C8DGTQ = "C8DGTQ";//c8电光脱毛
    public static final String EQ_ZHM_CSD = "ZHMCSD";//测试仪
    public static final String EQ_ZHM_DWCSD = "DW_CSD";
    public static final String EQ_ADD = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/eqadd";

    /**
     * //////////账务管理模块/////////////////////////////////////////////////////////////////////////////////////////
     */
    public static final String MESSAGE = "/Zhmapi//inbox/inbox";//用户的系统消息 (驾驶舱)
    /**
     * INS_REPLY_MESSAGE, MESSAGE_REPLY and ADD_WORK_LOG_REPLY further down all hold the same URL.
     * Callers using different names still reach one endpoint.
     */
    public static final String INS_REPLY_MESSAGE = BASE_SERVICE_TEST + "/Zhmapi/worklog/ins_reply";//工作日志 驾驶舱评论
    public static final String MESSAGE_REPLY = BASE_SERVICE_TEST + "/Zhmapi/worklog/ins_reply";//工作日志 评论
    public static final String DELETE_PRODUCT = BASE_SERVICE_TEST + "/Zhmapi/Work/productdel";
    public static final String ACHIEVEMENT_LIST = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/achievement_list";//绩效列表
    public static final String ACHIEVEMENT_CUSTOMER_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/customer_info";//龙门架扫描流水号
    public static final String DEFAULTADDRESS = BASE_SERVICE_TEST + "/Zhmapi/shop/getdefaultaddress";//默认地址
    public static final String ADDRESSLIST = BASE_SERVICE_TEST + "/Zhmapi/Shop/getadddresslist";//地址列表
    public static final String CHANGE_DEFAULT_ADDRESS = BASE_SERVICE_TEST + "/Zhmapi/Shop/changedefaultaddress"; // 修改默认地址
    public static final String DELETE_CUSTOMER = BASE_SERVICE_TEST + "/Zhmapi/Work/customerdel";   // 删除客户
    public static final String FENDIAN_INFO = BASE_SERVICE_TEST + "/Zhmapi/Work/fendianinfo";//分店信息
    public static final String FEN_DIAN_ID = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/shopowneredit";
    public static final String ADDRESS_DELETE = BASE_SERVICE_TEST + "/Zhmapi/Shop/adddressdelete"; // 删除地址
    public static final String FENDIANLIST = BASE_SERVICE_TEST + "/Zhmapi/Work/fendianlist";//顾客列表（门店中的顾客列表）

    public static final String WORK_LOG_LIKE = BASE_SERVICE_TEST + "/Zhmapi/worklog/wk_like";
    /**
     * DIANZAN repeats WORK_LOG_LIKE's URL exactly. Either name sends the request to the same
     * endpoint.
     */
    public static final String DIANZAN = BASE_SERVICE_TEST + "/Zhmapi/worklog/wk_like";

    public static final String COUPON = BASE_SERVICE_TEST + "/Zhmapi/Article/coupon";////优惠券

    public static final String MY_QX_COLLECT = BASE_SERVICE_TEST + "/Zhmapi/Article/qxcollect"; // 我的收藏(门店的圈子)

    public static final String MY_COLLECT = BASE_SERVICE_TEST + "/Zhmapi/Article/collect"; // 我的收藏

    public static final String COMMENT_LIST = BASE_SERVICE_TEST + "/Zhmapi/Article/getdiscuss"; //产品列表 评论列表

    /**
     * MY_CASE_CENTER holds the same URL as CASE_SHARE_BROWSE in the store information block.
     */
    public static final String MY_CASE_CENTER = BASE_SERVICE_TEST + "/Zhmapi/Article/usersfx"; //我的案例中心

    /**
     * Same URL as HELP_CENTER_DETAIL near the end of the class. The two names share one endpoint,
     * so a change to one path should be mirrored in the other.
     */
    public static final String MY_MESSAGE_DETAIL = BASE_SERVICE_TEST + "/Zhmapi/Article/detail";  //消息提醒（顾客详情）

    public static final String MY_MESSAGE = BASE_SERVICE_TEST + "/Zhmapi/User/usersclist";//消息提醒列表

    public static final String MY_APPLY = BASE_SERVICE_TEST + "/Zhmapi/Shop/orderlist"; //我的申请分销

    public static final String MY_REPAYMENT_PLAN = BASE_SERVICE_TEST + "/Zhmapi/Shop/getrlist";  //我的还款计划

    public static final String DISTRIBUTEDLIST = BASE_SERVICE_TEST + "/Zhmapi/Shop/getdistributedlist";  //我的预付款

    public static final String QDERROR = BASE_SERVICE_TEST + "/Zhmapi/Work/qderror";//签到异常
    public static final String CHULI_ERROR = BASE_SERVICE_TEST + "/Zhmapi/Work/chulierror ";

    public static final String ATTENDANCE_WIFI = BASE_SERVICE_TEST + "/Zhmapi/Work/getdqwifi";//wifi列表

    public static final String SET_WIFI = BASE_SERVICE_TEST + "/Zhmapi/Work/shezhiwifi";////设置wifi

    public static final String SERVICE_CUSTOMER_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getoneement";//扫描成功  获取门店信息
    public static final String SERVICE_RECORD = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/service_record";

    public static final String REPAYMENT = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/repayment"; //欠账还款

    public static final String SCARDLIST = BASE_SERVICE_TEST + "/Zhmapi/Shop/scardlist";//消费卡

    public static final String SHOP_ACHIEVEMENT = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/achievement";//店铺绩效总览

    public static final String CARDS = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/stored_cardadd";//储值卡
    public static final String CUS_CARD_DETAILS = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/card_liabilities";//充值卡明细
    public static final String SAVEMRYNAMEITEM = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/savemrynameitem";//删除店铺产品和项目
    public static final String EDIT_STORE = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/mrynameedit";
    public static final String EQUIPMENT_GET_PARAMETER = BASE_SERVICE_TEST + "/Zhmapi/Work/getparameter";//获取设备参数
    public static final String EQUIPMENT_SELECT_PARAMETER = BASE_SERVICE_TEST + "/Zhmapi/Work/equipmentselect";//获取设备参数
    public static final String ADDRESS = BASE_SERVICE_TEST + "/Zhmapi/Shop/linkage"; // 三级菜单
    public static final String EDIT_ADDRESS = BASE_SERVICE_TEST + "/Zhmapi/Shop/saveaddress"; // 添加/编辑地址

    public static final String NU_JU_SHOP_CLERK = BASE_SERVICE_TEST + "/Zhmapi/nurse/nurse_list"; // 近期护理人员列表
    public static final String NU_JU_SHOP_CLERK_DETAILS = BASE_SERVICE_TEST + "/Zhmapi/nurse/details"; // 店员护理人员详情列表
    public static final String NU_JU_ALL_LOG = BASE_SERVICE_TEST + "/Zhmapi/nurse/shop_details"; // 护理日志全部列表
    public static final String NU_JU_JOURNAL_TOTAL = BASE_SERVICE_TEST + "/Zhmapi/nurse/log_static"; // 护理日志统计（本周、 本月、 本年数据统计）
    public static final String NU_JU_SELECT_SHOP = BASE_SERVICE_TEST + "/Zhmapi/nurse/sel_shop"; // 选择门店列表
    public static final String NU_JU_SELECT_CUSTOMER = BASE_SERVICE_TEST + "/Zhmapi/Visit/sel_customer"; // 选择客户列表
    public static final String NU_JU_SELECT_LABEL = BASE_SERVICE_TEST + "/Zhmapi/nurse/sel_lable"; // 选择标签列表
    public static final String NU_JU_ADD_JOURNAL = BASE_SERVICE_TEST + "/Zhmapi/nurse/ins_log"; // 新建护理日志
    public static final String NU_JU_DIAN_ZAN = BASE_SERVICE_TEST + "/Zhmapi/nurse/nur_like"; // 护理日志点赞
    public static final String NU_JU_PING_LUN = BASE_SERVICE_TEST + "/Zhmapi/nurse/nur_reply"; // 护理日志评论
    public static final String CUSTOMER_NURSE_LIST = BASE_SERVICE_TEST + "/Zhmapi/nurse/cus_nur_list"; // 顾客护理列表

    public static final String ADD_RETURN_LIST = BASE_SERVICE_TEST + "/Zhmapi/visit/visit"; // 回访人员列表
    public static final String ADD_RETURN_INDIVIDUAL_DETAILS_LIST = BASE_SERVICE_TEST + "/Zhmapi/visit/vs_details"; // 回访人员个人详细信息列表
    public static final String ADD_RETURN_SHOP_DETAILS_LIST = BASE_SERVICE_TEST + "/Zhmapi/visit/shop_details"; // 回访人员店铺详细信息列表
    public static final String ADD_RETURN_JOURNAL_TOTAL = BASE_SERVICE_TEST + "/Zhmapi/visit/log_static"; // 回访日志统计（本周、本月、 本年数据统计）
    public static final String ADD_RETURN_RECORD = BASE_SERVICE_TEST + "/Zhmapi/visit/create_visit"; // 新建修改回访日志
    public static final String ADD_REVIEW_SELECT_SHOP = BASE_SERVICE_TEST + "/Zhmapi/visit/sel_shop"; // 选择门店
    public static final String ADD_REVIEW_SHARE_SCOPE = BASE_SERVICE_TEST + "/Zhmapi/visit/share"; // 分享范围
    public static final String ADD_RETURN_LIKE = BASE_SERVICE_TEST + "/Zhmapi/visit/like"; // 回访点赞
    public static final String ADD_RETURN_REPLY = BASE_SERVICE_TEST + "/Zhmapi/visit/reply"; // 回访评论
    public static final String ADD_WORK_LOG = BASE_SERVICE_TEST + "/Zhmapi/worklog/ins_log";
    public static final String GET_SINGLER_WORK_LOG = BASE_SERVICE_TEST + "/Zhmapi/worklog/list_log";
    public static final String WORK_JOURNAL_TOTAL = BASE_SERVICE_TEST + "/Zhmapi/worklog/log_static";
    public static final String WORK_LOG_LOGIN_INDEX = BASE_SERVICE_TEST + "/Zhmapi/Worklog/logindex";
    public static final String WORK_LOG_FENDIAN_LIST = BASE_SERVICE_TEST + "/Zhmapi/worklog/sel_shop"; // 选择门店列表
    public static final String CUSTOMER_ANALYSIS_CLASSIFY = BASE_SERVICE_TEST + "/Zhmapi/CustomerAnalyze/c_class"; // 客户分类
    public static final String FIRST_CUS_DATA = BASE_SERVICE_TEST + "/Zhmapi/CustomerAnalyze/c_stores"; // 选择客户列表
    public static final String CUSTOMER_ANALYSIS = BASE_SERVICE_TEST + "/Zhmapi/CustomerAnalyze/cus_an"; // 客户分析
    public static final String ADD_WORK_LOG_REPLY = BASE_SERVICE_TEST + "/Zhmapi/worklog/ins_reply";

    //调用闪电签获取微信签约的接口地址
    public static final String WX_SIGN = BASE_SERVICE_TEST + "/Zhmapi/Wxpay/wx_pay";
    //调用闪电签获取支付宝签约的接口地址
    public static final String ZHIFUBAO_SIGN = BASE_SERVICE_TEST + "/Zhmapi/Zfbqm/app_order";
    /**
     * Self-named like the other status strings: its value equals AUTHENTICATION_SUCCESS, so it is
     * compared with equals against that exact text.
     */
    public static final String AUTHENTICATION_SUCCESS="AUTHENTICATION_SUCCESS";

    public static final String GET_MINE_CENTER_DATA = BASE_SERVICE_TEST + "/Zhmapi/User/userstore";
    public static final String GET_REQUEST_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getrequestinfo";//节点查询
    public static final String SET_REQUEST_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/setrequest"; // 发起申请

    public static final String CUSTOMER_GET_CARD = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getmcard"; // 客户会员卡获取
    public static final String CARD_ADD = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/mcardadd"; // 添加会员卡
    /**
     * CARD_ADD above and CUSTOMER_CARD both end in mcardadd, but under different segments
     * (Shopservice and Work). They are two distinct URLs.
     */
    public static final String CUSTOMER_CARD = BASE_SERVICE_TEST + "/Zhmapi/Work/mcardadd";

    public static final String EQUIPMENT_END = BASE_SERVICE_TEST + "/Zhmapi/Work/send_eq_end"; // 设备启动完成后返回门店端
    public static final String EQUIPMENT_COMMAND = BASE_SERVICE_TEST + "/Zhmapi/Work/command"; // 车间通知设备状态
    public static final String EQUIPMENT_JUMP_PAGE = BASE_SERVICE_TEST + "/Zhmapi/Work/sendeqpage"; // 打开某个门店的具体设备端指定的页面

    //微店
    public static final String ADD_ITEM = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/itemadd"; //增加项目


    public static final String CUSTOMER_ITEM_AMOUNT = BASE_SERVICE_TEST + "/Zhmapi/work/item_price"; // 客户项目计价数量

    /**
     * ///////////////////////charts///////////////////////////
     */
    public static final String CONSUMPTION_CARD_LIST = BASE_SERVICE_TEST + "/Zhmapi/HotBlock/block";//消费卡列表

    public static final String CONSUMPTION_CARD_LIST_DETAILS = BASE_SERVICE_TEST + "/Zhmapi/HotBlock/dt_block";//消费卡列表详情

    public static final String CONSUMPTION_CARD_HOT_CAKES = BASE_SERVICE_TEST + "/Zhmapi/HotBlock/hotblock";//热销项目信息

    public static final String CONSUMPTION_CARD_HOT_CAKES_DETAILS = BASE_SERVICE_TEST + "/Zhmapi/HotBlock/dt_recard";//热销项目信息详情

    //设备提示
    public static final String EQUIPMENT_GET_BANNER = BASE_SERVICE_TEST + "/Zhmapi/Work/eq_banner";//获取提示信息

    public static final String GET_PROJECT_MOD_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getprojectmodinfo";
    public static final String UPLOAD_CASE_SHARE = BASE_SERVICE_TEST + "/Zhmapi/Aboutus/addanli";
    /**
     * 设备申请
     */

    //设备申请
    public static final String EQUIPMENT_APPLY_STORE_ADJUST = BASE_SERVICE_TEST + "/Zhmapi/work/storeadjust";
    //停业申请
    public static final String EQUIPMENT_APPLY_SAVE_STOP = BASE_SERVICE_TEST + "/Zhmapi/work/help_stop";
    //维护申请
    public static final String EQUIPMENT_APPLY_ADJUST_START = BASE_SERVICE_TEST + "/Zhmapi/work/adjuststart";
    //查看消息列表
    public static final String EQUIPMENT_APPLY_MESSAGE_LIST = BASE_SERVICE_TEST + "/Zhmapi/work/message_list ";
    //重新申请
    public static final String EQUIPMENT_APPLY_REMESSAGE = BASE_SERVICE_TEST + "/Zhmapi/work/remessage";


    /**
     * Diary period codes 1 to 3 share their values with BOSS, DEAN and STAFF. An int on its own
     * does not reveal which set it belongs to.
     */
    public static final int ADD_DAY_WORK_DIARY = 1;//每日工作日志
    public static final int ADD_WEEK_WORK_DIARY = 2;//每周工作日志
    public static final int ADD_MONTH_WORK_DIARY = 3;//每月工作日志

    /**
     * Differs from GET_ALL_WORK_LOG only in the lower-case first path segment. The HTTP client
     * sends the path exactly as written.
     */
    public static final String STORE_WORK_LOG = BASE_SERVICE_TEST + "/zhmapi/worklog/checklog";//查看客户的工作日志
    /**
     * CUS_TYPE_SET is a bare path. It is complete only once joined with a base URL.
     */
    public static final String CUS_TYPE_SET = "/Zhmapi/Information/descending";
    public static final String DELETE_CARD = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/mcarddel"; //删除会员卡
    public static final String CARD_MOD_INFO = BASE_SERVICE_TEST + "/Zhmapi/Shopservice/getmcardmodinfo";//修改会员卡
    /**
     * These response strings are non-final public statics. Any code may reassign them, and they
     * are read at run time instead of being inlined. As declared, each value still spells its
     * constant's name.
     */
    public static String USERNAME_YES = "USERNAME_YES";
    public static String USERNAME_ERROR = "USERNAME_ERROR";
    public static String REG_SUCCESS = "REG_SUCCESS";
    public static String USERNAME_BAN = "USERNAME_BAN";
    public static String USERNAME_REPEAT = "USERNAME_REPEAT";
    public static String PASSWORD_LENGTH = "PASSWORD_LENGTH";
    public static String TELCODE_ERROR = "TELCODE_ERROR";

    public static String PASSWORD_NOLIKE = "PASSWORD_NOLIKE";
    public static final String IS_CARD_STATE = "is_card_state";
    public static final String PEMISS_CARD_VALUES = "isOpenValueCard";
    public static final String IS_VISI_CHECKBOX = "isVisiCb";
    public static final String ISVISIBALANCE = "isVisiBalance";

    /*图片上传*/
    public static String UPLOAD_SUCCESS = "UPLOAD_SUCCESS";
    public static final String SH_STORE = BASE_SERVICE_TEST + "/Zhmapi/Work/shstore";
    /**
     * Patterns in java.text.SimpleDateFormat syntax. MM is the month and mm the minute; HH is the
     * hour on a 24-hour clock. FORMAT_YYYYMMDD yields eight digits with no separators.
     * FORMAT_HH_MM_SS yields an eight-character time such as 09:05:30.
     */
    public final static String FORMAT_YYYYMMDD = "yyyyMMdd";
    public final static String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public final static String FORMAT_HH_MM = "HH:mm";
    public final static String FORMAT_HH_MM_SS = "HH:mm:ss";
    public final static String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public final static String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public final static String FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final int DEFAULT_SEND_MODE = 10;
    //开机启动服务   打开设备启动Activity 或者Fragment
    public static final int OPEN_DEVICE_OPER_JG = 2000;
    public static final String LOGIN_Auth = BASE_SERVICE_TEST + "/Zhmapi/User/login_authentication";//切换用户登录
    public static final String HELP_CENTER = BASE_SERVICE_TEST + "/Zhmapi/Article/index"; //帮助中心

    public static final String HELP_CENTER_DETAIL = BASE_SERVICE_TEST + "/Zhmapi/Article/detail"; //帮助中心文章详情

    public static final String HOLIDAY_CONTENT = BASE_SERVICE_TEST + "/Zhmapi/visit/happy";//回访节日内容

    /**
     * Builds a new OkHttpClient and Retrofit on every call; nothing is cached. Each call therefore
     * gets its own connection pool and dispatcher, and a caller wanting connection reuse must keep
     * the returned instance. The credential fields are refreshed before the client is built, so
     * each call picks up the values ConfigUtils returns at that moment.
     */
    public static Retrofit getRetofit() {
        // Sends every line the logging interceptor produces to Logcat at error level, under the
        // tag RetrofitLog, each prefixed with "retrofitBack = ".
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("RetrofitLog", "retrofitBack = " + message);
            }
        });
        try {
            // Reads the three credentials in order: token, uid, access token. If any read throws,
            // the catch skips the remaining reads and all of the null checks. Fields not yet
            // reached keep their previous values, and a field just read may stay null.
            token = ConfigUtils.getToken();
            uid = ConfigUtils.getUID();
            access_token=ConfigUtils.getAccessToken();

            // After these checks each field holds either the non-empty value read or "", never
            // null. CommonInterceptor therefore receives no null from this path.
            if (token == null || token.equals("")) {
                token = "";
            }
            if (uid == null || uid.equals("")) {
                uid = "";
            }
            if (access_token==null || access_token.equals("")){
                access_token="";
            }

        }catch (Exception e){
            // The exception is only printed. The method still goes on to build and return a
            // client, using whatever the three fields hold at that point.
            e.printStackTrace();
        }
        // BODY logs the headers and bodies of every request and response; BASIC logs only the
        // request line and the response status, size and time. Log.isLoggable is false for DEBUG
        // under the default INFO threshold. BODY is chosen only when the RetrofitLog tag's level
        // has been lowered on the device, for example through a log.tag system property.
        loggingInterceptor.setLevel(Log.isLoggable("RetrofitLog", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added. The logging interceptor logs
        // each request before CommonInterceptor handles it, so anything CommonInterceptor adds is
        // absent from the logged request. The logged response is the one that came back through
        // CommonInterceptor. The three string references are passed now, so later reassignment of
        // the static fields does not change what this interceptor received.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new CommonInterceptor(uid,token,access_token))
                .build();
        // With baseUrl set to BASE_SERVICE_TEST, relative interface paths such as the bare /Zhmapi
        // constants resolve against its host. A full URL supplied for a request replaces the base
        // instead. The Gson converter maps JSON response bodies to the declared return types and
        // serialises request bodies to JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_SERVICE_TEST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
