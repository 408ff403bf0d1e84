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
     * synchronisation. The string ids start as "", but cachedTitle, cachedPath and cachedLabel
     * start as null, so readers must handle both.
     */
    final class MatchUrls {
        public static String cachedDocumentId = "";
        public static String cachedTitle;
        public static String cachedMatchId = "";
        public static boolean isLiveCached;
        public static String cachedTeam1Id = "";
        public static String cachedTeam2Id = "";
        public static boolean isRateCached;
        public static String cachedPath;
        public static String cachedLabel;
        public static int cachedInningsId;
        public static boolean isScoreCached;
        public static String cachedRateId = "";
        public static String cachedScoreId = "";
        public static String cachedSummary = "";
        public static String cachedNote = "";

        /**
         * Single shared instance. The path builders read no instance state, so any instance gives
         * the same result.
         */
        public static final MatchUrls INSTANCE = new MatchUrls();

        /**
         * The four builders that follow pass StringHelper.concatFour the id, the literal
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
     * resolveActivity, so the "UrlName" link (MatchUrls.cachedTitle) opens directly. Below that a
     * WhatsApp chat with the "Phone" number (MatchUrls.cachedDocumentId) opens, or a toast asks to
     * install WhatsApp. Only ActivityNotFoundException is caught.
     */
    static void openWhatsAppChat(android.content.Context context) {
        final String url = "https://api.whatsapp.com/send?phone=" + MatchUrls.cachedDocumentId;
        try {
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(MatchUrls.cachedTitle)));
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
