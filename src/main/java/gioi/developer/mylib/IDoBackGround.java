package gioi.developer.mylib;

/**
 * Work for MyLibAppFragment.doBackGround: onDoBackGround runs off the UI thread, onComplelted after it on
 * the UI thread.
 */
public interface IDoBackGround {
	public void onDoBackGround(boolean isCancelled);

	public void onComplelted();
}
