/*
 * Holds the app's server endpoint addresses as public string constants, grouped by feature area
 * under the divider comments. Every entry except the five queue entries at the end uses one shared
 * https host and port; those five use http on two other hosts. Entries containing %s are
 * templates: each placeholder is filled in order before a request is sent, for example with
 * String.format. The other entries are complete addresses used as written. No HTTP method is
 * stored here, so two entries with the same text can only be told apart by the request that uses
 * them.
 */
package com.tordania.api;

/**
 * Each field is a static final String set from a literal, so Java treats it as a compile-time
 * constant and copies the value into every class that reads it. After an address is edited, those
 * callers must be recompiled too. The host prefix is typed out in each literal rather than built
 * from HttpDomain.DOMAIN. Changing the server therefore means editing every line here, and editing
 * HttpDomain alone changes none of these values.
 */
public class API {

    //----------------------------- 知识 -----------------------------

    /**
     * 全量轮播图列表
     */
    public static final String INFORMATION_BANNER_URL = "https://api.example:9000/discoveryapi/v1/slide/%s";

    /**
     * 知识分类列表,例如：热点、健康知识
     */
    public static final String INFORMATION_CHANNEL_LIST_URL = "https://api.example:9000/discoveryapi/v1/channel/%s";

    /**
     * 知识列表
     */
    public static final String INFORMATION_LIST_URL = "https://api.example:9000/discoveryapi/v1/%s/content";

    /**
     * 知识搜索
     */
    public static final String INFORMATION_SEARCH_URL = "https://api.example:9000/discoveryapi/v1/content";

    /**
     * 热门关键字
     */
    public static final String INFORMATION_KEY_SEARCH_URL = "https://api.example:9000/discoveryapi/v1/keyword";


    /**
     * 知识内容
     */
    public static final String INFORMATION_INFO_URL = "https://api.example:9000/discoveryapi/v1/content/%s";

    /**
     * Takes one trailing placeholder. Formatting it with "42" produces an address ending in
     * /discoveryapi/v1/recommendation/42.
     */
    public static final String INFORMATION_RELATED_URL = "https://api.example:9000/discoveryapi/v1/recommendation/%s";

    /**
     * The placeholder sits before the fixed thumb segment, so one argument fills the middle of the
     * path: "u1" gives an address ending in /discoveryapi/v1/u1/thumb. DELETE_LIKE_URL is this
     * same path with a second placeholder added at the end, and it needs both arguments in that
     * order.
     */
    public static final String LIKE_URL = "https://api.example:9000/discoveryapi/v1/%s/thumb";

    /**
     * Its text is identical to ADD_COLL_URL. The two are still separate constants, so editing one
     * leaves the other unchanged, and callers must pick the one they mean.
     */
    public static final String COLL_LIST_URL = "https://api.example:9000/discoveryapi/v1/%s/favorite";

    /**
     * Same text as COLL_LIST_URL, so only the request that uses this constant tells the two
     * addresses apart. DELETE_COLL_URL extends this path with a second trailing placeholder, which
     * is filled after the first.
     */
    public static final String ADD_COLL_URL = "https://api.example:9000/discoveryapi/v1/%s/favorite";


    /**
     * 删除收藏
     */
    public static final String DELETE_COLL_URL = "https://api.example:9000/discoveryapi/v1/%s/favorite/%s";

    /**
     * 取消赞
     */
    public static final String DELETE_LIKE_URL = "https://api.example:9000/discoveryapi/v1/%s/thumb/%s";


    //----------------------------- 问卷 -----------------------------

    /**
     * 获取问卷分类列表
     */
    public static final String GET_SURVEY_CATEGORY_URL = "https://api.example:9000/surveyapi/v1/survey/categorylist";

    /**
     * 获取不同类型评估支持列表
     */
    public static final String ASSESSMENT_LIST_URL = "https://api.example:9000/surveyapi/v1/bas/categorys/%s/childs";

