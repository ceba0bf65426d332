package com.qs.music.utils;

import com.badlogic.gdx.Gdx;

public class TapSeq {
	public float last025;
	public String play;
	/**以1/4分为基准时长**/
	public TapSeq(String syntax){
		String[]syn=syntax.split("\\[");
		if(syn.length==1){
			this.last025=0f;
			play="empty";
			for (int i = 0; i < syntax.length(); i++) {
				if(syntax.charAt(i)=='V'){
					last025+=1;
				}else if(syntax.charAt(i)=='U'){
					last025+=2;
				}else if(syntax.charAt(i)=='T'){
					last025+=4;
				}else if(syntax.charAt(i)=='S'){
					last025+=8;
				}else if(syntax.charAt(i)=='R'){
					last025+=16;
				}else{
					Gdx.app.error("tapseq", "E");
				}
			}
			return;
		}
		this.last025=0f;
		play=syn[0];
		// Everything up to and including the first '<' is dropped from the name.
		if(play.contains("<")){
			int x=play.indexOf('<');
			play=play.substring(x+1);
		}
		// Only letters before the first ']' count; a token with '[' but no ']' makes indexOf
		// return -1 and substring throws.
		int x=syn[1].indexOf(']');
		syn[1]=syn[1].substring(0, x);
		for (int i = 0; i < x; i++) {
			if(syn[1].charAt(i)=='N'){
				last025+=0.5;
			}else if(syn[1].charAt(i)=='M'){
				last025+=1;
			}else if(syn[1].charAt(i)=='L'){
				last025+=2;
			}else if(syn[1].charAt(i)=='K'){
				last025+=4;
			}else if(syn[1].charAt(i)=='J'){
				last025+=8;
			}else if(syn[1].charAt(i)=='I'){
				last025+=16;
			}else{
				Gdx.app.error("tapseq", "1");
			}
		}
	}
	public TapSeq(String p,int s){
		this.play=p;
		this.last025=s;
	}
}
