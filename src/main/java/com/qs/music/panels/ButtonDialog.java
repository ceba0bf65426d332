/*
 * A nine-patch button with a centred text label on top; clicking it calls thiclick, which plays
 * the button sound and which subclasses override to add their own action.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchButton;

public class ButtonDialog extends Group {
	MyNinePatchButton button = new MyNinePatchButton(
			Assets.assetNinePatch("quanjtyP-ann_jd_waP"),
			Assets.assetNinePatch("quanjtyP-ann_jd_axP")) {
		public void clicked() {
			thiclick();
		};

		@Override
		protected void updateRe() {
			super.updateRe();
			// The pressed state lifts the label 5 units above its normal offset and greys it.
			if (pressed) {
				ftl.setY(getHeight() / 2f + 11);
				ftl.setColor(0.5f, 0.5f, 0.5f, 1);
			} else {
				ftl.setY(getHeight() / 2f + 6);
				ftl.setColor(1, 1, 1, 1);
			}
		}
	};

	MyFontLabel ftl;

	public ButtonDialog(String name) {
		button.setSize(60, 40);
		setSize(60, 40);
		addActor(button);
		ftl = new MyFontLabel(name, Assets.font());
		ftl.setPosition(getWidth() / 2f, getHeight() / 2f + 11);
		ftl.setScale(1.4f);
		ftl.setColor(1, 1, 1, 1);
		// The label ignores touch so clicks reach the button beneath it.
		ftl.setTouchable(Touchable.disabled);
		ftl.setAlign(5);
		addActor(ftl);
	}

	public void setBuutonSize(float width, float height) {
		button.setSize(width, height);
		setSize(width, height);
		ftl.setPosition(getWidth() / 2f, getHeight() / 2f + 2);
	}

	public void thiclick() {
		MG3.getGame().sp.playsound("button");
	};

}
