/*
 * Listener for the two answers of a yes/no dialog.
 */
package evtatec.photo.collage.editor.myinterface;

public interface IDialogDelete {
	public void OnNoClieck();
	public void OnYesClick();
	
	
	
}
