/*
 * Shows the user's saved photos in a grid through AdapterMyPhoto, and exposes that adapter so
 * MyPhoto can read which files are selected for deletion.
 */
package evtatec.photo.collage.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import evtatec.photo.collage.editor.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener {
	GridView gridView;
	MyPhoto mMyPhoto;
	AdapterMyPhoto mAdapterMyPhoto;

	public FragmentMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
	}

	public FragmentMyPhoto() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);

		// The adapter takes the host from getActivity rather than from mMyPhoto, which is null
		// when the no-argument constructor was used. The host activity must be a MyPhoto.
		mAdapterMyPhoto = new AdapterMyPhoto((MyPhoto) getActivity());
		gridView.setAdapter(mAdapterMyPhoto);

		return v;
	}

	@Override
	public void onClick(View v) {

	}

	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}

	public void setmAdapterMyPhoto(AdapterMyPhoto mAdapterMyPhoto) {
		this.mAdapterMyPhoto = mAdapterMyPhoto;
	}
}