    /**
     * 问卷列表及内容
     */
    public static final String GET_SURVEY_SUBJECT_A_URL = "https://api.example:9000/surveyapi/v1/survey";

    /**
     * 问卷列表及内容
     */
    public static final String GET_SURVEY_SUBJECT_B_URL = "https://api.example:9000/surveyapi/v1/survey/%s";

    /**
     * 获取评估选项内容
     */
    public static final String ASSESSMENT_FOR_SURVEY = "https://api.example:9000/surveyapi/v1/categorys/%s/questions";

    /**
     * 获取已保存的问卷结果
     */
    public static final String GET_INPUT_MEDICAL_INFO = "https://api.example:9000/surveyapi/v1/datas";

    /**
     * 保存或修改问卷(A)
     */
    public static final String SAVE_OR_ALTER_SURVEY_URL = "https://api.example:9000/surveyapi/v1/survey/%s";


    /**
     * 评估结果获取/保存
     */
    public static final String ASSESSMENT_FOR_RESULT = "https://api.example:9000/peisapi/v1/evalute/noAuth";


    //----------------------------- 问卷-new ---------------------------

    public static final String GET_BASE_SURVEY = "https://api.example:9000/surveyapi/v2.0.3/questions";

    /**
     * 获取隐私相关问题
     */
    public static final String GET_ALL_SURVEY = "https://api.example:9000/surveyapi/v2.0.3/peoples/%s/questions";

    /**
     * 提交隐私保护问题
     */
    public static final String POST_BASE_SURVEY = "https://api.example:9000/surveyapi/v2.0.3/answers";

    /**
     * 评估问题单点判断
     */
    public static final String POST_ASSESS_SURVEY_INSPECT = "https://api.example:9000/surveyapi/v2.0.2/answers/getSingleQuestion";

    /**
     * A complete address with no placeholder, so it is used exactly as written. Any per-request
     * values have to go in the query string or the request body.
     */
    public static final String GET_ASSESS_PANDECT = "https://api.example:9000/surveyapi/v2.0.1/cates/alreadyCount";

    /**
     * Another complete surveyapi address with no placeholder. It sits under the same version
     * segment as GET_ASSESS_PANDECT.
     */
    public static final String POST_LIFE_SURVEY = "https://api.example:9000/surveyapi/v2.0.1/assesss/temp";

    /**
     * Takes two placeholders, filled in order: arguments "a" and "b" give an address ending in
     * /foodsapi/v2/foods/a/b. If it is formatted with String.format and only one argument is
     * passed, the call throws MissingFormatArgumentException.
     */
    public static final String GET_FOOD_LIST = "https://api.example:9000/foodsapi/v2/foods/%s/%s";

    /**
     * Takes one trailing placeholder after the fixed category/all segment; "3" gives an address
     * ending in /foodsapi/v2/foods/category/all/3. FOOD_ALL_TYPE is the v1 address with the same
     * ending but no placeholder.
     */
    public static final String GET_FOOD_TYPE = "https://api.example:9000/foodsapi/v2/foods/category/all/%s";



    //----------------------------- 评估 -----------------------------

    /**
     * 服务评估问券
     */
    public static final String PACKAGE_FOR_SURVEY = "https://api.example:9000/surveyapi/v1/peoples/%s/datas";


    /**
     * 评估问券提交
     */
    public static final String PACKAGE_COMMIT_SURVEY = "https://api.example:9000/surveyapi/v1/datas";


    /**
     * 扫描二维码获取问卷信息
     */
    public static final String SCAN_CODE_SURVEY = "https://api.example:9000/surveyapi/v1/datas/search/fExamNumAndfCompanyId";

    //----------------------------- 附近服务点 --------------------------

    /**
     * 所有的城市
     */
    public static final String CITY_LIST = "https://api.example:9000/peisapi/v2.0.0/areas/find/activeAndNormalCitys";

