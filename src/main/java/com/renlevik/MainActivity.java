/*
 * Splash screen that starts two image animations and a background thread when it is created. The
 * thread sleeps for the pause time, then opens Category without a transition and finishes this
 * activity. It is kept in a field so onDestroy can interrupt it when the activity finishes early.
 */
package com.renlevik;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA pixel format for this window's surface once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    Thread splashTread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StartAnimations();
    }

    @Override
    protected void onDestroy() {
        // Back or any other finish stops the pause, so Category isn't opened after the splash is gone.
        if (isFinishing()) splashTread.interrupt();
        super.onDestroy();
    }

    private void StartAnimations() {
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.move_ltor);
        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.move_rtol);

        // Resetting and clearing first makes each image start its animation from the beginning.
        anim1.reset();
        anim2.reset();

        ImageView iv = findViewById(R.id.img1);
        ImageView iv2 = findViewById(R.id.img2);

        iv.clearAnimation();
        iv.startAnimation(anim1);

        iv2.clearAnimation();
        iv2.startAnimation(anim2);


        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (waited < 5500) {
                        // Sleeping in 100 ms steps takes 55 steps to reach 5500 ms, about 5.5
                        // seconds. An interrupt during any sleep throws and skips the launch of
                        // Category.
                        sleep(100);
                        waited += 100;
                    }

                    Intent intent = new Intent(MainActivity.this,
                            Category.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs on both paths, so the splash closes after an
                    // interrupt as well as after Category is started.
                    finish();
                }
            }
        };
        splashTread.start();
    }
}
