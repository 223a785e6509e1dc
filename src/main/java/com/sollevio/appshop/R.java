package com.sollevio.appshop;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099715;

    public static int color_text = 2131099732;

    public static int gray = 2131099790;

    public static int ic_launcher_background = 2131099793;

    public static int main_color = 2131100207;

    public static int white = 2131100444;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_baby = 2131231020;

    public static int ic_french = 2131231023;

    public static int ic_jacket = 2131231024;

    public static int ic_jeans = 2131231025;

    public static int ic_kids = 2131231027;

    public static int ic_languages = 2131231028;

    public static int ic_launcher_background = 2131231029;

    public static int ic_launcher_foreground = 2131231030;

    public static int ic_maintenance = 2131231034;

    public static int ic_man = 2131231035;

    public static int ic_morocco = 2131231036;

    public static int ic_privacy = 2131231042;

    public static int ic_shirt = 2131231044;

    public static int ic_shoes = 2131231045;

    public static int ic_shop_1 = 2131231046;

    public static int ic_spain = 2131231047;

    public static int ic_uk = 2131231048;

    public static int ic_wifi = 2131231049;

    public static int ic_woman = 2131231050;

    public static int shape_button = 2131231123;
  }

  public static final class font {
    private font() {}

    public static int font = 2131296256;
  }

  public static final class id {
    private id() {}

    public static int BtnAccept = 2131361795;

    public static int ad_advertiser = 2131361865;

    public static int ad_app_icon = 2131361866;

    public static int ad_body = 2131361867;

    public static int ad_call_to_action = 2131361868;

    public static int ad_choices_container = 2131361869;

    public static int ad_headline = 2131361872;

    public static int ad_media = 2131361873;

    public static int ad_price = 2131361875;

    public static int ad_stars = 2131361876;

    public static int ad_store = 2131361877;

    public static int ad_unit = 2131361878;

    public static int btnAgree = 2131361984;

    public static int btnEnglish = 2131361985;

    public static int btnFrench = 2131361986;

    public static int btnIntent = 2131361987;

    public static int btnJacket = 2131361988;

    public static int btnJeans = 2131361989;

    public static int btnMan = 2131361990;

    public static int btnNext = 2131361991;

    public static int btnPrivacy = 2131361992;

    public static int btnWoman = 2131361993;

    public static int frameBanner = 2131362110;

    public static int frameNative = 2131362111;

    public static int ivImg = 2131362152;

    public static int layoutAds = 2131362157;

    public static int native_ad_body = 2131362235;

    public static int native_ad_call_to_action = 2131362236;

    public static int native_ad_icon = 2131362237;

    public static int native_ad_media = 2131362238;

    public static int native_ad_social_context = 2131362239;

    public static int native_ad_sponsored_label = 2131362240;

    public static int native_ad_title = 2131362241;

    public static int progressBar = 2131362310;

    public static int recyclerView = 2131362316;

    public static int splashIcon = 2131362374;

    public static int tvName = 2131362448;

    public static int tvPrice = 2131362449;

    public static int vEnglish = 2131362456;

    public static int vFrench = 2131362457;

    public static int vJacket = 2131362458;

    public static int vJeans = 2131362459;

    public static int vMan = 2131362460;

    public static int vWoman = 2131362461;

    public static int webView = 2131362472;
  }

  public static final class layout {
    private layout() {}

    public static int activity_agree = 2131558428;

    public static int activity_gender = 2131558429;

    public static int activity_genres = 2131558430;

    public static int activity_languages = 2131558431;

    public static int activity_open = 2131558432;

    public static int activity_products = 2131558433;

    public static int activity_view = 2131558434;

    public static int item_product = 2131558473;

    public static int ui_admob = 2131558567;

    public static int ui_fan = 2131558568;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class string {
    private string() {}

    public static int agree = 2131951643;

    public static int app_name = 2131951699;

    public static int arabic = 2131951734;

    public static int baby = 2131951735;

    public static int check_again = 2131951745;

    public static int choose_a_language_to_experience_the_app_in_your_preferred_language = 2131951746;

    public static int choose_your_adventure_man_woman_kids_or_baby_edition_ready_to_embark_on_this_journey = 2131951747;

    public static int empowering_your_privacy_safeguarding_your_data_your_trust_is_our_commitment = 2131951768;

    public static int english = 2131951769;

    public static int fait = 2131951775;

    public static int fantastic_let_the_exploration_begin_what_category_are_you_itching_to_dive_into_first = 2131951779;

    public static int french = 2131951781;

    public static int give_it_a_gentle_tap_and_let_s_see_what_realms_of_interest_await_you = 2131951782;

    public static int i_agree = 2131951784;

    public static int jacket = 2131951787;

    public static int jeans = 2131951788;

    public static int kids = 2131951789;

    public static int loading_ads = 2131951790;

    public static int man = 2131951811;

    public static int next = 2131951899;

    public static int p1 = 2131951912;

    public static int p2 = 2131951913;

    public static int p3 = 2131951914;

    public static int press_on_fait_to_personalize_your_language = 2131951923;

    public static int privacy = 2131951924;

    public static int privacy_commitment = 2131951925;

    public static int privacy_policy = 2131951926;

    public static int products = 2131951927;

    public static int rate = 2131951928;

    public static int select_your_categories = 2131951940;

    public static int select_your_language = 2131951941;

    public static int shoes = 2131951942;

    public static int slogan_agree = 2131951945;

    public static int slogan_splash = 2131951946;

    public static int spanish = 2131951947;

    public static int t_shirt = 2131951949;

    public static int what_s_your_pick = 2131951951;

    public static int woman = 2131951952;
  }

  public static final class style {
    private style() {}

    public static int Theme = 2132017715;

    public static int Theme_Splash = 2132017820;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;
  }
}
