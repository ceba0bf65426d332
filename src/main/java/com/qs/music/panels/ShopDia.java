/*
 * Holds six DiaButton items, each built with its index, in a two-column, three-row grid, and adds
 * a BillingCheck actor after them. It draws only while its x lies within -422..448, clipping all
 * children to a 430 by 550 area.
 */
package com.qs.music.panels;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.qs.music.widget.DiaButton;

public class ShopDia extends Group {
	private DiaButton[] dbs = new DiaButton[6];

	public ShopDia() {

		for (int i = 0; i < dbs.length; i++) {
			dbs[i] = new DiaButton(i) {
				@Override
				public void clicked() {
					super.clicked();
				}
			};
			addActor(dbs[i]);
		}

		// two columns, three rows
		for (int i = 0; i < 6; i++) {
			// Cells are 214 apart across and 155 apart down: i = 0 lands at (0, 310), and i = 4
			// lands at (0, 0).
			dbs[i].setPosition((i % 2) * (200 + 14) + 13 - 13, 322 - (i / 2) * (142 + 13) - 12);
		}

		// Added last, so it is drawn after all six buttons and falls under the same clip.
		addActor(new BillingCheck());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// skip drawing when the page is scrolled out of view; otherwise clip to the shop area
		if (getX() > 448 | getX() < -422) {
			;
		} else {
			// The flushes on both sides of super.draw make the scissor apply only to this group's
			// sprites. The scissor is popped only after the second flush has drawn them.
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
