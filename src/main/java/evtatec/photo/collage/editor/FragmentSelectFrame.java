/*
 * Fills a grid with 300 frame thumbnails that the image loader fetches from the thumb folder under
 * the frame link. A tap passes the 1-based frame number to the host activity. The host is re-read
 * from getActivity on every onCreateView, so the constructor argument is only kept until the view
 * is built.
 */
package evtatec.photo.collage.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.util.UtilLibImageLoader;

/**
 * Grid of the thumbnails of frames 1 to 300; a tap hands the frame to SelectFrame.nextMainGame.
 */
public class FragmentSelectFrame extends Fragment {
	SelectFrame mSelectFrame;

	public FragmentSelectFrame(SelectFrame mSelectFrame) {
		this.mSelectFrame = mSelectFrame;
	}

	public FragmentSelectFrame() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reading the host here keeps the no-argument constructor usable when the system
		// re-creates the fragment; the host must be a SelectFrame.
		mSelectFrame = (SelectFrame) getActivity();
		View v = inflater.inflate(R.layout.fragment_image, null);
		GridView gridView = (GridView) v.findViewById(R.id.gridView);
		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return 300;
			}

			@Override
			public Object getItem(int position) {
				// Positions are 0-based and frame numbers 1-based: position 0 is frame 1, position
				// 299 is frame 300.
				return position + 1;
			}

			@Override
			public long getItemId(int position) {
				return position + 1;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView mImageView = convertView == null ? new ImageView(mSelectFrame) : (ImageView) convertView;
				// Each cell is a square a third of the screen wide, e.g. 360 px on a 1080 px
				// screen; ConfigScreen.ini must have run first, since the static width starts at
				// 0.
				mImageView.setLayoutParams(new AbsListView.LayoutParams(ConfigScreen.SCREENWIDTH / 3,
						ConfigScreen.SCREENWIDTH / 3));
				UtilLibImageLoader.getImageLoader(mSelectFrame).displayImage(
						Constant.LINK_FRAME + Constant.NAME_THUMB + "/" + (position + 1) + ".png", mImageView);
				return mImageView;
			}
		});
		gridView.setOnItemClickListener((parent, view, position, id) -> mSelectFrame.nextMainGame(position + 1));
		return v;
	}
}
