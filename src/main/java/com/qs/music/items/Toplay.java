/*
 * Holds the remaining tones of one track and the time the next plays.
 */
package com.qs.music.items;

import com.badlogic.gdx.utils.Array;
import com.qs.music.utils.TapSeq;

class Toplay {
    float holdtime;
    Array<TapSeq> toplays = new Array<>();
}
