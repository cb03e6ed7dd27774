package amy.nfa.weilintong;

public final class R {
    private R() {}

    public static final class attr {
        public static int bigSliceCount = 2130903141;
        public static int centerTextColor = 2130903202;
        public static int centerTextSize = 2130903203;
        public static int circleWidth = 2130903242;
        public static int dataTextColor = 2130903375;
        public static int dataTextSize = 2130903376;
        public static int fullscreenBackgroundColor = 2130903559;
        public static int fullscreenTextColor = 2130903560;
        public static int maxValue = 2130903809;
        public static int minValue = 2130903821;
        public static int radius = 2130903943;
        public static int ribbonWidth = 2130903959;
        public static int scaleColor = 2130903966;
        public static int scaleTextSize = 2130903968;
        public static int sliceCountInOneBigSlice = 2130904014;
        public static int textColor = 2130904150;
        public static int textPadding = 2130904166;
        public static int textSize = 2130904169;
        public static int unitText = 2130904248;
        public static int unitTextSize = 2130904249;

        private attr() {}
    }

    public static final class color {
        public static int battary_c = 2131034145;
        public static int battary_color0 = 2131034146;
        public static int battary_color10 = 2131034147;
        public static int battary_color20 = 2131034148;
        public static int battary_color30 = 2131034149;
        public static int battary_color40 = 2131034150;
        public static int battary_color50 = 2131034151;
        public static int black = 2131034153;
        public static int black_overlay = 2131034154;
        public static int blue = 2131034155;
        public static int blue_text = 2131034156;
        public static int clear = 2131034170;
        public static int colorPrimary = 2131034171;
        public static int darkgray = 2131034176;
        public static int green_value = 2131034227;
        public static int lightBlue = 2131034231;
        public static int lightCyan = 2131034232;
        public static int light_blue_600 = 2131034233;
        public static int light_blue_900 = 2131034234;
        public static int light_blue_A200 = 2131034235;
        public static int light_blue_A400 = 2131034236;
        public static int lightgray = 2131034237;
        public static int lightgrayalpha = 2131034238;
        public static int lightgreen = 2131034239;
        public static int lightwhite = 2131034240;
        public static int normalCyan = 2131034762;
        public static int normalTextColor = 2131034763;
        public static int orange_value = 2131034766;
        public static int purple = 2131034775;
        public static int red = 2131034776;
        public static int red_value = 2131034777;
        public static int selected = 2131034784;
        public static int selectedCyan = 2131034785;
        public static int top_color = 2131034802;
        public static int top_color_1 = 2131034803;
        public static int white = 2131034804;
        public static int yellow_value = 2131034805;

        private color() {}
    }

    public static final class drawable {
        public static int battaryimg = 2131165307;
        public static int battaryimg1 = 2131165308;
        public static int bg_adjust_seek_bar = 2131165309;
        public static int button_speed = 2131165318;
        public static int button_speed0 = 2131165319;
        public static int button_speed10 = 2131165320;
        public static int button_speed20 = 2131165321;
        public static int button_speed30 = 2131165322;
        public static int button_speed40 = 2131165323;
        public static int button_speed50 = 2131165324;
        public static int centerround = 2131165325;
        public static int closeimg = 2131165326;
        public static int color_select = 2131165327;
        public static int custom_seekbar_thumb = 2131165328;
        public static int errimg1 = 2131165354;
        public static int errimg2 = 2131165355;
        public static int errimg3 = 2131165356;
        public static int errimg4 = 2131165357;
        public static int errimg5 = 2131165358;
        public static int errimg6 = 2131165359;
        public static int errimg7 = 2131165360;
        public static int grey_dot = 2131165361;
        public static int grey_dot_1 = 2131165362;
        public static int home1 = 2131165363;
        public static int home2 = 2131165364;
        public static int home3 = 2131165365;
        public static int home_line = 2131165366;
        public static int ic_launcher_background = 2131165372;
        public static int ic_launcher_foreground = 2131165373;
        public static int ic_loading = 2131165374;
        public static int icon = 2131165383;
        public static int icon1 = 2131165384;
        public static int juxing = 2131165385;
        public static int leftarrowimg = 2131165386;
        public static int logo = 2131165387;
        public static int logo2 = 2131165388;
        public static int radius_bg = 2131165460;
        public static int radius_bg_text3 = 2131165461;
        public static int radiusandsolid = 2131165462;
        public static int radiusandsolid1 = 2131165463;
        public static int radiusandsolid2 = 2131165464;
        public static int red_dot = 2131165465;
        public static int returnimg = 2131165466;
        public static int returnimg1 = 2131165467;
        public static int rightarrowimg = 2131165468;
        public static int rounded_corners = 2131165469;
        public static int rounded_corners_1 = 2131165470;
        public static int rounded_corners_2 = 2131165471;
        public static int rounded_corners_3 = 2131165472;
        public static int searchbtn = 2131165473;
        public static int specsimg = 2131165476;
        public static int stopimg = 2131165477;
        public static int tabs_rounded_line_indicator = 2131165478;
        public static int top_ble = 2131165482;
        public static int top_ble1 = 2131165483;
        public static int top_ble2 = 2131165484;
        public static int top_ble_ed = 2131165485;
        public static int top_home = 2131165486;
        public static int top_home1 = 2131165487;
        public static int top_home2 = 2131165488;
        public static int top_home3 = 2131165489;
        public static int top_home_ed = 2131165490;
        public static int top_set = 2131165491;
        public static int top_set1 = 2131165492;
        public static int top_set2 = 2131165493;
        public static int top_set_ed = 2131165494;
        public static int toplogoimg = 2131165495;
        public static int toplogoimg1 = 2131165496;
        public static int toplogoimg2 = 2131165497;

