/*
 * Keeps the user's settings in static fields and stores them in the activity's private
 * preferences. save writes all six values in one commit, and load reads them back with defaults,
 * then maps the stored track number to one of the Assets music objects. Both rely on
 * VoodooActivity.main having been set before this class is first used, because it is captured when
 * the class loads.
 */
package com.sollarix.voodoo;

import android.app.Activity;
import android.content.SharedPreferences;

import org.andengine.audio.music.Music;

public class Settings {
	public static final int EN = 1;
	public static final int RU = 2;
	/**
	 * Holds EN or RU; it stays 0 until load runs.
	 */
	public static int language;
	
	public static final int BG_DEF = 1;
	public static final int BG_PENTA = 2;
	public static final int BG_PAPA = 3;

	public static int background = BG_DEF;
	public static int musicTrack = 1;
	public static boolean soundOn = true;
	public static boolean musicOn = true;
	/**
	 * Captured when the class initializes, so it holds whatever Assets.music1 was at that moment
	 * until load reassigns it.
	 */
	public static Music music = Assets.music1;
	public static boolean full = false;

	private static final String MUSIC_ON = "MUSIC_ON";
	private static final String SOUND_ON = "SOUND_ON";
	private static final String BACKGROUND = "BACKGROUND";
	private static final String MUSIC_TRACK = "MUSIC_TRACK";
	private static final String FULL = "FULL";
	private static final String LANG = "LANG";

	private static SharedPreferences sPref;
	/**
	 * Read once when the class initializes; if main changes later, this still refers to the
	 * earlier activity.
	 */
	private static VoodooActivity VA = VoodooActivity.main;

	public static void save() {
		sPref = VA.getPreferences(Activity.MODE_PRIVATE);
		final SharedPreferences.Editor ed = sPref.edit();
		ed.putBoolean(MUSIC_ON, musicOn);
		ed.putBoolean(SOUND_ON, soundOn);
		ed.putInt(BACKGROUND, background);
		ed.putInt(MUSIC_TRACK, musicTrack);
		ed.putBoolean(FULL, full);
		ed.putInt(LANG, language);
		// commit writes synchronously, blocking the caller until the preferences are stored.
		ed.commit();
	}
	
	public static void load() {
		sPref = VA.getPreferences(Activity.MODE_PRIVATE);
		background = sPref.getInt(BACKGROUND, Settings.BG_DEF);
		musicTrack = sPref.getInt(MUSIC_TRACK, 1);
		musicOn = sPref.getBoolean(MUSIC_ON, true);
		soundOn = sPref.getBoolean(SOUND_ON, true);
		full = sPref.getBoolean(FULL, false);
		language = sPref.getInt(LANG, EN);
		// A track number outside 1 to 6 leaves music unchanged.
		switch (musicTrack) {
		case 1:
			music = Assets.music1;
			break;
		case 2:
			music = Assets.music2;
			break;
		case 3:
			music = Assets.music3;
			break;
		case 4:
			music = Assets.music4;
			break;
		case 5:
			music = Assets.music5;
			break;
		case 6:
			music = Assets.music6;
			break;
		}
	}
	
}
