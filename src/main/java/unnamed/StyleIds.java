/*
 * Exposes style and theme resource ids as static int fields, each copied once when the class is
 * initialized.
 */
package unnamed;

/**
 * Style and theme resource ids, read from R.style.
 */
public abstract class StyleIds {
    /**
     * Like StringRes, these fields are not final, so any code can change an id for the whole
     * process.
     */
    public static int MaksApp_Theme_DatePicker = R.style.MaksApp_Theme_DatePicker;
    public static int MaksApp_Theme_Diaglog_FullScreen = R.style.MaksApp_Theme_Diaglog_FullScreen;
    public static int MaksApp_Theme_Diaglog_FullScreen_PhotoGalleryDetailZoom = R.style.MaksApp_Theme_Diaglog_FullScreen_PhotoGalleryDetailZoom;
    public static int MaksApp_Theme_Diaglog_Transparent_DimmedBackground = R.style.MaksApp_Theme_Diaglog_Transparent_DimmedBackground;
    public static int MaksApp_Theme_Diaglog_Wide = R.style.MaksApp_Theme_Diaglog_Wide;
    public static int MaksApp_Theme_Diaglog_Wider = R.style.MaksApp_Theme_Diaglog_Wider;
}
