package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/** Stand-in for AndEngine (not served): called members only, no GL. Keeps position, scale, colour, children and registered modifiers. */
public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final Color mColor = new Color(1, 1, 1);
	private Entity mParent;
	protected float mX, mY, mScaleX = 1, mScaleY = 1;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
		pEntity.onAttached();
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void onAttached() {
	}

	public void setScale(float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor.set(pRed, pGreen, pBlue, pAlpha);
	}

	public void setColor(Color pColor) {
		mColor.set(pColor);
	}

	public Color getColor() {
		return mColor;
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		// Modifiers are only stored and never run, unlike AndEngine, which updates them every
		// frame.
		mEntityModifiers.add(pEntityModifier);
	}

	/** Scene coordinates to this entity's own, through the positions of its parents. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		// Only positions are subtracted; scale and rotation are ignored, unlike AndEngine's
		// transform.
		for (Entity e = this; e != null; e = e.mParent) {
			pX -= e.mX;
			pY -= e.mY;
		}
		return new float[] { pX, pY };
	}
}
