package com.qs.utils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Interpolation;

import org.junit.Test;
import com.qs.music.OnPhone;

public class ButtonAndActionTest extends OnPhone {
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
		phone.tap(50, 775);
		assertEquals(1, clicks);
		assertFalse(button.mbl.isPressed());

		phone.press(50, 775);
		assertTrue(button.mbl.isPressed());
		phone.move(250, 775);
		assertFalse(button.mbl.isPressed());
		phone.release(250, 775);
		assertEquals(1, clicks);

		phone.press(50, 775);
		button.mbl.pressed = false;
		phone.release(50, 775);
		assertEquals(1, clicks);
	}

	@Test
	public void anchorToStartsWhereTheActorIsAfterTheDelay() {
		AnchorActor actor = new AnchorActor();
		actor.setSize(100, 40);
		actor.setAnchorPosition(0, 0);
		actor.addAction(sequence(delay(1), MyActions.anchorTo(200, 100, 1, Interpolation.linear)));
		actor.act(0.5f);
		actor.setAnchorPosition(100, 0);
		actor.act(0.5f);
		actor.act(0.5f);
		assertEquals(150, actor.getX() + actor.getOriginX(), 0.01f);
		assertEquals(50, actor.getY() + actor.getOriginY(), 0.01f);
		actor.act(0.6f);
		assertEquals(200, actor.getX() + actor.getOriginX(), 0.01f);
		assertEquals(100, actor.getY() + actor.getOriginY(), 0.01f);
	}
}
