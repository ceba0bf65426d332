/*
 * Unlike libGDX, only RGBA8888 pixmaps can be cleared, read or written here. Other formats are
 * left untouched, and their pixels read as 0.
 */
package com.qs.phone;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in phone: Gdx2DPixmap's native image code. Images are decoded with javax.imageio into
 * RGBA8888 buffers kept in a table under the pixmap's id.
 */
@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
	static final Map<Long, ByteBuffer> pixels = new HashMap<Long, ByteBuffer>();
	static final Map<Long, int[]> sizes = new HashMap<Long, int[]>();
	static long next = 1;
	static String failure;

	private static int bpp(int format) {
		switch (format) {
		case 1: return 1; // alpha
		case 2: return 2; // luminance alpha
		case 3: return 3; // RGB888
		case 5: case 6: return 2; // RGB565, RGBA4444
		default: return 4; // RGBA8888
		}
	}

	private static synchronized ByteBuffer create(long[] nativeData, int width, int height, int format) {
		long id = next++;
		ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * bpp(format)).order(ByteOrder.BIG_ENDIAN);
		pixels.put(id, buffer);
		sizes.put(id, new int[] { width, height, format });
		nativeData[0] = id;
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		return buffer;
	}

	/**
	 * requestedFormat is ignored, so every loaded image comes out as RGBA8888, whereas libGDX
	 * converts it to the requested format.
	 */
	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] data, int offset, int len, int requestedFormat) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data, offset, len));
			if (image == null) {
				failure = "unknown image format";
				return null;
			}
			ByteBuffer buffer = create(nativeData, image.getWidth(), image.getHeight(), 4);
			for (int y = 0; y < image.getHeight(); y++)
				for (int x = 0; x < image.getWidth(); x++) {
					int argb = image.getRGB(x, y);
					buffer.putInt((y * image.getWidth() + x) * 4, (argb << 8) | (argb >>> 24));
				}
			return buffer;
		} catch (Exception e) {
			failure = e.toString();
			return null;
		}
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		return create(nativeData, width, height, format);
	}

	@Implementation
	protected static synchronized void free(long pixmap) {
		pixels.remove(pixmap);
		sizes.remove(pixmap);
	}

	@Implementation
	protected static synchronized void clear(long pixmap, int color) {
		ByteBuffer b = pixels.get(pixmap);
		int[] s = sizes.get(pixmap);
		if (b == null || s[2] != 4)
			return;
		for (int i = 0; i < s[0] * s[1]; i++)
			b.putInt(i * 4, color);
	}

	@Implementation
	protected static synchronized void setPixel(long pixmap, int x, int y, int color) {
		ByteBuffer b = pixels.get(pixmap);
		int[] s = sizes.get(pixmap);
		if (b != null && s[2] == 4 && x >= 0 && y >= 0 && x < s[0] && y < s[1])
			b.putInt((y * s[0] + x) * 4, color);
	}

	@Implementation
	protected static synchronized int getPixel(long pixmap, int x, int y) {
		ByteBuffer b = pixels.get(pixmap);
		int[] s = sizes.get(pixmap);
		if (b != null && s[2] == 4 && x >= 0 && y >= 0 && x < s[0] && y < s[1])
			return b.getInt((y * s[0] + x) * 4);
		return 0;
	}

	/**
	 * Samples the nearest source pixel and always overwrites the destination. Unlike libGDX, it
	 * never blends, because setBlend and setScale do nothing in this stub.
	 */
	@Implementation
	protected static void drawPixmap(long src, long dst, int srcX, int srcY, int srcWidth, int srcHeight, int dstX,
			int dstY, int dstWidth, int dstHeight) {
		for (int y = 0; y < dstHeight; y++)
			for (int x = 0; x < dstWidth; x++)
				setPixel(dst, dstX + x, dstY + y, getPixel(src, srcX + x * srcWidth / dstWidth, srcY + y * srcHeight / dstHeight));
	}

	@Implementation
	protected static void setBlend(int blend) {
	}

	@Implementation
	protected static void setScale(int scale) {
	}

	@Implementation
	protected static String getFailureReason() {
		return failure;
	}
}
