package com.sollarix.voodoo;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int vg_shadow_color = 0x7f050003;
		public static final int virtual_goods_button_color_stroke = 0x7f050000;
		public static final int virtual_goods_details_text_color = 0x7f050002;
		public static final int virtual_goods_text_color = 0x7f050001;
	}

	public static final class dimen {
		public static final int vg_stroke_width = 0x7f060000;
	}

	public static final class drawable {
		public static final int close = 0x7f020000;
		public static final int facebook_icon = 0x7f020001;
		public static final int icon = 0x7f020002;
		public static final int tapjoy_buttonnormal = 0x7f020003;
		public static final int tapjoy_buttonselected = 0x7f020004;
		public static final int tapjoy_gradientline = 0x7f020005;
		public static final int tapjoy_tablerowstates = 0x7f020006;
		public static final int tapjoy_virtualgoods_error = 0x7f020007;
		public static final int tapjoy_virtualgoods_row_bg = 0x7f020008;
	}

	public static final class id {
		public static final int AdLinearLayout = 0x7f07000a;
		public static final int CancelBtn = 0x7f070048;
		public static final int DisplayAd = 0x7f070005;
		public static final int DownloadBtn = 0x7f070047;
		public static final int GetFeaturedApp = 0x7f070004;
		public static final int GetPurchasedItems = 0x7f070008;
		public static final int ItemDetail = 0x7f070023;
		public static final int LinearLayout00 = 0x7f070037;
		public static final int LinearLayout01 = 0x7f070001;
		public static final int LinearLayout02 = 0x7f070039;
		public static final int LinearLayout03 = 0x7f070046;
		public static final int OffersButton = 0x7f070003;
		public static final int PointsTextView = 0x7f070002;
		public static final int RelativeLayout01 = 0x7f070000;
		public static final int RelativeLayout01_vg = 0x7f070026;
		public static final int RelativeLayout02 = 0x7f07003e;
		public static final int RelativeLayout02_vg = 0x7f07002e;
		public static final int RetryDetailBtn = 0x7f07002d;
		public static final int ScrollLayout = 0x7f070033;
		public static final int Store = 0x7f07000d;
		public static final int StoreLayout = 0x7f070013;
		public static final int StoreNoDataText = 0x7f07000f;
		public static final int StoreProgress = 0x7f07000e;
		public static final int StoreTable = 0x7f070014;
		public static final int TapPointsButton = 0x7f070007;
		public static final int TapjoySDKVersionView = 0x7f070009;
		public static final int VGAcquiredMsgText = 0x7f070044;
		public static final int VGDetailFooterLeft = 0x7f070035;
		public static final int VGDetailGetMoreBtn = 0x7f070036;
		public static final int VGFooterLeft = 0x7f070016;
		public static final int VGGetMoreBtn = 0x7f070017;
		public static final int VGTabHost = 0x7f07000c;
		public static final int VGYourItemFooterLeft = 0x7f070021;
		public static final int VGYourItemGetMoreBtn = 0x7f070022;
		public static final int VirtualGoodItemNameText = 0x7f070045;
		public static final int VirtualGoodsButton = 0x7f070006;
		public static final int YourItem = 0x7f070018;
		public static final int YourItemLayout = 0x7f07001e;
		public static final int YourItemNoDataText = 0x7f07001a;
		public static final int YourItemProgress = 0x7f070019;
		public static final int YourItemTable = 0x7f07001f;
		public static final int myItemsHeader = 0x7f07001b;
		public static final int myItemsHeaderLeftTitle = 0x7f07001c;
		public static final int myItemsHeaderRightTitle = 0x7f07001d;
		public static final int storeHeader = 0x7f070010;
		public static final int storeHeaderLeftTitle = 0x7f070011;
		public static final int storeHeaderRightTitle = 0x7f070012;
		public static final int vg_background = 0x7f07000b;
		public static final int vg_detail_action_button = 0x7f070031;
		public static final int vg_detail_currency_text = 0x7f070030;
		public static final int vg_detail_desc = 0x7f070032;
		public static final int vg_detail_download_status_text = 0x7f07002a;
		public static final int vg_detail_error_icon = 0x7f07002c;
		public static final int vg_detail_footer = 0x7f070034;
		public static final int vg_detail_header = 0x7f070024;
		public static final int vg_detail_info = 0x7f070025;
		public static final int vg_detail_item_icon = 0x7f070027;
		public static final int vg_detail_item_name_text = 0x7f070028;
		public static final int vg_detail_item_type_text = 0x7f070029;
		public static final int vg_detail_points_text = 0x7f07002f;
		public static final int vg_detail_progress_bar = 0x7f07002b;
		public static final int vg_item_footer = 0x7f070020;
		public static final int vg_row_attribute = 0x7f07003d;
		public static final int vg_row_download_status_text = 0x7f070040;
		public static final int vg_row_error_icon = 0x7f070042;
		public static final int vg_row_index = 0x7f07003a;
		public static final int vg_row_item_icon = 0x7f070038;
		public static final int vg_row_name = 0x7f07003c;
		public static final int vg_row_points_text = 0x7f07003f;
		public static final int vg_row_progress_bar = 0x7f070041;
		public static final int vg_row_retry_button = 0x7f070043;
		public static final int vg_row_type = 0x7f07003b;
		public static final int vg_store_footer = 0x7f070015;
	}

	public static final class layout {
		public static final int main = 0x7f030000;
		public static final int tapjoy_virtualgoods = 0x7f030001;
		public static final int tapjoy_virtualgoods_purchaseitems_row = 0x7f030002;
		public static final int tapjoy_virtualgoods_reconnectvirtualgoods = 0x7f030003;
		public static final int tapjoy_virtualgoods_row = 0x7f030004;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
	}
}
