/*
 * Shows the splash layout and starts SplashTask on a background single-thread executor. After two
 * seconds it opens HomeActivity and finishes itself, so back navigation does not return here. The
 * timer does not wait for SplashTask to complete.
 */
package com.cytezo.mydailyexpense;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.cytezo.mydailyexpense.activities.HomeActivity;

import repository.AccountRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            AccountRepository accountRepository = new AccountRepository(this);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SplashTask(accountRepository));
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The total is 2000 ms and the tick interval is 1000 ms. onTick does nothing, and onFinish
        // fires once when the two seconds are up.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }.start();
    }



}
