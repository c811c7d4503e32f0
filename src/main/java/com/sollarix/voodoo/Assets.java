/*
 * Loads every texture, font, sound and music track the game uses into public static fields, so
 * other code reads them directly as Assets.x. init must run once before any field is used; it sets
 * each factory's asset folder, cuts all image regions out of one 2048x2048 atlas at fixed pixel
 * offsets, and gives each font its own 512x512 atlas. It then uploads the atlases and opens the
 * audio. playSound and playMusic play a clip only when the matching Settings switch is on.
 */
package com.sollarix.voodoo;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Assets {

	/**
	 * Read once, when Assets is first touched, so VoodooActivity.main must already be set by then;
	 * later changes to it are not seen here.
	 */
	public static VoodooActivity VA = VoodooActivity.main;

	public static Font font;
	public static Font fontLarge;
	/**
	 * Each of these backs exactly one font, so glyphs from different fonts never share texture
	 * space.
	 */
	public static BitmapTextureAtlas fontAtlas1;
	public static BitmapTextureAtlas fontAtlas2;
	public static BitmapTextureAtlas fontAtlas3;
	public static BitmapTextureAtlas fontAtlas4;

	/**
	 * Same sizes pattern as font and fontLarge but from Zhizn.otf: 16 and 24 instead of 16 and 22.
	 */
	public static Font font2;
	public static Font font2Large;
	
	/**
	 * Every image region below points into this single texture, so all of them need it loaded to
	 * draw.
	 */
	public static BitmapTextureAtlas atlas1;

	public static ITextureRegion background1Region;
	public static ITextureRegion background2Region;
	public static ITextureRegion background3Region;
	public static ITextureRegion bigLogoRegion;
	public static ITextureRegion buttonBackRegion;
	public static ITextureRegion buttonChoosePhotoRegion;
	public static ITextureRegion buttonInfoRegion;
	public static ITextureRegion buttonMainMenuRegion;
	/**
	 * Tiled regions hold several equal frames; music, sound and the EnRu button have two,
	 * pinRegion has three.
	 */
	public static TiledTextureRegion buttonMusicRegion;
	public static ITextureRegion buttonPauseRegion;
	public static ITextureRegion buttonPhotoRegion;
	public static ITextureRegion buttonResetRegion;
	public static ITextureRegion buttonResumeRegion;
	public static ITextureRegion buttonSendRegion;
	public static ITextureRegion buttonSettingsRegion;
	public static ITextureRegion buttonSmallSendRegion;
	public static TiledTextureRegion buttonSoundRegion;
	public static ITextureRegion buttonStartRegion;
	public static ITextureRegion buttonTakePhotoRegion;
	public static ITextureRegion buttonWeaponFire;
	public static ITextureRegion buttonWeaponGun;
	public static ITextureRegion buttonWeaponHand;
	public static ITextureRegion buttonWeaponPin;
	public static ITextureRegion creditsRegion;
	public static ITextureRegion gapChestHeadRegion;
	public static ITextureRegion gapChestLeftHandRegion;
	public static ITextureRegion gapChestLeftLegRegion;
	public static ITextureRegion gapChestRightHandRegion;
	public static ITextureRegion gapChestRightLegRegion;
	public static ITextureRegion gapHandRegion;
	public static ITextureRegion gapHeadRegion;
	public static ITextureRegion gapLegRegion;
	public static ITextureRegion logoRegion;
	public static ITextureRegion particleFeatherRegion;
	public static ITextureRegion particleFireRegion;
	public static ITextureRegion particleStrawRegion;
	public static ITextureRegion pinBlueRegion;
	public static TiledTextureRegion pinRegion;
	public static ITextureRegion polaroidRegion;
	public static ITextureRegion shotPaperRegion;
	public static ITextureRegion shotVoodooRegion;
	public static ITextureRegion shotWood2Region;
	public static ITextureRegion shotWoodRegion;
	public static ITextureRegion spot1Region;
	public static ITextureRegion spot2Region;
	public static ITextureRegion voodooBodyRegion;
	public static ITextureRegion voodooHandRegion;
	public static ITextureRegion voodooHead1Region;
	public static ITextureRegion voodooHead2Region;
	public static ITextureRegion voodooLegRegion;
	
	public static ITextureRegion circleRegion;
	public static ITextureRegion buttonRightRegion;
	public static ITextureRegion buttonLeftRegion;
	public static ITextureRegion buttonSpellsRegion;
	public static TiledTextureRegion buttonEnRuRegion;
	
	public static ITextureRegion dollSmallRegion;

	
	/**
	 * Created inside the try block in init; if an earlier asset fails to open, these stay null.
	 */
	public static Sound groan1Sound;
	public static Sound groan2Sound;
	public static Sound groan3Sound;
	public static Sound reloadSound;
	public static Sound shotSound;
	public static Sound shotAndReloadSound;
	public static Sound stick1Sound;
	public static Sound stick2Sound;
	public static Sound stick3Sound;
	
	/**
	 * All six tracks and fireMusic are set to loop, so each plays until stopped.
	 */
	public static Music music1;
	public static Music music2;
	public static Music music3;
	public static Music music4;
	public static Music music5;
	public static Music music6;
	public static Music fireMusic;

	public static void init() {
		// The base paths must be set before any createFromAsset call, since every file name below
		// is relative to them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("fonts/");
		SoundFactory.setAssetBasePath("audio/");
		MusicFactory.setAssetBasePath("audio/");

		// Bilinear filtering with premultiplied alpha applies to every region cut from this atlas.
		atlas1 = new BitmapTextureAtlas(VA.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The returned region is not kept; only the pixels this image places at the origin go into
		// the atlas.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(Assets.atlas1, VA, "blank2048x2048.png", 0, 0);
		
		// Each region is just a rectangle of atlas1 starting at the given x,y and sized by its
		// image, so moving or enlarging an image means checking it still fits inside 2048x2048.
		Assets.background1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "background1Region.png", 944, 2);
		Assets.background2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "background2Region.png", 2, 804);
		Assets.background3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "background3Region.png", 2, 2);
		Assets.bigLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "bigLogoRegion.png", 1426, 2);
		Assets.buttonBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonBackRegion.png", 854, 644);
		Assets.buttonChoosePhotoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonChoosePhotoRegion.png", 140, 1866);
		Assets.buttonInfoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonInfoRegion.png", 868, 494);
		Assets.buttonMainMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonMainMenuRegion.png", 484, 430);
		// Two columns, one row: the image is split into two equal frames side by side, so an image
		// 200 pixels wide yields two 100-wide frames.
		Assets.buttonMusicRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas1, VA, "buttonMusicRegion.png", 716, 715, 2, 1);
		Assets.buttonPauseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonPauseRegion.png", 868, 423);
		Assets.buttonPhotoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonPhotoRegion.png", 868, 352);
		Assets.buttonResetRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonResetRegion.png", 868, 281);
		Assets.buttonResumeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonResumeRegion.png", 484, 323);
		Assets.buttonSendRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonSendRegion.png", 484, 216);
		Assets.buttonSettingsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonSettingsRegion.png", 484, 109);
		Assets.buttonSmallSendRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonSmallSendRegion.png", 868, 210);
		Assets.buttonSoundRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas1, VA, "buttonSoundRegion.png", 484, 715, 2, 1);
		Assets.buttonStartRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonStartRegion.png", 484, 2);
		Assets.buttonTakePhotoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonTakePhotoRegion.png", 542, 1858);
		Assets.buttonWeaponFire = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonWeaponFire.png", 1908, 308);
		Assets.buttonWeaponGun = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonWeaponGun.png", 1908, 206);
		Assets.buttonWeaponHand = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonWeaponHand.png", 1908, 104);
		Assets.buttonWeaponPin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonWeaponPin.png", 1908, 2);
		Assets.creditsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "creditsRegion.png", 1426, 474);
		Assets.gapChestHeadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapChestHeadRegion.png", 630, 652);
		Assets.gapChestLeftHandRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapChestLeftHandRegion.png", 624, 711);
		Assets.gapChestLeftLegRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapChestLeftLegRegion.png", 484, 652);
		Assets.gapChestRightHandRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapChestRightHandRegion.png", 868, 2);
		Assets.gapChestRightLegRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapChestRightLegRegion.png", 725, 652);
		Assets.gapHandRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapHandRegion.png", 868, 90);
		Assets.gapHeadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapHeadRegion.png", 590, 2000);
		Assets.gapLegRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "gapLegRegion.png", 2010, 2);
		Assets.logoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "logoRegion.png", 229, 1606);
		Assets.particleFeatherRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "particleFeatherRegion.png", 898, 715);
		Assets.particleFireRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "particleFireRegion.png", 1908, 410);
		Assets.pinBlueRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "pinBlueRegion.png", 542, 2000);
		// Three columns, one row: the image is split into three equal side-by-side frames.
		Assets.pinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas1, VA, "pinRegion.png", 944, 1942, 3, 1);
		Assets.polaroidRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "polaroidRegion.png", 2, 1866);
		Assets.shotPaperRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "shotPaperRegion.png", 854, 565);
		Assets.shotVoodooRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "shotVoodooRegion.png", 575, 652);
		Assets.shotWood2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "shotWood2Region.png", 856, 715);
		Assets.shotWoodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "shotWoodRegion.png", 798, 2000);
		Assets.spot1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "spot1Region.png", 844, 2000);
		Assets.voodooBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "voodooBodyRegion.png", 2, 1606);
		Assets.voodooHandRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "voodooHandRegion.png", 1165, 804);
		Assets.voodooHead1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "voodooHead1Region.png", 790, 1606);
		Assets.voodooHead2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "voodooHead2Region.png", 582, 1606);
		Assets.voodooLegRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "voodooLegRegion.png", 944, 1814);
		
		// These five regions share the same atlas1 and are placed by the same x,y rule as those
		// above.
		circleRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "circleRegion.png", 1000, 1000);
		buttonRightRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonRightRegion.png", 1100, 1000);
		buttonLeftRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonLeftRegion.png", 1300, 1000);
		buttonSpellsRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas1, VA, "buttonSpellsRegion.png", 1500, 1000);
		// Two side-by-side frames, the same split as the music and sound buttons.
		buttonEnRuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas1, VA, "buttonEnRuRegion.png", 1000, 1400, 2, 1);

		// Four separate 512x512 atlases, one per font object created next.
		fontAtlas1 = new BitmapTextureAtlas(VA.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontAtlas2 = new BitmapTextureAtlas(VA.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontAtlas3 = new BitmapTextureAtlas(VA.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontAtlas4 = new BitmapTextureAtlas(VA.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Arguments after the file name are the size in pixels, antialiasing, and the colour as an
		// Android int, where -1 is opaque white.
		font = FontFactory.createFromAsset(VA.getFontManager(), fontAtlas1, VA.getAssets(), "RAVIE.TTF", 16, true, -1);
		fontLarge = FontFactory.createFromAsset(VA.getFontManager(), fontAtlas2, VA.getAssets(), "RAVIE.TTF", 22, true, -1);
		font2 = FontFactory.createFromAsset(VA.getFontManager(), fontAtlas3, VA.getAssets(), "Zhizn.otf", 16, true, -1);
		font2Large = FontFactory.createFromAsset(VA.getFontManager(), fontAtlas4, VA.getAssets(), "Zhizn.otf", 24, true, -1);
		// Each font must be loaded before text drawn with it can render its glyphs.
		font.load();
		fontLarge.load();
		font2.load();
		font2Large.load();

		// The atlases are handed to the texture manager only after all regions and fonts are
		// attached, so the upload includes every image placed above.
		VA.getTextureManager().loadTexture(Assets.atlas1);
		VA.getTextureManager().loadTexture(fontAtlas1);
		VA.getTextureManager().loadTexture(fontAtlas2);
		VA.getTextureManager().loadTexture(fontAtlas3);
		VA.getTextureManager().loadTexture(fontAtlas4);

		// One IOException ends the whole block: every music or sound after the failing file stays
		// null, the trace is printed, and init returns normally.
		try {
			// The fire loop is set up before the tracks and, unlike them, is gated by the sound
			// switch in playMusic.
			Assets.fireMusic = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "fire.ogg");
			Assets.fireMusic.setLooping(true);
			Assets.fireMusic.setVolume(10);

			Assets.music1 = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "music1.ogg");
			Assets.music1.setLooping(true);
			Assets.music2 = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "music2.ogg");
			Assets.music2.setLooping(true);
			Assets.music3 = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "music3.ogg");
			Assets.music3.setLooping(true);
			Assets.music4 = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "music4.ogg");
			Assets.music4.setLooping(true);
			Assets.music5 = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "music5.ogg");
			Assets.music5.setLooping(true);
			Assets.music6 = MusicFactory.createMusicFromAsset(VA.getMusicManager(), VA, "music6.ogg");
			Assets.music6.setLooping(true);
			
			// Sounds are created through the sound manager rather than the music manager used for
			// the tracks above.
			Assets.groan1Sound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "groan1.ogg");
			Assets.groan2Sound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "groan2.ogg");
			Assets.groan3Sound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "groan3.ogg");
			Assets.reloadSound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "reload.ogg");
			Assets.shotSound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "shot.ogg");
			Assets.shotAndReloadSound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "shotAndReload.ogg");
			Assets.stick1Sound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "stick1.ogg");
			Assets.stick2Sound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "stick2.ogg");
			Assets.stick3Sound = SoundFactory.createSoundFromAsset(VA.getSoundManager(), VA, "stick3.ogg");

		} catch (final IOException e) {
			e.printStackTrace();
		}

	}
	
	
/**
 * Gated only by Settings.soundOn; each call starts the clip again, even if it is still playing.
 */
public static void playSound(Sound sound) {
	if (Settings.soundOn) sound.play();
}

/**
 * fireMusic counts as a sound effect and needs soundOn; every other track needs musicOn. Either
 * way a null or already-playing track is skipped, so repeated calls do not restart it. Example:
 * with musicOn false and soundOn true, playMusic(fireMusic) starts the fire loop but
 * playMusic(music1) does nothing.
 */
public static void playMusic(Music music) {					
	if ((music == Assets.fireMusic) && (Settings.soundOn) && (music != null) && (!music.isPlaying())) {
			music.play();
	} else if ((music != Assets.fireMusic) && (Settings.musicOn) && (music != null) &&  (!music.isPlaying())) {
		music.play();
	}
		

}	
	
	
}