    /**
     * 根据城市ID获取体检中心列表
     */
    public static final String GET_CITY_LIST_URL = "https://api.example:9000/peisapi/v1/companys/areas";

    /**
     * 根据体检中心获取服务点数据
     */
    public static final String GET_HEALTH_TYPE_URL = "https://api.example:9000/peisapi/v1/companys/types";


    /**
     * 根据二维码获取体检中心信息
     */
    public static final String GET_OF_CODE_INFO = "https://api.example:9000/peisapi/v1/companys/%s/users";

    /**
     * 微信授权信息
     */
    public static final String AUTH_DOCUMENT = "https://api.example:9000/userapi/v2.0.1/people/auth";

    /**
     * 根据体检中心ID获取服务点数据
     */
    public static final String GET_MEDICAL_LIST_URL = "https://api.example:9000/peisapi/v1/companys/%s";
    /**
     * 根据二维码信息建立绑定关系
     */
    public static final String BINDING_USER_TO_FAMILY_URL = "https://api.example:9000/peisapi/v1/report/token";

    //套餐和报告

    /**
     *体检报告资质审核
     */
    public static final String HEALTH_REPORT_AUDIT = "https://api.example:9000/peisapi/v1/report/assessReports/searchNewest/fPeopleId";

    /**
     *支付健康报告资质审核
     */
    public static final String PAY_HEALTH_REPORT_AUTH = "https://api.example:9000/peisapi/v1/report/assessReports/isBuyNewest/fPeopleId";

    /**
     *获取指标数据
     */
    public static final String HEALTH_REPORT_INFO = "https://api.example:9000/peisapi/v1/report/familys/assess/%s";

    /**
     * Takes one trailing placeholder under report/assess; "9" gives an address ending in
     * /peisapi/v1/report/assess/9. HEALTH_REPORT_INFO differs only by an extra familys segment
     * before assess.
     */
    public static final String GET_ASSESS_REPORT_INFO = "https://api.example:9000/peisapi/v1/report/assess/%s";

    /**
     * 体检报告列表
     */
    public static final String GET_REPORT_URL = "https://api.example:9000/peisapi/v1/report/%s";

    /**
     * A complete address with no placeholder. Formatting GET_REPORT_URL with the argument "list"
     * produces exactly this text, so an id equal to "list" cannot be told apart from this address.
     */
    public static final String REPORT_LIST_URL = "https://api.example:9000/peisapi/v1/report/list";

    /**
     * 获取报告验证码
     */
    public static final String GET_REPORT_CODE_URL = "https://api.example:9000/peisapi/v1/report/verifycode";
    /**
     * 体检报告下载或分析
     */
    public static final String REPORT_DOWNLOAD_OR_SHARE_URL = "https://api.example:9000/peisapi/v1/report/pdf/%s";

    /**
     * Served under integrateapi rather than peisapi, and has no placeholder, so it is sent as
     * written.
     */
    public static final String GENERATE_PDF_REPORT = "https://api.example:9000/integrateapi/v2.0.3/reports/assess/createPdf";

    /**
     * 提交二维码信息，体检的时候(扫码回传信息到服务器)
     */
    public static final String GET_SWEEP_CODE_SURVEY = "https://api.example:9000/integrateapi/v2.0.3/search/fExamNumAndfCompanyId";

    /**
     * 获取报告详情
     */
    public static final String GET_BASE_REPORT = "https://api.example:9000/peisapi/v2.0.1/reports";

    /**
     * Adds one fixed exam segment to the end of GET_BASE_REPORT. Neither of the two contains a
     * placeholder.
     */
    public static final String GET_MEDICAL_REPORT_INFO = "https://api.example:9000/peisapi/v2.0.1/reports/exam";

    /**
     * 体检报告列表
     */
    public static final String GET_QUERY_REPORT_LIST = "https://api.example:9000/peisapi/v2.0.1/reports/find";

