/*
 * One step built by GameAlevel: a track-0 note, the overlapping notes of the other tracks, and
 * tempo values.
 */
package com.qs.music.utils;

import com.badlogic.gdx.utils.Array;

public class ObjectInfo {
	/**内内容们**/
	public Array<Array<TapSeq>> sound;
	public int nowlast025;
	public int nowbpm;
	public float thilast025;
	public float speedd;
	/**相对时间戳**/
	public int ptime;
}
