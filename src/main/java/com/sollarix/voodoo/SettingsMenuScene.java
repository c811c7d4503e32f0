/*
 * Builds the settings screen, where every touch writes straight into static Settings fields: sound
 * and music toggles, three background previews and six music track rows. Each touch handler reacts
 * only to ACTION_DOWN and returns true to consume it, while any other action returns false.
 * Background previews sit at half brightness, and the chosen one is raised to full colour. The
 * track rows use a translucent black fill, and curRect points at the single row shown in white.
 * The constructor expects Settings.music to already hold a track, since it checks and replaces it.
 */
package com.sollarix.voodoo;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class SettingsMenuScene extends MyScene
{
	/**
	 * Cached activity instance, used only to reach its vertex buffer object manager for every
	 * sprite, text and rectangle built here.
	 */
	VoodooActivity VA = VoodooActivity.main;
	
	Sprite buttonBack;
	AnimatedSprite buttonSound;
	AnimatedSprite buttonMusic;
	
	Sprite bg1Preview;
	Text bg1Text;
	Sprite bg2Preview;
	Text bg2Text;
	Sprite bg3Preview;
	Text bg3Text;
	
	Text music1;
	Rectangle rect1;
	Text music2;
	Rectangle rect2;
	Text music3;
	Rectangle rect3;
	Text music4;
	Rectangle rect4;
	Text music5;
	Rectangle rect5;
	Text music6;
	Rectangle rect6;
	
	/**
	 * The track row currently drawn white. Each row handler first turns this back to black, so
	 * only one row is ever highlighted.
	 */
	Rectangle curRect;
	
	public SettingsMenuScene()
	{
		super(VoodooActivity.camera);
		
		// The screen background always uses background1, whatever Settings.background holds; only
		// the previews below reflect the stored choice.
		setBackground(new SpriteBackground(new Sprite(0, 0, Assets.background1Region,
				VA.getVertexBufferObjectManager())));
		
		buttonBack = new Sprite(20, 10, Assets.buttonBackRegion, VA.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
					float touchOffsetY)
			{
				// Settings are saved before switching scenes, so every change made on this screen
				// is persisted when the player leaves through this button.
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					Settings.save();
					MainState.showMainMenuScene();
					return true;
				} else
					return false;
			}
		};
		attachChild(buttonBack);
		registerTouchArea(buttonBack);
		
		buttonSound = new AnimatedSprite(300, 10, Assets.buttonSoundRegion,
				VA.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
					float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// stopAnimation(frame) freezes the button on one frame: frame 0 shows sound on
					// and frame 1 shows it off. The touch flips Settings.soundOn and the frame
					// together.
					if (Settings.soundOn)
					{
						this.stopAnimation(1);
						Settings.soundOn = false;
					} else
					{
						this.stopAnimation(0);
						Settings.soundOn = true;
					}
					return true;
				} else
					return false;
			}
		};
		// The initial frame must match the stored setting, or the first touch would show the
		// opposite of what it does.
		if (Settings.soundOn)
			buttonSound.stopAnimation(0);
		else
			buttonSound.stopAnimation(1);
		attachChild(buttonSound);
		registerTouchArea(buttonSound);
		
		buttonMusic = new AnimatedSprite(380, 10, Assets.buttonMusicRegion,
				VA.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
					float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Turning music off pauses the current track. Turning it on starts playback
					// only if nothing is playing, so a running track is not restarted.
					if (Settings.musicOn)
					{
						this.stopAnimation(1);
						Settings.musicOn = false;
						if (Settings.music.isPlaying())
							Settings.music.pause();
					} else
					{
						this.stopAnimation(0);
						Settings.musicOn = true;
						if (!Settings.music.isPlaying())
							Assets.playMusic(Settings.music);
					}
					return true;
				} else
					return false;
			}
		};
		if (Settings.musicOn)
			buttonMusic.stopAnimation(0);
		else
			buttonMusic.stopAnimation(1);
		attachChild(buttonMusic);
		registerTouchArea(buttonMusic);
		
		bg1Preview = new Sprite(30, 120, Assets.background1Region,
				VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Picking this preview stores its constant and dims the other two previews, so
					// exactly one stays at full colour.
					Settings.background = Settings.BG_DEF;
					this.setColor(1, 1, 1);
					bg2Preview.setColor(0.5f, 0.5f, 0.5f);
					bg3Preview.setColor(0.5f, 0.5f, 0.5f);
					return true;
				} else
					return false;
			}
		};
		// Scaling about (0,0) keeps the quarter-size preview's top-left corner at (30,120) instead
		// of shrinking it toward its own centre.
		bg1Preview.setScaleCenter(0, 0);
		bg1Preview.setScale(0.25f);
		// Every preview starts dimmed; the switch after the three previews raises the stored one
		// to full colour.
		bg1Preview.setColor(0.5f, 0.5f, 0.5f);
		attachChild(bg1Preview);
		registerTouchArea(bg1Preview);
		
		bg1Text = new Text(50, 90, Assets.font, "Default", VA.getVertexBufferObjectManager());
		attachChild(bg1Text);
		
		bg2Preview = new Sprite(180, 120, Assets.background2Region,
				VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same pattern as the first preview, for the pentagram background.
					Settings.background = Settings.BG_PENTA;
					this.setColor(1, 1, 1);
					bg1Preview.setColor(0.5f, 0.5f, 0.5f);
					bg3Preview.setColor(0.5f, 0.5f, 0.5f);
					return true;
				} else
					return false;
			}
		};
		bg2Preview.setScaleCenter(0, 0);
		bg2Preview.setScale(0.25f);
		bg2Preview.setColor(0.5f, 0.5f, 0.5f);
		attachChild(bg2Preview);
		registerTouchArea(bg2Preview);
		
		bg2Text = new Text(180, 90, Assets.font, "Pentagram", VA.getVertexBufferObjectManager());
		attachChild(bg2Text);
		
		bg3Preview = new Sprite(330, 120, Assets.background3Region,
				VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same pattern again, for the third background.
					Settings.background = Settings.BG_PAPA;
					this.setColor(1, 1, 1);
					bg2Preview.setColor(0.5f, 0.5f, 0.5f);
					bg1Preview.setColor(0.5f, 0.5f, 0.5f);
					return true;
				} else
					return false;
			}
		};
		bg3Preview.setScaleCenter(0, 0);
		bg3Preview.setScale(0.25f);
		bg3Preview.setColor(0.5f, 0.5f, 0.5f);
		attachChild(bg3Preview);
		registerTouchArea(bg3Preview);
		
		bg3Text = new Text(330, 90, Assets.font, "Papa Legba", VA.getVertexBufferObjectManager());
		attachChild(bg3Text);
		
		// Lights the preview for the stored background. A value matching none of the three
		// constants leaves all previews dimmed.
		switch (Settings.background)
		{
			case Settings.BG_DEF:
				bg1Preview.setColor(1, 1, 1);
				break;
			case Settings.BG_PENTA:
				bg2Preview.setColor(1, 1, 1);
				break;
			case Settings.BG_PAPA:
				bg3Preview.setColor(1, 1, 1);
				break;
			default:
				break;
		}
		
		//music
		music1 = new Text(40, 370, Assets.fontLarge, "Track 1", VA.getVertexBufferObjectManager());
		// The row rectangle starts 5 px up and left of its label and is 410 by 30. For example,
		// "Track 1" at (40,370) gives a rectangle at (35,365). The labels are 50 px apart, so the
		// 30 px rows never overlap.
		rect1 = new Rectangle(music1.getX() - 5, music1.getY() - 5, 410, 30, VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Restores the old highlight to the unselected look. The blend function and
					// alpha are set again each time so the fill stays 20 percent translucent after
					// the colour change.
					curRect.setColor(Color.BLACK);
					curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					curRect.setAlpha(0.2f);
					
					rect1.setColor(Color.WHITE);
					rect1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					rect1.setAlpha(0.2f);
					// curRect must be updated after the old row is reset, or the touched row would
					// be reset instead.
					curRect = rect1;
					
					// The track number is stored so this screen reselects it next time; it is
					// written to disk only when the back button calls Settings.save.
					Settings.musicTrack = 1;
					
					// The current track is paused before Settings.music is swapped, so two tracks
					// never play at once. Touching the already selected row pauses it and hands
					// the same track to Assets.playMusic again.
					if (Settings.music.isPlaying())
						Settings.music.pause();
					Settings.music = Assets.music1;
					Assets.playMusic(Settings.music);
					return true;
				} else
					return false;
			}
		};
		// Initial unselected look: black at alpha 0.2 with alpha blending. The selected row is
		// whitened after the track switch at the end of the constructor.
		rect1.setColor(Color.BLACK);
		rect1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rect1.setAlpha(0.2f);
		
		music2 = new Text(40, 420, Assets.fontLarge, "Track 2", VA.getVertexBufferObjectManager());
		rect2 = new Rectangle(music2.getX() - 5, music2.getY() - 5, 410, 30, VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same selection logic as the first row, for track 2.
					curRect.setColor(Color.BLACK);
					curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					curRect.setAlpha(0.2f);
					
					rect2.setColor(Color.WHITE);
					rect2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					rect2.setAlpha(0.2f);
					curRect = rect2;
					
					Settings.musicTrack = 2;
					
					if (Settings.music.isPlaying())
						Settings.music.pause();
					Settings.music = Assets.music2;
					Assets.playMusic(Settings.music);
					return true;
				} else
					return false;
			}
		};
		rect2.setColor(Color.BLACK);
		rect2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rect2.setAlpha(0.2f);
		
		music3 = new Text(40, 470, Assets.fontLarge, "Track 3", VA.getVertexBufferObjectManager());
		rect3 = new Rectangle(music3.getX() - 5, music3.getY() - 5, 410, 30, VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same selection logic, for track 3.
					curRect.setColor(Color.BLACK);
					curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					curRect.setAlpha(0.2f);
					
					rect3.setColor(Color.WHITE);
					rect3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					rect3.setAlpha(0.2f);
					curRect = rect3;
					
					Settings.musicTrack = 3;
					
					if (Settings.music.isPlaying())
						Settings.music.pause();
					Settings.music = Assets.music3;
					Assets.playMusic(Settings.music);
					return true;
				} else
					return false;
			}
		};
		rect3.setColor(Color.BLACK);
		rect3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rect3.setAlpha(0.2f);
		
		music4 = new Text(40, 520, Assets.fontLarge, "Track 4", VA.getVertexBufferObjectManager());
		rect4 = new Rectangle(music4.getX() - 5, music4.getY() - 5, 410, 30, VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same selection logic, for track 4.
					curRect.setColor(Color.BLACK);
					curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					curRect.setAlpha(0.2f);
					
					rect4.setColor(Color.WHITE);
					rect4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					rect4.setAlpha(0.2f);
					curRect = rect4;
					
					Settings.musicTrack = 4;
					
					if (Settings.music.isPlaying())
						Settings.music.pause();
					Settings.music = Assets.music4;
					Assets.playMusic(Settings.music);
					return true;
				} else
					return false;
			}
		};
		rect4.setColor(Color.BLACK);
		rect4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rect4.setAlpha(0.2f);
		
		music5 = new Text(40, 570, Assets.fontLarge, "Track 5", VA.getVertexBufferObjectManager());
		rect5 = new Rectangle(music5.getX() - 5, music5.getY() - 5, 410, 30, VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same selection logic, for track 5.
					curRect.setColor(Color.BLACK);
					curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					curRect.setAlpha(0.2f);
					
					rect5.setColor(Color.WHITE);
					rect5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					rect5.setAlpha(0.2f);
					curRect = rect5;
					
					Settings.musicTrack = 5;
					
					if (Settings.music.isPlaying())
						Settings.music.pause();
					Settings.music = Assets.music5;
					Assets.playMusic(Settings.music);
					return true;
				} else
					return false;
			}
		};
		rect5.setColor(Color.BLACK);
		rect5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rect5.setAlpha(0.2f);
		
		music6 = new Text(40, 620, Assets.fontLarge, "Track 6", VA.getVertexBufferObjectManager());
		rect6 = new Rectangle(music6.getX() - 5, music6.getY() - 5, 410, 30, VA.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched(TouchEvent pTouchEvent, float touchOffsetX,
										float touchOffsetY)
			{
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Same selection logic, for track 6.
					curRect.setColor(Color.BLACK);
					curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					curRect.setAlpha(0.2f);
					
					rect6.setColor(Color.WHITE);
					rect6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					rect6.setAlpha(0.2f);
					curRect = rect6;
					
					Settings.musicTrack = 6;
					
					if (Settings.music.isPlaying())
						Settings.music.pause();
					Settings.music = Assets.music6;
					Assets.playMusic(Settings.music);
					return true;
				} else
					return false;
			}
		};
		rect6.setColor(Color.BLACK);
		rect6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rect6.setAlpha(0.2f);
		
		// Each label is attached before its rectangle, so the translucent rectangle is drawn over
		// the text. Only the rectangles are registered for touch, so a tap anywhere in a row
		// selects it.
		attachChild(music1);
		attachChild(rect1);
		registerTouchArea(rect1);
		attachChild(music2);
		attachChild(rect2);
		registerTouchArea(rect2);
		attachChild(music3);
		attachChild(rect3);
		registerTouchArea(rect3);
		attachChild(music4);
		attachChild(rect4);
		registerTouchArea(rect4);
		attachChild(music5);
		attachChild(rect5);
		registerTouchArea(rect5);
		attachChild(music6);
		attachChild(rect6);
		registerTouchArea(rect6);
		
		// Points curRect at the stored track's row and starts that track, replacing whatever was
		// playing. Settings.musicTrack is expected to be 1 to 6, because curRect is assigned only
		// in those cases and is used right after the switch.
		switch (Settings.musicTrack)
		{
			case 1:
				curRect = rect1;
				if (Settings.music.isPlaying())
					Settings.music.pause();
				Settings.music = Assets.music1;
				Assets.playMusic(Settings.music);
				break;
			case 2:
				curRect = rect2;
				if (Settings.music.isPlaying())
					Settings.music.pause();
				Settings.music = Assets.music2;
				Assets.playMusic(Settings.music);
				break;
			case 3:
				curRect = rect3;
				if (Settings.music.isPlaying())
					Settings.music.pause();
				Settings.music = Assets.music3;
				Assets.playMusic(Settings.music);
				break;
			case 4:
				curRect = rect4;
				if (Settings.music.isPlaying())
					Settings.music.pause();
				Settings.music = Assets.music4;
				Assets.playMusic(Settings.music);
				break;
			case 5:
				curRect = rect5;
				if (Settings.music.isPlaying())
					Settings.music.pause();
				Settings.music = Assets.music5;
				Assets.playMusic(Settings.music);
				break;
			case 6:
				curRect = rect6;
				if (Settings.music.isPlaying())
					Settings.music.pause();
				Settings.music = Assets.music6;
				Assets.playMusic(Settings.music);
				break;
			default:
				break;
		}
		
		// The stored row is whitened only after all rows got their black fill, so it ends up the
		// single highlighted row.
		curRect.setColor(Color.WHITE);
		curRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		curRect.setAlpha(0.2f);
	}

}
