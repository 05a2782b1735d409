package com.zxing.code;

/**
 * zxing项目专用的R类
 */
public final class R {

    public static final class id {
        public static final int quit;
        public static final int preview_view;
        public static final int viewfinder_view;
        public static final int return_scan_result;
        public static final int launch_product_query;
        public static final int restart_preview;
        public static final int decode;
        public static final int decode_succeeded;
        public static final int decode_failed;
        public static final int auto_focus;
        public static final int load_bar;
        public static final int txtResult;
        public static final int photo;
        public static final int input_code;

        public static final int view_top = 2131297540;
        public static final int text = 2131297455;
        public static final int back = 2131296356;
        public static final int input_code_text = 2131296809;
        public static final int open_photo = 2131297087;
        public static final int search_book_contents_succeeded = 2131297288;
        public static final int search_book_contents_failed = 2131297287;
        public static final int encode_succeeded = 2131296545;

        public static final int encode_failed = 2131296544;

        static {
            quit = 2131297174;
            preview_view = 2131297157;
            viewfinder_view = 2131297541;
            return_scan_result = 2131297248;
            launch_product_query = 2131296904;
            restart_preview = 2131297246;
            decode = 2131296505;
            decode_succeeded = 2131296507;
            decode_failed = 2131296506;
            auto_focus = 2131296352;
            load_bar = 2131296941;
            txtResult = 2131297505;
            photo = 2131297114;
            input_code = 2131296808;
        }
    }

    public static final class layout {
        public static final int code_main;

        static {
            code_main = 2131427492;
        }
    }

    public static final class string {
        public static final int app_name = 2131689503;
        public static final int scan_text;
        public static final int hello = 2131689513;

        static {
            scan_text = 2131689516;
        }
    }

    public static final class raw {
        public static final int beep;

        static {
            beep = 2131623936;
        }
    }

    public static final class drawable {
        public static final int icon = 2131230848;

        public static final int ic_code = 2131230844;

        public static final int ic_back = 2131230843;
    }

    public static final class color {
        public static final int result_view;
        public static final int viewfinder_mask;
        public static final int result_image_border = 2131099803;
        public static final int status_text = 2131099835;
        public static final int transparent = 2131099844;
        public static final int contents_text = 2131099702;
        public static final int result_text = 2131099806;
        public static final int encode_view = 2131099713;
        public static final int result_points = 2131099805;
        public static final int viewfinder_frame = 2131099849;
        public static final int share_text = 2131099832;
        public static final int sbc_snippet_text = 2131099815;
        public static final int share_view = 2131099833;

        public static final int result_minor_text = 2131099804;
        public static final int viewfinder_laser = 2131099850;
        public static final int status_view = 2131099836;
        public static final int sbc_list_item = 2131099813;
        public static final int help_view = 2131099742;
        public static final int sbc_header_view = 2131099811;
        public static final int sbc_layout_view = 2131099812;
        public static final int sbc_header_text = 2131099810;
        public static final int sbc_page_number_text = 2131099814;
        public static final int help_button_view = 2131099741;
        public static final int possible_result_points;

        static {
            result_view = 2131099807;
            viewfinder_mask = 2131099851;
            possible_result_points = 2131099787;
        }
    }
}
