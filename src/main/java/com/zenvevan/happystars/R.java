package com.zenvevan.happystars;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int icon=0x7f020000;
	}
	public static final class string {
		public static final int app_name=0x7f030000;
		public static final int send_img_file_not_exist=0x7f030001;
		public static final int wb_cancel_download_weibo=0x7f030002;
		public static final int wb_not_support_api_hint=0x7f030008;
		public static final int wb_toast_auth_canceled=0x7f03000b;
		public static final int wb_toast_auth_failed=0x7f03000a;
		public static final int wb_toast_auth_success=0x7f030009;
		public static final int wb_toast_share_canceled=0x7f030005;
		public static final int wb_toast_share_failed=0x7f030004;
		public static final int wb_toast_share_response_args_failed=0x7f030007;
		public static final int wb_toast_share_response_args_success=0x7f030006;
		public static final int wb_toast_share_success=0x7f030003;
		public static final int wx_errcode_cancel=0x7f03000d;
		public static final int wx_errcode_deny=0x7f03000e;
		public static final int wx_errcode_success=0x7f03000c;
		public static final int wx_errcode_unknown=0x7f03000f;
	}
}
