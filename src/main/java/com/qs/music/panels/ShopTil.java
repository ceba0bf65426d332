/*
 * Puts six TilButton items, each built with its index, into a two-column, three-row grid inside a
 * group. That group draws, clipped to a 430 by 550 rectangle, only while its x is between -422 and
 * 448.
 */
package com.qs.music.panels;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.qs.music.widget.TilButton;

public class ShopTil extends Group {
	private TilButton[] tls = new TilButton[6];

	public ShopTil() {
		for (int i = 0; i < tls.length; i++) {
			tls[i] = new TilButton(i) {
			};
			addActor(tls[i]);
		}

		// two columns, three rows
		for (int i = 0; i < 6; i++) {
			// x is 214 times the column (i % 2) and y drops 155 per row (i / 2) from 310: i = 2
			// lands at (0, 155).
			tls[i].setPosition((i % 2) * (200 + 14) + 13 - 13, 322 - (i / 2) * (142 + 13) - 12);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// skip drawing when the page is scrolled out of view; otherwise clip to the shop area
		if (getX() > 448 | getX() < -422) {
			;
		} else {
			// Flushing before pushing and before popping confines the clip to exactly this group's
			// children. calculateScissors maps the local rectangle to screen scissors.
			batch.flush();
			Rectangle scissors = new Rectangle();
			Rectangle clipBounds = new Rectangle(10, 10, 430, 550);
			getStage().calculateScissors(clipBounds, scissors);
			ScissorStack.pushScissors(scissors);
			super.draw(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
	}

}
