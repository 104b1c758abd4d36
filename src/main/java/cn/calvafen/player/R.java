package cn.calvafen.player;

public final class R {
    private R() {

    }

    public static final class attr {
        private attr() {}

        public static final int vpFullScreenGestureViewLayoutRes = 2130903833;
        public static final int vpVideoControllerViewLayoutRes = 2130903834;
        public static final int vpVideoErrorViewLayoutRes = 2130903835;
        public static final int vpVideoHeaderViewLayoutRes = 2130903836;
        public static final int vpVideoThumbViewLayoutRes = 2130903837;
    }

    public static final class color {
        private color() {}

        public static final int vp_bottom_controller_text_color = 2131034458;
        public static final int vp_error_text_color = 2131034459;
        public static final int vp_fullscreen_att_progress_color = 2131034460;
        public static final int vp_fullscreen_att_seekbar_color = 2131034461;
        public static final int vp_fullscreen_att_seekbar_progress_color = 2131034462;
        public static final int vp_fullscreen_seek_current_text_color = 2131034463;
        public static final int vp_fullscreen_seek_total_text_color = 2131034464;
        public static final int vp_seek_background_color = 2131034465;
        public static final int vp_seek_buffering_color = 2131034466;
        public static final int vp_seek_progress_color = 2131034467;
        public static final int vp_seek_thumb_normal_color = 2131034468;
        public static final int vp_seek_thumb_press_color = 2131034469;
        public static final int vp_video_title_color = 2131034470;
    }

    public static final class dimen {
        private dimen() {}

        public static final int vp_bottom_controller_height = 2131099958;
        public static final int vp_bottom_padding = 2131099959;
        public static final int vp_bottom_progress_bar_height = 2131099960;
        public static final int vp_error_margin = 2131099961;
        public static final int vp_error_padding_horizontal = 2131099962;
        public static final int vp_error_padding_vertical = 2131099963;
        public static final int vp_error_radius = 2131099964;
        public static final int vp_error_text_size = 2131099965;
        public static final int vp_fullscreen_lock_margin = 2131099966;
        public static final int vp_fullscreen_seek_bar_margin = 2131099967;
        public static final int vp_fullscreen_seek_icon_margin_bottom = 2131099968;
        public static final int vp_fullscreen_seek_icon_margin_top = 2131099969;
        public static final int vp_fullscreen_seek_text_size = 2131099970;
        public static final int vp_fullscreen_seek_view_width = 2131099971;
        public static final int vp_fullscreen_volume_margin = 2131099972;
        public static final int vp_fullscreen_volume_padding_bottom = 2131099973;
        public static final int vp_fullscreen_volume_padding_top = 2131099974;
        public static final int vp_fullscreen_volume_progress_width = 2131099975;
        public static final int vp_fullscreen_volume_width = 2131099976;
        public static final int vp_seek_height = 2131099977;
        public static final int vp_seek_padding_horizontal = 2131099978;
        public static final int vp_seek_padding_vertical = 2131099979;
        public static final int vp_seek_radius = 2131099980;
        public static final int vp_seek_thumb_size = 2131099981;
        public static final int vp_small_window_back_margin = 2131099982;
        public static final int vp_small_window_back_size = 2131099983;
        public static final int vp_video_header_view_height = 2131099984;
        public static final int vp_video_header_view_padding = 2131099985;
        public static final int vp_video_play_button_size = 2131099986;
        public static final int vp_video_title_text_size = 2131099987;
    }

    public static final class drawable {
        private drawable() {}

