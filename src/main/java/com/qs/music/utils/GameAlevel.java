/*
 * Loads a song JSON into a three-level table of TapSeq notes (section, score track, note) and
 * precomputes one ObjectInfo per track-0 note across all sections. Each ObjectInfo pairs a track-0
 * note with the notes of the other tracks that start before it ends, plus tempo values. getnext
 * hands these out in an endless cycle, raising ptime each time the cycle restarts. ReadSong must
 * run before getnext.
 */
package com.qs.music.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

public class GameAlevel {
	Song song;
	Array<Array<Array<TapSeq>>>allmusic;
	Array<ObjectInfo>nextt;
	/**当前拍号**/
	int[]nowparaseq;
	/**当前拍内**/
	int[]nowpai;
	/**当前拍列**/
	int nowpara=0;
	/**
	 * Number of track-0 notes in the current section; buildgetnext uses it to detect the end of a
	 * section.
	 */
	int nowparaseqsize=0;
	/**总拍数**/
	public int allpai=0;
	/**正准备制作**/
	public int nowget=0;
	/**单个拍子总长度**/
	public float alllength=0;
	/**
	 * Number of sections in the song.
	 */
	int para;
	/**一共拍子数**/
	int[]paralines;
	/**最后4分之一所用拍数**/
	int[]paralast025;
	/**最后4分之一时长**/
	public int last25;
	/**当前逻辑行号**/
	int[]paralinecount;
	/**当前游戏行号**/
	int[]parapaicount;
	/**一共分数量**/
	int[]parascore;
	/**调度用时间戳**/
	int ptime=0;
	/**每个拍子bpm**/
	int[]parabpm;
	/**每个拍子小节拍数**/
	float[]parabeat;
	public void ReadSong(String filepath){
		song=new Json().fromJson(Song.class, Gdx.files.internal(filepath).readString());
		initlevel();
	}
	private void initlevel() {
		Mus[]music=song.musics;
		this.para=music.length;
		this.paralinecount=new int[para];
		this.parabeat=new float[para];
		this.paralast025=new int[para];
		this.parabpm=new int[para];
		this.paralines=new int[para];
		this.parapaicount=new int[para];
		this.parascore=new int[para];
		this.allmusic=new Array<Array<Array<TapSeq>>>();
		for (int i = 0; i < para; i++) {
			this.allmusic.add(new Array<Array<TapSeq>>());
			float nbeat=music[i].baseBeats;
			int nbpm=music[i].bpm;
			// A section bpm of 0 falls back to the song's baseBpm.
			if(nbpm==0) nbpm=song.baseBpm;
			this.parabeat[i]=nbeat;
			this.parabpm[i]=nbpm;
			// Duration units per bar: baseBeats 3 gives 12.
			this.paralast025[i]=(int)(4*nbeat);
			String[]nowpara=music[i].scores;
			
			parascore[i]=nowpara.length;
			// The cursor arrays grow to the largest track count seen and are shared across
			// sections.
			if(nowparaseq==null||nowparaseq.length<nowpara.length){
				nowparaseq=new int[nowpara.length];
				nowpai=new int[nowpara.length];
			}
			for (int j = 0; j < nowpara.length; j++) {
				this.allmusic.get(i).add(new Array<TapSeq>());
				String line=nowpara[j];
				// Line breaks and tabs are stripped before splitting on ';'; paralines keeps the
				// line count of the last track parsed in the section.
				line=line.replaceAll("\r\n", "");
				line=line.replaceAll("\r", "");
				line=line.replaceAll("\n", "");
				line=line.replaceAll("\t", "");
				String[]nowline=line.split("[;]");
				this.paralines[i]=nowline.length;
				for (int j2 = 0; j2 < nowline.length; j2++) {
					dealline(i,j,j2,nowline[j2]);
				}
			}
		}
		last25=paralast025[0];
		for (int i = 0; i < para; i++) {
			parapaicount[i]=paralines[i]*16;
		}
		for (int i = 0; i < para; i++) {
			// allpai is the total number of track-0 notes, which is how many ObjectInfo entries
			// are built.
			allpai+=allmusic.get(i).get(0).size;
		}
		nowpara=0;
		nowparaseqsize=allmusic.get(nowpara).get(0).size;
		nextt=new Array<ObjectInfo>();
		for (int i = 0; i < allpai; i++) {
			buildgetnext();
		}
	}
	private void dealline(int nowpara,int nowparaseq,int key,String nline) {
		String[]nowdata=nline.split(",");
		for (int i = 0; i < nowdata.length; i++) {
			TapSeq nowts=new TapSeq(nowdata[i]);
			// A zero-length note is logged but still stored.
			if(nowts.last025==0){
				Gdx.app.error("GAL", "ero0");
			}
			allmusic.get(nowpara).get(nowparaseq).add(nowts);
			// alllength sums only track-0 durations, across every section.
			if(nowparaseq==0) alllength+=nowts.last025;
		}
	}
	public ObjectInfo getnext() {
		// The same ObjectInfo instances are returned on every cycle, and ptime is overwritten on
		// each. The first call gives ptime 1; after allpai calls the index wraps to 0 and the next
		// cycle gives 2.
		ObjectInfo ne=nextt.get(nowget);
		if(nowget==0){
			this.ptime++;
		}
		nowget++;
		nowget=nowget%allpai;		
		ne.ptime=ptime;
		return ne;
	}
	public void buildgetnext() {
		//已经存放完了一组
		if(nowparaseq[0]>=nowparaseqsize){
			for(int i=0;i<nowparaseq.length;i++){
				nowparaseq[i]=0;
				this.nowpai[i]=0;
			}
			nowpara++;
			nowpara=nowpara%para;
			nowparaseqsize=allmusic.get(nowpara).get(0).size;
		}
		Array<Array<TapSeq>> nowpaszu=allmusic.get(nowpara);
		TapSeq mine=nowpaszu.get(0).get(nowparaseq[0]);
		ObjectInfo no=new ObjectInfo();
		no.nowbpm=parabpm[nowpara];
		no.nowlast025=paralast025[nowpara];
		no.thilast025=mine.last025;
		no.sound=new Array<Array<TapSeq>>();
		for(int i=0;i<parascore[nowpara];i++){
			no.sound.add(new Array<TapSeq>());
		}
		no.sound.get(0).add(mine);
		nowparaseq[0]++;
		//长度处理完成
		this.nowpai[0]+=mine.last025;
		for(int i=1;i<parascore[nowpara];i++){
			// Other tracks take notes while their running length is behind track 0's. For a
			// track-0 note of 4 and track-1 notes of 2 and 2, both are attached; a longer track-1
			// note leaves that track ahead, so later track-0 steps get none from it until track 0
			// catches up.
			while(this.nowpai[i]<this.nowpai[0]){
				mine=nowpaszu.get(i).get(nowparaseq[i]);
				no.sound.get(i).add(mine);
				nowparaseq[i]++;
				this.nowpai[i]+=mine.last025;
			}
		}
		// nowbpm*4/nowlast025 is integer division: bpm 120 and nowlast025 16 give 480/16=30, then
		// 60/30=2, so speedd is 0.5.
		no.speedd=1f/(60f/(no.nowbpm*4/no.nowlast025));
		nextt.add(no);
	}
}
