/*
 * Replaces libGDX's native buffer calls with Java direct ByteBuffers. Unlike libGDX, freeMemory
 * releases nothing and leaves that to the garbage collector, and a copy into any Buffer that is
 * not a ByteBuffer silently writes nothing.
 */
package com.qs.phone;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in phone: BufferUtils' native memory calls, done with direct ByteBuffers in Java.
 */
@Implements(BufferUtils.class)
public class ShadowBufferUtils {

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
	}

	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	@Implementation
	protected static void clear(ByteBuffer buffer, int numBytes) {
		for (int i = 0; i < numBytes; i++)
			buffer.put(i, (byte) 0);
	}

	private static ByteBuffer bytes(Buffer dst) {
		if (dst instanceof ByteBuffer)
			return (ByteBuffer) ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder()).clear();
		return null;
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		copyJni(src, offset, dst, 0, numFloats << 2);
	}

	@Implementation
	protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(dst);
		if (b == null)
			return;
		for (int i = 0; i < numBytes >> 2; i++)
			b.putFloat(dstOffset + i * 4, src[srcOffset + i]);
	}

	@Implementation
	protected static void copyJni(byte[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(dst);
		if (b == null)
			return;
		for (int i = 0; i < numBytes; i++)
			b.put(dstOffset + i, src[srcOffset + i]);
	}

	@Implementation
	protected static void copyJni(short[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(dst);
		if (b == null)
			return;
		for (int i = 0; i < numBytes >> 1; i++)
			b.putShort(dstOffset + i * 2, src[srcOffset + i]);
	}

	@Implementation
	protected static void copyJni(int[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(dst);
		if (b == null)
			return;
		for (int i = 0; i < numBytes >> 2; i++)
			b.putInt(dstOffset + i * 4, src[srcOffset + i]);
	}
}
