/*
 * Receives a chosen background, either as a color int or an image file path.
 */
package evtatec.photo.collage.editor.myinterface;

public interface IChangeBackground {
	public void onColorClick(int color);
	public void onImageClick(String filePath);
}
