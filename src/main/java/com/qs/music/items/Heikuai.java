/*
 * Draws one lane tile whose position, size and fade come from a polynomial of elapsed time, and
 * plays its sound tracks when pressed. reload() must fill the static region table before any tile
 * calls updatere(). Constructors or reBuild() set the start time, lane and a type taken from the
 * length: 1 for a tap, 2 for a hold, 3 for a zero-length tile whose sound can be deferred. Each
 * frame showin(time) refreshes hedtime, hold progress and queued tones. draw() then writes the
 * scratch field time and calls updateLayout() once for every piece it renders.
 */
package com.qs.music.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.qs.music.assets.Assets;
import com.qs.music.effect.AZTexiao;
import com.qs.music.utils.ObjectInfo;
import com.qs.music.utils.SoundPlayer;
import com.qs.music.utils.TapSeq;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

import java.util.ArrayList;

public class Heikuai extends AnchorActor {
    /**
     * Twenty regions in five groups of four, indexed line + 4*k for k from 0 to 4, so updatere()
     * can pick a lane's five pieces by offset.
     */
    static AtlasRegion[] ts;
    public AZTexiao at;
    /**
     * Unscaled tile height and width; updateLayout() multiplies both by the perspective scale.
     */
    float oh;
    /**
     * Hold time already counted by showin(); it advances in 0.5 steps to produce the returned
     * length.
     */
    float oldhold;
    float ow;
    public float speed;
    /**
     * Pending tone queues created by playall(); null until then, and showin() branches on that.
     */
    ArrayList<Toplay> tops;
    AtlasRegion tr;
    AtlasRegion tr1;
    AtlasRegion tr2;
    AtlasRegion tr3;
    AtlasRegion tr4;
    public int line = 0;
    /**
     * Scratch input to updateLayout(); draw() overwrites it before placing each piece.
     */
    public float time = 0.0F;
    /**
     * Elapsed time since showtime, which showin() refreshes each frame.
     */
    public float hedtime = 0.0F;
    public float showtime = 0.0F;
    public float nowtime = 0.0F;
    /**
     * Defaults of true here are kept by the five-argument constructor; reBuild() and the
     * two-argument constructor clear pressed.
     */
    public boolean pressed = true;
    public boolean holdover = true;
    /**
     * Time of the press; holdtime is measured from it.
     */
    public float presstime = -1.0F;
    public float holdtime = 0.0F;
    public boolean holdall = false;
    public int type = 0;
    /**
     * Volume for every track after the first and for queued tones.
     */
    float banzou = 0.6F;
    /**
     * Alpha computed by the last updateLayout() call.
     */
    float al = 0.0F;
    /**
     * Set once a type 3 tile has played, so showin() does not play it again.
     */
    boolean type3play = false;
    /**
     * Whole-unit length of the tile; a type 3 tile is forced to 1.
     */
    public int last;
    public ObjectInfo objj;

    public static void reload() {
        ts = new AtlasRegion[20];
        ts[0] = Assets.assetRegion("youxAzyP-baik_wa_1P");
        ts[1] = Assets.assetRegion("youxAzyP-baik_wa_2P");
        ts[2] = Assets.assetRegion("youxAzyP-baik_wa_3P");
        ts[3] = Assets.assetRegion("youxAzyP-baik_wa_4P");
        ts[4] = Assets.assetRegion("youxAzyP-baik_axx_1P");
        ts[5] = Assets.assetRegion("youxAzyP-baik_axx_2P");

        // Copies are made before flipping because flip() changes the region it is called on, and
        // ts[4] and ts[5] must stay unflipped.
        ts[6] = new AtlasRegion(ts[5]);
        ts[6].flip(true, false);
        ts[7] = new AtlasRegion(ts[4]);
        ts[7].flip(true, false);

        ts[8] = Assets.assetRegion("youxAzyP-baik_wb_1P");
        ts[9] = Assets.assetRegion("youxAzyP-baik_wb_2P");
        ts[10] = Assets.assetRegion("youxAzyP-baik_wb_3P");
        ts[11] = Assets.assetRegion("youxAzyP-baik_wb_4P");

        ts[12] = Assets.assetRegion("youxAzyP-baik_jtq_1P");
        ts[13] = Assets.assetRegion("youxAzyP-baik_jts_2P");
        ts[14] = new AtlasRegion(Assets.assetRegion("youxAzyP-baik_jtq_2P"));
        ts[14].flip(true, false);
        ts[15] = new AtlasRegion(Assets.assetRegion("youxAzyP-baik_jts_1P"));
        ts[15].flip(true, false);

        ts[16] = Assets.assetRegion("youxAzyP-baik_azq_1P");
        ts[17] = Assets.assetRegion("youxAzyP-baik_azs_2P");
        ts[18] = new AtlasRegion(Assets.assetRegion("youxAzyP-baik_azq_2P"));
        ts[18].flip(true, false);
        ts[19] = new AtlasRegion(Assets.assetRegion("youxAzyP-baik_azs_1P"));
        ts[19].flip(true, false);
    }

