/*
 * Holds one shared Universal Image Loader in a static field and initialises it on demand.
 * getImageLoader calls the private reInit, which turns on memory and disk caching and a ten-thread
 * pool, whenever the field is null or the loader reports it is not inited. The public overloads
 * let callers supply their own display options or a whole configuration.
 */
package gioi.developer.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UtilLibImageLoader {
	static ImageLoader imageLoader = null;

	private static void reInit(Context mContext) {
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mContext)
				.threadPoolSize(10)
				.defaultDisplayImageOptions(defaultOptions)
				.build();
		imageLoader.init(config);
	}

	public static void reInit(Context mContext,
			DisplayImageOptions defaultOptions) {
		imageLoader = ImageLoader.getInstance();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mContext)
				.threadPoolSize(10)
				.defaultDisplayImageOptions(defaultOptions)
				.build();
		imageLoader.init(config);
	}

	public static void reInit(DisplayImageOptions defaultOptions,
			ImageLoaderConfiguration config) {
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	public static void destroy() {
		try {
			if (imageLoader != null) {
				if (imageLoader.isInited()) {
					imageLoader.destroy();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Checks isInited as well as null because destroy leaves the reference set, so a later call
	 * here initialises the same instance again.
	 */
	public static ImageLoader getImageLoader(Context mContext) {
		if (imageLoader != null) {
			if (!imageLoader.isInited()) {
				reInit(mContext);
			}
		} else {
			reInit(mContext);
		}
		return imageLoader;
	}
}
