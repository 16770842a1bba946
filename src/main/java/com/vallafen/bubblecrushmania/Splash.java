/*
 * Opening activity. It goes full screen with the screen kept on and records the screen size in
 * static fields that Splash_scale reads. It then starts a background thread that builds
 * Image_store and opens MainActivity, while a countdown animates a dot counter. The countdown
 * ticks every 400 ms for up to 60 s and finishes the activity if it is still open. Back asks
 * whether to exit, and Yes sets isClosed so that the loader does not navigate.
 */
package com.vallafen.bubblecrushmania;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Splash extends Activity
{
	CountDownTimer cdCountDownTimer;
	protected ProgressBar progressBar;
	protected static int  progressStatus = 0;
	public boolean isClosed;
	public static TextView  _tv_counter;
	public static AudioManager audio;
	 static int screenW, 	screenH;
	 int TotalTime=60000;
	 int TickTime=400;
	 
      @Override
      public void onCreate(Bundle savedInstanceState)
      {
          super.onCreate(savedInstanceState);
          requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	  setContentView(R.layout.splash);  
    	  audio = (AudioManager)getSystemService(Activity.AUDIO_SERVICE);   
    	  DisplayMetrics displayMetrics=getResources().getDisplayMetrics();
    	// The screen size must be stored before startLoader runs, because Splash_scale reads these
    	// fields.
    	screenW=displayMetrics.widthPixels;
    	screenH=displayMetrics.heightPixels;
    	isClosed=false;	   
    	
    	 startLoader();
    	_tv_counter= (TextView) findViewById(R.id.tv_counter);
    	// Runs on the main thread, so onTick may set the TextView directly.
    	cdCountDownTimer =new CountDownTimer(TotalTime,TickTime){
        
            private int i;
            long now = 0;
       
			long mins=0, secs=0;
           
           @Override

            public void onTick(long millisUntilFinished) 
           {
              // i cycles 0, 1, 2, so the counter shows one, two, then three dots, a full cycle
              // every 1.2 s.
              if(i>2){
        		  i=0;
        	  }
            
              if(i==0)
              {
            	  _tv_counter.setText(".");
              
              }
              
              else if(i==1)
              {
            	  _tv_counter.setText("..");
              }
              else if(i==2)
              {
            	  _tv_counter.setText("...");
              }
               
              
              i++;
                    	
            }

            @Override

            public void onFinish()

            {
            	// If the loader has already finished the activity, nothing is done here.
            	if (!Splash.this.isFinishing())
            	{
            		_tv_counter.setText("...");
        		  Splash.this.finish();
        	  }
        	 
            
            }
        }.start();
      }
		  
	     //this Method Created For Doing the Long Work in the Background
	    public synchronized void  startLoader()
	    {
	    	// Only errors in creating or starting the thread reach this catch; exceptions inside
	    	// run are thrown on the new thread.
	    	try
	    	{
		    Thread th = new Thread(new Runnable() {
		        public void run() {
		        	// Building Image_store is the slow work. MainActivity starts only if
		        	// progressStatus is 100 once it returns and the user has not chosen to exit;
		        	// otherwise the thread ends without navigating. progressStatus is static, so it
		        	// keeps its value across Splash instances.
		        	new Image_store(getApplicationContext(),Splash.this);
		        	if (progressStatus==100 && !isClosed) 
		        	{
		        	    //After loading all components homepage should be shown
		        		Intent start = new Intent(Splash.this, MainActivity.class);
		                startActivity(start);
		                Splash.this.finish();
	            	}
		        	}
		    		
		        });th.start();
		    
	    	}
	    	catch (Exception e){
	    		System.out.println("Splash startLoader(): Exception Found = "+e);
	    	}
	    	
    }	
	    @Override
	    public  boolean onKeyDown(int keyCode, KeyEvent event)
	    {	
	    	boolean i;
	        // Checking the repeat count opens one dialog per press, not one per key repeat while
	        // Back is held.
	        if ((keyCode == KeyEvent.KEYCODE_BACK) && ((event.getRepeatCount() == 0))) 
	        {
	        	AlertDialog.Builder alertbox = new AlertDialog.Builder(Splash.this);
	        	   alertbox.setMessage("Do you want to Exit? ");
	        	   alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	        	   {
	               public void onClick(DialogInterface arg0, int arg1)
	        	   {
	               	isClosed = true; 
	               	// isClosed stops a loader thread still running from starting MainActivity.
	               	progressStatus=100;
	               	Splash.this.finish(); 
	        	    } 
	        	    }); 
	        	   alertbox.setNeutralButton("No", new DialogInterface.OnClickListener() 
	        	   { 
	        	     // No just closes the dialog.
	        	     public void onClick(DialogInterface arg0,int arg1) 
	        	     { 
	        	     } 
	        	   }); 
	        	   alertbox.show(); 
	            
	            // Returning true consumes Back, so the activity stays open until the user answers
	            // Yes.
	            i = true;
	        }else {
	    
	           i = super.onKeyDown(keyCode, event);
	        }
	        return i;
	    }
	    
	  
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	// Cancelling keeps onTick and onFinish from touching the view or finishing the
	    	// activity after it is destroyed.
	    	cdCountDownTimer.cancel();
	    }
	 
}