        private drawable() {}
    }

    public static final class font {
        public static int font1 = 2131230720;
        public static int font10 = 2131230721;
        public static int font11 = 2131230722;
        public static int font12 = 2131230723;
        public static int font13 = 2131230724;
        public static int font14 = 2131230725;
        public static int font15 = 2131230726;
        public static int font16 = 2131230727;
        public static int font17 = 2131230728;
        public static int font18 = 2131230729;
        public static int font2 = 2131230730;
        public static int font3 = 2131230731;
        public static int font4 = 2131230732;
        public static int font5 = 2131230733;
        public static int font6 = 2131230734;
        public static int font7 = 2131230735;
        public static int font8 = 2131230736;
        public static int font9 = 2131230737;
        public static int honokamarugo = 2131230738;
        public static int pop_font = 2131230739;
        public static int pop_ttf = 2131230740;

        private font() {}
    }

    public static final class id {
        public static int batline100 = 2131296345;
        public static int batline20 = 2131296346;
        public static int batline40 = 2131296347;
        public static int batline60 = 2131296348;
        public static int batline80 = 2131296349;
        public static int bg1 = 2131296353;
        public static int bg2 = 2131296354;
        public static int bg3 = 2131296355;
        public static int bgView = 2131296356;
        public static int bg_TV = 2131296357;
        public static int bleImg = 2131296358;
        public static int bleListView = 2131296359;
        public static int bleNameText = 2131296360;
        public static int botView = 2131296362;
        public static int bt0 = 2131296368;
        public static int bt1 = 2131296369;
        public static int bt10 = 2131296370;
        public static int bt100 = 2131296371;
        public static int bt2 = 2131296372;
        public static int bt20 = 2131296373;
        public static int bt3 = 2131296374;
        public static int bt30 = 2131296375;
        public static int bt4 = 2131296376;
        public static int bt40 = 2131296377;
        public static int bt5 = 2131296378;
        public static int bt50 = 2131296379;
        public static int bt6 = 2131296380;
        public static int bt60 = 2131296381;
        public static int bt7 = 2131296382;
        public static int bt70 = 2131296383;
        public static int bt8 = 2131296384;
        public static int bt80 = 2131296385;
        public static int bt9 = 2131296386;
        public static int bt90 = 2131296387;
        public static int btValue = 2131296388;
        public static int btline1 = 2131296389;
        public static int btline2 = 2131296390;
        public static int btline3 = 2131296391;
        public static int btline4 = 2131296392;
        public static int btline5 = 2131296393;
        public static int btline6 = 2131296394;
        public static int btline7 = 2131296395;
        public static int contentView = 2131296433;
        public static int err_img = 2131296490;
        public static int err_title = 2131296491;
        public static int home1 = 2131296530;
        public static int home2 = 2131296531;
        public static int home3 = 2131296532;
        public static int imageView = 2131296542;
        public static int infoimg = 2131296547;
        public static int leftrightLay = 2131296560;
        public static int line0 = 2131296563;
        public static int line1 = 2131296564;
        public static int line10 = 2131296565;
        public static int line100 = 2131296566;
        public static int line2 = 2131296567;
        public static int line20 = 2131296568;
        public static int line3 = 2131296569;
        public static int line30 = 2131296570;
        public static int line4 = 2131296571;
        public static int line40 = 2131296572;
        public static int line50 = 2131296573;
        public static int line60 = 2131296574;
        public static int line70 = 2131296575;
        public static int line80 = 2131296576;
        public static int line90 = 2131296577;
        public static int loImg = 2131296590;
        public static int logo = 2131296591;
        public static int message = 2131296618;
        public static int msgText = 2131296628;
        public static int next_button = 2131296663;
        public static int recyclerView = 2131296700;
        public static int relativeLayout1 = 2131296701;
        public static int relativeLayout2 = 2131296702;
        public static int relativeLayout3 = 2131296703;
        public static int returnImg = 2131296704;
        public static int rightCon = 2131296707;
        public static int rightText1 = 2131296708;
        public static int rightText2 = 2131296709;
        public static int rightText3 = 2131296710;
        public static int rightText4 = 2131296711;
        public static int rightTitle1 = 2131296712;
        public static int rightTitle2 = 2131296713;
        public static int rlmain = 2131296719;
        public static int seekBar = 2131296757;
        public static int swipeLayout = 2131296799;
        public static int t1 = 2131296800;
        public static int t2 = 2131296801;
        public static int t3 = 2131296802;
        public static int t4 = 2131296803;
        public static int title = 2131296835;
        public static int titleBgView = 2131296836;
        public static int top = 2131296840;
        public static int topBleimg = 2131296841;
        public static int topHomeImg = 2131296842;
        public static int topLayout = 2131296843;
        public static int topLine = 2131296844;
        public static int topSetimg = 2131296846;
        public static int topView = 2131296847;
        public static int tt1 = 2131296857;
        public static int tt2 = 2131296858;
        public static int tt3 = 2131296859;
        public static int tvThumbText = 2131296860;
        public static int tv_BlenName = 2131296861;
        public static int tv_action = 2131296862;
        public static int tv_name = 2131296877;
        public static int typeOne = 2131296880;
        public static int typeText = 2131296881;
        public static int typeThree = 2131296882;
        public static int typeTwo = 2131296883;
        public static int unitText = 2131296886;
        public static int valueText = 2131296890;
        public static int valueText1 = 2131296891;
        public static int valueText2 = 2131296892;
        public static int valueText3 = 2131296893;
        public static int valueText4 = 2131296894;

