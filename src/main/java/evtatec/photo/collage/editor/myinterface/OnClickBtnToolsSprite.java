/*
 * Listener for tool buttons; the rotation, zoom and flip calls carry their parameters, and the
 * rest carry none.
 */
package evtatec.photo.collage.editor.myinterface;

public interface OnClickBtnToolsSprite {
	public void OnColorClick();

	public void OnRotationClick(float angle);
	public void OnZoomClick(float x, float y, float scale);
	public void OnFlipClick(boolean b, boolean c);
	public void OnEffectsClick();
	public void OnCropClick();
}
