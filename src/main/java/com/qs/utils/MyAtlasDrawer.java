/*
 * Draws a trimmed atlas region as if it were the full original image at the given width and
 * height. The trim offsets and packed size are scaled by width/originalWidth and
 * height/originalHeight. originX and originY are fractions of the target size.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * 在atlas打包过的图片上绘图，保持原图中的偏移
 */
public class MyAtlasDrawer {

	/**
	 * @param originX 缩放
	 * @param originY 缩放
	 */
	public static void drawAtlas(SpriteBatch batch, TextureAtlas.AtlasRegion region, 
			float x, float y, float originX, float originY, 
			float width, float height, float scaleX, float scaleY, float rotation) {
	
		// 原图偏移
		float offsetX = region.offsetX;
		float offsetY = region.offsetY;  
		// 原图大小
		float originalWidth = region.originalWidth; 
		float originalHeight = region.originalHeight;
		// 打包后的图片大小
		float packedWidth = region.packedWidth;
		float packedHeight = region.packedHeight;
		
		// 按当前尺寸/原始尺寸  比例  计算当前偏移
		float scaleOffsetX = offsetX * width / originalWidth;
		float scaleOffsetY = offsetY * height / originalHeight;
		
		// 当前绘制大小
		float scaleWidth = packedWidth * width  / originalWidth;
		float scaleHeight = packedHeight * height / originalHeight;
		
		// batch.draw takes the origin relative to the drawn position, so the scaled offset is
		// subtracted. Scaling and rotation then pivot on the full image's fraction point.
		batch.draw(region, x + scaleOffsetX , y + scaleOffsetY, 
				width * originX - scaleOffsetX, height * originY - scaleOffsetY, 
				scaleWidth, scaleHeight, scaleX, scaleY, rotation);
	}
}
