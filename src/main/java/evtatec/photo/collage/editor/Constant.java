/*
 * Fixed strings and codes: contact and store links, the remote image API base, the content type
 * names used as path segments under it, and two touch action codes.
 */
package evtatec.photo.collage.editor;

public class Constant {

	public static final String EMAIL_FEEDBACK = "mailto:feedback@mail.example";
	public static final String LINK_MOREAPP = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static final String LINK_MOREGAME = "https://play.google.com/store/apps/developer?id=Example+Games";
	public static final String LINK_FANPAGE = "https://fanpage.example/pages/ExamplePage";

	/**
	 * Base for every API link below. FragmentImage also builds "<type>/<folder>/list.php" under
	 * it. The system property LINK_API_IMAGE, when set, takes the place of the given address.
	 */
	public static final String LINK_API_IMAGE = System.getProperty("LINK_API_IMAGE", "http://203.0.113.10/API/Android/");

	/**
	 * TYPE_FRAME, TYPE_BACKGROUND and TYPE_STICKER match the first folder segment in the links
	 * below, e.g. "Frame/" in LINK_FRAME.
	 */
	public static final String TYPE_FRAME = "Frame";
	public static final String TYPE_BACKGROUND = "Background";

	public static final String TYPE_STICKER = "Sticker";

	/**
	 * Each of these links is built from LINK_API_IMAGE when the class loads, so the system
	 * property override applies to them as well.
	 */
	public static final String LINK_STICKER = LINK_API_IMAGE
			+ "Sticker/list_sticker_PhotoCollageEditor2015_ExampleStudio.php";
	public static final String LINK_FRAME = LINK_API_IMAGE+"Frame/PhotoCollageEditor2015_ExampleStudio/";
	public static final String LINK_BACKGROUND = LINK_API_IMAGE+"Background/list_background_PhotoCollageEditor2015_ExampleStudio.php";

	public static final String NAME_THUMB = "thumb";
	
	public static final int ACTION_DOWN=0;
	public static final int ACTION_UP=1; 
	public static final String TYPE_CLIPING="TYPE_CLIPING";
}