    /**
     * 报告解说
     */
    public static final String REPORT_EXPLAIN_URL = "https://api.example:9000/reportapi/v1/report/itemdetail/%s";

    /**
     * A complete peisapi address with no placeholder. Any inputs must go in the query string or
     * the request body.
     */
    public static final String POST_RECOMMEND_HEALTH = "https://api.example:9000/peisapi/v2.0.1/examPackages/suggest";

    /**
     * Takes one trailing placeholder; "5" gives an address ending in /peisapi/v2/package/all/5.
     * SERVICE_PACKAGE, under healthapi v1, ends in package/all but takes no argument.
     */
    public static final String PACKAGE_LIST = "https://api.example:9000/peisapi/v2/package/all/%s";

    /**
     * 身份证识别
     */
    public static final String ID_CARD_IDENTIFY_URL = "https://api.example:9000/ocrapi/v1/idcard/info";

    /**
     * 体检套餐
     */
    public static final String SERVICE_PACKAGE = "https://api.example:9000/healthapi/v1/package/all";

    /**
     * 预购买的套餐
     */
    public static final String PAY_URL = "https://api.example:9000/peisapi/v1/pay/%s";

    /**
     * 是否购买过套餐
     */
    public static final String IS_PAY_SERVICE = "https://api.example:9000/peisapi/v1/pay/%s/paystate";


    //----------------------------- 管家服务 -------------------------

    /**
     * 第一次建议
     */
    public static final String POST_SERVICE_DATA = "https://api.example:9000/healthapi/v1/people/data";

    /**
     * 管家服务记录
     */
    public static final String HEALTH_SERVICE_RECORD = "https://api.example:9000/healthapi/v1/people/diet/app/show";

    /**
     * 管家服务列表
     */
    public static final String HEALTH_SERVICE_LIST = "https://api.example:9000/healthapi/v1/service/list";

    /**
     * 图片上传
     */
    public static final String CHANGE_ICON = "https://api.example:9000/fileapi/v1/upload";

    /**
     * 导入导出数据
     */
    public static final String SERVICE_IMPORT = "https://api.example:9000/healthapi/v1/people/index/app/show";


    //----------------------------- 老照护服务 -------------------------

    /**
     * 时间管理列表
     */
    public static final String SERVICE_TIME = "https://api.example:9000/healthapi/v1/health/manager/%s/time";

    /**
     * 照护方案
     */
    public static final String SERVICE_PLAN = "https://api.example:9000/healthapi/v1/health/manager/app/%s/plan";



    //----------------------------- 总体检后管家服务 -------------------------

    /**
     * 总体检管家方案
     */
    public static final String GET_HEALTH_PLAN = "https://api.example:9000/healthapi/v2/health/plan/app/%s";

    /**
     * 首页banner
     */
    public static final String HOME_BANNER = "https://api.example:9000/healthapi/v2/main/banner/%s";

    /**
     * 导入导出数据
     */
    public static final String GET_FOOD_AND_SPORT = "https://api.example:9000/healthapi/v2/people/diet/app/show";

    /**
     * 导入数据
     */
    public static final String POST_FOOD_AND_SPORT = "https://api.example:9000/healthapi/v2/people/data";

    /**
     * 导入数据
     */
    public static final String POST_IMPORT_INDICATOR = "https://api.example:9000/healthapi/v2/people/index/data";

    /**
     * 手工录入叫岛或加号
     */
    public static final String POST_HANDWORK_INPUT_REPORT = "https://api.example:9000/integrateapi/v2.0.1/pedatas/handwork";

    /**
     * A complete healthapi address with no placeholder. GET_HEALTH_PLAN starts with the same text,
     * then adds app and one placeholder.
     */
    public static final String WEIGHT_PLAN = "https://api.example:9000/healthapi/v2/health/plan";

