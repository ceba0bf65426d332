/*
 * Base for the screens here. Each subclass builds its stage in its constructor, and this class
 * sends input to that stage on show, steps and draws it every frame, and clears and disposes it on
 * hide and dispose. An optional debug overlay, off by default, draws the frame rate, render calls
 * and heap size using its own batch and camera.
 */
package com.qs.music.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;

public abstract class BaseGameScreen implements Screen {
	protected MG3 game;

	public Stage stage;

	SpriteBatch spriteBatch;

	OrthographicCamera camera;

	int fps;
	int rec;
	long mem;
	BitmapFont defaultFont;

	/**
	 * The overlay's font, batch and camera are created in show only when this is true, so the flag
	 * must be set before show runs.
	 */
	boolean fpsdebug = false;

	public BaseGameScreen() {
		game = MG3.getGame();
	}

	@Override
	public void render(float delta) {
		stage.act();
		stage.draw();
		if (fpsdebug) {
			fps = Gdx.graphics.getFramesPerSecond();
			rec = stage.getSpriteBatch().renderCalls;
			mem = Gdx.app.getNativeHeap();
			spriteBatch.setProjectionMatrix(camera.combined);
			spriteBatch.begin();

			Color color = defaultFont.getColor();
			// Colour bands: frame rate above 40 is green, above 20 is yellow, and anything lower
			// is red. Render calls below 40 are green, below 80 are yellow, and anything higher is
			// red. The font's earlier colour is restored before the heap line is drawn.
			if (fps > 40)
				defaultFont.setColor(Color.GREEN);
			else if (fps > 20) {
				defaultFont.setColor(Color.YELLOW);
			} else
				defaultFont.setColor(Color.RED);
			defaultFont.draw(spriteBatch, "FPS:" + fps, 0, 70);// 当前帧
			if (rec < 40)
				defaultFont.setColor(Color.GREEN);
			else if (rec < 80) {
				defaultFont.setColor(Color.YELLOW);
			} else
				defaultFont.setColor(Color.RED);
			defaultFont.draw(spriteBatch, "Rendercall: " + rec, 0, 50);
			defaultFont.setColor(color);
			defaultFont.draw(spriteBatch, "JavaHeap: " + mem, 0, 30);

			spriteBatch.end();
		}
	}

	@Override
	public void resize(int width, int height) {
		if (fpsdebug) {
			// Fixes the width at 480 units and scales the height by aspect ratio using integer
			// division; a 720 by 1280 screen gives 1280*480/720 = 853.
			camera.setToOrtho(false, 480, Gdx.graphics.getHeight() * 480
					/ Gdx.graphics.getWidth());
		}
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		// Catching the back key sends the back button to the input processor instead of the
		// system's default handling.
		Gdx.input.setCatchBackKey(true);
		if (fpsdebug) {
			defaultFont = Assets.deffont();
			spriteBatch = new SpriteBatch();
			camera = new OrthographicCamera();
			camera.setToOrtho(false, 480, Gdx.graphics.getHeight() * 480
					/ Gdx.graphics.getWidth());
		}
	}

	@Override
	public void hide() {
		// The stage is cleared and disposed as soon as the screen is hidden, so a hidden screen
		// cannot be shown again with the same stage.
		stage.clear();
		stage.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.clear();
		stage.dispose();
	}

}
