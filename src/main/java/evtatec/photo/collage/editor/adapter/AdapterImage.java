/*
 * Feeds a grid with one category's pictures: the names come from a JSON array, and the thumbnails
 * from the thumb subfolder of type/folder under the image API link. A tap runs download on a
 * worker thread, which streams the full picture into one shared temporary file. It then passes
 * that file to MainGame on the UI thread, and the loading overlay shows in between.
 */
package evtatec.photo.collage.editor.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import evtatec.photo.collage.editor.Config;
import evtatec.photo.collage.editor.Constant;
import evtatec.photo.collage.editor.MainGame;

import gioi.developer.util.UtilLibImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.json.JSONArray;

/**
 * Thumbnails of the pictures named in mJsonArray, in one folder of a type. A tap downloads the picture
 * and hands it to the editor: a sticker is added, a background is set; the panel then closes.
 */
public class AdapterImage extends BaseAdapter {
	MainGame mMainGame;
	String type, folder;
	JSONArray mJsonArray;

	public AdapterImage(MainGame mMainGame, String type, String folder, JSONArray mJsonArray) {
		this.mMainGame = mMainGame;
		this.type = type;
		this.folder = folder;
		this.mJsonArray = mJsonArray;
	}

	@Override
	public int getCount() {
		return mJsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		// optString gives an empty string for an index past the array instead of throwing.
		return mJsonArray.optString(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView mImageView = convertView == null ? new ImageView(mMainGame) : (ImageView) convertView;
		// Square cells PW wide, a third of the screen once MainGame.onCreate has run.
		mImageView.setLayoutParams(new AbsListView.LayoutParams(MainGame.PW, MainGame.PW));
		final String name = mJsonArray.optString(position);
		final String link = Constant.LINK_API_IMAGE + type + "/" + folder + "/";
		UtilLibImageLoader.getImageLoader(mMainGame).displayImage(link + Constant.NAME_THUMB + "/" + name, mImageView);
		// The listener is set again on each bind, so a recycled view always downloads the name of
		// its current position.
		mImageView.setOnClickListener(v -> download(link + name, name));
		return mImageView;
	}

	void download(final String link, final String name) {
		mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.VISIBLE);
		new Thread(() -> {
			// Every download writes this same file, so it has to be decoded before the next
			// download overwrites it; addSticker and onImageClick decode it at once.
			final String path = Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD;
			new File(Config.PATH_FILE_TMP).mkdirs();
			try (InputStream in = new URL(link).openStream(); OutputStream out = new FileOutputStream(path)) {
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read returns -1 at the end of the stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				// On failure the overlay is hidden and the editor is left as it was, with the
				// panel still open.
				Log.e("", "download " + link, e);
				mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.GONE);
				return;
			}
			mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.GONE);
			mMainGame.handlerDoWork(() -> {
				// Any type other than sticker is treated as a background.
				if (Constant.TYPE_STICKER.equals(type)) {
					mMainGame.addSticker(path, name);
				} else {
					mMainGame.onImageClick(path);
				}
				mMainGame.setVisiablePanel(View.GONE);
			});
		}).start();
	}
}
