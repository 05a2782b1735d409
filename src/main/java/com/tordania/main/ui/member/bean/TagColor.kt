package com.tordania.main.ui.member.bean

/**
 * The colours a member's tag can be shown in: its name, background and text colour.
 */
enum class TagColor(val label: String, val backgroundColor: String, val textColor: String) {
    ORANGE("橙色", "#F9F1EB", "#F98F39"),
    GREEN("绿色", "#EBF6E3", "#62AA30"),
    RED("红色", "#FCECEC", "#FF2222"),
    BLUE("蓝色", "#E8F1FD", "#2B7BEA"),
    GRAY("灰色", "#F3F5F7", "#898989"),
}
