package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for AndEngine (not served): called members only, no GL. The view the engine would draw into; it draws nothing. */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