    /**
     * A complete address with no placeholder, so it is used exactly as written.
     */
    public static final String GET_HEALTH_PEOPLE = "https://api.example:9000/healthapi/v2/info/num";


    //----------------------------- 老科技 -------------------------
    /**
     * 考愈定制套餐列表
     */
    public static final String REPORT_PACKAGE = "https://api.example:9000/peisapi/v1/disease/package/all";

    /**
     * Shares the people/index/app prefix with SERVICE_IMPORT but ends in upload instead of show.
     * Neither has a placeholder.
     */
    public static final String POST_INDICATOR = "https://api.example:9000/healthapi/v1/people/index/app/upload";

    /**
     * 心电资讯引擎
     */
    public static final String HEART_INFO = "https://api.example:9000/xdapi/xindian/v1/data/laster";
    /**
     * 心电资讯引擎
     */
    public static final String HEART_LIST = "https://api.example:9000/xdapi/xindian/v1/data/list";

    /**
     * 心电评估
     */
    public static final String HEART_CODE_CONSUMPTION = "https://api.example:9000/peisapi/v2.0.4/magicConsumes/consume";

    /**
     * 心电分享
     */
    public static final String HEART_SHARE = "https://api.example:9000/xdapi/xindian/v2/report";

    /**
     * 心电解释列表
     */
    public static final String HEART_SURVEY_LIST = "https://api.example:9000/xdapi/xindian/v1/explain/list";

    /**
     * Shares the explain prefix with HEART_SURVEY_LIST, ending in option instead of list. It has
     * no placeholder.
     */
    public static final String POST_HEART_SURVEY = "https://api.example:9000/xdapi/xindian/v1/explain/option";




    //----------------------------- 用户中心 -----------------------------

    /**
     * 获取短信验证码
     */
    public static final String REGISTER_GET_CODE_URL = "https://api.example:9000/userapi/v1/user/verifycode/%s";
    /**
     * 获取授权验证码
     */
    public static final String GET_AUTH_CODE = "https://api.example:9000/userapi/v2.0.1/people/authSendVerifycode";
    /**
     * 注册接口
     */
    public static final String REGISTER_URL = "https://api.example:9000/userapi/v1/user";

    /**
     * 登录接口
     */
    public static final String LOGIN_URL = "https://api.example:9000/userapi/v1/user/token";

    /**
     * 修改个人资料
     */
    public static final String ALTER_USER_INFO_URL = "https://api.example:9000/userapi/v1/user/%s";


    /**
     * 删除成员
     */
    public static final String DELETE_FAMILY_PEOPLE_URL = "https://api.example:9000/userapi/v1/%s/family/%s";
    /**
     * 修改家人
     */
    public static final String UPDATE_FAMILY_PEOPLE_INFO_URL = "https://api.example:9000/userapi/v1/%s/family/%s";

    /**
     * 家人通知
     */
    public static final String FAMILY_PEOPLE_UN_COUNT_URL = "https://api.example:9000/userapi/v1/%s/family/summary";

    /**
     * 获取成员信息
     */
    public static final String GET_FAMILY_PEOPLE_INFO_URL = "https://api.example:9000/userapi/v1/%s/family/%s";

    /**
     * 家人列表
     */
    public static final String FAMILY_PEOPLE_LIST_URL = "https://api.example:9000/userapi/v1/%s/families";

    /**
     * 添加成员
     */
    public static final String ADD_FAMILY_PEOPLE_URL = "https://api.example:9000/userapi/v1/%s/family";

    /**
     * 修改用户密码（原密码方式）
     */
    public static final String ALTER_PASSWORD_URL = "https://api.example:9000/userapi/v1/user/password/%s";

    /**
     * 修改用户密码（短信方式）获取短信密码
     */
    public static final String ALTER_PASSWORD_GET_CODE_URL = "https://api.example:9000/userapi/v1/user/password/verifycode/%s";

