/*
 * Tests three UI pieces in isolation. The first is a button's click rule, checked by a subclass
 * that counts clicked() calls. The second is a number label's drawing, checked by a SpriteBatch
 * subclass that counts draw calls. The third is anchorTo, which moves an actor's anchor toward a
 * target. The button and label tests start the app and use its stage and render thread. The action
 * test calls act() directly with chosen time steps, so it needs no frames.
 */
package com.qs.utils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.qs.music.assets.Assets;

import org.junit.Test;
import com.qs.music.OnPhone;

public class ButtonAndActionTest extends OnPhone {
	/**
	 * clicked() counts here, and the count builds up across the steps of one test.
	 */
	int clicks;

	private MyImageButton button() {
		MyImageButton button = new MyImageButton(null, null) {
			@Override
			public void clicked() {
				clicks++;
			}
		};
		button.setSize(100, 50);
		return button;
	}

	@Test
	public void aTapClicksButSlidingOffOrClearingPressedDoesNot() {
		start();
		MyImageButton button = button();
		phone.stage().addActor(button);
		// On the 800-high surface, screen y 775 is 25 px above the bottom, inside the 100x50
		// button at the stage origin.
		phone.tap(50, 775);
		assertEquals(1, clicks);
		assertFalse(button.mbl.isPressed());

		phone.press(50, 775);
		assertTrue(button.mbl.isPressed());
		// Sliding to x 250 leaves the 100-wide button, which clears pressed, so the release at 250
		// does not click.
		phone.move(250, 775);
		assertFalse(button.mbl.isPressed());
		phone.release(250, 775);
		assertEquals(1, clicks);

		phone.press(50, 775);
		// With pressed cleared by hand while the finger is still down, the release on the button
		// does not click either.
		button.mbl.pressed = false;
		phone.release(50, 775);
		assertEquals(1, clicks);
	}

	@Test
	public void aNumberDrawsEachDigitOnceAndADigitSlotCanBeCleared() {
		start();
		final MyNumberFontLabel label = new MyNumberFontLabel();
		for (int i = 0; i < 10; i++)
			label.setNum(i, Assets.assetRegion("zairzyP-tongy_bs_zzP"));
		label.setstr(123);
		final int[] draws = new int[1];
		Runnable draw = new Runnable() {
			public void run() {
				// This batch counts the nine-argument draw calls instead of drawing. It is built
				// and disposed inside the task, which runs on the render thread.
				SpriteBatch batch = new SpriteBatch() {
					@Override
					public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
							float height, float scaleX, float scaleY, float rotation) {
						draws[0]++;
					}
				};
				label.draw(batch, 1);
				batch.dispose();
			}
		};
		phone.onRenderThread(draw);
		assertEquals("three digits, three glyphs", 3, draws[0]);
		// With slot 7 cleared, a second draw adds nothing, even though 123 has no 7; the count
		// stays at 3.
		label.setNum(7, null);
		phone.onRenderThread(draw);
		assertEquals("with a slot cleared nothing is drawn", 3, draws[0]);
	}

	@Test
	public void anchorToStartsWhereTheActorIsAfterTheDelay() {
		AnchorActor actor = new AnchorActor();
		actor.setSize(100, 40);
		actor.setAnchorPosition(0, 0);
		actor.addAction(sequence(delay(1), MyActions.anchorTo(200, 100, 1, Interpolation.linear)));
		// The delay has 0.5 s left when the anchor is moved to (100, 0). The next act ends the
		// delay, and anchorTo starts on the act after that from (100, 0).
		actor.act(0.5f);
		actor.setAnchorPosition(100, 0);
		actor.act(0.5f);
		actor.act(0.5f);
		// Half of the 1 s move from (100, 0) to (200, 100) gives (150, 50). The last act(0.6)
		// passes the end and stops at the target.
		assertEquals(150, actor.getX() + actor.getOriginX(), 0.01f);
		assertEquals(50, actor.getY() + actor.getOriginY(), 0.01f);
		actor.act(0.6f);
		assertEquals(200, actor.getX() + actor.getOriginX(), 0.01f);
		assertEquals(100, actor.getY() + actor.getOriginY(), 0.01f);
	}
}
