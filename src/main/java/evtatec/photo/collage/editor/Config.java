/*
 * Holds mutable static settings: the banner and full-screen ad unit keys, a share message, and the
 * storage paths and file names used for saved and temporary images.
 */
package evtatec.photo.collage.editor;

public class Config {

	public static String keyAdmob_Baner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String keyAdmob_FullBaner="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
	public static String linkShare = "Game hay lắm các bạn ạ, có chức năng lưu điểm online, rồi so sánh điểm cao trong top, nếu trong top thì còn được thưởng nữa. Mình cũng được nhận thưởng vài lần rồi nè. Cùng chơi nào các bạn. Tải game ở đây nhé: https://play.google.com/store/apps/details?id=";

	/**
	 * Both paths end with a slash, so a file name can be appended to them directly.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/Pictures_PhotoCollageEditor2015/";
	public static String PATH_FILE_TMP = "mnt/sdcard/PhotoLOG/";
	public static String NAME_FILE_TMP_DOWNLOAD = "NAME_FILE_TMP_DOWNLOAD.png";

	public static String NAME_PHOTO_SAVE = "Photo";
}