    /**
     * 用户信息（通过id查询）
     */
    public static final String GET_USER_INFO_URL = "https://api.example:9000/userapi/v1/user/%s";


    /**
     * A complete userapi address with no placeholder, even though it sits beside several user/%s
     * templates that each need one argument.
     */
    public static final String AUTH_CODE_USER_URL = "https://api.example:9000/userapi/v1/user/auth/qrcode";

    //----------------------------- 新用户中心 -----------------------------

    public static final String GET_ASSESS_ALL_RESULT = "https://api.example:9000/peisapi/v2/evalute/overall/%s";

    /**
     * 提品编号获取提取码
     */
    public static final String GET_ADD_FAMILY_CODE = "https://api.example:9000/userapi/v2.0.1/members/verifycode/%s";

    /**
     * 通过提取码绑定用户
     */
    public static final String POST_ADD_FAMILY = "https://api.example:9000/userapi/v2.0.1/familys";

    /**
     * 获取所有的人
     */
    public static final String GET_RELATIONS = "https://api.example:9000/userapi/v1/family/relatives";

    /**
     * Takes one placeholder in the middle of the path; "7" gives an address ending in
     * /healthapi/v1/analyze/7/logs/avg. RANGE_DAY_ANALYSIS is the same path without the trailing
     * avg segment.
     */
    public static final String ANALYSIS_AVERAGE = "https://api.example:9000/healthapi/v1/analyze/%s/logs/avg";

    /**
     * 根据tag获取指标
     */
    public static final String GET_BASE_INDICATOR = "https://api.example:9000/healthapi/v2/index/all/last/%s";

    /**
     * 修改密码,无验证码修改
     */
    public static final String ALTER_PASSWORD = "https://api.example:9000/userapi/v0.0.1/users/updatePassword";

    /**
     * 根据tag获取家庭指标
     */
    public static final String GET_FAMILY_INDICATOR = "https://api.example:9000/healthapi/v2/index/family/last/%s";
    //----------------------------- 数据中心 -----------------------------

    /**
     * 获取图表单位列表
     */
    public static final String RANGE_ANALYSIS_TYPE = "https://api.example:9000/healthapi/v1/analyze/%s/items";

    /**
     * 图表某些天数的数据
     */
    public static final String RANGE_DAY_ANALYSIS = "https://api.example:9000/healthapi/v1/analyze/%s/logs";

    /**
     * 获取指标列表
     */
    public static final String INDICATOR_TYPE = "https://api.example:9000/healthapi/v1/analyze/index/items";

    /**
     * 获取某些天数指标汇总
     */
    public static final String EVERY_DAY_ANALYSIS = "https://api.example:9000/healthapi/v1/analyze/%s/log";
    /**
     * The same path as EVERY_DAY_ANALYSIS but under v2 instead of v1. Both take one placeholder:
     * "7" gives an address ending in /healthapi/v2/analyze/7/log.
     */
    public static final String EVERY_DAY_ANALYSIS_V2 = "https://api.example:9000/healthapi/v2/analyze/%s/log";

    /**
     * 获取指标汇总图表数据
     */
    public static final String INDICATOR_ANALYSIS = "https://api.example:9000/healthapi/v1/analyze/index/%s/logs";


    //----------------------------- 饮食记录 -----------------------------

    public static final String SEARCH_FOOD = "https://api.example:9000/foodsapi/v1/foods/search";

    /**
     * personId
     * 添加记录分类
     */
    public static final String FOOD_CATEGORY_URL = "https://api.example:9000/foodapi/v1/food/category/%s";

    /**
     * 根据分类ID获得具体的食物信息
     */
    public static final String FOOD_LIST_URL = "https://api.example:9000/foodapi/v1/foods/category";

    /**
     * FoodList 所有的分类
     */
    public static final String FOOD_LIST = "https://api.example:9000/foodsapi/v1/foods/%s";

    /**
     * 所有的分类
     */
    public static final String FOOD_ALL_TYPE = "https://api.example:9000/foodsapi/v1/foods/category/all";