    public Heikuai() {
    }

    /**
     * Length is truncated to an int: 3.7 gives last 3 and type 2, 1 gives type 1, 0 gives type 3
     * with last 1; a negative length leaves type 0, which draw() renders nothing for.
     */
    public Heikuai(float showtime, float length, int line, ObjectInfo objj, float nowtime) {
        this.showtime = showtime;
        this.nowtime = nowtime;
        this.hedtime = nowtime - this.showtime;
        this.last = (int) length;
        this.line = line;
        this.objj = objj;
        if (this.last == 1) {
            this.type = 1;
        } else if (this.last > 1) {
            this.type = 2;
        } else if (this.last == 0) {
            this.type = 3;
            this.last = 1;
        }
        updatere();
    }

    /**
     * Leaves type at 0, so draw() renders no pieces for this tile.
     */
    public Heikuai(int line, float time) {
        this.line = line;
        this.time = time;
        this.pressed = false;
        updatere();
    }

    /**
     * line must be 0 to 3, since line + 16 has to index within the 20-entry table.
     */
    public void updatere() {
        this.tr = ts[this.line];
        this.tr1 = ts[this.line + 4];
        this.tr2 = ts[this.line + 8];
        this.tr3 = ts[this.line + 12];
        this.tr4 = ts[this.line + 16];
        if (this.line == 0 || this.line == 3) {
            // The two outer lanes are wider than the inner ones.
            this.ow = 143.75f;
        } else if (this.line == 1 || this.line == 2) {
            this.ow = 120.0f;
        }
        this.oh = 200.0f;
        // Size stays zero until updateLayout() sets it from the scale.
        setWidth(0.0f);
        setHeight(0.0f);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Skips drawing while the head is more than 10 units ahead or more than 2 units past the
        // tile's end; with last 3 the tile stops drawing once hedtime passes 5.
        if (this.hedtime - this.last > 2.0f || this.hedtime < -10.0f) {
            return;
        }
        super.draw(batch, parentAlpha);
        // The batch color is saved and restored at the end because each piece sets its own alpha.
        Color co = batch.getColor();
        Color color = getColor();
        batch.setColor(color);
        if (this.type == 1 || this.type == 3) {
            this.time = this.hedtime + 0.0f;
            updateLayout();
            color.a = this.al;
            batch.setColor(color);
            // The tile uses tr before the press and tr1 after it.
            MyAtlasDrawer.drawAtlas(batch, !this.pressed ? this.tr : this.tr1, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (this.type == 2) {
            // Unpressed hold: body segments are placed every 0.5 units behind the head, then the
            // head on top. With last 3, segments sit at hedtime-2, -1.5 and -1, and the head sits
            // at hedtime.
            if (!this.pressed) {
                float ss = this.last;
                while (ss >= 2.0f) {
                    this.time = (this.hedtime + 1.0f) - ss;
                    updateLayout();
                    color.a = this.al;
                    batch.setColor(color);
                    MyAtlasDrawer.drawAtlas(batch, this.tr2, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    ss -= 0.5f;
                }
                this.time = this.hedtime + 0.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.tr, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            } else if (!this.holdover) {
                int spb = (int) this.holdtime;
                float newss = this.last;
                while (newss >= spb + 1) {
                    this.time = (this.hedtime + 1.0f) - newss;
                    updateLayout();
                    color.a = this.al;
                    batch.setColor(color);
                    MyAtlasDrawer.drawAtlas(batch, this.tr2, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    newss -= 0.5f;
                }
                this.time = (this.hedtime + 1.0f) - 1.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.holdtime < 0.5f ? this.tr : this.tr4, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                float ss2 = spb;
                while (ss2 >= 1.5f) {
                    this.time = (this.hedtime + 1.0f) - ss2;
                    updateLayout();
                    color.a = this.al;
                    batch.setColor(color);
                    MyAtlasDrawer.drawAtlas(batch, this.tr4, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    ss2 -= 0.5f;
                }
                this.time = ((this.hedtime + 1.0f) - 1.0f) - spb;
                float af = this.holdtime % 1.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, af >= 0.5f ? this.tr4 : this.tr3, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                this.time = this.hedtime - this.holdtime;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.tr3, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                this.time = this.hedtime + 0.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.tr1, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            } else if (this.holdall) {
                float ss3 = this.last;
                while (ss3 >= 1.5f) {
                    this.time = (this.hedtime + 1.0f) - ss3;
                    updateLayout();
                    color.a = this.al;
                    batch.setColor(color);
                    MyAtlasDrawer.drawAtlas(batch, this.tr4, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    ss3 -= 0.5f;
                }
                this.time = this.hedtime + 0.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.tr1, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            } else {
                int spb2 = (int) this.holdtime;
                float newss2 = this.last;
                while (newss2 >= spb2 + 1) {
                    this.time = (this.hedtime + 1.0f) - newss2;
                    updateLayout();
                    color.a = this.al;
                    batch.setColor(color);
                    MyAtlasDrawer.drawAtlas(batch, this.tr2, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    newss2 -= 0.5f;
                }
                float ss4 = spb2;
                while (ss4 >= 1.5f) {
                    this.time = (this.hedtime + 1.0f) - ss4;
                    updateLayout();
                    color.a = this.al;
                    batch.setColor(color);
                    MyAtlasDrawer.drawAtlas(batch, this.tr4, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    ss4 -= 0.5f;
                }
                this.time = (this.hedtime + 1.0f) - 1.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.holdtime < 0.5f ? this.tr : this.tr4, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                this.time = ((this.hedtime + 1.0f) - 1.0f) - spb2;
                float af2 = this.holdtime % 1.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, af2 >= 0.5f ? this.tr4 : this.tr3, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                this.time = this.hedtime - this.holdtime;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.tr3, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                this.time = this.hedtime + 0.0f;
                updateLayout();
                color.a = this.al;
                batch.setColor(color);
                MyAtlasDrawer.drawAtlas(batch, this.tr1, getX(), getY(), this.anchorX, this.anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            }
        }
        batch.setColor(co);
    }

    private void updateLayout() {
        float x;
        // Vertical position follows a polynomial of time; the tile scales down as it rises.
        float y = (((((((this.time * -5.0E-5f) - 0.0025f) * this.time) - 0.073f) * this.time) - 1.4536f) * this.time) - 20.901f;
        // With time 0, y is -20.901 and ah is 50, the resting height.
        float ah = (((y * this.time) - 199.02f) * this.time) + 50.0f;
        // The scale is 1 at height 50 and shrinks linearly as the height grows; for example,
        // height 1000 gives a scale of about 0.0006.
        float ds = (-0.00105625f * ah) + 1.0528125f;
        float dj = ds * this.ow;
        float ah2 = ds * this.oh;
        // Lanes are laid out around x = 240. Lane 1 ends at 240 and lane 2 starts there. Lane 0
        // starts at 240-240*ds, and lane 3 ends at 240+240*ds.
        if (this.line == 0) {
            x = 240.0f - (240.0f * ds);
        } else if (this.line == 1) {
            x = 240.0f - (ds * 120.0f);
        } else if (this.line == 2) {
            x = 240.0f;
        } else if (this.line == 3) {
            x = ((240.0f * ds) + 240.0f) - dj;
        } else {
            x = 0.0f;
        }
        // Pieces more than 8 units ahead collapse to zero size.
        if (this.time < -8.0f) {
            dj = 0.0f;
            ah2 = 0.0f;
        }
        setSize(dj, ah2);
        setPosition(x, ah);
        // Alpha fades linearly between heights 650 and 750; for example, height 700 gives 0.5.
        if (ah > 750.0f) {
            this.al = 0.0f;
        } else if (ah > 650.0f) {
            this.al = 1.0f - ((ah - 650.0f) / 100.0f);
        } else {
            this.al = 1.0f;
        }
    }

    /**
     * Plays every track immediately and sets type3play, so showin() will not play a type 3 tile a
     * second time.
     */
    public void press(float time) {
        this.pressed = true;
        this.presstime = time;
        playall(time);
        this.type3play = true;
        updatere();
    }

    /**
     * Records the press without sound. A type 3 tile then plays from showin() once time reaches
     * presstime, and other types get no tone queues.
     */
    public void presswithoutplay(float presstime) {
        this.pressed = true;
        this.presstime = presstime;
        this.type3play = false;
        updatere();
    }

    /**
     * Leaves tops null when objj is null, which makes showin take only its hold-completion path and,
     * for a tap tile, its one play per press.
     */
    public void playall(float time) {
        if (this.objj == null) {
            return;
        }
        // Each call replaces tops, so any queued tones left over from an earlier play are dropped.
        this.presstime = time;
        this.tops = new ArrayList<>();
        for (int i = 0; i < this.objj.sound.size; i++) {
            // The first track plays at full volume and the rest play at banzou.
            if (i == 0) {
                playone(i, 1.0f);
            } else {
                playone(i, this.banzou);
            }
        }
    }

    /**
     * Plays the track's first tone now. The rest go into one Toplay whose start is that tone's
     * length as a fraction of nowlast025, computed in float. For example, last025 2 over
     * nowlast025 4 sets holdtime 0.5. A track with a single tone adds no queue.
     */
    private void playone(int i, float volume) {
        Toplay to = null;
        float odd = 0.0f;
        Array<TapSeq> tones = this.objj.sound.get(i);
        for (int j = 0; j < tones.size; j++) {
            if (j == 0) {
                play(tones.get(j), volume);
                odd = 1.0f * tones.get(j).last025 / this.objj.nowlast025;
            } else if (j == 1) {
                to = new Toplay();
                this.tops.add(to);
                to.toplays.add(tones.get(j));
                to.holdtime = odd;
            } else {
                to.toplays.add(tones.get(j));
            }
        }
    }

    private void play(TapSeq tapSeq, float volume) {
        SoundPlayer.playtap(tapSeq, this.speed, volume);
    }

    public void renew(Heikuai heikuai) {
        // Starts the layout one unit behind the given tile and clears the press.
        this.time = heikuai.time - 1.0f;
        this.pressed = false;
        updatere();
    }

    /**
     * Returns how far the hold has advanced since oldhold for a type 2 tile in progress; otherwise
     * it returns 0.
     */
    public float showin(float time) {
        this.hedtime = time - this.showtime;
        // With no tone queues, only hold completion is tracked. A hold completes once holdtime
        // exceeds last - 1; for example, with last 3 it completes after 2 units.
        if (this.tops == null && this.type != 3) {
            if (this.type == 2 && this.pressed && !this.holdover) {
                this.holdtime = time - this.presstime;
                if (this.holdtime > this.last - 1 && !this.holdover) {
                    fhodover();
                    if (this.at != null) {
                        this.at.show = false;
                    }
                    this.holdover = true;
                    this.holdall = true;
                }
            }
            return 0.0f;
        }
        // Each queue whose start time has been reached plays its next tone, then moves its start
        // forward by that tone's length. A queue plays at most one tone per call, and empty queues
        // are removed with j-- so the next queue is not skipped.
        if (this.type == 1 && this.pressed && this.tops.size() > 0) {
            this.holdtime = time - this.presstime;
            if (this.tops.size() > 0) {
                for (int j = 0; j < this.tops.size(); j++) {
                    if (this.tops.get(j).holdtime <= this.holdtime) {
                        play(this.tops.get(j).toplays.get(0), this.banzou);
                        float deltaop = 1.0f * this.tops.get(j).toplays.get(0).last025 / this.objj.nowlast025;
                        this.tops.get(j).toplays.removeIndex(0);
                        if (this.tops.get(j).toplays.size == 0) {
                            this.tops.remove(j);
                            j--;
                        } else {
                            this.tops.get(j).holdtime += deltaop;
                        }
                    }
                }
            }
        }
        float len = 0.0f;
        if (this.type == 2 && this.pressed && !this.holdover) {
            this.holdtime = time - this.presstime;
            // With oldhold 0 and holdtime 0.8, len is 0.8 and oldhold becomes 0.5, because it
            // advances at most 0.5 per call.
            float delt = (this.holdtime - this.oldhold) + 0.0f;
            if (delt > 0.5f) {
                this.oldhold += 0.5f;
            }
            len = delt;
            if (this.tops.size() > 0) {
                for (int j2 = 0; j2 < this.tops.size(); j2++) {
                    if (this.tops.get(j2).holdtime <= this.holdtime) {
                        play(this.tops.get(j2).toplays.get(0), this.banzou);
                        float deltaop2 = 1.0f * this.tops.get(j2).toplays.get(0).last025 / this.objj.nowlast025;
                        this.tops.get(j2).toplays.removeIndex(0);
                        if (this.tops.get(j2).toplays.size == 0) {
                            this.tops.remove(j2);
                            j2--;
                        } else {
                            this.tops.get(j2).holdtime += deltaop2;
                        }
                    }
                }
            }
            // Completing the hold sets holdover and holdall, which switches draw() to the
            // completed branch; fhodover() runs once at that point.
            if (this.holdtime > this.last - 1) {
                if (!this.holdover) {
                    fhodover();
                    if (this.at != null) {
                        this.at.show = false;
                    }
                    this.holdover = true;
                    this.holdall = true;
                } else if (this.at != null) {
                    this.at.show = true;
                }
            }
        }
        // A deferred type 3 press plays once when time reaches presstime.
        if (this.type == 3 && this.pressed && !this.type3play) {
            this.holdtime = time - this.presstime;
            if (this.holdtime >= 0.0f) {
                this.type3play = true;
                playall(time);
            }
        }
        return len;
    }

    /**
     * Resets every flag for reuse and lays the tile out immediately, so size and position are
     * valid before the first draw.
     */
    public void reBuild(float showtime, float length, int line, ObjectInfo objj, float nowtime, float speed) {
        this.showtime = showtime;
        this.nowtime = nowtime;
        this.hedtime = nowtime - this.showtime;
        this.speed = speed;
        this.pressed = false;
        this.holdover = false;
        this.holdall = false;
        this.type3play = false;
        this.oldhold = 0.0f;
        this.last = (int) length;
        this.line = line;
        this.objj = objj;
        if (this.last == 1) {
            this.type = 1;
        } else if (this.last > 1) {
            this.type = 2;
        } else if (this.last == 0) {
            this.type = 3;
            this.last = 1;
        }
        updatere();
        this.time = this.hedtime;
        updateLayout();
    }

    public void colorupdate(Color mColor, float time) {
        // Alpha rises linearly from 0 at time -7 to 1 at time -3; for example, time -5 gives 0.5.
        // Before -7 it is 0, and after -3 it is left unchanged.
        if (time <= -3.0f && time >= -7.0f) {
            mColor.a = 1.0f - ((4.0f - (time + 7.0f)) / 4.0f);
        } else if (time < -7.0f) {
            mColor.a = 0.0f;
        }
    }

    /**
     * Empty here; showin() calls it once when a hold completes.
     */
    public void fhodover() {
    }

    public void playtap(float time) {
    }
}
