/*
 * The game's single activity: it builds the Game_play view, loads and saves level and score in its
 * private preferences, and runs the background music player. It also routes the back and volume
 * keys and shows banner and full-screen ads. onResume and onPause start and stop the game loop and
 * the music together, and the call-state listener uses the resumed flag to decide whether to
 * restart music when a call ends. Other classes use the static members (the clear paint, mPlayer,
 * stopPlaying, gameLevel, displayInterstitial) without holding a reference to this activity.
 */
package com.vallafen.bubblecrushmania;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * Shared paint with antialiasing and bitmap filtering, passed to every drawBitmap call in the
	 * game.
	 */
	public static Paint clear = new Paint();
	Game_play anim;
	public static Context ctxContext;
	private TelephonyManager mgr;
	/**
	 * Only one music player at a time: each restart calls stopPlaying first, which releases this
	 * player and sets it to null.
	 */
	static MediaPlayer mPlayer;
	private PhoneStateListener phoneStateListener;
	private static InterstitialAd interstitial;
	public static Typeface scoreFont, helpFont;

	/**
	 * Highest level reached as read from preferences; saveState keeps it from going down.
	 */
	static int gameLevel;
	public static int cid = 100;
	public static String pid_game = "A19";
	public static String RateUrl;
	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
	
	private boolean resumed;
	public static AudioManager audio;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The audio manager is stored before the view is built because the volume keys in
        // onKeyDown use it.
        audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);

		anim = new Game_play(this, null);

		RateUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
		ctxContext = MainActivity.this;
		// Saved level and score are loaded before the first resume, so the menu sees them.
		getState();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);

		// Music stops while a call rings or is active. When the call ends it restarts only if
		// music is on and resumed is true, which holds only between onResume and onPause.
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					stopPlaying();
				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					stopPlaying();
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {
					if (!Game_play.musicoff) {
						if (resumed) {
							stopPlaying();
							mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.music);
							mPlayer.start();
							mPlayer.setLooping(true);
						}
					}
				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		// If the telephony service is missing the listener is not registered here, but onPause and
		// onResume still call mgr.listen directly.
		mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}

		helpFont = Typeface.createFromAsset(getAssets(), "Bubblegum.ttf");

		showBannerAds();

		initFullAds();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.anim.shutdown();
		this.stopPlaying();
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		// Clearing resumed lets onResume restart the music and stops the listener from restarting it
		// while paused.
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.anim.startup();
		// A new full-screen ad is requested on every resume, replacing the one loaded earlier.
		initFullAds();
		// resumed is false on the first resume and after every pause, so music starts here whenever
		// it is on.
		if (!Game_play.musicoff) {
			if (!resumed) {
				this.stopPlaying();
				mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.music);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		}
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		resumed = true;
	}

	/**
	 * Values are saved as strings and parsed back. A key that was never saved leaves the current
	 * field value unchanged.
	 */
	public void getState() {
		SharedPreferences ShrdPref = getPreferences(Context.MODE_PRIVATE);
		if (ShrdPref.contains("currentLevel")) {

			gameLevel = Integer.parseInt(ShrdPref.getString("currentLevel", null));
		}
		if (ShrdPref.contains("totalscore")) {

			Game_play.savescore = Integer.parseInt(ShrdPref.getString("totalscore", null));

		}

	}

	/**
	 * Saves the greater of gameLevel and levelno, with the current score. For example, gameLevel 5
	 * and levelno 3 stores 5, while gameLevel 2 and levelno 3 stores 3. commit writes the change
	 * synchronously.
	 */
	public void saveState() {
		if (gameLevel > Game_play.levelno) {

			SharedPreferences ShrdPref = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = ShrdPref.edit();
			editor.putString("currentLevel", String.valueOf(gameLevel));
			editor.putString("totalscore", String.valueOf(Game_play.savescore));
			editor.commit();

		} else {

			SharedPreferences ShrdPref = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = ShrdPref.edit();
			editor.putString("currentLevel", String.valueOf(Game_play.levelno));
			editor.putString("totalscore", String.valueOf(Game_play.savescore));
			editor.commit();

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		saveState();
		if (anim != null) {
			anim.cleanUp();
		}
		anim = null;
		gthread = null;
		stopPlaying();

	}

	Thread_class gthread;

	/**
	 * Music is stopped and state saved before the process ends, so neither depends on onDestroy
	 * running.
	 */
	public void exit() {
		this.stopPlaying();

		saveState();
		try {
			System.exit(0);
			finalize();
		} catch (Throwable ex5) {
		}

		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean key_care = true;
		// Back closes the about, help or settings page first. On the home page it shows an ad and
		// opens the exit page, and on the level screen it clears both bubble lists and returns
		// home. During play, outside the completed and failed screens, it stops the music and sets
		// backbuttonpress.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (Start_page.abtpage) {
				Start_page.hmtouch = true;
				Start_page.abtpage = false;
			} else if (Start_page.helppage) {
				Start_page.hmtouch = true;
				Start_page.helppage = false;
			} else if (Game_play.settingpage) {
				Start_page.hmtouch = true;
				Game_play.settingpage = false;
			} else if (Game_play.ishomepage) {
				displayInterstitial();
				Game_play.isexitpage = true;
			}

			else if (Game_play.islevelplay) {
				Game_play.whiteBubbleslist.clear();
				Game_play.whiteBubbleslist1.clear();
				Game_play.islevelplay = false;
				Game_play.ishomepage = true;
			} else if (!Game_play.islevelCompleted && !Game_play.isLevelFailed) {
				stopPlaying();
				displayInterstitial();
				Game_play.backbuttonpress = true;
			}
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
          audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
          audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
       }
		else {
			// Back and both volume keys return true. Only other keys go to the default handling.
			key_care = super.onKeyDown(keyCode, event);
		}

		return key_care;
	}

	/**
	 * Calling this when no player exists does nothing, so it can be called repeatedly from pause,
	 * destroy, calls and menus.
	 */
	public static void stopPlaying() {

		if (MainActivity.mPlayer != null) {
			MainActivity.mPlayer.stop();
			MainActivity.mPlayer.release();
			MainActivity.mPlayer = null;
		}

	}

	private void showBannerAds() {

			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
							addTestDevice("")
					.build();
			mAdView.loadAd(adRequest);
		
	}

	private void initFullAds() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
				addTestDevice("").build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});
	}

	/**
	 * Shows the ad only if it has finished loading; otherwise the call does nothing.
	 */
	public static void displayInterstitial() {

			if (interstitial.isLoaded()) {
				interstitial.show();
			}
	}

}
