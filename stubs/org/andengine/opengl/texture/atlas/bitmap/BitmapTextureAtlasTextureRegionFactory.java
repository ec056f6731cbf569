package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine (not served): called members only, no GL. A region gets the size of its asset or source. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only the image bounds are read, so the region gets the asset's size; AndEngine also adds the
	 * asset to the atlas as a source.
	 */
	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException(sAssetBasePath + pAssetPath, e);
		}
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, options.outWidth, options.outHeight);
	}

	/**
	 * Unlike AndEngine, the source is not added to the atlas.
	 */
	public static ITextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas,
			IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int pTextureX, int pTextureY) {
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY,
				pBitmapTextureAtlasSource.getTextureWidth(), pBitmapTextureAtlasSource.getTextureHeight());
	}
}
