package com.tordania.main.ui.profile

/**
 * The profile's fixed choices, as keys sent to the server and the names shown for them.
 */
object ProfileOptions {
    /** Certificate types: "0" is the resident identity card, "5" the birth certificate. */
    val ID_CARD_TYPE_KEYS = listOf("0", "1", "2", "3", "4", "5")
    val ID_CARD_TYPE_NAMES = listOf("居民身份证", "护照", "港澳居民来往内地通行证", "台湾居民来往大陆通行证", "军官证", "出生医学证明")

    val WORK_TYPE_KEYS = listOf("A", "B", "C", "D")
    val WORK_TYPE_NAMES = listOf("脑力劳动", "轻体力劳动", "中体力劳动", "重体力劳动")

    val NATION_NAMES = listOf(
        "汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族",
        "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族",
        "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族",
        "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族",
        "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"
    )
}
