package com.obtaro.kidsmemoryfruit;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int more_kids_game_banner=0x7f020001;
    }
    public static final class id {
        public static final int AndEngineGameScreen=0x7f070002;
        public static final int ad=0x7f070001;
        public static final int divmobbanner=0x7f070000;
    }
    public static final class layout {
        public static final int game=0x7f030000;
    }
    public static final class string {
        public static final int AdmobInterstitialAds_id=0x7f040006;
        public static final int admob_ID=0x7f040004;
        public static final int amazonad_id=0x7f040005;
        public static final int app_name=0x7f040002;
        public static final int com_obtaro_kidsmemoryfruit=0x7f040001;
        public static final int ga_trackingId=0x7f040000;
        public static final int google_nalytic_ID=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
