/*
 * Collects a new cash in or cash out entry for one account and passes it to a background save,
 * then shows an interstitial ad when the user leaves. onCreate reads the account and direction
 * from the launching Intent and wires the type radio group, the date and time pickers and the save
 * button. It then starts the first ad load. The picker and save listeners are anonymous subclasses
 * of the inner listener classes, so each helper they create receives an object whose activity
 * field leads back here. AdCallback reloads the ad whenever one is dismissed or fails to show.
 */
package com.cytezo.mydailyexpense.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.AdLoadError;
import ads.AdOptions;

import com.cytezo.mydailyexpense.R;

import repository.TransactionRepository;

import fullscreen.FullscreenAd;
import fullscreen.FullscreenAdLoadCallback;

import app.listeners.ActionClickListener;
import app.listeners.AddCashEntryDateSetListener;
import app.listeners.AddCashEntrySaveRunnable;
import app.listeners.AddCashEntryTimeSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

public class AddCashEntryActivity extends AppCompatActivity  {

    /**
     * Flag passed to the navigation icon's ActionClickListener; its meaning is decided by that
     * listener.
     */
    public static final int DEFAULT_FLAG = 0;
    public String accountId;
    public String accountName;
    public String action;
    public CardView saveButton;
    /**
     * Holds "Cash In" or "Cash Out" once onCreate has run. It is seeded before the radio listener
     * is attached and then kept in step by that listener.
     */
    public String entryType;
    public RadioGroup cashTypeGroup;
    public RadioButton cashInButton;
    public RadioButton cashOutButton;
    public TextView amountMessage;
    public Calendar calendar;
    /**
     * Starting hour (0 to 23) and minute for the time picker, taken from the clock when onCreate
     * ran.
     */
    public int hourOfDay;
    public int minuteOfHour;
    public ImageView calendarIcon;
    /**
     * Holds the entry's date and time. It is created with the activity object, so the date and
     * time labels start at that moment.
     */
    public final Calendar dateCalendar = Calendar.getInstance();
    public EditText titleInput;
    public EditText amountInput;
    public TextView dateText;
    public TextView timeText;
    /**
     * The loaded ad, or null while none is ready. loadAd sets it and AdCallback clears it after
     * use.
     */
    public FullscreenAd interstitialAd;
    public String notes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cash_entry);
        ((ImageView) findViewById(R.id.navigationIcon)).setOnClickListener(new ActionClickListener(DEFAULT_FLAG, this));
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so a missing action falls through to Cash
        // Out below.
        if(intent!=null) {
            this.accountId = intent.getStringExtra("accountId");
            this.accountName = intent.getStringExtra("accountName");
            this.action = intent.getStringExtra("action");
        }

        amountMessage = (TextView) findViewById(R.id.amountTextMsg);
        cashTypeGroup = (RadioGroup) findViewById(R.id.cashTypeRadioGroup);
        cashInButton = (RadioButton) findViewById(R.id.cashTypeRadioButtonCashIn);
        cashOutButton = (RadioButton) findViewById(R.id.cashTypeRadioButtonCashOut);

        // Calling equalsIgnoreCase on the literal tolerates a null action. "in" in any case
        // selects Cash In, and every other value, null included, selects Cash Out. The state is
        // set here directly because the radio listener is attached afterwards and does not see
        // this setChecked call.
        if("in".equalsIgnoreCase(action)){
            this.cashInButton.setChecked(true);
            this.entryType = "Cash In";
            this.amountMessage.setText("Cash In");
            this.amountMessage.setTextColor(getResources().getColor(R.color.green));
        }else{
            this.cashOutButton.setChecked(true);
            this.entryType = "Cash Out";
            this.amountMessage.setText("Cash Out");
            this.amountMessage.setTextColor(getResources().getColor(R.color.red));
        }

        // The checked button is identified by its label. A label equal to "Cash In", ignoring
        // case, gives Cash In; any other label gives Cash Out.
        cashTypeGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioValue = (RadioButton) AddCashEntryActivity.this.findViewById(checkedId);
                        if ("Cash In".equalsIgnoreCase(radioValue.getText().toString())) {
                            AddCashEntryActivity.this.entryType  = "Cash In";
                            AddCashEntryActivity.this.amountMessage.setText("Cash In");
                            AddCashEntryActivity.this.amountMessage.setTextColor(getResources().getColor(R.color.green));
                        }else{
                            AddCashEntryActivity.this.entryType = "Cash Out";
                            AddCashEntryActivity.this.amountMessage.setText("Cash Out");
                            AddCashEntryActivity.this.amountMessage.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                }
        );



        calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minuteOfHour = calendar.get(Calendar.MINUTE);
        calendarIcon = (ImageView) findViewById(R.id.calenderIcon);
        titleInput = (EditText) findViewById(R.id.titleTV);
        amountInput = (EditText) findViewById(R.id.amountTV);
        dateText = (TextView) findViewById(R.id.dateTV);
        timeText = (TextView) findViewById(R.id.timeTV);
        saveButton = (CardView) findViewById(R.id.saveBtn);
        // The dialog opens on the day held in dateCalendar. The set listener receives this
        // DateClickListener, whose activity field leads back to this activity.
        calendarIcon.setOnClickListener(new DateClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AddCashEntryActivity.this, new AddCashEntryDateSetListener(this), dateCalendar
                        .get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Locale.US keeps digits and separators fixed whatever the device locale, so day 5 of
        // month 3 shows as "05-03-" followed by the four-digit year.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateText.setText(sdf.format(dateCalendar.getTime()));

        ImageView clockIcon = (ImageView) findViewById(R.id.clockIcon);
        clockIcon.setOnClickListener(new TimeClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false opens the picker in 12-hour mode, matching the hh:mm a label.
                TimePickerDialog mTimePicker = new TimePickerDialog(AddCashEntryActivity.this,
                        new AddCashEntryTimeSetListener(this),
                        hourOfDay, minuteOfHour, false);
                mTimePicker.show();
            }
        });
        // A 12-hour label with an AM/PM marker, so 14:05 shows as "02:05 PM".
        String myTimeFormat = "hh:mm a";
        SimpleDateFormat tdf = new SimpleDateFormat(myTimeFormat, Locale.US);
        timeText.setText(tdf.format(dateCalendar.getTime()));
        saveButton.setOnClickListener(new SaveClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one shows a toast. Title and
                // amount must be non-empty but are not trimmed, so a single space passes.
                if(AddCashEntryActivity.this.entryType.equalsIgnoreCase("")){
                    Toast.makeText(AddCashEntryActivity.this,"Please select Entry Type",Toast.LENGTH_SHORT).show();
                }else if("".equals(titleInput.getText().toString())){
                    Toast.makeText(AddCashEntryActivity.this,"Please enter title",Toast.LENGTH_SHORT).show();
                }else if("".equals(amountInput.getText().toString())){
                    Toast.makeText(AddCashEntryActivity.this,"Please enter amount",Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        // The repository is built on the UI thread and the save runs on a fresh
                        // single-thread executor. shutdown lets the queued save finish and then
                        // lets the thread end.
                        TransactionRepository repository = new TransactionRepository(AddCashEntryActivity.this);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new AddCashEntrySaveRunnable(this, repository));
                        executor.shutdown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Requesting the first ad at creation means one may already be held when back is pressed.
        loadAd();
    }

    /** The date, time and save listeners reach this activity through their activity field. */
    public abstract class DateClickListener implements View.OnClickListener {
        public final AddCashEntryActivity activity = AddCashEntryActivity.this;
    }

    public abstract class TimeClickListener implements View.OnClickListener {
        public final AddCashEntryActivity activity = AddCashEntryActivity.this;
    }

    public abstract class SaveClickListener implements View.OnClickListener {
        public final AddCashEntryActivity activity = AddCashEntryActivity.this;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes the activity first; the slide animation and the ad, if one
        // is held, follow it.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        if (interstitialAd != null) {
            interstitialAd.show(AddCashEntryActivity.this);
        }

    }

    /**
     * Requests a fresh ad with default options and the unit id from the INDUS_ID string resource.
     * On success the ad is stored and given an AdCallback bound to this activity. On failure the
     * field is cleared, so onBackPressed shows nothing until a later load succeeds.
     */
    public final void loadAd() {
        AdOptions adRequest = new AdOptions(new AdOptions.Builder());
        FullscreenAd.load(this, getResources().getString(R.string.INDUS_ID), adRequest, new FullscreenAdLoadCallback(){
            @Override
            public void onLoadFailed(AdLoadError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onLoaded(Object loadedAd) {
                interstitialAd = (FullscreenAd) loadedAd;
                interstitialAd.setCallback(new AdCallback(AddCashEntryActivity.this));
            }
        });


    }





}