    /**
     * 搜索接口
     * KeyWord
     */
    public static final String FOOD_SEARCH_LIST_URL = "https://api.example:9000/foodapi/v1/foods/name";

    /**
     * 汇总每餐数据
     */
    public static final String EVERYDAY_COUNT_URL = "https://api.example:9000/foodapi/v1/nutritions/day/total";


    //----------------------------- 运动记录 -----------------------------

    public static final String SPORT_LIST = "https://api.example:9000/peisapi/v1/sports/get";


    /**
     * Takes one trailing placeholder; "2" gives an address ending in
     * /peisapi/v2/sports/type/all/2. SPORT_ALL_TYPE is the v1 form of this path and takes no
     * argument.
     */
    public static final String GET_SPORT_TYPE = "https://api.example:9000/peisapi/v2/sports/type/all/%s";

    /**
     * Takes one trailing placeholder after the fixed pager segment, so exactly one argument
     * completes the address.
     */
    public static final String GET_SPORT_LIST = "https://api.example:9000/peisapi/v2/sports/pager/%s";

    /**
     * 获取运动类别列表
     */
    public static final String SPORT_ALL_TYPE = "https://api.example:9000/peisapi/v1/sports/type/all";

    /**
     * 搜索接口
     */
    public static final String SEARCH_SPORT = "https://api.example:9000/peisapi/v1/sports/search";


    //----------------------------- 系统 -----------------------------

    /**
     * 查找检测版本
     */
    public static final String VERSION_UPDATE_URL = "https://api.example:9000/sysapi/v1/client/version";

    /**
     * 查找服务配置列表
     */
    public static final String SERVICE_CONFIG_URL = "https://api.example:9000/sysapi/v1/configs";

    /**
     * 消息列表
     */
    public static final String MESSAGE_LIST_URL = "https://api.example:9000/messageapi/v1/%s/messages";

    /**
     * 保存反馈信息
     */
    public static final String FEEDBACK_URL = "https://api.example:9000/sysapi/v1/feedback";


    //----------------------------- 排队叫号 -----------------------------

    public static final String GET_ME_QUEUE = "http://203.0.113.10:8888/nusapi/v1.0.0/nums";

    /**
     * Identical text to GET_ME_QUEUE. The two are separate constants, so either can be changed
     * without the other. The host and port match HttpDomain.DOMAIN_QUEUE but are written out here
     * instead of taken from it.
     */
    public static final String POST_QUEUE = "http://203.0.113.10:8888/nusapi/v1.0.0/nums";

    /**
     * Uses the same host as the two entries above, under v1.0.1, with a fixed queueUpAgain segment
     * and no placeholder.
     */
    public static final String AGAIN_POST_QUEUE = "http://203.0.113.10:8888/nusapi/v1.0.1/nums/queueUpAgain";

    /**
     * 智能叫号
     */
    public static final String QUEUE_INTELLECT_POST = "http://callqueue.example/app/updateUserDetail.xhtml";

    /**
     * 智能叫号
     */
    public static final String QUEUE_INTELLECT_CURRENT = "http://callqueue.example/app/getCurrentLine.xhtml";


    //---------------------------- 增加商城方法 ----------------------------

    public static final String JOB_TYPE = "https://api.example:9000/healthapi/v1/book/type/%s";


    //---------------------------- 增加体重方法 ----------------------------

    public static final String ADD_WEIGHT = "https://api.example:9000/healthapi/v1/weight/info/add";

    /**
     * Takes one trailing placeholder; "12" gives an address ending in
     * /healthapi/v1/weight/info/12. ADD_WEIGHT shares the weight/info prefix, so formatting this
     * template with "add" produces exactly ADD_WEIGHT's address.
     */
    public static final String WEIGHT_DATA = "https://api.example:9000/healthapi/v1/weight/info/%s";

}
