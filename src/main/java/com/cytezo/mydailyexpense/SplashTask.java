package com.cytezo.mydailyexpense;

import repository.AccountRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SplashTask implements Runnable {
    public final AccountRepository accountRepository;

    public SplashTask(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public final void run() {
        // Runs the setup task unless the "CashBook" account already exists.
        if(accountRepository.dao.countByName("CashBook") == 1){


        }else{
            // Only a count of exactly 1 skips this step. A count of 0, or of 2 or more, hands the
            // repository to DefaultAccountTask on a fresh executor.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DefaultAccountTask(accountRepository));
            executor.shutdown();
        }


    }
}
