/*
 * Edits or deletes one existing transaction passed in through the launching Intent. onCreate fills
 * the form from that entry, derives the cash direction from its type and parses its stored date
 * and time into dateCalendar. It then wires the type radio group, the date and time pickers, the
 * delete icon and the save button. Delete and save share one TransactionRepository built here. The
 * delete icon asks for confirmation through DeleteClickListener, while a valid save runs
 * DeferredActionRunnable on a background executor.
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

import com.cytezo.mydailyexpense.R;

import repository.TransactionRepository;

import app.listeners.DeferredActionRunnable;
import app.listeners.UpdateBackClickListener;
import app.listeners.UpdateDateSetListener;
import app.listeners.UpdateTimeSetListener;

import model.TransactionEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * The entry being edited, read from the "model" extra. onCreate dereferences it right away, so
     * the launching Intent must carry it.
     */
    public TransactionEntry entryModel;
    /**
     * Holds "in" or "out", derived from the entry's type rather than read from the Intent.
     */
    public String action;
    public String accountId;
    public String accountName;
    public TextView amountMessage;
    public RadioGroup cashTypeGroup;
    public RadioButton cashInButton;
    public RadioButton cashOutButton;
    /**
     * Holds "Cash In" or "Cash Out" after onCreate. It is seeded from the entry and then kept in
     * step by the radio listener.
     */
    public String entryType;
    public CardView saveButton;
    public Calendar calendar;
    /**
     * Starting hour and minute for the time picker, taken from the current clock rather than from
     * the entry.
     */
    public int hourOfDay;
    public int minuteOfHour;
    public ImageView calendarIcon;
    /**
     * Holds the entry's date and time once parsing succeeds. On a parse failure it keeps the
     * moment the activity object was created.
     */
    public final Calendar dateCalendar = Calendar.getInstance();
    public ImageView deleteIcon;
    public EditText titleInput;
    public EditText amountInput;
    public TextView dateText;
    public TextView timeText;
    public String notes;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ((ImageView) findViewById(R.id.navigationIcon)).setOnClickListener(new UpdateBackClickListener(this));
        Intent intent = getIntent();
        if(intent!=null) {
            this.accountId = intent.getStringExtra("accountId");
            this.accountName = intent.getStringExtra("accountName");
            this.entryModel = (TransactionEntry) getIntent().getSerializableExtra("model");
        }

        // This one repository is shared by the delete listener and the save task below.
        TransactionRepository repository = new TransactionRepository(this);
        // Only a type equal to "Cash In", ignoring case, maps to "in"; any other type, such as
        // "Cash Out", maps to "out".
        this.action = "Cash In".equalsIgnoreCase(this.entryModel.entryType) ? "in" : "out";
        deleteIcon = (ImageView) findViewById(R.id.deleteIcon);
        amountMessage = (TextView) findViewById(R.id.amountTextMsg);
        cashTypeGroup = (RadioGroup) findViewById(R.id.cashTypeRadioGroup);
        cashInButton = (RadioButton) findViewById(R.id.cashTypeRadioButtonCashIn);
        cashOutButton = (RadioButton) findViewById(R.id.cashTypeRadioButtonCashOut);

        // The state is set before the radio listener is attached, so this setChecked call does not
        // reach the listener.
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

        deleteIcon.setOnClickListener(new DeleteClickListener(this, repository));
        // A checked button labelled "Cash In", ignoring case, selects Cash In; any other label
        // selects Cash Out.
        cashTypeGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioValue = (RadioButton) UpdateActivity.this.findViewById(checkedId);
                        if ("Cash In".equalsIgnoreCase(radioValue.getText().toString())) {
                            UpdateActivity.this.entryType  = "Cash In";
                            UpdateActivity.this.amountMessage.setText("Cash In");
                            UpdateActivity.this.amountMessage.setTextColor(getResources().getColor(R.color.green));
                        }else{
                            UpdateActivity.this.entryType = "Cash Out";
                            UpdateActivity.this.amountMessage.setText("Cash Out");
                            UpdateActivity.this.amountMessage.setTextColor(getResources().getColor(R.color.red));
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
        titleInput.setText(entryModel.title);
        amountInput.setText(entryModel.amount);

        // The stored date and time strings are joined with a space and parsed as one instant, for
        // example a dd-MM-yyyy date followed by "02:05 PM". In SimpleDateFormat, "aa" reads the
        // same AM/PM marker as "a".
        String dateTime = entryModel.date+" "+entryModel.time;
        String myFormat = "dd-MM-yyyy hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        try {
            Date date = sdf.parse(dateTime);
            dateCalendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The dialog opens on dateCalendar's day, which is the entry's date when parsing
        // succeeded.
        calendarIcon.setOnClickListener(new DateClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(UpdateActivity.this, new UpdateDateSetListener(this), dateCalendar
                        .get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Both labels are formatted from dateCalendar with Locale.US, so the date reads as
        // dd-MM-yyyy and 14:05 reads as "02:05 PM".
        String myDateFormat = "dd-MM-yyyy";
        SimpleDateFormat datefm = new SimpleDateFormat(myDateFormat, Locale.US);
        dateText.setText(datefm.format(dateCalendar.getTime()));

        ImageView clockIcon = (ImageView) findViewById(R.id.clockIcon);
        clockIcon.setOnClickListener(new TimeClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false gives 12-hour mode. The starting values are the clock time held in
                // hourOfDay and minuteOfHour.
                TimePickerDialog mTimePicker = new TimePickerDialog(UpdateActivity.this,
                        new UpdateTimeSetListener(this),
                        hourOfDay, minuteOfHour, false);
                mTimePicker.show();
            }
        });
        String myTimeFormat = "hh:mm a";
        SimpleDateFormat tdf = new SimpleDateFormat(myTimeFormat, Locale.US);
        timeText.setText(tdf.format(dateCalendar.getTime()));
        saveButton.setOnClickListener(new UpdateClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check shows a toast. Empty means zero characters, so
                // whitespace-only input passes.
                if(UpdateActivity.this.entryType.equalsIgnoreCase("")){
                    Toast.makeText(UpdateActivity.this,"Please select Entry Type",Toast.LENGTH_SHORT).show();
                }else if("".equals(titleInput.getText().toString())){
                    Toast.makeText(UpdateActivity.this,"Please enter title",Toast.LENGTH_SHORT).show();
                }else if("".equals(amountInput.getText().toString())){
                    Toast.makeText(UpdateActivity.this,"Please enter amount",Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        // The save runs on a fresh single-thread executor, off the UI thread,
                        // using the repository captured in onCreate. shutdown lets it finish and
                        // then ends the thread.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new DeferredActionRunnable(0, this, repository));
                        executor.shutdown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** The date, time and update listeners reach this activity through their activity field. */
    public abstract class DateClickListener implements View.OnClickListener {
        public final UpdateActivity activity = UpdateActivity.this;
    }

    public abstract class TimeClickListener implements View.OnClickListener {
        public final UpdateActivity activity = UpdateActivity.this;
    }

    public abstract class UpdateClickListener implements View.OnClickListener {
        public final UpdateActivity activity = UpdateActivity.this;
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity, then applies the slide-back animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
