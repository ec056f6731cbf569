/*
 * Shows the saved PNGs as thumbnails for choosing photos to delete. The file list is read once in
 * the constructor, so files saved later appear only with a new adapter. mListFileDelete holds the
 * selected paths and is what the owning MyPhoto reads through getListFileDelete; each tap toggles
 * a path, redraws the grid and updates the trash icon.
 */
package evtatec.photo.collage.editor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import evtatec.photo.collage.editor.Config;
import evtatec.photo.collage.editor.MyPhoto;

import gioi.developer.util.UtilLibImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The PNGs in Config.PATH_FILE_ROOT, newest first. A tap selects or deselects a photo (a selected one is
 * faded), and the trash shows while something is selected.
 */
public class AdapterMyPhoto extends BaseAdapter {
	MyPhoto mMyPhoto;
	ArrayList<String> mListFile = new ArrayList<String>();
	ArrayList<String> mListFileDelete = new ArrayList<String>();

	public AdapterMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
		// listFiles gives null when the folder is missing or unreadable, which leaves the list
		// empty.
		File[] files = new File(Config.PATH_FILE_ROOT).listFiles((dir, name) -> name.endsWith(".png"));
		if (files != null) {
			// Comparing b to a sorts by modification time in descending order, newest first.
			Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
			for (File file : files) {
				mListFile.add(file.getPath());
			}
		}
		// Nothing is selected at the start, so the trash starts hidden.
		mMyPhoto.setVisiableTrash(View.GONE);
	}

	@Override
	public int getCount() {
		return mListFile.size();
	}

	@Override
	public Object getItem(int position) {
		return mListFile.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView mImageView = convertView == null ? new ImageView(mMyPhoto) : (ImageView) convertView;
		int size = mMyPhoto.getResources().getDisplayMetrics().widthPixels / 3;
		mImageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		final String path = mListFile.get(position);
		UtilLibImageLoader.getImageLoader(mMyPhoto).displayImage("file://" + path, mImageView);
		mImageView.setAlpha(mListFileDelete.contains(path) ? 0.4f : 1f);
		mImageView.setOnClickListener(v -> {
			// remove returns false when the path was not selected, so one tap selects and the next
			// deselects.
			if (!mListFileDelete.remove(path)) {
				mListFileDelete.add(path);
			}
			// Redraws so that each cell's alpha follows the selection.
			notifyDataSetChanged();
			mMyPhoto.setVisiableTrash(mListFileDelete.isEmpty() ? View.GONE : View.VISIBLE);
		});
		return mImageView;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it reach the adapter.
	 */
	public ArrayList<String> getListFileDelete() {
		return mListFileDelete;
	}
}
