package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Press state of a button. A release while still pressed calls clicked() on a Clickable listener
 * actor; the state is the public field, so code may clear or set it from outside.
 */
public class MyButtonListener extends InputListener {
	public boolean pressed;

	public boolean isPressed() {
		return pressed;
	}

	public boolean isOver(Actor actor, float x, float y) {
		return actor.hit(x, y, true) != null;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		pressed = true;
		return true;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		pressed = isOver(event.getListenerActor(), x, y);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed) {
			pressed = false;
			if (event.getListenerActor() instanceof Clickable)
				((Clickable) event.getListenerActor()).clicked();
		}
	}
}