        private id() {}
    }

    public static final class layout {
        public static int activity_base = 2131492892;
        public static int activity_connect = 2131492893;
        public static int activity_control = 2131492894;
        public static int activity_error = 2131492895;
        public static int activity_first_new = 2131492896;
        public static int activity_launch = 2131492897;
        public static int activity_main = 2131492898;
        public static int activity_settings = 2131492900;
        public static int activity_state = 2131492901;
        public static int activity_state1 = 2131492902;
        public static int alert_dialog = 2131492903;
        public static int alert_dialog_white = 2131492904;
        public static int custom_seekbar_layout = 2131492907;
        public static int item_child = 2131492934;
        public static int item_list = 2131492935;
        public static int item_scan = 2131492936;
        public static int item_spinner_list = 2131492937;
        public static int layout_item_image = 2131492938;
        public static int spinner_checked_text = 2131492999;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class raw {
        public static int click = 2131755008;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int error1 = 2131820586;
        public static int error1_en = 2131820587;
        public static int error2 = 2131820588;
        public static int error2_en = 2131820589;
        public static int error3 = 2131820590;
        public static int error3_en = 2131820591;
        public static int error4 = 2131820592;
        public static int error4_en = 2131820593;
        public static int error5 = 2131820594;
        public static int error5_en = 2131820595;
        public static int error6 = 2131820596;
        public static int error6_en = 2131820597;
        public static int error7 = 2131820598;
        public static int error7_en = 2131820599;
        public static int firstViewString1 = 2131820605;
        public static int firstViewString1_en = 2131820606;
        public static int firstViewString2 = 2131820607;
        public static int firstViewString2_en = 2131820608;
        public static int firstViewString3 = 2131820609;
        public static int firstViewString3_en = 2131820610;
        public static int firstViewString4 = 2131820611;
        public static int firstViewString4_en = 2131820612;
        public static int set1 = 2131820722;
        public static int set10 = 2131820723;
        public static int set10_en = 2131820724;
        public static int set11 = 2131820725;
        public static int set11_en = 2131820726;
        public static int set12 = 2131820727;
        public static int set12_en = 2131820728;
        public static int set1_en = 2131820729;
        public static int set2 = 2131820730;
        public static int set2_en = 2131820731;
        public static int set3 = 2131820732;
        public static int set3_en = 2131820733;
        public static int set4 = 2131820734;
        public static int set4_en = 2131820735;
        public static int set5 = 2131820736;
        public static int set5_en = 2131820737;
        public static int set6 = 2131820738;
        public static int set6_en = 2131820739;
        public static int set7 = 2131820740;
        public static int set7_en = 2131820741;
        public static int set8 = 2131820742;
        public static int set8_en = 2131820743;
        public static int set9 = 2131820744;
        public static int set9_en = 2131820745;
        public static int 充电AMPS = 2131820753;
        public static int 充电AMPS_en = 2131820754;
        public static int 充电中 = 2131820755;
        public static int 充电中_en = 2131820756;
        public static int 充电超时 = 2131820757;
        public static int 充电超时_en = 2131820758;
        public static int 关闭充电 = 2131820759;
        public static int 关闭充电_en = 2131820760;
        public static int 已充电 = 2131820761;
        public static int 已充电_en = 2131820762;
        public static int 开启充电 = 2131820763;
        public static int 开启充电_en = 2131820764;
        public static int 未充电 = 2131820765;
        public static int 未充电_en = 2131820766;
        public static int 死电池 = 2131820767;
        public static int 死电池_en = 2131820768;
        public static int 电池未连接 = 2131820769;
        public static int 电池未连接_en = 2131820770;
        public static int 电池电压 = 2131820771;
        public static int 电池电压_en = 2131820772;
        public static int 电池类型 = 2131820773;
        public static int 电池类型_en = 2131820774;
        public static int 电池维护状态 = 2131820775;
        public static int 电池维护状态_en = 2131820776;
        public static int 维护完成 = 2131820777;
        public static int 维护完成_en = 2131820778;
        public static int 过压流 = 2131820779;
        public static int 过压流_en = 2131820780;
        public static int 过温 = 2131820781;
        public static int 过温_en = 2131820782;
        public static int 逆接 = 2131820783;
        public static int 逆接_en = 2131820784;
        public static int 选择充电速度 = 2131820785;
        public static int 选择充电速度_en = 2131820786;
        public static int 选择电池类型 = 2131820787;
        public static int 选择电池类型_en = 2131820788;

        private string() {}
    }

