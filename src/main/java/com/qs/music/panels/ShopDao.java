/*
 * Groups six DaojuButton items, each built with its index, into a two-column, three-row grid. Its
 * draw skips all drawing while the group's x is outside -422..448, and otherwise clips its
 * children to a fixed 430 by 550 rectangle.
 */
package com.qs.music.panels;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.qs.music.widget.DaojuButton;

public class ShopDao extends Group {
	public DaojuButton[] djs = new DaojuButton[6];

	public ShopDao() {

		for (int i = 0; i < djs.length; i++) {
			djs[i] = new DaojuButton(i) {

			};
			addActor(djs[i]);
		}

		// two columns, three rows
		for (int i = 0; i < 6; i++) {
			// Columns are 214 apart and rows 155 apart, from the top row down: i = 3 gives x = 1 *
			// 214 = 214 and y = 322 - 155 - 12 = 155, and i = 5 gives (214, 0).
			djs[i].setPosition((i % 2) * (200 + 14) + 13 - 13, 322 - (i / 2) * (142 + 13) - 12);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// skip drawing when the page is scrolled out of view; otherwise clip to the shop area
		if (getX() > 448 | getX() < -422) {
			;
		} else {
			// Flushing before the push keeps sprites already queued from being clipped, and the
			// flush after super.draw sends this group's sprites while the scissor is still active.
			// calculateScissors turns clipBounds into screen-space scissors. getStage() must be
			// non-null here, so the group has to be on a stage when drawn.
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
