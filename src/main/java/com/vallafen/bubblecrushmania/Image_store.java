/*
 * Loads, scales and stores every bitmap the game draws, then sets up sound, all at construction.
 * The images are kept in static fields, so drawing code anywhere reads them through the class name
 * once an instance has been built. Splash.progressStatus moves from 0 to 40 to 100 as loading
 * proceeds. Sizes come either from the cell size derived from Splash.screenW or from unit values
 * passed through Splash_scale.w_f and h_f. Each image is decoded at resource size first and then
 * replaced by a scaled copy.
 */
package com.vallafen.bubblecrushmania;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image_store
{
	/**
	 * Static, so the context from the most recent construction is the one Load uses for every
	 * resource lookup and for sound setup.
	 */
	static Context ctx;
	Splash splash;

	
	public static  Bitmap b1;
	/**
	 * Shared drawing images, each null until Load assigns it; a second construction overwrites
	 * every assigned field with freshly decoded bitmaps.
	 */
	public static Bitmap exit ,transparent,failed,paused,soundon,soundoff,musicon,musicoff,soundon1,soundoff1,musicon1,musicoff1,help,play,radial,radial1,newplay,next,good,gamebg,homebg,homebg1,levelcomplete1,right,wrong,
	great,continu,amazing,excelent,anar,anar1,anar2,anar3,anar4,mango,grapes,grapes1,guava,guava1,guava2,guava3,guava4,orange,orange1,orange2,orange3,orange4,
	apple,apple1,apple2,apple3,apple4,exitdialog,white1,white2,white3,white4,white5,bubble1,bubble2,bubble3,bubble4,bubble5,
	newplay1,resume,retry,quit,allbtn,homedialog,name,bossprite, star,continu1,dialogbox,dialogbox2,star1,star2,star3,gamepage,home,levelfailed;
	
	/**************** matBlock 1 *******************/
	public static Bitmap[]ball1=new Bitmap[5];
	/*********************** matBlock 2 **************************/
	public static Bitmap[] ball2=new Bitmap[5];
	/*********************** matBlock 3 **********************/
	public static Bitmap[] ball3=new Bitmap[5];
	/********************** matBlock 4 ***********************/
	public static Bitmap[] ball4=new Bitmap[5];
	/********************* matBlock 5 ************************/
	public static Bitmap[] ball5=new Bitmap[5];
	/*********************** matBlock 6 **********************/
	public static float matblockwidth,matblockheight;
	/**
	 * Five slots filled from resources without scaling, so these keep their decoded size.
	 */
	public static Bitmap[] whitebubble=new Bitmap[5];
	public static Bitmap[] whitebubblelight=new Bitmap[5];
	
	/**
	 * Three star images, indexed 0 to 2 by whatever code draws them.
	 */
	public static Bitmap[] Stars=new Bitmap[3];
	
	/**
	 * All decoding happens synchronously inside the constructor, so the caller blocks until Load
	 * has finished, including sound loading.
	 */
	public Image_store(Context context, Splash splash)
	{
		ctx=context;
		this.splash=splash;
		Load();
	}
	
	/**
	 * Decodes and scales in a fixed order and updates the shared progress value at two points
	 * along the way. Splash.screenW must already hold the screen width, because the cell size is
	 * derived from it.
	 */
	public void Load()
	{
		// Resets progress so a repeated load starts again from zero.
		Splash.progressStatus=0;
		//  now images are loaded...///
		matblockwidth=(float) (Splash.screenW*.0958333);
		// Cells are square: height equals width.
		matblockheight=matblockwidth;
		
	/**************bubbles **************************/

		 bubble1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		 // The cell size is truncated when cast to int, so a 480-pixel-wide screen gives 480 *
		 // 0.0958333 = 45.99998, which becomes 45 rather than 46. Bitmap.createScaledBitmap throws
		 // IllegalArgumentException for a width or height of zero, so a width below about 11
		 // pixels would fail here.
		 bubble1=Bitmap.createScaledBitmap(bubble1, (int)matblockwidth, (int)matblockheight, true);
		  
		  bubble2=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		  bubble2=Bitmap.createScaledBitmap(bubble2, (int)matblockwidth, (int)matblockheight, true);
		  
		  bubble3=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		  bubble3=Bitmap.createScaledBitmap(bubble3, (int)matblockwidth, (int)matblockheight, true);
		  
		  bubble4=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		  bubble4=Bitmap.createScaledBitmap(bubble4, (int)matblockwidth, (int)matblockheight, true);
		  
		  bubble5=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		  bubble5=Bitmap.createScaledBitmap(bubble5, (int)matblockwidth, (int)matblockheight, true);
	/********************stars***************************/
		  Stars[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.star1);
		  // Star images are not scaled; they keep the size BitmapFactory decodes them to.
		  Stars[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.star3);
		  Stars[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.star4);
	/*******************whitebubble***************************/
		  whitebubble[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white1);
		  whitebubble[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white2);
		  whitebubble[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white3);
		  whitebubble[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white4);
		  whitebubble[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white1);
	/********************whitebubblelight*****************************/		  
		  whitebubblelight[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		  whitebubblelight[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		  whitebubblelight[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		  whitebubblelight[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		  whitebubblelight[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
	/* ******************bubbles**************************************/
		  ball1[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		  // Each slot decodes the resource separately, so the five entries are independent bitmaps
		  // that are then each scaled to their own size.
		  ball1[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		  ball1[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		  ball1[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		  ball1[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		  // Each ballN array holds one bubble image at five sizes, and the slot order of sizes
		  // differs between arrays. Here slot 3 is the 13 size.
		  ball1[0]=Bitmap.createScaledBitmap(ball1[0], (int)Splash_scale.w_f(20), (int)Splash_scale.h_f(20), true);
		  ball1[1]=Bitmap.createScaledBitmap(ball1[1], (int)Splash_scale.w_f(10), (int)Splash_scale.h_f(10), true);
		  ball1[2]=Bitmap.createScaledBitmap(ball1[2], (int)Splash_scale.w_f(15), (int)Splash_scale.h_f(15), true);
		  ball1[3]=Bitmap.createScaledBitmap(ball1[3], (int)Splash_scale.w_f(13), (int)Splash_scale.h_f(13), true);
		  ball1[4]=Bitmap.createScaledBitmap(ball1[4], (int)Splash_scale.w_f(18), (int)Splash_scale.h_f(18), true);
		  
		  ball2[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		  ball2[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		  ball2[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		  ball2[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		  ball2[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		  ball2[0]=Bitmap.createScaledBitmap(ball2[0], (int)Splash_scale.w_f(20), (int)Splash_scale.h_f(20), true);
		  ball2[1]=Bitmap.createScaledBitmap(ball2[1], (int)Splash_scale.w_f(10), (int)Splash_scale.h_f(10), true);
		  ball2[2]=Bitmap.createScaledBitmap(ball2[2], (int)Splash_scale.w_f(15), (int)Splash_scale.h_f(15), true);
		  ball2[3]=Bitmap.createScaledBitmap(ball2[3], (int)Splash_scale.w_f(13), (int)Splash_scale.h_f(13), true);
		  ball2[4]=Bitmap.createScaledBitmap(ball2[4], (int)Splash_scale.w_f(18), (int)Splash_scale.h_f(18), true);
		  
		  ball3[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		  ball3[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		  ball3[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		  ball3[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		  ball3[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		  // In ball3 and ball4 slots 0 and 3 are swapped relative to ball1, ball2 and ball5. Here
		  // slot 0 is 13 units and slot 3 is 20, while the other slots keep 10, 15 and 18.
		  ball3[0]=Bitmap.createScaledBitmap(ball3[0], (int)Splash_scale.w_f(13), (int)Splash_scale.h_f(13), true);
		  ball3[1]=Bitmap.createScaledBitmap(ball3[1], (int)Splash_scale.w_f(10), (int)Splash_scale.h_f(10), true);
		  ball3[2]=Bitmap.createScaledBitmap(ball3[2], (int)Splash_scale.w_f(15), (int)Splash_scale.h_f(15), true);
		  ball3[3]=Bitmap.createScaledBitmap(ball3[3], (int)Splash_scale.w_f(20), (int)Splash_scale.h_f(20), true);
		  ball3[4]=Bitmap.createScaledBitmap(ball3[4], (int)Splash_scale.w_f(18), (int)Splash_scale.h_f(18), true);
		  
		  ball4[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		  ball4[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		  ball4[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		  ball4[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		  ball4[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		  ball4[0]=Bitmap.createScaledBitmap(ball4[0], (int)Splash_scale.w_f(13), (int)Splash_scale.h_f(13), true);
		  ball4[1]=Bitmap.createScaledBitmap(ball4[1], (int)Splash_scale.w_f(10), (int)Splash_scale.h_f(10), true);
		  ball4[2]=Bitmap.createScaledBitmap(ball4[2], (int)Splash_scale.w_f(15), (int)Splash_scale.h_f(15), true);
		  ball4[3]=Bitmap.createScaledBitmap(ball4[3], (int)Splash_scale.w_f(20), (int)Splash_scale.h_f(20), true);
		  ball4[4]=Bitmap.createScaledBitmap(ball4[4], (int)Splash_scale.w_f(18), (int)Splash_scale.h_f(18), true);
		  
		  ball5[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		  ball5[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		  ball5[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		  ball5[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		  ball5[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		  ball5[0]=Bitmap.createScaledBitmap(ball5[0], (int)Splash_scale.w_f(20), (int)Splash_scale.h_f(20), true);
		  ball5[1]=Bitmap.createScaledBitmap(ball5[1], (int)Splash_scale.w_f(10), (int)Splash_scale.h_f(10), true);
		  ball5[2]=Bitmap.createScaledBitmap(ball5[2], (int)Splash_scale.w_f(15), (int)Splash_scale.h_f(15), true);
		  ball5[3]=Bitmap.createScaledBitmap(ball5[3], (int)Splash_scale.w_f(13), (int)Splash_scale.h_f(13), true);
		  ball5[4]=Bitmap.createScaledBitmap(ball5[4], (int)Splash_scale.w_f(18), (int)Splash_scale.h_f(18), true);

/****************Exit Dialog**************************/  
		  exit=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.exit);
		  // The exit and failed dialog images share the same 370 by 455 unit size.
		  exit =Bitmap.createScaledBitmap(exit, (int)Splash_scale.w_f(370), (int)Splash_scale.h_f(455), true);
		  
		  transparent=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.transparent);
		  transparent=Bitmap.createScaledBitmap(transparent,(int)Splash_scale.w_f(480),(int)Splash_scale.w_f(507),true);
		  
		  failed=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.failed);
		  failed =Bitmap.createScaledBitmap(failed, (int)Splash_scale.w_f(370), (int)Splash_scale.h_f(455), true);
		  
/**************Start***********************************************/	
		  
		  help=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.help);
		  // Help is sized to the same 75-unit square as the first set of sound and music toggles.
		  help=Bitmap.createScaledBitmap(help, (int)Splash_scale.w_f(75),(int)Splash_scale.h_f(75),true);  

		  play=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.play);
		  // The play button is 152 units wide and 153 high, so it is not exactly square.
		  play=Bitmap.createScaledBitmap(play, (int)Splash_scale.w_f(152), (int)Splash_scale.h_f(153), true);
		  
		  radial=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.radial);
		  // The radial image is 480 units square. Level_in rotates it about its centre, so its
		  // width and height here set the pivot point.
		  radial=Bitmap.createScaledBitmap(radial, (int)Splash_scale.w_f(480), (int)Splash_scale.h_f(480), true);
		  
		  radial1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.radial1);
		  radial1=Bitmap.createScaledBitmap(radial1, (int)Splash_scale.w_f(351), (int)Splash_scale.h_f(334), true);
		  
		  newplay=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.newplay);
		  newplay=Bitmap.createScaledBitmap(newplay, (int)Splash_scale.w_f(208),(int)Splash_scale.h_f(67),true); 
		  
		  continu=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.continu);
		  continu=Bitmap.createScaledBitmap(continu, (int)Splash_scale.w_f(216),(int)Splash_scale.h_f(69),true);
		  
		  // The four praise images are decoded without scaling.
		  good=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.good);
		  great=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.great);
		  amazing=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.amazing);
		  excelent=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.excelent);
		  // Marks the point in loading reached after the start-screen images.
		  Splash.progressStatus=40;
/***********HomePage Bg***************************/
		  
		  gamebg=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bg);
		  
		  homebg1=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg2);
		  // Only homebg1 is scaled, to 480 by 800 units. gamebg and homebg are left at their
		  // decoded size.
		  homebg1=Bitmap.createScaledBitmap(homebg1, (int)Splash_scale.w_f(480),(int)Splash_scale.h_f(800),true);
		  
		  
		  homebg=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homepage);
/*************pause dialogBoxes**********************************************************/
		  

		  paused=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.paused);
		  // The pause dialog is taller than the exit and failed dialogs: 540 units instead of 455.
		  paused =Bitmap.createScaledBitmap(paused, (int)Splash_scale.w_f(370), (int)Splash_scale.h_f(540), true);
		  
		  soundon=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundon);
		  // The first set of toggles uses a 75-unit square.
		  soundon=Bitmap.createScaledBitmap(soundon, (int)Splash_scale.w_f(75), (int)Splash_scale.h_f(75), true);
		  
		  soundoff=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundoff);
		  soundoff=Bitmap.createScaledBitmap(soundoff, (int)Splash_scale.w_f(75), (int)Splash_scale.h_f(75), true);
		  
		  musicon=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.musicon);
		  musicon=Bitmap.createScaledBitmap(musicon, (int)Splash_scale.w_f(75), (int)Splash_scale.h_f(75), true);
		  
		  musicoff=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.musicoff);
		  musicoff=Bitmap.createScaledBitmap(musicoff, (int)Splash_scale.w_f(75), (int)Splash_scale.h_f(75), true);
		  
		  soundon1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundon1);
		  // The "1" variants of the toggles use a larger 85-unit square.
		  soundon1=Bitmap.createScaledBitmap(soundon1, (int)Splash_scale.w_f(85), (int)Splash_scale.h_f(85), true);
		  
		  soundoff1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundoff1);
		  soundoff1=Bitmap.createScaledBitmap(soundoff1, (int)Splash_scale.w_f(85), (int)Splash_scale.h_f(85), true);
		  
		  musicon1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.musicon1);
		  musicon1=Bitmap.createScaledBitmap(musicon1, (int)Splash_scale.w_f(85), (int)Splash_scale.h_f(85), true);
		  
		  musicoff1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.musicoff1);
		  musicoff1=Bitmap.createScaledBitmap(musicoff1, (int)Splash_scale.w_f(85), (int)Splash_scale.h_f(85), true);
		  
		  levelcomplete1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.levelcompleted);
		  // Level_in draws this panel at unit offsets 20 and 100.
		  levelcomplete1 =Bitmap.createScaledBitmap(levelcomplete1, (int)Splash_scale.w_f(375), (int)Splash_scale.h_f(555), true);
		  
		  
	/******************************************************/	  
		  				// This method is used to create our sound
		  							// object
		  Sound.getInstance();
		  // Sound is set up only after every image is loaded, so progress reaches 100 only once
		  // initSounds and loadSounds have returned.
		  Sound.initSounds(ctx);
		  Sound.loadSounds();
		  Splash.progressStatus=100;

		
	}

}