    public static final class style {
        public static int BaseTheme = 2131886363;
        public static int Base_Theme_AndroidBle = 2131886154;
        public static int ThemeOverlay_AndroidBle_FullscreenContainer = 2131886698;
        public static int Theme_AndroidBle = 2131886595;
        public static int Theme_Transparent = 2131886810;
        public static int Widget_Theme_AndroidBle_ButtonBar_Fullscreen = 2131887183;

        private style() {}
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int NoiseboardView_bigSliceCount;
        public static int NoiseboardView_maxValue = 1;
        public static int NoiseboardView_minValue = 2;
        public static int NoiseboardView_radius = 3;
        public static int NoiseboardView_ribbonWidth = 4;
        public static int NoiseboardView_scaleColor = 5;
        public static int NoiseboardView_scaleTextSize = 6;
        public static int NoiseboardView_sliceCountInOneBigSlice = 7;
        public static int NoiseboardView_unitText = 8;
        public static int NoiseboardView_unitTextSize = 9;
        public static int PieView_centerTextColor;
        public static int PieView_centerTextSize = 1;
        public static int PieView_circleWidth = 2;
        public static int PieView_dataTextColor = 3;
        public static int PieView_dataTextSize = 4;
        public static int TSeekBar_textColor;
        public static int TSeekBar_textPadding = 1;
        public static int TSeekBar_textSize = 2;
        public static int[] FullscreenAttrs = {2130903559, 2130903560};
        public static int[] NoiseboardView = {2130903141, 2130903809, 2130903821, 2130903943, 2130903959, 2130903966,
                2130903968, 2130904014, 2130904248, 2130904249};
        public static int[] PieView = {2130903202, 2130903203, 2130903242, 2130903375, 2130903376};
        public static int[] TSeekBar = {2130904150, 2130904166, 2130904169};

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }
}
