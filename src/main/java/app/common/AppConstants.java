package app.common;

import app.util.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public interface AppConstants {
    /**
     * Set once, when the interface is initialised, from beginInitialValue(), which always returns
     * 0.
     */
    int INITIAL_VALUE = beginInitialValue();

    static int beginInitialValue() {
        return 0;
    }

    /**
     * Process-wide mutable cache held in static fields, shared by every caller with no
     * synchronisation. The strings start as "", but urlName, bannerAdsPath and alertDialogBannerAdsPath
     * start as null, so readers must handle both.
     */
    final class MatchUrls {
        public static String phone = "";
        public static String urlName;
        public static String contactUs = "";
        public static boolean isAdsVisible;
        public static String bannerAds = "";
        public static String telegram = "";
        public static boolean isFullAdsShow;
        public static String bannerAdsPath;
        public static String alertDialogBannerAdsPath;
        public static int adsDialogCount;
        public static boolean isScoreCached;
        public static String fullAdsName = "";
        public static String message = "";
        public static String team1Name = "";
        public static String team2Name = "";

        /**
         * Single shared instance. The path builders read no instance state, so any instance gives
         * the same result.
         */
        public static final MatchUrls INSTANCE = new MatchUrls();

        /**
         * The five builders that follow pass StringHelper.concatFour the id, the literal
         * "documentId", the "MatchList/" prefix, the id again and a fixed suffix. Only the suffix
         * differs between them.
         */
        public final String scoreTeam1Path(String documentId) {
            return StringHelper.concatFour(
                    documentId,
                    "documentId",
                    "MatchList/",
                    documentId,
                    "/LiveMatch/ScoreTeam1"
            );
        }

        public final String scoreTeam2Path(String documentId) {
            return StringHelper.concatFour(
                    documentId,
                    "documentId",
                    "MatchList/",
                    documentId,
                    "/LiveMatch/ScoreTeam2"
            );
        }

        public final String matchRatePath(String documentId) {
            return StringHelper.concatFour(
                    documentId,
                    "documentId",
                    "MatchList/",
                    documentId,
                    "/MatchRate/Match"
            );
        }

        public final String isFirstInningsPath(String documentId) {
            return StringHelper.concatFour(
                    documentId,
                    "documentId",
                    "MatchList/",
                    documentId,
                    "/LiveMatch/IsFirstInnings"
            );
        }

        public final String runRatePath(String documentId) {
            return StringHelper.concatFour(
                    documentId,
                    "documentId",
                    "MatchList/",
                    documentId,
                    "/LiveMatch/RunRateInfo"
            );
        }

        /**
         * Builds the path by plain concatenation: id "abc" gives "MatchList/abc/", with a trailing
         * slash.
         */
        public final String matchListPath(String documentId) {
            Intrinsics.checkNotNullParameter(documentId, "documentId");
            return "MatchList/" + documentId + "/";
        }
    }

    /**
     * Opens the ads chat link. From API 30 on, package visibility can hide WhatsApp from
     * resolveActivity, so the "UrlName" link (MatchUrls.urlName) opens directly. Below that a
     * WhatsApp chat with the "Phone" number (MatchUrls.phone) opens, or a toast asks to
     * install WhatsApp. Only ActivityNotFoundException is caught.
     */
    static void openWhatsAppChat(android.content.Context context) {
        final String url = "https://api.whatsapp.com/send?phone=" + MatchUrls.phone;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(MatchUrls.urlName)));
            } else {
                final android.content.Intent intent = new android.content.Intent(
                        android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
                intent.setPackage("com.whatsapp");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(context,
                            context.getResources().getString(com.alsavio.cricketfan.R.string.install_whats_app_msg),
                            android.widget.Toast.LENGTH_LONG).show();
                }
            }
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
