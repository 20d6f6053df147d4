/*
 * Copies four R.xml ids into static int fields once, at class load, so other code can refer to
 * them by these names without using R directly.
 */
package unnamed;

/**
 * XML resource ids (motion scenes, tracker configs), read from R.xml.
 */
public abstract class XmlRes {
    public static int act_news_detail_v4_xml_constraintlayout_daily_motion_video_scene = R.xml.act_news_detail_v4_xml_constraintlayout_daily_motion_video_scene;
    public static int act_news_detail_v4_xml_constraintlayout_news_photo_scene = R.xml.act_news_detail_v4_xml_constraintlayout_news_photo_scene;
    public static int analytics_default_tracker_config = R.xml.analytics_default_tracker_config;
    public static int analytics_turkcell_tracker_config = R.xml.analytics_turkcell_tracker_config;
}