        public static final int vp_bottom_controller_bg = 2131166786;
        public static final int vp_bottom_controller_seek_progress_drawable =
                2131166787;
        public static final int vp_bottom_controller_seek_thumb = 2131166788;
        public static final int vp_error_text_bg = 2131166789;
        public static final int vp_fullscreen_attr_progress_bg = 2131166790;
        public static final int vp_fullscreen_attr_progress_vertical = 2131166791;
        public static final int vp_fullscreen_back = 2131166792;
        public static final int vp_ic_brightness = 2131166793;
        public static final int vp_ic_fast_back = 2131166794;
        public static final int vp_ic_fast_forward = 2131166795;
        public static final int vp_ic_fullscreen = 2131166796;
        public static final int vp_ic_fullscreen_back_normal = 2131166797;
        public static final int vp_ic_fullscreen_back_pressed = 2131166798;
        public static final int vp_ic_fullscreen_lock = 2131166799;
        public static final int vp_ic_fullscreen_unlocked = 2131166800;
        public static final int vp_ic_loading = 2131166801;
        public static final int vp_ic_minimize = 2131166802;
        public static final int vp_ic_pause_normal = 2131166803;
        public static final int vp_ic_pause_pressed = 2131166804;
        public static final int vp_ic_play_normal = 2131166805;
        public static final int vp_ic_play_pressed = 2131166806;
        public static final int vp_ic_replay_normal = 2131166807;
        public static final int vp_ic_replay_pressed = 2131166808;
        public static final int vp_ic_small_window_back_normal = 2131166809;
        public static final int vp_ic_small_window_back_pressed = 2131166810;
        public static final int vp_ic_volume = 2131166811;
        public static final int vp_loading_selector = 2131166812;
        public static final int vp_pause_selector = 2131166813;
        public static final int vp_play_selector = 2131166814;
        public static final int vp_replay_selector = 2131166815;
        public static final int vp_seek_thumb_normal = 2131166816;
        public static final int vp_seek_thumb_pressed = 2131166817;
        public static final int vp_small_window_back_selector = 2131166818;
        public static final int vp_video_header_view_bg = 2131166819;
    }

    public static final class id {
        private id() {}

        public static final int vp_fullscreen_lock = 2131233227;
        public static final int vp_small_window_view_id = 2131233228;
        public static final int vp_video_bottom_controller_view = 2131233229;
        public static final int vp_video_bottom_progress = 2131233230;
        public static final int vp_video_brightness = 2131233231;
        public static final int vp_video_brightness_icon = 2131233232;
        public static final int vp_video_brightness_progressbar = 2131233233;
        public static final int vp_video_change_progress_bar = 2131233234;
        public static final int vp_video_change_progress_current = 2131233235;
        public static final int vp_video_change_progress_icon = 2131233236;
        public static final int vp_video_change_progress_total = 2131233237;
        public static final int vp_video_change_progress_view = 2131233238;
        public static final int vp_video_fullScreen_back = 2131233239;
        public static final int vp_video_fullscreen = 2131233240;
        public static final int vp_video_loading = 2131233241;
        public static final int vp_video_play = 2131233242;
        public static final int vp_video_play_time = 2131233243;
        public static final int vp_video_seek_progress = 2131233244;
        public static final int vp_video_small_window_back = 2131233245;
        public static final int vp_video_surface_container = 2131233246;
        public static final int vp_video_title = 2131233247;
        public static final int vp_video_total_time = 2131233248;
        public static final int vp_video_volume = 2131233249;
        public static final int vp_video_volume_icon = 2131233250;
        public static final int vp_video_volume_progressbar = 2131233251;
    }

    public static final class layout {
        private layout() {}

        public static final int vp_fullscreen_gesture_view = 2131428155;
        public static final int vp_layout_bottom_controller = 2131428156;
        public static final int vp_layout_play_error = 2131428157;
        public static final int vp_layout_video_header = 2131428158;
        public static final int vp_layout_videoplayer = 2131428159;
    }

    public static final class string {
        private string() {}

        public static final int vp_click_retry = 2131690789;
        public static final int vp_load_failed = 2131690790;
        public static final int vp_no_network = 2131690791;
        public static final int vp_no_url = 2131690792;
        public static final int vp_time_0 = 2131690793;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] VideoPlayerView = new int[] {
                R.attr.vpFullScreenGestureViewLayoutRes,
                R.attr.vpVideoControllerViewLayoutRes,
                R.attr.vpVideoErrorViewLayoutRes,
                R.attr.vpVideoHeaderViewLayoutRes,
                R.attr.vpVideoThumbViewLayoutRes
        };
        public static final int VideoPlayerView_vpFullScreenGestureViewLayoutRes =
                0;
        public static final int VideoPlayerView_vpVideoControllerViewLayoutRes =
                1;
        public static final int VideoPlayerView_vpVideoErrorViewLayoutRes = 2;
        public static final int VideoPlayerView_vpVideoHeaderViewLayoutRes = 3;
        public static final int VideoPlayerView_vpVideoThumbViewLayoutRes = 4;
    }
}
