package com.qs.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Actions for AnchorActor.
 */
public class MyActions {

	/**
	 * Moves an AnchorActor so that its anchor ends at (x,y), from where it is when the action starts.
	 */
	public static Action anchorTo(final float x, final float y, float duration, Interpolation interpolation) {
		return new TemporalAction(duration, interpolation) {
			float startX, startY;

			@Override
			protected void begin() {
				startX = actor.getX() + actor.getOriginX();
				startY = actor.getY() + actor.getOriginY();
			}

			@Override
			protected void update(float percent) {
				((AnchorActor) actor).setAnchorPosition(startX + (x - startX) * percent, startY + (y - startY) * percent);
			}
		};
	}
}
