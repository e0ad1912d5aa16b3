package com.cytezo.mydailyexpense;

import androidx.emoji2.text.m_2;

import data.AccountRepository;

import java.util.concurrent.Executors;

public final class SplashTask implements Runnable {
    public final AccountRepository accountRepository;

    public SplashTask(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public final void run() {
        // Runs the setup task unless the "CashBook" account already exists.
        if(accountRepository.accountDao.countByName("CashBook") == 1){


        }else{
            // Only a count of exactly 1 skips this step. A count of 0, or of 2 or more, hands the
            // repository to m_2 on a fresh executor.
            Executors.newSingleThreadExecutor().execute(new m_2(1, accountRepository));
        }


    }
}
