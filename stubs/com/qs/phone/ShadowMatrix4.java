/*
 * Replaces Matrix4's native static maths with Java loops over column-major 4x4 arrays; each method
 * writes its result back in place into the first matrix or the vectors, and inv returns false,
 * leaving the matrix unchanged, when the determinant is zero.
 */
package com.qs.phone;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in phone: Matrix4's native maths in Java (4x4 column-major, as libGDX stores it).
 */
@Implements(Matrix4.class)
public class ShadowMatrix4 {

	@Implementation
	protected static void mul(float[] a, float[] b) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++) {
				float s = 0;
				for (int k = 0; k < 4; k++)
					s += a[k * 4 + row] * b[col * 4 + k];
				r[col * 4 + row] = s;
			}
		System.arraycopy(r, 0, a, 0, 16);
	}

	@Implementation
	protected static void mulVec(float[] m, float[] v) {
		mulVec(m, v, 0, 1, 3);
	}

	@Implementation
	protected static void mulVec(float[] m, float[] v, int offset, int numVecs, int stride) {
		for (int i = 0, o = offset; i < numVecs; i++, o += stride) {
			float x = v[o], y = v[o + 1], z = v[o + 2];
			v[o] = m[0] * x + m[4] * y + m[8] * z + m[12];
			v[o + 1] = m[1] * x + m[5] * y + m[9] * z + m[13];
			v[o + 2] = m[2] * x + m[6] * y + m[10] * z + m[14];
		}
	}

	@Implementation
	protected static void prj(float[] m, float[] v) {
		prj(m, v, 0, 1, 3);
	}

	@Implementation
	protected static void prj(float[] m, float[] v, int offset, int numVecs, int stride) {
		for (int i = 0, o = offset; i < numVecs; i++, o += stride) {
			float x = v[o], y = v[o + 1], z = v[o + 2];
			float w = 1f / (m[3] * x + m[7] * y + m[11] * z + m[15]);
			v[o] = (m[0] * x + m[4] * y + m[8] * z + m[12]) * w;
			v[o + 1] = (m[1] * x + m[5] * y + m[9] * z + m[13]) * w;
			v[o + 2] = (m[2] * x + m[6] * y + m[10] * z + m[14]) * w;
		}
	}

	@Implementation
	protected static void rot(float[] m, float[] v) {
		rot(m, v, 0, 1, 3);
	}

	@Implementation
	protected static void rot(float[] m, float[] v, int offset, int numVecs, int stride) {
		for (int i = 0, o = offset; i < numVecs; i++, o += stride) {
			float x = v[o], y = v[o + 1], z = v[o + 2];
			v[o] = m[0] * x + m[4] * y + m[8] * z;
			v[o + 1] = m[1] * x + m[5] * y + m[9] * z;
			v[o + 2] = m[2] * x + m[6] * y + m[10] * z;
		}
	}

	/** Cofactor of the 3x3 minor without row r and column c, signed. */
	private static float cofactor(float[] m, int r, int c) {
		float[] s = new float[9];
		int n = 0;
		for (int col = 0; col < 4; col++) {
			if (col == c)
				continue;
			for (int row = 0; row < 4; row++)
				if (row != r)
					s[n++] = m[col * 4 + row];
		}
		// s is column-major 3x3
		float d = s[0] * (s[4] * s[8] - s[7] * s[5]) - s[3] * (s[1] * s[8] - s[7] * s[2]) + s[6] * (s[1] * s[5] - s[4] * s[2]);
		return ((r + c) % 2 == 0) ? d : -d;
	}

	@Implementation
	protected static float det(float[] m) {
		float d = 0;
		for (int c = 0; c < 4; c++)
			d += m[c * 4] * cofactor(m, 0, c);
		return d;
	}

	@Implementation
	protected static boolean inv(float[] m) {
		float d = det(m);
		if (d == 0)
			return false;
		float[] r = new float[16];
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				r[row * 4 + col] = cofactor(m, row, col) / d; // transpose of cofactors
		System.arraycopy(r, 0, m, 0, 16);
		return true;
	}
}
