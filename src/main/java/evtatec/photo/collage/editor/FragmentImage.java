/*
 * Shows a grid of remote images for one category. It reads the category's folder, builds
 * "<type>/<folder>/list.php" under the API base, and fills the grid from the JSON "data" array. A
 * list already cached in SharePref is used at once. Otherwise a worker thread fetches it, caches
 * it, and passes the adapter setup to MainGame.handlerDoWork. MainGame's loading layout is made
 * visible only while that fetch runs.
 */
package evtatec.photo.collage.editor;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.base.application.SharePref;
import com.baselib.myinterface.IHandler;

import evtatec.photo.collage.editor.adapter.AdapterImage;

import gioi.developer.mylib.GetData;
import gioi.developer.util.UtilLib;
import gioi.developer.util.UtilLibImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentImage extends Fragment implements View.OnClickListener 
{
	String type = "";
	String folder = "";
	MainGame mMainGame;
	AdapterImage mAdapterImage;
	GridView gridView;
	JSONObject mObjectCategory;
	JSONObject mData;

	/**
	 * type becomes the first path segment of the API link, e.g. Constant.TYPE_FRAME; the category
	 * object is expected to hold a "folder" string.
	 */
	public FragmentImage(MainGame mMainGame, JSONObject mObjectCategory,
			String type) {
		this.mMainGame = mMainGame;
		this.type = type;
		this.mObjectCategory = mObjectCategory;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);

		downloadData();

		return v;
	}

	public synchronized void downloadData() {
		mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.GONE);

		// If "folder" is missing, the exception is only logged and folder keeps its previous
		// value. On the first call that value is "", which gives a link such as "Frame//list.php".
		try {
			folder = mObjectCategory.getString("folder");
			Log.e("", "folderAAA = " + folder);
		} catch (JSONException e1) {
			e1.printStackTrace();
			Log.e("", "folder");
		}

		final String linkAPI = Constant.LINK_API_IMAGE + type + "/" + folder
				+ "/list.php";
		Log.e("", "linkAPI A = " + linkAPI);

		// Cached list is keyed by the md5 of its API link
		final SharePref mSharePref = new SharePref(mMainGame);
		String strData = mSharePref.getString(UtilLib.md5(linkAPI),
				"");

		// On a cache hit the adapter is set at once with no network call. A cached string that
		// fails to parse leaves the grid empty and is not fetched again.
		if (strData.length() != 0) {
			try {
				mData = new JSONObject(strData);
				JSONArray mJsonArray = mData.getJSONArray("data");
				mAdapterImage = new AdapterImage(mMainGame, type, folder,
						mJsonArray);
				gridView.setAdapter(mAdapterImage);
			} catch (JSONException e2) {
				e2.printStackTrace();
				Log.e("", "JSONException e1 = " + e2.toString());
			}
		} else {
			mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.VISIBLE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// A null result skips both caching and the adapter, so the next call tries the
					// network again.
					mData = GetData.getData(linkAPI);
					if (mData != null) {
						mSharePref.set(UtilLib.md5(linkAPI),
								mData.toString());
						Log.e("", "mData A= " + mData.toString());
						if (mMainGame != null) {
							mMainGame.handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									// Setup is skipped if an adapter already exists or the
									// activity is finishing.
									if (mAdapterImage == null
											&& !mMainGame.isFinishing()) {
										JSONArray mJsonArray;
										try {
											mJsonArray = mData
													.getJSONArray("data");
											mAdapterImage = new AdapterImage(
													mMainGame, type, folder,
													mJsonArray);

											gridView.setAdapter(mAdapterImage);

										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								}
							});
						}
					}

					// Called from the worker thread, on any response.
					mMainGame
							.setVisiableLayoutLoadingBackgroundSticker(View.GONE);
				}
			}).start();

		}
	}

	@Override
	public void onClick(View v) 
	{
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The shared image loader is destroyed only when this fragment built an adapter.
		if (mAdapterImage != null) {
			UtilLibImageLoader.destroy();
		}
	}

}
