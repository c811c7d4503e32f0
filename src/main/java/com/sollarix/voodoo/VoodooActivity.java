/*
 * Runs an AndEngine game in a fixed portrait 480x800 camera, showing a splash scene while assets
 * and settings load in the background and then switching to the main game state. The engine calls
 * onCreateEngineOptions, onSetContentView, onCreateResources and onCreateScene, and the loader's
 * completion callback then runs gameLoaded, which sets up Tapjoy, the full-version unlock and
 * banner ads before swapping scenes and freeing the splash texture. Static fields expose the
 * activity, camera, engine, layout and main state to other classes. The activity also receives
 * picked or captured photos, shrinks them for the game scene, and uploads an image file to
 * Facebook after authorization.
 */
package com.sollarix.voodoo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdSize;
import com.tapjoy.TapjoyLog;
import com.tapjoy.VGStoreItem;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class VoodooActivity extends SimpleBaseGameActivity {
	/**
	 * Assigned in onCreateEngineOptions, the first engine callback, so other classes can reach
	 * this activity through it.
	 */
	public static VoodooActivity main; 
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	public static Camera camera;
	public static MainState mainState;
	private static Scene preloaderScene;
	public static View adView;
	/**
	 * Filled in onCreateResources from the surface view built in onSetContentView.
	 */
	public int renderWidth,renderHeight;
	
	public static RelativeLayout frameLayout;
	private static ITextureRegion splashRegion;
	private static BitmapTextureAtlas atlas;
	public static Engine engine;
	public final String API_KEY = "YOUR_FACEBOOK_APP_ID";
    public final String[] permissions = new String[] {"publish_stream"};
    Facebook facebook = new Facebook(API_KEY);
    public static String path;
    /**
     * Stays false until gameLoaded has run; onKeyDown checks it before forwarding the back key.
     */
    public static boolean gameLoaded = false;	

	@Override
	public void onStart() {
		super.onStart();
		
	}

	@Override
	public void onStop() {
		super.onStop();
	
	}

	

	@Override
	public EngineOptions onCreateEngineOptions() {
		main = this;
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy sizes the surface to keep the camera's 3:5 (480:800) aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		renderWidth = mRenderSurfaceView.getWidth();
		renderHeight = mRenderSurfaceView.getHeight();
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		atlas = new BitmapTextureAtlas(getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The returned region is discarded; both images go to the atlas origin, and only the
		// splash region is kept for drawing.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, "blank512x1024.png", 0, 0);
		splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, "splashRegion.png", 0,0);
		getTextureManager().loadTexture(atlas);
		
	}

	@Override
	protected Scene onCreateScene() {
		engine = mEngine;
		preloaderScene = new Scene();
		final Sprite splash = new Sprite(0,0,splashRegion,this.getVertexBufferObjectManager());
		preloaderScene.attachChild(splash);
		// The splash is static, so the preloader scene skips its own updates.
		preloaderScene.setIgnoreUpdate(true);
		mEngine.registerUpdateHandler(new FPSLogger());
		gameLoaded = false;
		// The loader is created and executed on the UI thread, where Android's AsyncTask expects
		// to be started.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// load assets and settings in the background, then switch to the game
				new AsyncTaskLoader().execute(new IAsyncCallback()
				{

					@Override
					public void workToDo() { 
						Assets.init();
						Settings.load();
					}

					@Override
					public void onComplete() {
						gameLoaded();
					}
				});
			}
		});
		
		
		
		return preloaderScene;
	}
	/**
	 * Called from the loader's onComplete; the gameLoaded flag is set before mainState exists,
	 * which is why onKeyDown also checks mainState for null. The preloader scene and splash
	 * texture are released only after engine.setScene has switched to the main state.
	 */
	private void gameLoaded()
	{
		// Set enabling logging
		TapjoyLog.enableLogging(true);
		
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		TapjoyConnect.getTapjoyConnectInstance().setUserDefinedColor(Color.BLACK_ARGB_PACKED_INT);
		// The download listener only logs the name of each downloaded item.
		TapjoyConnect.getTapjoyConnectInstance().checkForVirtualGoods(new TJCVirtualGoods.TapjoyDownloadListener() {
			
			@Override
			public void onDownLoad(VGStoreItem downloadItem) {
				Log.i("EASYAPP","downloadListener download: "+downloadItem.getName());
				
			}
		});
		// any purchased item unlocks the full version
		if(TapjoyConnect.getTapjoyConnectInstance().getPurchasedItems().size()>0)
		{
			Settings.full = true;
			Settings.save();
		}		
		// Settings.full may already be true from the saved settings or from the purchase check
		// just above; either way no banner is requested.
		if (!Settings.full) {
			TapjoyConnect.getTapjoyConnectInstance().enableBannerAdAutoRefresh(true);
			TapjoyConnect.getTapjoyConnectInstance().setBannerAdSize(TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50);
			// AdNotifier receives the banner once Tapjoy delivers it.
			TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(new AdNotifier());
		}
		gameLoaded = true;
		mainState = new MainState();
		// MainState.gameScene is passed as the sensor listener, so it has to be set by the time
		// MainState is constructed here.
		enableAccelerationSensor(MainState.gameScene);
		engine.setScene(mainState);
		preloaderScene = null;
		// Unloading happens after the scene switch so the splash is no longer drawn from this
		// atlas.
		engine.getTextureManager().unloadTexture(atlas);
		atlas = null;
		splashRegion = null;
		
	}

	@Override
	protected void onSetContentView() {
		 this.frameLayout = new RelativeLayout(this);
	        final RelativeLayout.LayoutParams frameLayoutLayoutParams =
	                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	      
	        // The ad view is an empty placeholder pinned to the parent's bottom; being added after
	        // the render surface, it draws on top of the game.
	        this.adView = new View(this);
	        final RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        
	        this.mRenderSurfaceView = new RenderSurfaceView(this);
	        // The surface must get the engine as renderer before it joins the layout and
	        // setContentView shows it.
	        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

	        final RelativeLayout.LayoutParams surfaceViewLayoutParams =
	                new RelativeLayout.LayoutParams(SimpleBaseGameActivity.createSurfaceViewLayoutParams());
	        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

	        this.frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	        this.frameLayout.addView(this.adView, adLayoutParams);
	       

	        this.setContentView(this.frameLayout, frameLayoutLayoutParams);
	}
		

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always reported as handled, even before loading finishes; it reaches mainState
		// only once the game is loaded, and every other key gets the default handling.
		boolean handled = true;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(gameLoaded && mainState!=null)
				mainState.KeyPressed(keyCode,event);
			}
		else handled = super.onKeyDown(keyCode, event);
	
		return handled;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ending the process after destruction means a fresh launch starts with all static fields,
		// such as gameLoaded and mainState, reset.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The music may still be null if the activity pauses before Settings.load has run.
		if(Settings.music!=null){
			if(Settings.music.isPlaying()){
				Settings.music.pause();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Assets.playMusic(Settings.music);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
	    super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
	    Log.d("facebook request code",String.valueOf(requestCode));
	    // result of the Facebook authorization activity
	    if(requestCode==32665){
	    	facebook.authorizeCallback(requestCode, resultCode, imageReturnedIntent);
	    }else{
		    switch(requestCode) { 
		    // The picked content Uri is resolved to a file path through the MediaStore DATA
		    // column, and that file is decoded, shrunk and handed to the game scene; any exception
		    // on the way ends in an error toast.
		    case GameScene.PICK_PHOTO:
		        if(resultCode == RESULT_OK){  
	            	try{
			            Uri selectedImage = imageReturnedIntent.getData();
			            String[] filePathColumn = {MediaStore.Images.Media.DATA};
	            		Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
		            	String path;
		            	try {
		            		cursor.moveToFirst();
		            		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		            		path = cursor.getString(columnIndex);
		            	} finally {
		            		// Closing in finally releases the cursor even when reading the path
		            		// throws.
		            		cursor.close();
		            	}
	                	Bitmap photo = BitmapFactory.decodeFile(path);
	                	//	resize image if it very big 
	    	            photo = scaleBitmap(photo, 100, 100);
	    	            MainState.gameScene.addPhoto(photo);
	            	}catch(Exception ex){
	            		Toast.makeText(this, "Error :(", Toast.LENGTH_SHORT).show();
	            		ex.printStackTrace();
	            	}
		        }
		        break;
		    case GameScene.TAKE_PHOTO:
		        // The camera result carries its bitmap in the "data" extra, so a null intent is
		        // skipped.
		        if(resultCode == RESULT_OK && imageReturnedIntent!=null){  
		        	try{
			        	Bundle extras = imageReturnedIntent.getExtras();
			        	Bitmap photo = (Bitmap) extras.get("data");
			            //	resize image if it very big 
			            photo = scaleBitmap(photo, 100, 100);
			            MainState.gameScene.addPhoto(photo);
		        	} catch(Exception e)
		        	{
		        		Toast.makeText(this, "Error :(", Toast.LENGTH_SHORT).show();
		        		e.printStackTrace();
		        	}
		        }
		    }
	    }
	}
	
	/**
	 * Shrinks an image to fit inside the box while keeping its aspect ratio, and never enlarges;
	 * images already inside the box come back unchanged. For 400x200 into 100x100, ratioW is 0.25
	 * and ratioH is 0.5, so the smaller 0.25 gives 100x50; the int casts truncate any fraction.
	 */
	private Bitmap scaleBitmap(Bitmap b, int boxWidth, int boxHeight)
	{
	    if (b.getWidth() > boxWidth || b.getHeight() > boxHeight)
	    {
	        // resize
	        int newWidth, newHeight;
	        int w = b.getWidth();
	        int h = b.getHeight();
	        float ratioW = (float) boxWidth / w;
	        float ratioH = (float) boxHeight / h;
	        float ratio = Math.min(ratioW, ratioH);
	        newWidth = (int)(w * ratio);
	        newHeight = (int)(h * ratio);
	        b = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
	    }
	    return b;
	}

	public void authorizeAndPostMessage(String string) {
		// The image path is kept in the static field because postMessage reads it later from the
		// authorization callback.
		path = string;
        runOnUiThread(new Runnable(){
				
			@Override
			public void run() {
				// FORCE_DIALOG_AUTH makes the SDK show its login dialog, and only a successful
				// completion leads on to postMessage.
				facebook.authorize(VoodooActivity.this, permissions, Facebook.FORCE_DIALOG_AUTH, new Facebook.DialogListener() {
				      @Override
				      public void onComplete(Bundle values) {
				    	  Toast.makeText(VoodooActivity.this, "Authorization successful", Toast.LENGTH_SHORT).show();
				    	  postMessage();
				      }
				      
				      @Override
				      public void onFacebookError(FacebookError e) {
				    	  Toast.makeText(VoodooActivity.this, "Facebook error, try again later", Toast.LENGTH_SHORT).show();
				      }
				      
				      @Override
				      public void onError(DialogError e) {
				    	  Toast.makeText(VoodooActivity.this, "Error, try again later", Toast.LENGTH_SHORT).show();
				      }
				      
				      @Override
				      public void onCancel() {
				    	  Toast.makeText(VoodooActivity.this, "Authorization canceled", Toast.LENGTH_SHORT).show();
				      }
				    });
			}
		});
	} 
	
	/**
	 * Builds a photos.upload request carrying the access token, the caption and the file at path
	 * encoded as a quality-100 JPEG. With a null graph path, the Facebook SDK sends the call to
	 * its REST endpoint, selected by the method parameter. Each of the three failure types shows
	 * its message in a toast.
	 */
	private void postMessage(){
		
		Bundle imageBundle = new Bundle();
		imageBundle.putString("access_token", facebook.getAccessToken());
		imageBundle.putString("method", "photos.upload");
		imageBundle.putString("caption", "My voodoo doll from Pocket Voodoo https://play.google.com/store/apps/details?id=com.sollarix.voodoo");
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();   
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] data = baos.toByteArray();
		imageBundle.putByteArray("picture", data);
		try {
			facebook.request(null, imageBundle, "POST");
		} catch (FileNotFoundException e) {
			 Toast.makeText(getApplicationContext(), e.getMessage(), 100).show();
		} catch (MalformedURLException e) {
			 Toast.makeText(getApplicationContext(), e.getMessage(), 100).show();
		} catch (IOException e) {
			 Toast.makeText(getApplicationContext(), e.getMessage(), 100).show();
		}
		
	}
}
