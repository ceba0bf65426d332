package com.google.android.gles_jni;

/**
 * Stand-in (stand-in phone, test class path only): the real class loads native GL code when EGL10's
 * constants are built.
 */
public class GLImpl {
}
